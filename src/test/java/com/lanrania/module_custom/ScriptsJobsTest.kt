/*
 * Drives the scripts area end to end under Robolectric. Real activities and fragments are started,
 * clicked and read back through their bindings. Results are checked in the screens, toasts,
 * recorded intents and both script stores. The helpers at the end share one pattern: an action is
 * followed by waitUntil, which idles the main looper and sleeps so database threads can finish,
 * then rows and texts lay a list out and collect what it shows.
 */
package com.lanrania.module_custom

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.FolderEntity
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.lanrania.module_custom.ui.HomeFragment
import com.lanrania.module_custom.ui.activity.CreateScriptActivity
import com.lanrania.module_custom.ui.activity.FolderDetailActivity
import com.lanrania.module_custom.ui.activity.MoveFolderActivity
import com.lanrania.module_custom.ui.activity.UsageGuideActivity
import com.lanrania.module_host.MainActivity
import com.rz.lib_user.ui.vip.VipActivity
import com.valtaza.teleprompter.lib.db.TaiciBean
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One test per job of the scripts area: Home, folders, search, script editor, options, folder page, guide. */
@RunWith(RobolectricTestRunner::class)
class ScriptsJobsTest {

    @Before
    fun emptyDatabase() = clearScriptsDb()

    @Test
    fun homeInsertsTheGuideScriptOnceAndListsIt() {
        val home = launchHome()
        waitUntil { home.binding.rvContent.adapter?.itemCount == 1 }
        val row = home.binding.rvContent.rows().single().texts()
        println("Home screen: " + home.binding.root.texts())
        val guide = UsageGuideActivity.getUsageGuideText()
        assertEquals("如何使用爱看提词器", row[0])
        // The second text is a preview: the guide's first 50 characters followed by three dots.
        assertEquals(guide.take(50) + "...", row[1])
        // Creation time reads as a four-digit year, a two-digit month and a two-digit day, each
        // followed by its Chinese unit, then hh:mm:ss.
        assertTrue(row[2].matches(Regex("\\d{4}年\\d{2}月\\d{2}日\\d{2}:\\d{2}:\\d{2}")))
        assertEquals(View.GONE, home.binding.clEmptyData.visibility)

        // Deleted by the user, it does not come back on the next start.
        runBlocking { dao().deleteScriptById(dao().getAllScriptsList().single().id) }
        val again = launchHome()
        waitUntil { again.binding.clEmptyData.visibility == View.VISIBLE }
        assertTrue(scripts().isEmpty())

        // With no scripts, the empty-state button opens the usage guide; Robolectric records the
        // started intent instead of launching it.
        again.binding.iv6.performClick()
        assertEquals(UsageGuideActivity::class.java.name,
            shadowOf(again.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun foldersTabShowsCountsAndCreateFolderRefusesABlankName() {
        val home = launchHome()
        waitUntil { home.binding.rvContent.adapter?.itemCount == 1 }
        // iv2 opens the folder dialog; a blank name shows a toast and keeps the dialog open
        // instead of creating a folder.
        home.binding.iv2.performClick()
        val dialog = dialog(home.requireActivity(), "CreateFolderDialog")
        dialog.click(R.id.btnConfirm)
        assertEquals("请输入文件夹名称", toast())
        assertTrue(dialog.requireDialog().isShowing)
        dialog.requireView().findViewById<TextView>(R.id.etFolderName)!!.text = "工作"
        dialog.click(R.id.btnConfirm)
        waitUntil { folders().isNotEmpty() }
        assertEquals("创建成功", toast())
        val folder = folders().single()
        // The script is put into the folder through the DAO, so the folder row should count one
        // script.
        runBlocking { dao().updateScript(scripts().single().copy(folderId = folder.id)) }

        val tabs = home.binding.rvTitle.rows()
        // Row 1 of rvTitle is the folders tab: selecting it lists folders, marks that tab selected
        // and changes the search hint.
        tabs[1].performClick()
        waitUntil { home.binding.rvContent.adapter?.itemCount == 1 && home.binding.rvContent.rows()[0].texts()[0] == "工作" }
        assertEquals(listOf("工作", "1条台词"), home.binding.rvContent.rows()[0].texts())
        val shownTabs = home.binding.rvTitle.rows()
        assertTrue(shownTabs[1].isSelected)
        assertFalse(shownTabs[0].isSelected)
        assertEquals("搜索文件夹...", home.binding.etSearch.hint)

        // Tabs tapped in quick turn: the slower folder load, started first, must not land over the script list.
        runBlocking { repeat(3) { folderDao().insertFolder(FolderEntity(name = "备用$it", createTime = "2024年05月01日09:00:00")) } }
        home.binding.rvTitle.rows()[0].performClick()
        // Every coroutine launched in lifecycleScope is a child of its job, so no children means
        // all list loads have ended.
        waitUntil { home.lifecycleScope.coroutineContext.job.children.none() }
        home.binding.rvTitle.rows()[1].performClick()
        // The two taps are made without idling, so the folder load from the first tap is still
        // running when the script load starts; the list must end up showing the scripts.
        home.binding.rvTitle.rows()[0].performClick()
        waitUntil { home.lifecycleScope.coroutineContext.job.children.none() }
        assertEquals(listOf("如何使用爱看提词器"), home.binding.rvContent.rows().map { it.texts()[0] })
    }

    @Test
    fun overlappingFolderSearchesNeitherEmptyNorDoubleTheShownList() {
        // Three folders are inserted before launch so that the folders tab shows exactly 3 rows.
        runBlocking { repeat(3) { folderDao().insertFolder(FolderEntity(name = "备用$it", createTime = "2024年05月01日09:00:00")) } }
        val home = launchHome()
        home.binding.rvTitle.rows()[1].performClick()
        waitUntil { home.binding.rvContent.adapter?.itemCount == 3 }
        home.binding.etSearch.setText("备用")
        // Two search actions in a row start overlapping loads of the same query.
        repeat(2) { home.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = home.binding.rvContent.adapter!!
        assertEquals(3, list.itemCount)
        // Asserting inside the condition fails at the first poll that shows anything other than 3
        // rows, not only at the end.
        waitUntil {
            assertEquals(3, list.itemCount)
            home.lifecycleScope.coroutineContext.job.children.none()
        }
    }

    @Test
    fun searchWaits300msThenFiltersAndClearRestores() {
        insertScript("早会发言", "今天的目标")
        insertScript("直播开场", "欢迎来到直播间")
        val home = launchHome()
        val list = home.binding.rvContent
        waitUntil { list.adapter?.itemCount == 2 }

        home.binding.etSearch.setText("直播")
        assertEquals(View.VISIBLE, home.binding.ivClearSearch.visibility)
        // Typing shows the clear button at once, but the filter runs only after 300 ms. At 299 ms
        // both scripts still show, and one more millisecond starts the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(2, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("直播开场", list.rows()[0].texts()[0])

        home.binding.etSearch.setText("没有这个")
        // A query that matches nothing hides the list and shows the empty state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { home.binding.clEmptyData.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // Clearing empties the query, hides the clear button and brings back the full list.
        home.binding.ivClearSearch.performClick()
        waitUntil { list.adapter?.itemCount == 2 && list.visibility == View.VISIBLE }
        assertEquals("", home.binding.etSearch.text.toString())
        assertEquals(View.GONE, home.binding.ivClearSearch.visibility)
        assertEquals(View.GONE, home.binding.clEmptyData.visibility)
    }

    @Test
    fun createScriptRefusesBlanksThenSavesAndEdits() {
        val page = openEditor()
        // The title is checked first, so with both fields blank only the title toast shows.
        page.binding.ivSave.performClick()
        assertEquals("请输入标题", toast())
        page.binding.etTitle.setText("开场白")
        page.binding.ivSave.performClick()
        assertEquals("请输入正文内容", toast())
        page.binding.etScript.setText("大家好")
        page.binding.ivSave.performClick()
        waitUntil { page.isFinishing }
        assertEquals("保存成功", toast())
        val saved = scripts().single()
        assertEquals(listOf("开场白", "大家好"), listOf(saved.title, saved.content))

        // Passing the saved id opens the editor in edit mode, which loads the script before the
        // test edits it.
        val edit = openEditor(editorIntent().putExtra(CreateScriptActivity.EXTRA_SCRIPT_ID, saved.id))
        waitUntil { edit.binding.etScript.text.toString() == "大家好" }
        assertEquals("编辑台词", edit.binding.tvTitle.text.toString())
        edit.binding.etScript.setText("大家晚上好")
        edit.binding.ivSave.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("更新成功", toast())
        // All other fields of the stored script stay as saved; only the content differs.
        assertEquals(saved.copy(content = "大家晚上好"), scripts().single())
    }

    @Test
    fun editorCountsCharactersAndUndoesAndRedoes() {
        val page = openEditor()
        page.binding.etTitle.setText("标题abc")
        // Each character counts once whatever its script: two Chinese characters and three letters
        // give 5.
        assertEquals("5字", page.binding.tvTitleWordCount.text.toString())
        page.binding.etScript.setText("字".repeat(300))
        // 300 characters expect 72 seconds, shown as 1分12秒, and the single character below expects
        // 0秒. Both fit 0.24 s a character with the fraction dropped.
        assertEquals("300字/预计录制1分12秒", page.binding.tvContentWordCount.text.toString())

        // Focus is taken before the two edits. Undo then returns to the previous text and
        // refreshes the count, and redo restores the later text.
        page.binding.etScript.requestFocus()
        page.binding.etScript.setText("一")
        page.binding.etScript.setText("一二")
        page.binding.ivUndo.performClick()
        assertEquals("一", page.binding.etScript.text.toString())
        assertEquals("1字/预计录制0秒", page.binding.tvContentWordCount.text.toString())
        page.binding.ivRedo.performClick()
        assertEquals("一二", page.binding.etScript.text.toString())
    }

    @Test
    fun draftIsSavedAfter30sAndRestoredOnTheNextNewScript() {
        val page = openEditor()
        page.binding.etTitle.setText("草稿标题")
        page.binding.etScript.setText("草稿正文")
        // At 29 s no draft exists yet; waitUntil { true } idles the looper once so any due work
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        waitUntil { true }
        assertNull(draft())
        // The 30th second triggers the save, which completes on a database thread, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { draft() != null }
        assertEquals(listOf("草稿标题", "草稿正文"), draft()!!.let { listOf(it.title, it.content) })

        // A new editor with no script id fills both fields from the latest draft.
        val next = openEditor()
        waitUntil { next.binding.etScript.text.toString() == "草稿正文" }
        assertEquals("草稿标题", next.binding.etTitle.text.toString())
    }

    @Test
    fun backWithUnsavedChangesAsksToSaveOrDiscard() {
        // Back with unsaved text opens a save prompt. Cancel discards and closes with nothing
        // stored; confirm saves and closes.
        val discard = openEditor()
        discard.binding.etScript.setText("不要了")
        discard.binding.ivBack.performClick()
        dialog(discard, "SaveConfirmDialog").click(R.id.btnCancel)
        assertTrue(discard.isFinishing)
        assertTrue(scripts().isEmpty())

        val keep = openEditor()
        keep.binding.etTitle.setText("留下")
        keep.binding.etScript.setText("要保存的内容")
        keep.binding.ivBack.performClick()
        dialog(keep, "SaveConfirmDialog").click(R.id.btnConfirm)
        waitUntil { keep.isFinishing }
        assertEquals("留下", scripts().single().title)
    }

    @Test
    fun scriptOptionsShareMoveAndDelete() {
        // One folder exists, so the move page lists a single target.
        runBlocking { folderDao().insertFolder(FolderEntity(name = "收藏", createTime = "2024年01月01日10:00:00")) }
        val home = launchHome()
        val activity = home.requireActivity()
        waitUntil { home.binding.rvContent.adapter?.itemCount == 1 }
        val guide = UsageGuideActivity.getUsageGuideText()
        // The guide's content is expected in the TaiciDbHelper store as well before the options
        // are used.
        waitUntil { guide in taiciContents() }
        // Each call taps the first row's arrow and returns the options dialog it opens.
        fun options() = home.binding.rvContent.rows()[0].findViewById<View>(R.id.ivArrow)!!.performClick()
            .let { dialog(activity, "ScriptOptionsDialog") }

        options().click(R.id.tvShareScript)
        var chooser: Intent? = null
        // The share intent may not be recorded at once, so the test polls until one is.
        waitUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION") val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the title, a blank line, then the content.
        assertEquals("如何使用爱看提词器\n\n$guide", send.getStringExtra(Intent.EXTRA_TEXT))

        options().click(R.id.tvMoveToFolder)
        val toMove = shadowOf(activity).nextStartedActivity
        // Robolectric only records started activities, so the move page is built by hand from the
        // recorded intent.
        val move = Robolectric.buildActivity(MoveFolderActivity::class.java, toMove).setup().get()
        waitUntil { move.binding.rvFolders.adapter?.itemCount == 1 }
        // Before the move, the folder shows zero scripts.
        assertEquals(listOf("收藏", "0条台词"), move.binding.rvFolders.rows()[0].texts())
        move.binding.rvFolders.rows()[0].performClick()
        dialog(move, "MoveConfirmDialog").click(R.id.btnConfirm)
        waitUntil { move.isFinishing }
        assertEquals(folders().single().id, scripts().single().folderId)

        // Deleting removes the script from both stores: the Home list empties and the guide
        // content leaves the TaiciDbHelper store.
        options().click(R.id.tvDelete)
        dialog(activity, "DeleteConfirmDialog").click(R.id.btnConfirm)
        waitUntil { scripts().isEmpty() && home.binding.clEmptyData.visibility == View.VISIBLE }
        waitUntil { guide !in taiciContents() }
    }

    @Test
    fun folderDetailListsItsScriptsAndABadIdClosesIt() {
        // insertFolder returns the new folder's id. That id ties one script to the folder, while
        // the other script has none.
        val folderId = runBlocking { folderDao().insertFolder(FolderEntity(name = "直播", createTime = "2024年01月01日10:00:00")) }
        insertScript("在文件夹里", "内容一", folderId)
        insertScript("不在文件夹里", "内容二")
        val intent = Intent(app(), FolderDetailActivity::class.java)
            .putExtra(FolderDetailActivity.EXTRA_FOLDER_ID, folderId)
            .putExtra(FolderDetailActivity.EXTRA_FOLDER_NAME, "直播")
        val page = Robolectric.buildActivity(FolderDetailActivity::class.java, intent).setup().get()
        waitUntil { page.binding.rvScripts.adapter?.itemCount == 1 }
        assertEquals("直播", page.binding.tvTitle.text.toString())
        // Only the script whose folderId matches is listed; its first two texts are its title and
        // content.
        assertEquals(listOf("在文件夹里", "内容一"), page.binding.rvScripts.rows()[0].texts().take(2))
        page.binding.rvScripts.rows()[0].performClick()
        dialog(page, "ScriptOptionsDialog")

        // Without EXTRA_FOLDER_ID the page closes at once with an error toast.
        val bad = Robolectric.buildActivity(FolderDetailActivity::class.java,
            Intent(app(), FolderDetailActivity::class.java)).setup().get()
        assertTrue(bad.isFinishing)
        assertEquals("参数错误", toast())
    }

    @Test
    fun vipButtonShowsForANonVipAndOpensTheVipPage() {
        val home = launchHome()
        // Nothing in the test grants VIP, so the button is expected to be visible and to open
        // VipActivity.
        assertEquals(View.VISIBLE, home.binding.ivGoVip.visibility)
        home.binding.ivGoVip.performClick()
        assertEquals(VipActivity::class.java.name,
            shadowOf(home.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun usageGuideShowsTheStyledGuide() {
        val page = Robolectric.buildActivity(UsageGuideActivity::class.java).setup().get()
        val text = page.binding.tvGuideContent.text
        assertEquals(UsageGuideActivity.getUsageGuideText(), text.toString())
        // getSpans returns every size span that touches the first nine characters; the guide's
        // heading is expected at size 28 among them.
        val titleSizes = (text as Spanned).getSpans(0, 9, AbsoluteSizeSpan::class.java).map { it.size }
        assertTrue(28 in titleSizes)
    }
}

internal fun app(): android.app.Application = RuntimeEnvironment.getApplication()

internal fun dao() = AppDatabase.getDatabase(app()).scriptDao()

internal fun folderDao() = AppDatabase.getDatabase(app()).folderDao()

/** Both database objects outlive a test's application, so each test starts by emptying them. */
internal fun clearScriptsDb() {
    // Room refuses clearAllTables on the main thread, so it runs on Dispatchers.IO while
    // runBlocking holds the test thread.
    runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app()).clearAllTables() }
    // TaiciDbHelper writes are queued on its own thread, so the empty store is awaited rather than
    // assumed.
    TaiciDbHelper.delete(taiciBeans())
    waitUntil { taiciBeans().isEmpty() }
}

internal fun scripts() = runBlocking { dao().getAllScriptsIncludeFoldersList() }

internal fun folders() = runBlocking { folderDao().getAllFoldersList() }

internal fun draft() = runBlocking { AppDatabase.getDatabase(app()).draftDao().getLatestDraft() }

internal fun insertScript(title: String, content: String, folderId: Long? = null) = runBlocking {
    dao().insertScript(ScriptEntity(title = title, content = content, createTime = "2024年05月01日09:00:00", folderId = folderId))
}

internal fun editorIntent() = Intent(app(), CreateScriptActivity::class.java)

/**
 * waitUntil { true } idles the main looper once, letting work posted during start-up run before
 * the editor is returned.
 */
internal fun openEditor(intent: Intent = editorIntent()): CreateScriptActivity =
    Robolectric.buildActivity(CreateScriptActivity::class.java, intent).setup().get().also { waitUntil { true } }

/** Starts the app's main screen and returns its Home tab once its start-up list loads have all ended. */
internal fun launchHome(): HomeFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // MainActivity's fragments may attach after setup returns, so the test waits for a resumed
    // HomeFragment before picking it.
    waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
    val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    waitUntil { home.lifecycleScope.coroutineContext.job.children.none() }
    return home
}

internal fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
    // A DialogFragment's view exists only after its transaction runs, so the lookup waits for it.
    waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
    return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
}

internal fun DialogFragment.click(id: Int) {
    requireView().findViewById<View>(id)!!.performClick()
    // Idles once so that work posted by the click, such as a toast or a new dialog, happens before
    // the caller checks it.
    waitUntil { true }
}

internal fun taiciContents() = taiciBeans().map { it.content }

internal fun taiciBeans(): List<TaiciBean> {
    val live = TaiciDbHelper.getTaiciBeans()
    // Room LiveData only queries while it has an active observer. A no-op observer is attached for
    // the read and removed in finally, even if waiting times out.
    val observer = Observer<List<TaiciBean>> {}
    live.observeForever(observer)
    try {
        waitUntil { live.value != null }
        return live.value!!
    } finally {
        live.removeObserver(observer)
    }
}

/** ToastUtils shows its text in a custom toast view. */
internal fun toast(): String? {
    // Idles first so a toast posted by the last action is already shown.
    waitUntil { true }
    return ShadowToast.getLatestToast()?.view?.texts()?.firstOrNull()
}

/** Idles the main looper until [condition] holds, giving database threads and the OCR stand-in time to finish. */
internal fun waitUntil(condition: () -> Boolean) {
    // Up to 1500 rounds with a 20 ms sleep each, about 30 s in all, before the test fails.
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The sleep is real time in which other threads run; idle() only runs main-looper work
        // that is already due.
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** Lays the list out and returns its rows. */
internal fun RecyclerView.rows(): List<View> {
    // Exact 1080 x 4000 px specs lay the list out apart from any window, so rows exist even for a
    // list not yet shown; only rows that fit that area become children.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The visible texts under this view, in layout order (a laid-out view of no size shows nothing). */
internal fun View.texts(): List<String> = when {
    // A view not yet laid out still counts even at zero size, since its size is known only after
    // layout; a laid-out view of zero size is treated as hidden.
    visibility != View.VISIBLE || (isLaidOut && (width == 0 || height == 0)) -> emptyList()
    // Empty text views add nothing.
    this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
