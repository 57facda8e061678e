/*
 * Reads the app's English name and code from string resources through BaseApp, so BaseApp.onCreate
 * must already have run; strategy() hands back this same object.
 */
package com.android.base.application

import com.sm.mbdcg.R

/**
 * The app's strategy: its names, from the settings shipped in res/values.
 */
object AppStrategy {

    fun strategy(): AppStrategy = this

    fun appEngName(): String = BaseApp.instance().getString(R.string.app_eng_name)

    fun appCode(): String = BaseApp.instance().getString(R.string.app_code)
}
