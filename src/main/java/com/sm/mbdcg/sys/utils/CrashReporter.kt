/*
 * Sends a caught throwable to Bugly only outside debug builds; in debug builds it is dropped.
 */
package com.sm.mbdcg.sys.utils

import com.sm.mbdcg.app.core.common.AppEnv
import com.tencent.bugly.crashreport.CrashReport

/**
 * 上报捕获的异常到 Bugly
 */
object CrashReporter {

    fun reportException(throwable : Throwable?){
        if (!AppEnv.isDebug()) {
          CrashReport.postCatchedException(throwable)
        }
    }
}
