/*
 * Drives the script editor, the home list and the word-count label through their views under
 * Robolectric, against a database emptied before each test. Each test opens pages through shared
 * helpers and acts by clicking buttons or setting text. Where a load or save is asynchronous, it
 * waits on the main looper until the result lands before checking views, toasts and stored rows.
 * The cases cover save validation and the back dialog, a 50-step undo history, draft restore and
 * deletion, keyword search on both tabs, and the estimated recording time.
 */
package com.lanrania.module_custom

import android.os.Looper
import android.view.View
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.DraftEntity
import com.lanrania.module_custom.database.entity.FolderEntity
import com.lanrania.module_custom.ui.activity.CreateScriptActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the scripts jobs rest on: validation, undo/redo, drafts, search and the duration text. */
@RunWith(RobolectricTestRunner::class)
class ScriptsRulesTest {

    /**
     * Runs before every test, so inserted scripts, folders and drafts never carry over from one
     * case to the next.
     */
    @Before
    fun emptyDatabase() = clearScriptsDb()

    @Test
    fun editorValidationBranches() {
        // With nothing typed, back closes the page at once, and no save dialog is shown.
        val untouched = openEditor()
        untouched.binding.ivBack.performClick()
        assertTrue(untouched.isFinishing)

        val spaces = openEditor()
        // A title of spaces only counts as empty, so saving is refused even though the body has
        // text.
        spaces.binding.etTitle.setText("   ")
        spaces.binding.etScript.setText("正文")
        spaces.binding.ivSave.performClick()
        assertEquals("请输入标题", toast())

        // Saving from the back dialog with a title only keeps the page open.
        val titleOnly = openEditor()
        titleOnly.binding.etTitle.setText("只有标题")
        titleOnly.binding.ivBack.performClick()
        // The back press opened the save dialog because the title changed, and confirming it runs
        // the same checks as the save button.
        dialog(titleOnly, "SaveConfirmDialog").click(R.id.btnConfirm)
        assertEquals("请输入正文内容", toast())
        assertFalse(titleOnly.isFinishing)

        // An unchanged script in edit mode closes without asking; a missing one closes with a toast.
        val id = insertScript("旧标题", "旧正文")
        val edit = openEditor(editorIntent().putExtra(CreateScriptActivity.EXTRA_SCRIPT_ID, id))
        // Waits until the stored script has loaded, so the back press compares against the loaded
        // text rather than the blank fields.
        waitUntil { edit.binding.etTitle.text.toString() == "旧标题" }
        edit.binding.ivBack.performClick()
        assertTrue(edit.isFinishing)
        // An id 100 above the only stored row matches no script, so the page finishes by itself
        // after its lookup.
        val missing = openEditor(editorIntent().putExtra(CreateScriptActivity.EXTRA_SCRIPT_ID, id + 100))
        waitUntil { missing.isFinishing }
        assertEquals("台词不存在", toast())
    }

    @Test
    fun undoRedoKeepsFiftyStepsAndDropsTheRedoTail() {
        val page = openEditor()
        val body = page.binding.etScript
        // Sixty edits, each one recorded as a state: "1" up to "60".
        for (i in 1..60) body.setText("$i")
        // Only the last 50 states, "11" to "60", are kept, so 49 undos land on "11". The empty
        // start and "1" to "10" have been dropped.
        repeat(49) { page.binding.ivUndo.performClick() }
        assertEquals("11", body.text.toString())
        page.binding.ivUndo.performClick()
        assertEquals("无法撤销", toast())
        assertEquals("11", body.text.toString())
        // Redo walks the same 49 steps back up to "60".
        repeat(49) { page.binding.ivRedo.performClick() }
        assertEquals("60", body.text.toString())
        page.binding.ivRedo.performClick()
        assertEquals("无法重做", toast())

        // Undo to "59", then type a new edit: the redo entry for "60" is discarded, so the
        // following redo leaves "新" in place.
        page.binding.ivUndo.performClick()
        body.setText("新")
        page.binding.ivRedo.performClick()
        assertEquals("新", body.text.toString())
    }

    @Test
    fun draftsAreRestoredUnlessTextWasExtractedAndAreDeletedOnSave() {
        val drafts = AppDatabase.getDatabase(app()).draftDao()
        // Stores a draft before any editor opens, so each page below has a draft available.
        runBlocking { drafts.insertOrUpdateDraft(DraftEntity(content = "草稿里的正文")) }

        val extracted = openEditor(editorIntent().putExtra(CreateScriptActivity.EXTRA_EXTRACTED_TEXT, "提取的文字"))
        // Extracted text passed in the intent wins over the stored draft, and the cursor is placed
        // at its end. The text has 5 characters, so the selection starts at 5.
        assertEquals("提取的文字", extracted.binding.etScript.text.toString())
        assertEquals(5, extracted.binding.etScript.selectionStart)

        val restored = openEditor()
        // Without extracted text, the draft body is loaded asynchronously. The draft holds no
        // title, so the title field stays empty.
        waitUntil { restored.binding.etScript.text.toString() == "草稿里的正文" }
        assertEquals("", restored.binding.etTitle.text.toString())
        restored.binding.etTitle.setText("定稿")
        restored.binding.ivSave.performClick()
        // A save both closes the page and deletes the draft. Waiting on both avoids reading the
        // database before the delete has run.
        waitUntil { restored.isFinishing && draft() == null }
        assertEquals("草稿里的正文", scripts().single().content)
    }

    @Test
    fun searchMatchesScriptContentAndFolderDatesAndFollowsTheTab() {
        insertScript("早会", "今天讨论直播")
        insertScript("其他", "无关")
        runBlocking {
            folderDao().insertFolder(FolderEntity(name = "素材", createTime = "2023年03月03日08:00:00"))
            folderDao().insertFolder(FolderEntity(name = "合集", createTime = "2024年04月04日08:00:00"))
        }
        val home = launchHome()
        val list = home.binding.rvContent
        waitUntil { list.adapter?.itemCount == 2 }
        fun search(keyword: String) {
            home.binding.etSearch.setText(keyword)
            // Advances the main looper's clock by 300 ms, so a search posted with a delay of up to
            // that long runs before the next wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        search("讨论")
        // Only the first script contains the keyword in its body; its title shows in the first
        // text of the row.
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("早会", list.rows()[0].texts()[0])

        // The keyword stays when the folders tab is chosen, and is applied to folders.
        home.binding.rvTitle.rows()[1].performClick()
        waitUntil { home.binding.clEmptyData.visibility == View.VISIBLE }
        // Folders match on their creation-time text: "2023" appears only in the first folder's
        // time.
        search("2023")
        waitUntil { list.visibility == View.VISIBLE && list.adapter?.itemCount == 1 }
        assertEquals("素材", list.rows()[0].texts()[0])
    }

    @Test
    fun recordingTimeIsShownInWholeMinutesAndSeconds() {
        val page = openEditor()
        val count = page.binding.tvContentWordCount
        // Each check shows the estimated time as 0.24 s per character, that is 250 characters a
        // minute.
        assertEquals("0字/预计录制0秒", count.text.toString())
        page.binding.etScript.setText("字".repeat(100))
        assertEquals("100字/预计录制24秒", count.text.toString())
        page.binding.etScript.setText("字".repeat(500))
        // 500 characters give 120 s, and the label shows 2 whole minutes with no seconds part.
        assertEquals("500字/预计录制2分", count.text.toString())
    }
}
