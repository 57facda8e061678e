/*
 * Runs 380 ms linear translationY animations on a view, and does nothing when the view is null.
 */
package com.sm.mbdcg.sys.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.android.base.util.DisplayUtils

object AnimationHelper {

    fun slideIn(targetView: View?) {
        targetView?.let {
            // The view starts 200 px below its laid-out position and ends there.
            ObjectAnimator.ofFloat(it, "translationY", 200f, 0f).apply {
                duration = 380
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    fun jumpUp(targetView: View?): Animator? {
        return targetView?.let {
            // The view ends 20 dp above its place; the started animator is returned, or null for a
            // null view.
            ObjectAnimator.ofFloat(it, "translationY", 0f, -DisplayUtils.dpToPx(20).toFloat()).apply {
                duration = 380
                interpolator = LinearInterpolator()
                start()
            }
        }
    }
}
