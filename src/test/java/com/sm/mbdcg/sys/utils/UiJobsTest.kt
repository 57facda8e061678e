/*
 * Runs under Robolectric and checks the activity stack, the centred image span, click throttling,
 * the countdown and the notification builder. Rx timing is made deterministic.
 * Computation-scheduler work goes to a TestScheduler that moves only when the test advances it,
 * and main-thread work runs at once on the trampoline. Both hooks are installed before every test
 * and reset after it so they don't leak into other tests.
 */
package com.sm.mbdcg.sys.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.RemoteViews
import com.android.base.application.BaseApp
import com.sm.mbdcg.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Jobs 1, 3, 5, 6 and 8, with the app started from its own manifest. */
@RunWith(RobolectricTestRunner::class)
class UiJobsTest {

    /**
     * Virtual time: scheduled work runs only through triggerActions or advanceTimeBy.
     */
    private val clock = TestScheduler()

    @Before
    fun useTestClock() {
        // The handlers must be in place before the code under test asks for a scheduler, which is
        // why they are set in @Before.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetClock() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun finishAllFinishesPushedActivitiesThatWereNotPopped() {
        val pushed = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val popped = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        ActivityStack.instance.push(pushed)
        // Pushing null must be tolerated, and finishAll then finishes only what is still on the
        // stack after the pop.
        ActivityStack.instance.push(null)
        ActivityStack.instance.push(popped)
        ActivityStack.instance.pop(popped)
        ActivityStack.finishAll()
        assertTrue(pushed.isFinishing)
        assertFalse(popped.isFinishing)
    }

    @Test
    fun centeredImageSpanCentresOnTheFont() {
        val paint = Paint().apply { textSize = 32f }
        val fontHeight = paint.fontMetricsInt.let { it.bottom - it.top }
        val span = CenteredImageSpan(ColorDrawable().apply { setBounds(0, 0, 40, 40) })
        val fm = Paint.FontMetricsInt()
        // The 40 px drawable makes getSize report 45. Ascent and descent span exactly 40 and are
        // shifted up by a quarter of the font height; for example, a font height of 36 gives
        // ascent -29 and descent 11.
        assertEquals(45, span.getSize(paint, "text", 0, 1, fm))
        assertEquals(-(20 + fontHeight / 4), fm.ascent)
        assertEquals(fm.ascent, fm.top)
        assertEquals(20 - fontHeight / 4, fm.descent)
        assertEquals(fm.descent, fm.bottom)
    }

    @Test
    fun clicksInsideTheWindowAreDroppedAndRestartIt() {
        var clicks = 0
        val limiter = ClickLimiter()
        val click = object : ClickLimiter.ClickCallback {
            override fun onClick() { clicks++ }
        }
        // Trace: the first click runs, then clicks at 0, 900 and 1800 ms are dropped, each one
        // restarting the window. Only the click at 2900 ms, 1100 ms after the last, runs again.
        limiter.throttleClick(click)
        limiter.throttleClick(click)
        clock.advanceTimeBy(900, TimeUnit.MILLISECONDS)
        limiter.throttleClick(click)
        clock.advanceTimeBy(900, TimeUnit.MILLISECONDS)
        limiter.throttleClick(click)
        assertEquals(1, clicks)
        clock.advanceTimeBy(1100, TimeUnit.MILLISECONDS)
        limiter.throttleClick(click)
        assertEquals(2, clicks)
    }

    @Test
    fun countdownCountsToZeroThenCompletes() {
        val events = mutableListOf<String>()
        val listener = object : Countdown.CountdownListener<Long> {
            override fun onNext(next: Long) { events += "$next" }
            override fun onError() { events += "error" }
            override fun onComplete() { events += "done" }
        }
        // A zero countdown adds no events at all, not even done, as the list that follows shows.
        Countdown.create().startCountdown(0, listener)
        val countdown = Countdown.create()
        countdown.startCountdown(3, listener)
        // Work due at time zero gives 3 at once; each further second gives the next value down to
        // 0, followed by done.
        clock.triggerActions()
        assertEquals(listOf("3"), events)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        assertEquals(listOf("3", "2", "1", "0", "done"), events)

        events.clear()
        // Restarting the same object starts a new count. Disposing after one second stops it, so
        // five more seconds add nothing and no done.
        countdown.startCountdown(2, listener)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        countdown.dispose()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals(listOf("2", "1"), events)
    }

    @Test
    fun notificationIsPostedOnItsChannelWithTheCustomViews() {
        val app = BaseApp.instance()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(notifications)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val tap = PendingIntent.getActivity(app, 0, Intent(app, AppActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val small = RemoteViews(app.packageName, R.layout.residten_notifcation_small)
        val big = RemoteViews(app.packageName, R.layout.residten_notifcation_big_1_2)
        // show(false) posts a plain notification, while show(true) posts a resident one on the
        // resident_notification_id channel.
        NotificationBuilder.create(app, "news", 1).setContent(tap, small, big).show(false)
        NotificationBuilder.create(app, "resident_notification_id", 2).setContent(tap, small, big).show(true)

        val plain = manager.getNotification(1)
        assertEquals("news", plain.channelId)
        assertEquals(R.drawable.notification_icon, plain.smallIcon.resId)
        assertEquals(small, plain.contentView)
        assertEquals(big, plain.bigContentView)
        assertEquals(tap, plain.contentIntent)
        // The plain post carries no ongoing flag, while the resident one must carry both ongoing
        // and no-clear.
        assertEquals(0, plain.flags and Notification.FLAG_ONGOING_EVENT)
        val resident = manager.getNotification(2).flags
        assertEquals(Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR,
            resident and (Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR))
        // The resident channel is created with vibration off, and the other channel is created on
        // demand.
        assertFalse(notifications.getNotificationChannel("resident_notification_id").shouldVibrate())
        assertTrue(notifications.getNotificationChannel("news") != null)
    }
}
