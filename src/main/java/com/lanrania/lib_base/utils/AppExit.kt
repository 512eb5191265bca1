package com.lanrania.lib_base.utils

import android.app.Activity
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * Press-back-twice-to-exit. The first press on an activity runs onPressFirst (e.g. a "press again"
 * toast); a second press on the same activity within [EXIT_WINDOW_MS] finishes the app's task.
 */
object AppExit {

    const val EXIT_WINDOW_MS = 2000L

    private var lastPressTime = 0L
    private var lastActivity: WeakReference<Activity>? = null

    fun onBackPressed(activity: Activity, onPressFirst: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val sameActivity = lastActivity?.get() === activity
        if (sameActivity && now - lastPressTime < EXIT_WINDOW_MS) {
            lastActivity = null
            activity.finishAffinity()
        } else {
            lastPressTime = now
            lastActivity = WeakReference(activity)
            onPressFirst()
        }
    }
}
