// Stand-in for Kwai's ad-attribution SDK, an ad service that can't be had here: it finds no Kwai
// channel.
package com.kwai.monitor.payload

import android.content.Context

object TurboHelper {

    fun getChannel(context: Context): String? = null
}
