package com.sm.mbdcg.sys.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.sm.mbdcg.R

/**
 * Builds and posts one notification with custom views under a fixed id. create stores the manager,
 * context, channel id and notification id. setContent must run next: it makes the
 * NotificationCompat builder and creates the channel on Android O and later. show then posts the
 * notification, and when it is resident the user cannot clear it. Calling show before setContent
 * posts nothing.
 */
class NotificationBuilder {

    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationId: Int = 0
    private var context: Context? = null
    private var channelId: String? = null

    companion object {

        fun create(context: Context?, channelId: String?, notificationId: Int): NotificationBuilder {
            return NotificationBuilder().apply {
                notificationManager = context!!.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                this.notificationId = notificationId
                this.context = context
                this.channelId = channelId
            }
        }
    }

    private fun notifyNow(notification: Notification) {
        notificationManager?.notify(notificationId, notification)
    }

    /**
     * view needs at least two entries, with index 0 as the collapsed layout and index 1 as the
     * expanded one; fewer entries throw on view[1].
     */
    fun setContent(intent: PendingIntent?, vararg view: RemoteViews?): NotificationBuilder {
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId)
            NotificationCompat.Builder(context!!, channelId!!)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentIntent(intent)
        } else {
            // Before O there are no channels, so sound and vibration are turned off on the builder
            // itself.
            NotificationCompat.Builder(context!!)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setVibrate(longArrayOf(0))
                    .setSound(null)
                    .setContentIntent(intent)
        }
        if(view[1] != null) builder!!.setCustomBigContentView(view[1])
        if(view[0] != null) builder!!.setCustomContentView(view[0])
        return this
    }


    @SuppressLint("NewApi")
    fun createChannel(id: String?) {
        // The id also serves as the channel description; re-creating an existing id does not
        // change its importance or sound.
        val channel = NotificationChannel(id, "消息通知", NotificationManager.IMPORTANCE_DEFAULT)
        // Only the resident channel id turns off lights, vibration and sound.
        if(id == "resident_notification_id"){
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
        }
        channel.description = id
        notificationManager!!.createNotificationChannel(channel)
    }

    fun show(isResident: Boolean){
        if(builder != null && notificationManager != null){
            if (isResident) {
                val notification = builder?.build() ?: return
                notification.apply {
                    // The ongoing, no-clear and foreground-service flags keep the user from
                    // swiping the resident notification away.
                    flags = notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or Notification.FLAG_FOREGROUND_SERVICE
                }
                notificationManager?.notify(notificationId, notification)
            }else {
                val notification = builder?.build()
                notifyNow(notification!!)
            }
        }
    }

}
