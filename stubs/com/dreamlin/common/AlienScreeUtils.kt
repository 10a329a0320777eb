// Stand-in for the com.dreamlin base library, which no registry serves.
package com.dreamlin.common

import android.app.Activity

object AlienScreeUtils {
    /** The system's status_bar_height, or 0 where the system has none. */
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
