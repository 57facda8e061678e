/*
 * Keeps a list of activities shared by all instances: push adds an entry, pop removes it, and
 * finishAll finishes each non-null entry and then empties the list.
 */
package com.sm.mbdcg.sys.utils

import android.app.Activity

class ActivityStack {
    companion object {
        private val activities = mutableListOf<Activity?>()
        fun finishAll() {
            if (activities.isNotEmpty()) {
                activities.forEach {
                    if (it != null) it.finish()
                }
            }
            activities.clear()
        }

        val instance = ActivityStack()
    }

    //压栈
    fun push(activity: Activity?) {
        activities.add(activity)
    }

    //移除指定Activity
    fun pop(activity: Activity?) {
        // remove drops only the first equal entry, so an activity pushed twice stays listed once.
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }

}
