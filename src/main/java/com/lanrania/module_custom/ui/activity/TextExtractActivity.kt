/*
 * Pulls text from a gallery image, a camera photo, or a text or Word file, for copying or for
 * opening CreateScriptActivity with it. Each source is an activity-result launcher held as a
 * property, and its callback passes the returned Uri to extractFromImage or extractFromFile, which
 * run in lifecycleScope. currentExtractedText is the state the copy and insert buttons read. Saved
 * extractions come from historyDao. showHistory lists them in an AlertDialog, where tapping a row
 * restores it as the current result and its delete icon removes it through deleteHistory.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.adapter.bindAdapter
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.ExtractHistoryEntity
import com.lanrania.module_custom.databinding.ActivityTextExtractLayoutBinding
import com.lanrania.module_custom.databinding.ItemExtractHistoryLayoutBinding
import com.lanrania.module_custom.ui.dialog.LoadingDialog
import com.lanrania.module_custom.utils.TaiciConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.hwpf.extractor.WordExtractor
import org.apache.poi.poifs.filesystem.FileMagic
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File

/**
 * 文字提取：图片/拍照经天行OCR识别，或读取 .txt/.doc/.docx 文件；结果可复制、插入新台词，
 * 每次非空结果存入提取记录。
 */
class TextExtractActivity : BaseActivity<ActivityTextExtractLayoutBinding>() {

    /**
     * Built on first access rather than when the activity is constructed.
     */
    val loadDialog by lazy { LoadingDialog(this) }

    /** The text shown as the result; empty when there is nothing to insert. */
    var currentExtractedText: String = ""

    private val historyDao by lazy { AppDatabase.getDatabase(this).extractHistoryDao() }
    /**
     * Holds the rows of the history dialog. showHistory refills it and deleteHistory removes from
     * it, both on the main thread through lifecycleScope.
     */
    private val historyList = mutableListOf<ExtractHistoryEntity>()
    /**
     * Target file of the pending camera capture. launchCamera sets it just before TakePicture
     * starts and the callback reads it; while it is null a camera result is ignored.
     */
    private var photoFile: File? = null

