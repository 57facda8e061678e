/*
 * Returns the qq_group string resource through BaseApp, read fresh on each call.
 */
package com.sm.mbdcg.app.data

import com.android.base.application.BaseApp
import com.sm.mbdcg.R

object AppConfig {

    fun qqGroup(): String = BaseApp.instance().getString(R.string.qq_group)
}
