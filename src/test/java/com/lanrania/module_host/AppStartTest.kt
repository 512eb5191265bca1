/*
 * These tests start the app the way the launcher does and check what follows. The splash finishes
 * and hands over to MainActivity, the home page shows and a tab click switches pages. One back
 * press toasts and a second exits. Recreating the activity does not count as the app going to the
 * background. startMain chains the activities through the application shadow's record of started
 * intents and idles the main looper before returning, so the other tests see a fully set-up
 * screen.
 */
package com.lanrania.module_host

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_custom.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Because the class name of the next started intent is checked, the test fails if the splash
     * opens any page other than MainActivity. MainActivity is then built from that same intent, so
     * any extras the splash put on it reach the activity.
     */
    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Robolectric's main looper is paused, so work posted during setup only runs here, before
        // the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun launcherStartsIntoHomeAndTabsSwitchPages() {
        val main = startMain()
        // initThirdSdk ran on the cold start: it records the first open time.
        assertNotEquals(0L, MMKVUtils.get("FIRST_OPEN_TIME", 0L))
        // Page 0 is the home page, and its visible text includes 我的台词.
        assertEquals(0, main.binding.viewPager.currentItem)
        val screen = main.binding.root.texts()
        println("Main screen: $screen")
        assertTrue(screen.contains("我的台词"))

        // The tab titles inside magicIndicator are TextViews that findText locates by exact text.
        // The !! makes the test fail at once if no tab is titled 我的. Clicking that tab moves the
        // pager to page 1.
        findText(main.binding.magicIndicator, "我的")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.binding.viewPager.currentItem)
    }

    @Test
    @Suppress("DEPRECATION")
    fun backOnceToastsThenTwiceExits() {
        val main = startMain()
        // The first press only shows a toast and leaves the activity running. The second press,
        // made straight after, finishes it.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils shows its text in a custom toast view.
        assertEquals(
            listOf(main.getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press)),
            ShadowToast.getLatestToast().view!!.texts()
        )
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun rotationIsNoTripToTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        // MsApplication's private isBackground flag is read by reflection at each stop, after the
        // app's own callbacks have updated it.
        val background = MsApplication::class.java.getDeclaredField("isBackground").apply { isAccessible = true }
        val seenOnStop = mutableListOf<Any?>()
        // Registered after the app's own callbacks, so each stop is seen once the app has counted it.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) { seenOnStop += background.get(app) }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // After recreate, the old instance stops while the flag is still false. Then
        // pause().stop() on the new instance stops the only visible activity and the flag reads
        // true, which gives [false, true].
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.recreate()
        main.pause().stop()
        assertEquals(listOf(false, true), seenOnStop)
    }

    /**
     * This is a depth-first search in child order. It returns the first TextView whose text equals
     * the given text, and null if none does, including for leaf views that are not TextViews.
     */
    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
