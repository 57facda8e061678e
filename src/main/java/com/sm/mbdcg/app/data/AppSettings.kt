/*
 * Returns the sdk_key string resource through BaseApp, read on each call.
 */
package com.sm.mbdcg.app.data

import com.android.base.application.BaseApp
import com.sm.mbdcg.R

object AppSettings {

    fun sdkKey(): String = BaseApp.instance().getString(R.string.sdk_key)
}
