package com.sm.mbdcg.sys.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.android.base.util.RuntimeUtils
import com.sm.mbdcg.R
import com.sm.mbdcg.app.core.common.report.EventReporter

import org.cocos2dx.javascript.AppActivity

/**
 * Posts the resident notification that opens AppActivity when tapped. showResidentNotification
 * fills the shared small and big views and the pending intent. It then has buildNotification send
 * them through NotificationBuilder as a resident notification, and logs a sent event when
 * reporting is on. buildNotification reads those fields, so calling it alone first passes null
 * views and a null intent.
 */
@SuppressLint("StaticFieldLeak")
object NotificationHelper {

    private var smallView: RemoteViews? = null
    private var bigView: RemoteViews? = null
    private var pendingIntent: PendingIntent? = null

    fun showResidentNotification(context: Context?, channel: String?, id: Int){
        if (context != null) {
            smallView = RemoteViews("com.sm.mbdcg", R.layout.residten_notifcation_small)
            bigView = RemoteViews("com.sm.mbdcg", R.layout.residten_notifcation_big_1_2)
            val intent = Intent(context, AppActivity::class.java)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // The timestamp action makes this intent unequal to earlier ones, so the
                        // PendingIntent lookup does not match a previous one.
                        action = System.currentTimeMillis().toString()
                    }

            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            buildNotification(context, channel, id)
            //上报日志
            if (RuntimeUtils.isReportEnabled()) {
                EventReporter.report("发出", "常驻通知", "")
            }
        }

    }

    fun buildNotification(context: Context?, channel: String?, id: Int){
        // context must be non-null here, or the call throws.
        NotificationBuilder.create(context!!, channel, id)
                .setContent(pendingIntent, smallView, bigView)
                .show(true)
    }
}
