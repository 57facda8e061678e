/*
 * Puts text on the system clipboard as an unlabelled plain-text clip through BaseApp's context,
 * replacing the current primary clip.
 */
package com.android.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.android.base.application.BaseApp

object ClipboardUtils {

    fun copy(text: String) {
        val clipboard = BaseApp.instance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
