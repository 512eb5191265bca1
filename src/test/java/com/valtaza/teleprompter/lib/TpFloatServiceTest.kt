/*
 * These tests drive TpFloatService's floating windows under Robolectric. Windows are found in the
 * shadowed window manager and reached through their data-binding objects. Input comes from clicks,
 * synthesized touch events and direct seek bar callbacks. setUp clears the teleprompter prefs and
 * nulls two static singletons by reflection, so each test starts with no selection, default size
 * and settings, and a freshly opened list store. Syncs, Room writes and LiveData updates finish
 * off the main thread, so tests wait for them with waitUntil, which alternates between idling the
 * paused main looper and sleeping in real time.
 */
package com.valtaza.teleprompter.lib

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.click
import com.lanrania.module_custom.clearScriptsDb
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.lanrania.module_custom.dialog
import com.lanrania.module_custom.insertScript
import com.lanrania.module_custom.launchHome
import com.lanrania.module_custom.openEditor
import com.lanrania.module_custom.rows
import com.lanrania.module_custom.scripts
import com.lanrania.module_custom.taiciContents
import com.lanrania.module_custom.texts
import com.lanrania.module_custom.utils.TeleprompterSyncUtils
import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBinding
import com.valtaza.teleprompter.lib.db.TaiciBean
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import com.valtaza.teleprompter.lib.util.TpPrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The floating teleprompter: TpFloatService's window, its settings window and the script
 * list store, with overlay permission granted through Robolectric's shadow.
 */
