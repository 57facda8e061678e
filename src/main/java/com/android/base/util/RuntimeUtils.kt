/*
 * Tells whether the calling thread owns the main looper, and whether reporting is on, which only
 * follows AppEnv's debuggable check.
 */
package com.android.base.util

import android.os.Looper

import com.sm.mbdcg.app.core.common.AppEnv

object RuntimeUtils {

    /**
     * A thread without a looper gets null from myLooper, which compares false.
     */
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Reports are sent everywhere but in a debuggable app.
     */
    fun isReportEnabled(): Boolean = !AppEnv.isDebug()
}
