/*
 * Runs text extraction through the activity's buttons. The image, camera and file pickers are
 * answered with file uris written to the cache, and OCR requests go to a local HTTP server started
 * once for the class. Each test reaches its result by the same path: click, capture the started
 * picker request, and reply with receiveResult. It then waits for currentExtractedText, the shown
 * text or the history table to change, because reading and saving run asynchronously. The database
 * singleton is reset after each test, and the history dialog is found by searching its window for
 * a RecyclerView.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_custom.R
import com.lanrania.module_custom.api.OcrTextItem
import com.lanrania.module_custom.api.TianOcrResult
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.waitUntil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tianapi.TianApiStubServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import javax.imageio.ImageIO

/** Text extraction through TextExtractActivity's own buttons, OCR by the local TianAPI stand-in. */
@RunWith(RobolectricTestRunner::class)
class TextExtractActivityTest {

    companion object {
        private var server: HttpServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The images are drawn with AWT on the test JVM, which has no display.
            System.setProperty("java.awt.headless", "true")
            // The server listens on the port from the tianapi.baseUrl property, or 18089 when the
            // property is unset. It stays up for every test in the class.
            server = TianApiStubServer.start(URI(System.getProperty("tianapi.baseUrl", "http://127.0.0.1:18089/")).port)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop(0)
        }
    }

    /**
     * Built on first use. JUnit creates a new test instance per method, so each test gets its own
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(TextExtractActivity::class.java).setup().get() }

    @After
    fun resetDatabase() {
        // The singleton would outlive this test's database file. It is dropped, not closed: the
        // activity's own save may still be opening it, and Room's close then deadlocks with the open.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Blocks until the history rows are read. It is polled inside waitUntil, because the activity
     * saves history asynchronously.
     */
    private fun history() = runBlocking { AppDatabase.getDatabase(activity).extractHistoryDao().getAllHistoryList() }

    /** A PNG of [text] printed large in black on white. */
    private fun textImage(text: String): ByteArray {
        // A 900 by 200 white canvas, with the text drawn in 64-point bold black from x 30 at
        // baseline y 120, so the letters fit inside it.
        val image = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, 900, 200)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 64)
            drawString(text, 30, 120)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Writes the bytes into the activity's cache directory. A second call with the same name
     * overwrites the first file.
     */
    private fun file(name: String, bytes: ByteArray) = File(activity.cacheDir, name).apply { writeBytes(bytes) }

    /** Clicks [button], checks the picker's action and answers it with [uri]. */
    private fun pick(button: View, action: String, uri: Uri?) {
        button.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        // The reply carries the uri as its data. A null uri sends a reply with no intent at all.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, uri?.let { Intent().setData(it) })
    }

    private fun pickImage(bytes: ByteArray) =
        pick(activity.binding.btnSelectImage, Intent.ACTION_GET_CONTENT, Uri.fromFile(file("picked.png", bytes)))

    private fun pickFile(name: String, bytes: ByteArray) =
        pick(activity.binding.btnSelectFile, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(file(name, bytes)))

    private fun shownText() = activity.binding.tvResultText.text.toString()

    @Test
    fun selectImage_recognisesPrintedWords_thenCopyAndInsertIntoNewScript() {
        pickImage(textImage("HELLO TELEPROMPTER"))
        // OCR goes over HTTP, so the test waits until the recognised text has been stored on the
        // activity.
        waitUntil { activity.currentExtractedText.isNotEmpty() }

        assertEquals("HELLO TELEPROMPTER", shownText())
        // The loading dialog is closed once the result arrives.
        assertFalse(activity.loadDialog.isShowing)
        // History is saved after the text is shown, so the test waits separately for the row to
        // appear.
        waitUntil { history().isNotEmpty() }
        assertEquals(listOf("HELLO TELEPROMPTER"), history().map { it.content })

        activity.binding.tvCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO TELEPROMPTER", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertTrue(activity.binding.btnInsertToScript.isEnabled)
        activity.binding.btnInsertToScript.performClick()
        // The insert button opens the script editor and passes the text through the editor's
        // extracted-text extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateScriptActivity::class.java.name, next.component!!.className)
        assertEquals("HELLO TELEPROMPTER", next.getStringExtra(CreateScriptActivity.EXTRA_EXTRACTED_TEXT))
    }

    @Test
    fun takePhoto_recognisesTheCameraPicture() {
        // With the permission already granted, the click goes straight to the camera request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.binding.btnTakePhoto.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output uri goes through the host's file provider authority.
        assertEquals("com.lanrania.module_host.fileprovider", output.authority)
        // The camera app writes its picture to the file behind the shared uri.
        File(activity.cacheDir, "camera/${output.lastPathSegment}").writeBytes(textImage("CAMERA WORDS"))
        // The capture reply carries no data: the activity reads the picture from the output uri it
        // chose.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { activity.currentExtractedText.isNotEmpty() }

        assertEquals("CAMERA WORDS", shownText())
    }

    @Test
    fun selectFile_readsTxtAndDocx() {
        pickFile("notes.txt", "第一行台词\nsecond line".toByteArray())
        waitUntil { activity.currentExtractedText.isNotEmpty() }
        // A text file is shown as-is, line break included.
        assertEquals("第一行台词\nsecond line", shownText())

        // Builds a one-paragraph Word document in memory with Apache POI.
        val docx = ByteArrayOutputStream().also { out ->
            XWPFDocument().use { it.createParagraph().createRun().setText("Word paragraph"); it.write(out) }
        }.toByteArray()
        pickFile("speech.docx", docx)
        // The text from the .txt file is still current, so the wait is for the new value starting
        // with "Word".
        waitUntil { activity.currentExtractedText.startsWith("Word") }
        // The text is trimmed before comparing, so any whitespace added around the paragraph does
        // not matter.
        assertEquals("Word paragraph", shownText().trim())
        assertTrue(activity.binding.btnInsertToScript.isEnabled)
        waitUntil { history().size == 2 }
        assertEquals(2, history().size)
    }

    @Test
    fun history_showsSavedResult_viewsItAgain_andDeletesIt() {
        pickFile("notes.txt", "saved once".toByteArray())
        waitUntil { history().isNotEmpty() }
        // Blanks the shown and stored text, so the later checks prove it was restored from the
        // history row.
        activity.binding.tvResultText.text = ""
        activity.currentExtractedText = ""

        activity.binding.btnViewHistory.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's list is found by searching its window views depth first.
        val list = findRecyclerView(dialog.window!!.decorView)!!
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("saved once", row.findViewById<android.widget.TextView>(R.id.tvContent)!!.text.toString())

        // Deleting a row removes it from the database as well as from the list.
        row.findViewById<View>(R.id.ivDelete)!!.performClick()
        waitUntil { history().isEmpty() }
        assertTrue(history().isEmpty())

        pickFile("notes.txt", "second".toByteArray())
        waitUntil { history().isNotEmpty() }
        activity.binding.tvResultText.text = ""
        activity.binding.btnViewHistory.performClick()
        // Opening history again creates a new dialog, so the wait is for it to replace the earlier
        // one.
        waitUntil { ShadowDialog.getLatestDialog() !== dialog }
        val list2 = findRecyclerView(ShadowDialog.getLatestDialog().window!!.decorView)!!
        waitUntil { list2.childCount == 1 }
        // Tapping a row shows its text, makes it the current result and closes the dialog.
        list2.getChildAt(0).performClick()
        assertEquals("second", shownText())
        assertEquals("second", activity.currentExtractedText)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun findRecyclerView(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun ocrResultText_joinsNonBlankTextsByLine() {
        // Null and blank items are dropped, and the rest are joined with line breaks.
        assertEquals("a\nb", TianOcrResult(listOf(OcrTextItem("a"), OcrTextItem(null), OcrTextItem(" "), OcrTextItem("b"))).getTextContent())
        // A null list and an empty list both yield an empty string.
        assertEquals("", TianOcrResult(null).getTextContent())
        assertEquals("", TianOcrResult(emptyList()).getTextContent())
    }

    @Test
    fun blankResults_showNothingFound_disableInsert_andSaveNoHistory() {
        // A single space draws nothing, so OCR finds no words. The "nothing recognised" message is
        // shown, and inserting is disabled.
        pickImage(textImage(" "))
        waitUntil { shownText().isNotEmpty() }
        assertEquals("未识别到文字内容", shownText())
        assertFalse(activity.binding.btnInsertToScript.isEnabled)

        pickFile("empty.txt", "  \n ".toByteArray())
        // The message from the image is still shown, so the wait is for a different text to
        // replace it.
        waitUntil { shownText() != "未识别到文字内容" }
        assertEquals("文件内容为空或读取失败", shownText())
        // The file's message is shown in the box, but the extracted text stays empty.
        assertEquals("", activity.currentExtractedText)

        // Neither blank result is saved to history.
        assertTrue(history().isEmpty())
    }

    @Test
    fun failedRequest_clearsEarlierResult() {
        pickFile("notes.txt", "earlier".toByteArray())
        // An earlier successful result is loaded first, so the test can check that a failure
        // clears it.
        waitUntil { activity.currentExtractedText.isNotEmpty() }

        // Not an image: the server answers with an error code.
        pickImage("not an image".toByteArray())
        // The error clears the extracted text, empties the shown text, disables inserting and
        // closes the loading dialog.
        waitUntil { activity.currentExtractedText.isEmpty() }
        assertEquals("", shownText())
        assertFalse(activity.binding.btnInsertToScript.isEnabled)
        assertFalse(activity.loadDialog.isShowing)
    }
}
