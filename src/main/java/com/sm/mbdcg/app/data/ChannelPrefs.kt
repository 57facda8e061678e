/*
 * Opens the private preferences file named app, where first_channel sits beside the keys that
 * AppPrefs writes. A missing first channel reads as an empty string.
 */
package com.sm.mbdcg.app.data

import android.content.Context
import android.content.SharedPreferences

import com.android.base.application.BaseApp

/**
 * The app's SharedPreferences, which AppPrefs writes too.
 */
object ChannelPrefs {

    fun prefs(): SharedPreferences = BaseApp.instance().getSharedPreferences("app", Context.MODE_PRIVATE)

    fun firstChannel(): String = prefs().getString("first_channel", "") ?: ""

    fun saveFirstChannel(channel: String) = prefs().edit().putString("first_channel", channel).apply()
}