@RunWith(RobolectricTestRunner::class)
class TpFloatServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is set by open and by windowOfStartedService. The close and restart tests destroy the
     * service through it.
     */
    private lateinit var service: ServiceController<TpFloatService>

    /**
     * The text has 200 lines such as 第1行台词, so it is taller than the window and scrolling has room
     * to move.
     */
    private val longText = (1..200).joinToString("\n") { "第${it}行台词" }
    /**
     * beanB is created 100,000 ms after beanA, so it comes first in the newest-first script list.
     * The update test shows that a bean with the same createTime replaces the stored one.
     */
    private val beanA = bean("开场白", longText, 1_700_000_000_000)
    private val beanB = bean("结束语", "谢谢大家", 1_700_000_100_000)

    @Before
    fun setUp() {
        // Overlay permission is granted so that the service's windows can be added.
        ShadowSettings.setCanDrawOverlays(true)
        // Settings, the selection and the list store are process-wide; start each test afresh. The
        // store is dropped, not closed: a write from the last test may still be opening it, and
        // Room's close then deadlocks with the open.
        SPUtils.getInstance("teleprompter").clear()
        // Once nulled, TpSettingManager is rebuilt from the cleared prefs on the next getInstance
        // call, and TaiciDbHelper opens a new database on its next use.
        TpSettingManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        TaiciDbHelper::class.java.getDeclaredField("sDatabase").apply { isAccessible = true }.set(null, null)
    }

    private fun bean(title: String, content: String, time: Long) =
        TaiciBean().apply { this.title = title; this.content = content; createTime = time }

    /** The floating windows (data-bound roots), leaving out activity windows and toasts. */
    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
            .filter { DataBindingUtil.getBinding<ViewDataBinding>(it) != null }

    /**
     * This reads the main window's current params. It is called again after each change because
     * the service updates them in place.
     */
    private fun params() = windows()[0].layoutParams as WindowManager.LayoutParams

    /**
     * This advances the paused main looper's clock by ms and runs every task due in that span,
     * such as the ticks of the scroll animation.
     */
    private fun settle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * It tries up to 250 rounds of a 1 ms idle plus a 20 ms real sleep, which is about five
     * seconds in all. The sleep lets background threads finish their work, and the idle delivers
     * what they post to the main thread.
     */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(250) {
            settle(1)
            if (cond()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /**
     * Passing null keeps whatever selection a sync has already stored. Only create runs, and the
     * window is already present afterwards, so the service adds it during onCreate.
     */
    private fun open(selected: TaiciBean? = beanA): FloatTpViewBinding {
        selected?.let { TpSettingManager.getInstance().selTaiciBean = it }
        service = Robolectric.buildService(TpFloatService::class.java).create()
        settle()
        return DataBindingUtil.getBinding(windows()[0])!!
    }

    /** The service that the app asked to start, run as the system would run it. */
    private fun windowOfStartedService(): FloatTpViewBinding {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedService; intent != null }
        assertEquals(TpFloatService::class.java.name, intent!!.component!!.className)
        // The service is built from the recorded intent, so any extras the app put on it reach the
        // service.
        service = Robolectric.buildService(TpFloatService::class.java, intent).create()
        settle()
        return DataBindingUtil.getBinding(windows()[0])!!
    }

    /**
     * After dispatch, the event is recycled back into MotionEvent's pool.
     */
    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val e = MotionEvent.obtain(0, 0, action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * This makes one down, move and up gesture starting at (100, 100). With dx and dy both 0 it
     * acts as a tap, which the hide test relies on.
     */
    private fun drag(v: View, dx: Float, dy: Float) {
        touch(v, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(v, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy)
        touch(v, MotionEvent.ACTION_UP, 100f + dx, 100f + dy)
        settle()
    }

    /**
     * The result is the resource id the drawable was loaded from, so icons can be compared with
     * R.drawable ids.
     */
    private fun iconRes(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun syncedScriptIsShownAndALaterSyncSwitchesTheOpenWindow() {
        val dao = AppDatabase.getDatabase(app).scriptDao()
        val first = runBlocking {
            dao.insertScript(ScriptEntity(title = "开场", content = longText, createTime = "2024年01月02日10:00:00"))
        }
        // The sync writes the selection off the main thread, so the next line waits for it before
        // the window opens.
        TeleprompterSyncUtils.syncToTeleprompter(app, first)
        waitUntil { TpSettingManager.getInstance().selTaiciBean != null }

        // The window opens with a null selection, so it can only show the script that the sync
        // chose.
        val b = open(selected = null)
        assertEquals(1, windows().size)
        assertEquals(View.VISIBLE, b.incMainV.root.visibility)
        assertEquals(longText, b.incMainV.tvContent.text.toString())

        // Another script opened while the window is up and scrolling: the sync runs off the main
        // thread, and the window shows the new text from its start.
        b.incMainV.ivPlay.performClick()
        // 300 ms of looper time lets the scroll advance before the second sync arrives.
        settle(300)
        val second = runBlocking {
            dao.insertScript(ScriptEntity(title = "第二", content = "第二段\n$longText", createTime = "2024年01月03日10:00:00"))
        }
        TeleprompterSyncUtils.syncToTeleprompter(app, second)
        // Scrolling stopping is the sign that the switch has been applied. The text, the scroll
        // position reset to 0 and the play icon are then checked together.
        waitUntil { !b.incMainV.scrollView.isScroll }
        assertEquals("第二段\n$longText", b.incMainV.tvContent.text.toString())
        assertEquals(0, b.incMainV.scrollView.scrollY)
        assertEquals(R.drawable.ic_tp_play, iconRes(b.incMainV.ivPlay))
    }

    @Test
    fun homeButtonOpensTheWindowOnTheFirstScript() {
        // The scripts table is emptied first so that the first row is the script inserted here.
        clearScriptsDb()
        insertScript("开场", longText)
        val home = launchHome()
        waitUntil { (home.binding.rvContent.adapter?.itemCount ?: 0) > 0 }
        // iv3 on the home page asks for TpFloatService to be started, and windowOfStartedService
        // then runs it.
        home.binding.iv3.performClick()
        val b = windowOfStartedService()
        val first = scripts()[0].content
        waitUntil { b.incMainV.tvContent.text.toString() == first }
        println("Teleprompter window: " + b.root.texts().joinToString(" | ") { it.take(30) })
    }

    @Test
    fun scriptOptionsOpenTheWindowOnThatScript() {
        clearScriptsDb()
        insertScript("直播稿", "欢迎来到直播间")
        insertScript("开场", longText)
        val home = launchHome()
        // The test waits until exactly one row titled 直播稿 is shown, because the list fills in
        // asynchronously.
        waitUntil { home.binding.rvContent.rows().count { it.texts().firstOrNull() == "直播稿" } == 1 }
        // The row's ivArrow opens ScriptOptionsDialog, and its tvEnableFloating item starts the
        // service on that row's script.
        home.binding.rvContent.rows().first { it.texts()[0] == "直播稿" }.findViewById<View>(com.lanrania.module_custom.R.id.ivArrow)!!.performClick()
        dialog(home.requireActivity(), "ScriptOptionsDialog").click(com.lanrania.module_custom.R.id.tvEnableFloating)
        val b = windowOfStartedService()
        waitUntil { b.incMainV.tvContent.text.toString() == "欢迎来到直播间" }
    }

    @Test
    fun createPageSwitchSavesThenOpensTheWindowAfterTheAdGate() {
        clearScriptsDb()
        val page = openEditor()
        page.binding.etTitle.setText("新稿")
        page.binding.etScript.setText("新写的台词")
        // llSwitch first saves the page as a script and then, once the ad gate passes, starts the
        // service.
        page.binding.llSwitch.performClick()
        val b = windowOfStartedService()
        waitUntil { b.incMainV.tvContent.text.toString() == "新写的台词" }
        // The saved script also reaches the teleprompter's own list store.
        waitUntil { "新写的台词" in taiciContents() }

        // Tapped again after an edit: the script saved by the first tap is updated, not added again.
        page.binding.etScript.setText("改过的台词")
        page.binding.llSwitch.performClick()
        // Exactly one script with the edited text must remain, so a duplicate from the second tap
        // would fail here.
        waitUntil { scripts().map { it.content } == listOf("改过的台词") }
    }

    @Test
    fun playPausesAndIconFollowsInBothLayoutsAndRotateSwapsSize() {
        val b = open()
        // The original size is kept so that both rotations can be checked as an exact swap.
        val w = params().width
        val h = params().height
        assertEquals(R.drawable.ic_tp_play, iconRes(b.incMainV.ivPlay))

        b.incMainV.ivPlay.performClick()
        assertTrue(b.incMainV.scrollView.isScroll)
        assertEquals(R.drawable.ic_tp_pause, iconRes(b.incMainV.ivPlay))
        // Half a second of looper time must move scrollY above 0 while playing.
        settle(500)
        assertTrue(b.incMainV.scrollView.scrollY > 0)
        b.incMainV.ivPlay.performClick()
        assertFalse(b.incMainV.scrollView.isScroll)
        assertEquals(R.drawable.ic_tp_play, iconRes(b.incMainV.ivPlay))

        // Rotating hides the vertical layout, shows the horizontal one and swaps the window's
        // width and height. A second rotation restores both.
        b.incMainV.ivRotate.performClick()
        settle()
        assertEquals(View.GONE, b.incMainV.root.visibility)
        assertEquals(View.VISIBLE, b.incMainH.root.visibility)
        assertEquals(h, params().width)
        assertEquals(w, params().height)
        // The vertical columns are wider than the window, so the horizontal view scrolls sideways.
        assertTrue(b.incMainH.tvContent.width > b.incMainH.scrollView.width)
        b.incMainH.ivPlay.performClick()
        assertEquals(R.drawable.ic_tp_pause, iconRes(b.incMainH.ivPlay))
        settle(500)
        assertTrue(b.incMainH.scrollView.scrollX > 0)

        b.incMainH.ivRotate.performClick()
        settle()
        assertEquals(View.VISIBLE, b.incMainV.root.visibility)
        assertEquals(w, params().width)
        assertEquals(h, params().height)
    }

    @Test
    fun hideShrinksToSmallIconWhichRestoresOnTapButNotOnDrag() {
        val b = open()
        val big = params().width to params().height
        // The hidden window is a square icon of tp_float_small_size.
        val small = app.resources.getDimensionPixelSize(R.dimen.tp_float_small_size)

        b.incMainV.ivHide.performClick()
        settle()
        assertEquals(small, params().width)
        assertEquals(View.VISIBLE, b.ivFloatSmall.visibility)
        assertEquals(View.GONE, b.incMainV.root.visibility)

        val x = params().x
        drag(b.ivFloatSmall, -60f, 0f)
        assertEquals(View.VISIBLE, b.ivFloatSmall.visibility)
        // The window's x follows the drag one-to-one, and a real move leaves the icon hidden
        // rather than restoring the window.
        assertEquals(x - 60, params().x)

        // A drag of zero distance counts as a tap, which restores the window to its earlier size.
        drag(b.ivFloatSmall, 0f, 0f)
        assertEquals(View.GONE, b.ivFloatSmall.visibility)
        assertEquals(View.VISIBLE, b.incMainV.root.visibility)
        assertEquals(big, params().width to params().height)
    }

    @Test
    fun resizeIsClampedAndSizeAndPositionAreSavedForTheNextWindow() {
        val b = open()
        val dm = app.resources.displayMetrics
        // The height limit is 80% of the display height. For an 800 px tall display, maxH is 640.
        val maxH = (dm.heightPixels * 0.8).toInt()

        drag(b.incMainV.ivScale, 10_000f, 10_000f)
        assertEquals(dm.widthPixels, params().width)
        assertEquals(maxH, params().height)
        drag(b.incMainV.ivScale, -10_000f, -10_000f)
        // Shrinking stops at 40% of the display width and 30% of maxH. For a 480×800 display both
        // come to 192.
        assertEquals((dm.widthPixels * 0.4f).toInt(), params().width)
        assertEquals((maxH * 0.3f).toInt(), params().height)
        drag(b.incMainV.ivTransfer, 15f, 25f)

        val saved = TpPrefUtil.getMainFloatSizePos()
        // The saved x and y equal the drag of 15 and 25, so the window started at the origin after
        // setUp cleared the prefs.
        assertEquals(listOf(params().width, params().height, 15, 25), listOf(saved.width, saved.height, saved.x, saved.y))

        // Resized while horizontal: saved in vertical orientation.
        b.incMainV.ivRotate.performClick()
        drag(b.incMainH.ivScale, 10_000f, 0f)
        // Pushed to its limit, the horizontal window's width is stored as the vertical height and
        // equals the display width.
        assertEquals(dm.widthPixels, TpPrefUtil.getMainFloatSizePos().height)

        // A new window (after the app restarts) opens with the saved size and position.
        service.destroy()
        // TpSettingManager is nulled again so that the next window reads size and position back
        // from the prefs rather than from memory.
        TpSettingManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        open()
        val again = TpPrefUtil.getMainFloatSizePos()
        assertEquals(listOf(again.width, again.height, again.x, again.y), listOf(params().width, params().height, params().x, params().y))
    }

    @Test
    fun settingsAreSavedAndAppliedAndTheListSwitchesTheScript() {
        TaiciDbHelper.insert(beanA)
        TaiciDbHelper.insert(beanB)
        val b = open()
        b.incMainV.ivSetting.performClick()
        settle()
        // Opening settings adds a second window. windows()[1] is that window, taken in the order
        // the windows were added.
        assertEquals(2, windows().size)
        val s: FloatTpSetViewBinding = DataBindingUtil.getBinding(windows()[1])!!

        // The listener is called directly as if from the user. Progress 14 gives a font size of 24
        // sp, which is applied to the text in px as 24 × scaledDensity.
        shadowOf(s.incAdjust.sbFontSize).onSeekBarChangeListener.onProgressChanged(s.incAdjust.sbFontSize, 14, true)
        assertEquals(24, TpPrefUtil.getFontSize())
        assertEquals("24", s.incAdjust.tvFontSize.text.toString())
        assertEquals(24f * app.resources.displayMetrics.scaledDensity, b.incMainV.tvContent.textSize, 0.01f)

        // Adapter position 4 in the color list is #A5201B. The choice is stored and applied to the
        // text at once.
        s.incAdjust.rvColor.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals("#A5201B", TpPrefUtil.getFontColor())
        assertEquals(Color.parseColor("#A5201B"), b.incMainV.tvContent.currentTextColor)

        // Setting progress in code still calls the listener. Progress 70 gives a speed of 30, and
        // both scroll views receive it.
        s.incAdjust.sbSpeed.progress = 70
        assertEquals(30, TpPrefUtil.getScrollSpeed())
        assertEquals(30L, b.incMainV.scrollView.speed)
        assertEquals(30L, b.incMainH.scrollView.speed)

        // rbTaiCi switches the settings window to the script list, which loads asynchronously. The
        // test waits for both rows.
        s.rbTaiCi.performClick()
        waitUntil { (s.incChgTc.rvTaici.adapter?.itemCount ?: 0) == 2 }
        settle()
        assertEquals(View.VISIBLE, s.incChgTc.root.visibility)
        assertEquals(View.GONE, s.incAdjust.root.visibility)
        val rv: RecyclerView = s.incChgTc.rvTaici
        // A row shows ivSelected only for the selected script.
        fun checked(pos: Int) = rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivSelected)!!.visibility
        // Newest first: beanB, then the selected beanA.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(checked(0), checked(1)))

        // Tapping row 0 selects beanB, shows its text in the main window and moves the check mark
        // to that row.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(beanB, TpSettingManager.getInstance().selTaiciBean)
        assertEquals("谢谢大家", b.incMainV.tvContent.text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(checked(0), checked(1)))

        // ivClose on the settings window removes only that window and leaves the main window.
        s.ivClose.performClick()
        assertEquals(1, windows().size)
    }

    @Test
    fun scriptsEditedAndDeletedReachTheListByCreateTime() {
        // getTaiciBeans returns LiveData. observeForever needs no lifecycle owner, and its
        // callback runs when waitUntil idles the main looper.
        val list = TaiciDbHelper.getTaiciBeans()
        var seen: List<TaiciBean>? = null
        list.observeForever { seen = it }
        TaiciDbHelper.insert(beanA)
        TaiciDbHelper.insert(beanB)
        waitUntil { seen?.size == 2 }

        // Callers rebuild the bean from the edited script: same createTime, new text.
        val edited = bean("开场白（改）", "新的开场", beanA.createTime)
        TaiciDbHelper.update(edited)
        waitUntil { seen?.contains(edited) == true }
        assertFalse(seen!!.contains(beanA))

        // A freshly built bean with beanB's fields and createTime is enough to delete the stored
        // row.
        TaiciDbHelper.delete(listOf(bean("结束语", "谢谢大家", beanB.createTime)))
        waitUntil { seen == listOf(edited) }
    }

    @Test
    fun closeRemovesTheWindowsAndStopsTheService() {
        val b = open()
        b.incMainV.ivSetting.performClick()
        settle()
        assertEquals(2, windows().size)

        // Closing from the main window removes both windows and stops the service by itself.
        // Destroying it afterwards adds no window back.
        b.incMainV.ivClose.performClick()
        assertTrue(windows().isEmpty())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertTrue(windows().isEmpty())
    }
}
