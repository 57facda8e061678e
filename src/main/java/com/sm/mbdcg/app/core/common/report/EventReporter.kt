/*
 * Writes each event at info level under the tag EventReporter, joining action, target and extra
 * with bars, so an empty extra leaves a trailing bar.
 */
package com.sm.mbdcg.app.core.common.report

import android.util.Log

/**
 * Records the app's events, one log line each; no analytics backend is here.
 */
object EventReporter {

    fun report(action: String, target: String, extra: String) {
        Log.i("EventReporter", "$action|$target|$extra")
    }
}
