/*
 * Converts dp to whole pixels with the screen density, adding 0.5 before truncating: 3 dp at
 * density 1.5 gives 4.5 + 0.5, so 5.
 */
package com.android.base.util

import com.android.base.application.BaseApp

object DisplayUtils {

    fun dpToPx(dp: Int): Int = (dp * BaseApp.instance().resources.displayMetrics.density + 0.5f).toInt()
}