    /**
     * The launchers are registered as properties so registration happens before the activity
     * starts, as registerForActivityResult requires. A null uri means the picker was cancelled.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { extractFromImage(it) }
    }

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        // The camera wrote into our own cache file, so it is read back directly.
        photoFile?.takeIf { saved }?.let { extractFromImage(Uri.fromFile(it)) }
    }

    /**
     * A denial only shows a toast; nothing is launched.
     */
    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera() else ToastUtils.showShort("需要相机权限才能拍照")
    }

    private val pickFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { extractFromFile(it) }
    }

    override fun createViewBinding(): ActivityTextExtractLayoutBinding {
        return ActivityTextExtractLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).fitsSystemWindows(false).init()
        // Disabled at start because currentExtractedText begins empty; the history dialog enables
        // it again when a record is restored.
        binding.btnInsertToScript.isEnabled = false

        binding.ivBack.setOnClickListener { finish() }
        binding.btnSelectImage.setOnClickListener { pickImage.launch("image/*") }
        binding.btnTakePhoto.setOnClickListener {
            // If the permission is already held the camera opens at once; otherwise requestCamera
            // asks, and its callback opens the camera on a grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                requestCamera.launch(Manifest.permission.CAMERA)
            }
        }
        binding.btnSelectFile.setOnClickListener { pickFile.launch(WORD_AND_TEXT_TYPES) }
        binding.btnViewHistory.setOnClickListener { showHistory() }
        binding.tvCopy.setOnClickListener {
            // isBlank treats whitespace-only text as empty, so a result of three spaces is not
            // copied.
            if (currentExtractedText.isBlank()) {
                ToastUtils.showShort("暂无可复制的内容")
            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("提取内容", currentExtractedText))
                ToastUtils.showShort("已复制到剪贴板")
            }
        }
        binding.btnInsertToScript.setOnClickListener {
            // Checked again on click, so blank text does not open CreateScriptActivity from this
            // button.
            if (currentExtractedText.isNotBlank()) {
                CreateScriptActivity.start(this, currentExtractedText)
            }
        }
    }

    override fun initData() {
    }

    private fun launchCamera() {
        // The photo goes to cacheDir/camera/, the path res/xml/file_paths.xml shares.
        val dir = File(cacheDir, "camera").apply { mkdirs() }
        // The millisecond timestamp gives each capture its own file, so a new shot does not
        // overwrite an earlier one.
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        photoFile = file
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        // The camera app writes the photo through this content uri.
        takePhoto.launch(FileProvider.getUriForFile(this, "com.lanrania.module_host.fileprovider", file))
    }

    private fun extractFromImage(uri: Uri) {
        lifecycleScope.launch {
            showLoadingDialog()
            val base64 = encodeImageBase64(uri)
            val response = base64?.let { recognizeImage(it) }
            // The dialog is closed before the outcome is chosen, so it goes away on success and on
            // every failure.
            dismissLoadingDialog()
            // Branch order matters. When the image cannot be read, recognizeImage is skipped and
            // response is also null, so the base64 check must come first or a read failure would
            // show as a network error. A response with code 500 shows its msg; only code 200
            // reaches showRecognizedText.
            when {
                base64 == null -> showRecognitionError("图片读取失败")
                response == null -> showRecognitionError("识别失败，请检查网络后重试")
                response.code != 200 -> showRecognitionError("识别失败：${response.msg}")
                else -> showRecognizedText(response.result.getTextContent())
            }
        }
    }

    private fun extractFromFile(uri: Uri) {
        lifecycleScope.launch {
            // getType may return null when the provider reports no type; it is passed on with the
            // display name and the uri itself.
            showFileContent(readFileContent(contentResolver.getType(uri), fileName(uri), uri))
        }
    }

    private fun fileName(uri: Uri): String? {
        // use closes the cursor. A null cursor, or one with no row, leaves name null.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        // Falls back to the uri's last path segment, which may itself be null.
        return name ?: uri.lastPathSegment
    }

    /** The image's bytes in base64 (no line breaks), or null when it cannot be read. */
    suspend fun imageToBase64(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
        } catch (e: Exception) {
            LogUtils.e("读取图片失败", e)
            null
        }
    }

    /**
     * Decodes the whole file as UTF-8 in one read; invalid byte sequences become replacement
     * characters rather than an error. A provider that gives no stream yields null.
     */
    suspend fun readTextFile(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            LogUtils.e("读取文本文件失败", e)
            null
        }
    }

    /** Reads .docx (OOXML) with XWPF and .doc (OLE2) with HWPF, told apart by the file's own header. */
    suspend fun readWordFile(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            contentResolver.openInputStream(uri)?.use { input ->
                val stream = FileMagic.prepareToCheckMagic(input)
                // Anything not recognised as OOXML goes to HWPF. If that content is not a Word
                // binary file, HWPFDocument throws and the catch returns null.
                if (FileMagic.valueOf(stream) == FileMagic.OOXML) {
                    XWPFWordExtractor(XWPFDocument(stream)).use { it.text }
                } else {
                    WordExtractor(HWPFDocument(stream)).use { it.text }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("读取Word文件失败", e)
            null
        }
    }

    /**
     * Logs and swallows any insert failure, so the caller carries on after a database error.
     */
    suspend fun saveExtractHistory(content: String) {
        try {
            historyDao.insertHistory(ExtractHistoryEntity(content = content, createTime = TaiciConverter.formatCurrentTime()))
        } catch (e: Exception) {
            LogUtils.e("保存提取记录失败", e)
        }
    }

    private fun showHistory() {
        lifecycleScope.launch {
            // Reloaded from the DAO on each open, so the dialog reflects what is stored rather
            // than an earlier load.
            historyList.clear()
            historyList.addAll(historyDao.getAllHistoryList())
            if (historyList.isEmpty()) {
                ToastUtils.showShort("暂无提取记录")
                return@launch
            }
            val recyclerView = RecyclerView(this@TextExtractActivity)
            // The dialog is built before the adapter so the row callbacks can capture it and
            // dismiss it.
            val dialog = AlertDialog.Builder(this@TextExtractActivity)
                .setTitle("提取记录")
                .setView(recyclerView)
                .setNegativeButton("关闭", null)
                .create()
            recyclerView.bindAdapter<ExtractHistoryEntity, ItemExtractHistoryLayoutBinding>(historyList) {
                setLayoutManger(LinearLayoutManager(this@TextExtractActivity))
                onBindView { holder, data, _ ->
                    holder.tvContent.text = data.content
                    holder.tvCreateTime.text = data.createTime
                    // Each row's delete icon passes its own entity, with this list view and
                    // dialog, to deleteHistory.
                    holder.ivDelete.setOnClickListener { deleteHistory(data, recyclerView, dialog) }
                }
                onItemClick { _, data, _ ->
                    // Shown again as the current result; it is already in the history.
                    binding.tvResultText.text = data.content
                    currentExtractedText = data.content
                    // The button starts disabled, so a result set here by hand must enable it
                    // explicitly.
                    binding.btnInsertToScript.isEnabled = true
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    private fun deleteHistory(history: ExtractHistoryEntity, recyclerView: RecyclerView, dialog: AlertDialog) {
        lifecycleScope.launch {
            // Removed from the database first, then from historyList. If the delete throws, the
            // lines after it do not run and the row stays listed.
            historyDao.deleteHistory(history)
            historyList.remove(history)
            // The whole list is redrawn because the removed row's position is not tracked.
            recyclerView.adapter?.notifyDataSetChanged()
            ToastUtils.showShort("已删除")
            // Deleting the last record closes the dialog instead of leaving it empty.
            if (historyList.isEmpty()) dialog.dismiss()
        }
    }

    companion object {
        /**
         * MIME types offered to OpenDocument: plain text, legacy .doc and .docx.
         */
        private val WORD_AND_TEXT_TYPES = arrayOf(
            "text/plain",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )

        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, TextExtractActivity::class.java))
        }
    }
}
