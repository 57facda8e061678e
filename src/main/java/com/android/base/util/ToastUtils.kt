/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.android.base.util

import android.widget.Toast

import com.android.base.application.BaseApp

object ToastUtils {

    fun show(text: String) {
        Toast.makeText(BaseApp.instance(), text, Toast.LENGTH_SHORT).show()
    }
}
