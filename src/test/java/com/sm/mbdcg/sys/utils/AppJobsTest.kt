/*
 * Runs under Robolectric with the app's own BaseApp and drives the animation, channel,
 * crash-report, notification, group-joining, token and user-agent helpers through their public
 * calls. Results are read back from Robolectric shadows: the main looper, ShadowLog, ShadowToast,
 * the notification manager and the preferences. The reporting tests flip the debuggable flag
 * partway through. That works because AppEnv reads the flag on every call, and Robolectric builds
 * a fresh application for each test, so the flip does not carry over.
 */
package com.sm.mbdcg.sys.utils

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.util.Base64
import android.view.View
import com.android.base.application.BaseApp
import com.android.base.crypto.rsa.RsaUtils
import com.android.base.util.DisplayUtils
import com.sm.mbdcg.R
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.security.KeyPairGenerator
import java.time.Duration
import javax.crypto.Cipher

/** Jobs 2, 4, 7, 9, 10, 12 and 13, through the app that the manifest starts. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    /**
     * The application the manifest created, used as context and as the source of shadows
     * throughout.
     */
    private val app = BaseApp.instance()

    /**
     * ORs the flag into the live ApplicationInfo that AppEnv.isDebug reads, which turns reporting
     * off for the rest of the test.
     */
    private fun makeDebuggable() {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    /**
     * Returns only the message texts for one tag, counting everything logged since the test began
     * or since the last ShadowLog.clear().
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun animationsMoveTheViewUp() {
        val view = View(app)
        // Right after slideIn the view sits 200 px down, before any frame has run.
        AnimationHelper.slideIn(view)
        assertEquals(200f, view.translationY, 0f)
        val jumped = View(app)
        assertTrue(AnimationHelper.jumpUp(jumped)!!.isStarted)
        // The main looper is paused until the test moves it, so advancing it by 400 ms is what
        // plays both animations to their ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0f, view.translationY, 0f)
        assertEquals(-DisplayUtils.dpToPx(20).toFloat(), jumped.translationY, 0f)
        assertNull(AnimationHelper.jumpUp(null))
    }

    @Test
    fun firstChannelStaysFinalAndLaterOnesUpdateOther() {
        val prefs = app.getSharedPreferences("app", Context.MODE_PRIVATE)
        // With no installer recorded getChannel gives bdmbdcg. Once an installer package is set it
        // returns that name, while first_channel and final_channel keep the first value and only
        // other_channel takes the new one.
        assertEquals("bdmbdcg", ChannelUtils.getChannel(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.store")
        assertEquals("com.store", ChannelUtils.getChannel(app))
        assertEquals("bdmbdcg", prefs.getString("first_channel", null))
        assertEquals("bdmbdcg", prefs.getString("final_channel", null))
        assertEquals("com.store", prefs.getString("other_channel", null))
    }

    @Test
    fun caughtExceptionsReachBuglyOutsideDebug() {
        // Outside debug, one caught exception writes exactly one CrashReport log line; after the
        // flip the same call writes none.
        CrashReporter.reportException(RuntimeException("caught"))
        assertEquals(1, logs("CrashReport").size)
        ShadowLog.clear()
        makeDebuggable()
        CrashReporter.reportException(RuntimeException("caught"))
        assertTrue(logs("CrashReport").isEmpty())
    }

    @Test
    fun residentNotificationOpensTheGameAndIsReported() {
        // The shadow keeps posted notifications by ID, so the ID passed in below can be read back.
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        NotificationHelper.showResidentNotification(app, "resident_notification_id", 9)
        val notification = manager.getNotification(9)
        assertEquals(R.layout.residten_notifcation_small, notification.contentView.layoutId)
        assertEquals(R.layout.residten_notifcation_big_1_2, notification.bigContentView.layoutId)
        // The saved intent shows that tapping the notification opens AppActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, tap.component!!.className)
        // One event line with action and target filled and the extra empty, as the trailing bar
        // shows.
        assertEquals(listOf("发出|常驻通知|"), logs("EventReporter"))

        // After the flip only the event report is checked; whether the second notification is
        // posted is not asserted.
        ShadowLog.clear()
        makeDebuggable()
        NotificationHelper.showResidentNotification(app, "resident_notification_id", 9)
        assertTrue(logs("EventReporter").isEmpty())
    }

    @Test
    fun joiningTheQqGroup() {
        // With the application context and an empty key the call returns false, and the group
        // number goes to the clipboard with a confirming toast instead.
        assertFalse(QqGroupHelper.joinQqGroup(app, ""))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(app.getString(R.string.qq_group), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制QQ群号", ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        assertTrue(QqGroupHelper.joinQqGroup(activity, "abc"))
        val started = shadowOf(activity).nextStartedActivity.data.toString()
        // The key ends the data URI percent-encoded, %26 and %3D standing for & and =.
        assertTrue(started.startsWith("mqqopensdkapi://bizAgent/qm/qr?") && started.endsWith("%26k%3Dabc"))

        // By default Robolectric lets any startActivity succeed, which is why the call above
        // returned true. Turning on activity checks makes unresolvable intents fail, so the same
        // call now returns false and shows the not-installed toast.
        shadowOf(app).checkActivities(true)
        assertFalse(QqGroupHelper.joinQqGroup(activity, "abc"))
        assertEquals("未安装手Q或安装的版本不支持～", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tokensAreRsaBlocksInUrlSafeBase64() {
        val token = TokenGenerator.generateToken(7)
        assertFalse(token.contains('+') || token.contains('/') || token.contains('\n'))
        assertEquals(64, Base64.decode(token, Base64.URL_SAFE).size)
        assertNotEquals(token, TokenGenerator.generateToken(7))

        // A 1024-bit key gives 128-byte blocks of 117 plain bytes each, so the 200 bytes are
        // encrypted as 117 + 83 and come out as 256 bytes.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        // NO_WRAP keeps line breaks out of the key text; RsaUtils decodes it with Base64.DEFAULT.
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val data = ByteArray(200) { it.toByte() }
        val encrypted = RsaUtils.encrypt(data, publicKey)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // Each 128-byte block is decrypted on its own, because one RSA operation covers one block.
        val decrypted = cipher.doFinal(encrypted, 0, 128) + cipher.doFinal(encrypted, 128, 128)
        assertEquals(256, encrypted.size)
        assertArrayEquals(data, decrypted)
    }

    @Test
    fun userAgentIsReadOnTheMainThread() {
        // Reflection reads the private userAgent cache so the test can watch when it gets filled.
        val cache = UserAgentHelper::class.java.getDeclaredField("userAgent").apply { isAccessible = true }
        var offMain: String? = null
        // Joining the thread means offMain is set before the assertion; off the main thread the
        // call returns an empty string.
        Thread { offMain = UserAgentHelper.getUserAgent() }.apply { start(); join() }
        assertEquals("", offMain)
        // The cache is filled only once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        val userAgent = android.webkit.WebView(app).settings.userAgentString
        assertEquals(userAgent, cache.get(UserAgentHelper))

        // With the cache emptied, a call on the test's main thread returns the WebView value
        // directly.
        cache.set(UserAgentHelper, "")
        assertEquals(userAgent, UserAgentHelper.getUserAgent())
    }
}
