/*
 * Robolectric tests for two utilities. MMKVUtils values round-trip by key, and missing keys return
 * the default. AppExit finishes the activity only on a second back press within EXIT_WINDOW_MS and
 * runs the given callback on each first press.
 */
package com.lanrania.lib_base

import android.app.Activity
import android.os.Looper
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.AppExit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MMKVUtilsAndAppExitTest {

    @Test
    fun mmkvSavedValuesComeBackAndMissingKeysGiveTheDefault() {
        MMKVUtils.save("flag", true)
        // 1234567890123 is beyond the Int range, so reading it back whole shows that a Long is
        // kept without truncation.
        MMKVUtils.save("time", 1234567890123L)
        MMKVUtils.save("name", "台词")
        assertEquals(true, MMKVUtils.get("flag", false))
        assertEquals(1234567890123L, MMKVUtils.get("time", 0L))
        assertEquals("台词", MMKVUtils.get("name", ""))
        assertEquals(7, MMKVUtils.get("missing", 7))
        assertEquals(false, MMKVUtils.get("missing_flag", false))
    }

    @Test
    fun appExitFinishesOnlyOnASecondPressWithinTheWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var firstPresses = 0
        AppExit.onBackPressed(activity) { firstPresses++ }
        assertEquals(1, firstPresses)
        // Too late: the window has passed, so this counts as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppExit.EXIT_WINDOW_MS + 100))
        AppExit.onBackPressed(activity) { firstPresses++ }
        assertEquals(2, firstPresses)
        assertFalse(activity.isFinishing)
        // Waiting 500 ms less than the window keeps this press inside it, so the callback is not
        // run and the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppExit.EXIT_WINDOW_MS - 500))
        AppExit.onBackPressed(activity) { firstPresses++ }
        assertEquals(2, firstPresses)
        assertTrue(activity.isFinishing)
    }
}
