/*
 * Reads the debuggable flag from ApplicationInfo on every call, so a flag changed at run time
 * takes effect at once.
 */
package com.sm.mbdcg.app.core.common

import android.content.pm.ApplicationInfo

import com.android.base.application.BaseApp

object AppEnv {

    /**
     * Infix and binds tighter than !=, so the masked flags are compared with zero.
     */
    fun isDebug(): Boolean = BaseApp.instance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
