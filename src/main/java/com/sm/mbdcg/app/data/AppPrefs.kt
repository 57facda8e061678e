/*
 * Writes other_channel and final_channel into ChannelPrefs' file with apply, so later reads see
 * the value at once while the disk write happens afterwards.
 */
package com.sm.mbdcg.app.data

object AppPrefs {

    fun setOtherChannel(channel: String) = ChannelPrefs.prefs().edit().putString("other_channel", channel).apply()

    fun setFinalChannel(channel: String) = ChannelPrefs.prefs().edit().putString("final_channel", channel).apply()
}
