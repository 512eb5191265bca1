/*
 * Provides the screen for writing a new script or editing a stored one, with a title field and a
 * body field. The launch extras set the mode: a positive script id loads that row for editing,
 * otherwise extracted text or the latest draft fills the page. Each save path checks both trimmed
 * fields, writes the row through scriptDao, mirrors it with TaiciDbHelper and syncs it with
 * TeleprompterSyncUtils; the teleprompter switch then opens the floating service, while the save
 * paths delete the draft and close the page. Text watchers keep separate undo histories and word
 * counts for each field, and a main-thread handler writes a non-empty draft every 30 seconds until
 * destroy.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.ad.videofree.AdVideoFreeUtils
import com.lanrania.module_custom.database.AppDatabase
import com.lanrania.module_custom.database.entity.ScriptEntity
import com.lanrania.module_custom.databinding.ActivityCreateScriptLayoutBinding
import com.lanrania.module_custom.model.TemplateModel
import com.lanrania.module_custom.ui.dialog.SaveConfirmDialog
import com.lanrania.module_custom.utils.TaiciConverter
import com.lanrania.module_custom.utils.TeleprompterSyncUtils
import com.valtaza.teleprompter.lib.TpFloatService
import com.valtaza.teleprompter.lib.db.TaiciDbHelper
import kotlinx.coroutines.launch

/**
 * Shared state: scriptId and isEditMode choose insert or update, originalTitle and originalContent
 * feed the back-press check, and draftId ties autosaves to one draft row.
 */
class CreateScriptActivity : BaseActivity<ActivityCreateScriptLayoutBinding>() {
    
    companion object {
        /**
         * Holds a Long; when the extra is absent getLongExtra yields 0, which initView treats as
         * new mode.
         */
        const val EXTRA_SCRIPT_ID = "script_id"
        /**
         * Prefill text for a new script; it is read only in new mode and takes precedence over any
         * saved draft.
         */
        const val EXTRA_EXTRACTED_TEXT = "extracted_text"
        /**
         * Matched in onActivityResult to pick up a template chosen on the hot template page.
         */
        private const val REQUEST_CODE_HOT_TEMPLATE = 1001

        /**
         * 启动新建台词页面
         */
        fun start(activity: FragmentActivity) {
            // No extras, so the page opens in new mode and may restore the latest draft.
            val intent = Intent(activity, CreateScriptActivity::class.java)
            activity.startActivity(intent)
        }
        
        /**
         * 启动编辑台词页面
         */
        fun start(activity: FragmentActivity, scriptId: Long) {
            val intent = Intent(activity, CreateScriptActivity::class.java)
            // An id of 0 or less still opens new mode, because initView requires scriptId > 0.
            intent.putExtra(EXTRA_SCRIPT_ID, scriptId)
            activity.startActivity(intent)
        }

        /**
         * 启动新建页面并设置预填内容（用于文本提取后的编辑）
         */
        fun start(activity: FragmentActivity, extractedText: String) {
            val intent = Intent(activity, CreateScriptActivity::class.java)
            // Only non-blank text is applied; a blank string falls back to loading a draft.
            intent.putExtra(EXTRA_EXTRACTED_TEXT, extractedText)
            activity.startActivity(intent)
        }
    }

    /**
     * Created on first access, so the database is opened only when a load, save or draft call
     * needs it.
     */
    private val database by lazy { AppDatabase.getDatabase(this) }
    private val scriptDao by lazy { database.scriptDao() }
    private val draftDao by lazy { database.draftDao() }

    /**
     * 0 means no stored script; set from the intent and, after the teleprompter switch inserts a
     * row, from the insert result.
     */
    private var scriptId: Long = 0
    /**
     * Chooses update over insert in every save path and chooses how hasUnsavedChanges compares.
     */
    private var isEditMode: Boolean = false
    
    // 用于检测修改的原始数据
    private var originalTitle: String = ""
    /**
     * Trimmed values last loaded or saved; in edit mode hasUnsavedChanges compares the trimmed
     * fields against them.
     */
    private var originalContent: String = ""
    
    // 自动保存相关
    private var draftId: Long? = null
    /**
     * Posts on the main looper, so autoSaveRunnable reads the views on the UI thread. draftId
     * above stays null until a draft is saved or loaded.
     */
    private val autoSaveHandler = Handler(Looper.getMainLooper())
    
    // 撤销/重做相关
    private var isUndoRedoOperation = false
    /**
     * Saves a draft and reposts itself, so after the first 30000 ms delay from startAutoSave it
     * repeats every 30 seconds until stopAutoSave removes it. isUndoRedoOperation above is true
     * only while undo or redo calls setText.
     */
    private val autoSaveRunnable = object : Runnable {
        override fun run() {
            autoSaveDraft()
            autoSaveHandler.postDelayed(this, 30000) // 每30秒自动保存
        }
    }
    
    // 标题撤销/重做相关
    private val titleHistory = mutableListOf<String>()
    /**
     * titleHistory holds full snapshots of the title; currentTitleHistoryIndex points at the one
     * on screen, and entries after it are redo steps.
     */
    private val titleHistoryIndex = mutableListOf<Int>()
    /**
     * -1 until initUndoManagers stores the first snapshot and sets it to 0.
     */
    private var currentTitleHistoryIndex = -1
    
    // 正文撤销/重做相关
    private val contentHistory = mutableListOf<String>()
    private val contentHistoryIndex = mutableListOf<Int>()
    /**
     * Same layout as the title history, applied to the body field.
     */
    private var currentContentHistoryIndex = -1

    override fun createViewBinding(): ActivityCreateScriptLayoutBinding {
        return ActivityCreateScriptLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 配置沉浸式状态栏
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)  // 状态栏使用浅色文字
            .fitsSystemWindows(false)  // 不自动适配系统窗口
            .init()
        
        scriptId = intent.getLongExtra(EXTRA_SCRIPT_ID, 0)
        isEditMode = scriptId > 0
        
        // 设置标题
        if (isEditMode) {
            // New mode keeps the layout's default heading.
            binding.tvTitle.text = "编辑台词"
        }
        
        // 返回按钮
        binding.ivBack.setOnClickListener {
            handleBackPress()
        }
        
        // 保存按钮
        binding.ivSave.setOnClickListener {
            saveScript()
        }
        
        // 提取按钮
        binding.llExtract.setOnClickListener {
            extractText()
        }
        
        // 敏感词检测按钮
        binding.llSensitive.setOnClickListener {
            checkSensitiveWords()
        }
        
        // 提词开关按钮
        binding.llSwitch.setOnClickListener {
            toggleFloatingScript()
        }
        
        // 撤销按钮
        binding.ivUndo.setOnClickListener {
            undoText()
        }
        
        // 重做按钮
        binding.ivRedo.setOnClickListener {
            redoText()
        }
        
        // 热门模板按钮
        binding.tvTemplate.setOnClickListener {
            showHotTemplateList()
        }
        
        // 初始化撤销/重做管理器
        initUndoManagers()
        
        // 初始化字数统计
        initWordCount()
    }

    /**
     * Autosave is started on every path, while the load coroutines may still be running.
     */
    override fun initData() {
        if (isEditMode) {
            // Edit mode loads the stored row asynchronously; drafts are not restored on this path.
            loadScriptData()
        } else {
            // 新建模式：检查是否有预填内容（来自文本提取）
            val extractedText = intent.getStringExtra(EXTRA_EXTRACTED_TEXT)
            // isNullOrBlank lets a missing, empty or whitespace-only extra fall through to draft
            // loading.
            if (!extractedText.isNullOrBlank()) {
                // setText fires the attached text watchers, so the prefill updates the counts and
                // history; the cursor is then placed at the end.
                binding.etScript.setText(extractedText)
                binding.etScript.setSelection(extractedText.length)
            } else {
                // 加载草稿（如果有）
                loadDraft()
            }
        }

        // 启动自动保存
        startAutoSave()
    }

    override fun onDestroy() {
        // stopAutoSave removes the pending runnable so the handler stops reposting; a final
        // autoSaveDraft is then launched through lifecycleScope.
        super.onDestroy()
        // 停止自动保存
        stopAutoSave()
        // 最后保存一次草稿
        lifecycleScope.launch {
            autoSaveDraft()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The template page returns RESULT_CODE_TEMPLATE_SELECTED with the template JSON under
        // EXTRA_TEMPLATE. Any other result code is ignored.
        if (requestCode == REQUEST_CODE_HOT_TEMPLATE && resultCode == HotTemplateListActivity.RESULT_CODE_TEMPLATE_SELECTED) {
            // A missing data intent or extra is skipped without a message.
            data?.getStringExtra(HotTemplateListActivity.EXTRA_TEMPLATE)?.let { templateJson ->
                try {
                    // A parse failure lands in the catch and shows a toast instead of crashing the
                    // result callback.
                    val template = GsonUtils.fromJson(templateJson, TemplateModel::class.java)
                    insertTemplateContent(template.content)
                } catch (e: Exception) {
                    ToastUtils.showShort("处理模板失败：${e.message}")
                }
            }
        }
    }

    /**
     * 加载台词数据
     */
    private fun loadScriptData() {
        lifecycleScope.launch {
            try {
                // The originals are set before setText, so the back-press check starts from the
                // stored values.
                val script = scriptDao.getScriptById(scriptId)
                if (script != null) {
                    originalTitle = script.title
                    originalContent = script.content
                    // When the history watchers are attached, these setText calls add the loaded
                    // text as a history entry.
                    binding.etTitle.setText(script.title)
                    binding.etScript.setText(script.content)
                } else {
                    ToastUtils.showShort("台词不存在")
                    // A missing row or a failed query closes the page, since there is nothing to
                    // edit.
                    finish()
                }
            } catch (e: Exception) {
                ToastUtils.showShort("加载数据失败：${e.message}")
                finish()
            }
        }
    }

    /**
     * 保存台词
     */
    private fun saveScript() {
        // Both fields are trimmed before validation and storage, so whitespace-only input counts
        // as empty.
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etScript.text.toString().trim()

        // 验证输入
        if (title.isEmpty()) {
            ToastUtils.showShort("请输入标题")
            return
        }

        if (content.isEmpty()) {
            ToastUtils.showShort("请输入正文内容")
            return
        }

        // Every database and sync step runs in one coroutine; any exception stops the sequence,
        // shows a toast and leaves the page open with its draft kept.
        lifecycleScope.launch {
            try {
                if (isEditMode) {
                    // 编辑模式：更新台词
                    val existingScript = scriptDao.getScriptById(scriptId)
                    if (existingScript != null) {
                        // copy keeps id, createTime and folderId from the stored row and replaces
                        // only title and body.
                        val updatedScript = existingScript.copy(
                            title = title,
                            content = content
                        )
                        scriptDao.updateScript(updatedScript)
                        // 同步更新 taici_db
                        TaiciDbHelper.update(TaiciConverter.toTaiciBean(updatedScript))
                        ToastUtils.showShort("更新成功")
                        
                        // 同步到提词器
                        TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, scriptId)
                    } else {
                        ToastUtils.showShort("台词不存在")
                        // Returns before the originals are updated and the draft is deleted.
                        finish()
                        return@launch
                    }
                } else {
                    // 新建模式：插入台词
                    val createTime = TaiciConverter.formatCurrentTime()
                    // id 0 is passed for the new row; the id used afterwards is the value
                    // insertScript returns.
                    val newScript = ScriptEntity(
                        id = 0,
                        title = title,
                        content = content,
                        createTime = createTime,
                    )
                    // newId, not newScript.id, is what the teleprompter sync receives.
                    val newId = scriptDao.insertScript(newScript)
                    // 同步插入到 taici_db
                    TaiciDbHelper.insert(TaiciConverter.toTaiciBean(newScript))
                    ToastUtils.showShort("保存成功")
                    
                    // 同步到提词器
                    TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, newId)
                }
                
                // 更新原始数据，避免误判为有修改
                originalTitle = title
                originalContent = content
                
                // 删除草稿
                deleteDraft()
                // The originals are updated first so no unsaved-changes state remains; deleteDraft
                // launches its own coroutine and is not awaited before finish.
                finish()
            } catch (e: Exception) {
                ToastUtils.showShort("保存失败：${e.message}")
            }
        }
    }

    /**
     * 提取文本
     * 跳转到文本提取功能页面
     */
    private fun extractText() {
        TextExtractActivity.start(this)
    }

    /**
     * 敏感词检测
     * 跳转到敏感词检测功能页面
     */
    private fun checkSensitiveWords() {
        SensitiveWordActivity.start(this)
    }
    
    /**
     * 提词开关
     * 保存或更新台词后，启动悬浮提词器并同步文本和列表
     */
    private fun toggleFloatingScript() {
        // Same validation as saveScript, but here the page stays open after the write.
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etScript.text.toString().trim()

        // 验证输入
        if (title.isEmpty()) {
            ToastUtils.showShort("请输入标题")
            return
        }

        if (content.isEmpty()) {
            ToastUtils.showShort("请输入正文内容")
            return
        }

        // The script is written first and the teleprompter is opened with the resulting id, so the
        // floating view uses what was just stored.
        lifecycleScope.launch {
            try {
                if (isEditMode) {
                    // 编辑模式：更新台词
                    val existingScript = scriptDao.getScriptById(scriptId)
                    if (existingScript != null) {
                        val updatedScript = existingScript.copy(
                            title = title,
                            content = content
                        )
                        scriptDao.updateScript(updatedScript)
                        // 同步更新 taici_db
                        TaiciDbHelper.update(TaiciConverter.toTaiciBean(updatedScript))
                        
                        // 同步到提词器
                        TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, scriptId)
                        
                        // 打开悬浮提词器
                        openFloatingTeleprompter(scriptId)
                    } else {
                        // A missing row only shows a toast; no teleprompter is opened and the page
                        // stays open.
                        ToastUtils.showShort("台词不存在")
                    }
                } else {
                    // 新建模式：插入台词
                    val createTime = TaiciConverter.formatCurrentTime()
                    val newScript = ScriptEntity(
                        id = 0,
                        title = title,
                        content = content,
                        createTime = createTime,
                    )
                    // insertScript's return value becomes the script id for every later sync and
                    // update.
                    val newId = scriptDao.insertScript(newScript)
                    // The page stays open on the saved script, so a later tap or save updates it.
                    scriptId = newId
                    isEditMode = true
                    // 同步插入到 taici_db
                    TaiciDbHelper.insert(TaiciConverter.toTaiciBean(newScript))
                    
                    // 同步到提词器
                    TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, newId)
                    
                    // 打开悬浮提词器
                    openFloatingTeleprompter(newId)
                }
            } catch (e: Exception) {
                // A failure before the insert returns leaves the page in new mode.
                ToastUtils.showShort("保存失败：${e.message}")
            }
        }
    }
    
    /**
     * 打开悬浮提词器
     */
    private fun openFloatingTeleprompter(scriptId: Long) {
        // 检查悬浮窗权限，如果没有则申请
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            // Runs only once overlay permission is granted; the ad or pay check then gates the
            // service start through its callback.
            override fun onGranted() {
                // 在跳转到提词器之前，先检查广告/支付弹窗
                AdVideoFreeUtils.checkShowAdOrPayDialog(this@CreateScriptActivity, 1) {
                    // 启动悬浮服务
                    startFloatService(scriptId)
                }
            }

            override fun onDenied() {
                // The script was already saved by this point, so a denial only skips the floating
                // view.
                ToastUtils.showShort("未授予权限")
            }
        })
    }

    /**
     * 启动悬浮服务
     */
    private fun startFloatService(scriptId: Long) {
        lifecycleScope.launch {
            try {
                // 同步当前台词到提词器列表
                TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, scriptId)
                
                // 启动悬浮提词器服务
                TpFloatService.start(this@CreateScriptActivity)
                ToastUtils.showShort("悬浮提词器已开启")
            } catch (e: Exception) {
                ToastUtils.showShort("开启悬浮提词器失败：${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 返回处理
     */
    private fun handleBackPress() {
        // Shared by the back icon and the system back press.
        if (hasUnsavedChanges()) {
            showSaveConfirmDialog()
        } else {
            finish()
        }
    }

    /**
     * 检测是否有未保存的修改
     */
    private fun hasUnsavedChanges(): Boolean {
        val currentTitle = binding.etTitle.text.toString().trim()
        val currentContent = binding.etScript.text.toString().trim()
        
        // Example: editing a row titled "A" and typing "A " trims back to "A", so no dialog
        // appears. In new mode any non-empty trimmed field counts as a change.
        return if (isEditMode) {
            // 编辑模式：与原始数据比较
            currentTitle != originalTitle || currentContent != originalContent
        } else {
            // 新建模式：检查是否有内容
            currentTitle.isNotEmpty() || currentContent.isNotEmpty()
        }
    }

    /**
     * 显示保存确认对话框
     */
    private fun showSaveConfirmDialog() {
        // The dialog's save path goes to saveScriptAndFinish, which checks the fields again and
        // can leave the page open with a toast.
        val dialog = SaveConfirmDialog().apply {
            setOnSaveConfirmListener(object : SaveConfirmDialog.OnSaveConfirmListener {
                override fun onConfirmSave() {
                    // 用户确认保存，调用保存逻辑
                    saveScriptAndFinish()
                }

                override fun onCancelSave() {
                    // 用户取消保存，直接返回上一页
                    finish()
                }
            })
        }
        dialog.show(supportFragmentManager, "SaveConfirmDialog")
    }

    /**
     * 保存台词并退出页面（用于返回键弹窗中的"保存"选项）
     */
    private fun saveScriptAndFinish() {
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etScript.text.toString().trim()

        // 如果标题和正文都为空，直接退出
        if (title.isEmpty() && content.isEmpty()) {
            // If both fields are empty there is nothing to keep, so the page closes without
            // writing.
            finish()
            return
        }

        // 验证输入
        if (title.isEmpty()) {
            // With only one field filled, the toast shows and the page stays open so the user can
            // finish it.
            ToastUtils.showShort("请输入标题")
            return
        }

        if (content.isEmpty()) {
            ToastUtils.showShort("请输入正文内容")
            return
        }

        lifecycleScope.launch {
            try {
                if (isEditMode) {
                    // 编辑模式：更新台词
                    val existingScript = scriptDao.getScriptById(scriptId)
                    if (existingScript != null) {
                        val updatedScript = existingScript.copy(
                            title = title,
                            content = content
                        )
                        scriptDao.updateScript(updatedScript)
                        // 同步更新 taici_db
                        TaiciDbHelper.update(TaiciConverter.toTaiciBean(updatedScript))
                        
                        // 同步到提词器
                        TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, scriptId)
                        
                        // 更新原始数据
                        originalTitle = title
                        originalContent = content
                        
                        // 删除草稿
                        deleteDraft()
                    }
                } else {
                    // 新建模式：插入台词
                    val createTime = TaiciConverter.formatCurrentTime()
                    val newScript = ScriptEntity(
                        id = 0,
                        title = title,
                        content = content,
                        createTime = createTime,
                    )
                    // isEditMode is not switched here, unlike in toggleFloatingScript, because the
                    // page finishes right after.
                    val newId = scriptDao.insertScript(newScript)
                    // 同步插入到 taici_db
                    TaiciDbHelper.insert(TaiciConverter.toTaiciBean(newScript))
                    
                    // 同步到提词器
                    TeleprompterSyncUtils.syncToTeleprompter(this@CreateScriptActivity, newId)
                    
                    // 更新原始数据
                    originalTitle = title
                    originalContent = content
                    
                    // 删除草稿
                    deleteDraft()
                }
            } catch (e: Exception) {
                // On failure the toast is shown and the edits stay on screen, as in saveScript.
                ToastUtils.showShort("保存失败：${e.message}")
                return@launch
            }
            // finish runs after the try block. The page also closes when the edited script no
            // longer exists.
            finish()
        }
    }

    /**
     * super.onBackPressed is not called, so the page stays open until handleBackPress or the
     * dialog calls finish.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 是否退出由 handleBackPress 决定
        handleBackPress()
    }

    /**
     * 初始化字数统计
     */
    private fun initWordCount() {
        // 监听标题变化
        binding.etTitle.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts UTF-16 chars of the raw text, spaces included, not trimmed words.
                val titleLength = s?.length ?: 0
                binding.tvTitleWordCount.text = "${titleLength}字"
            }
        })
        
        // 监听正文变化
        binding.etScript.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, including undo, redo and template inserts, so the duration
            // label stays current.
            override fun afterTextChanged(s: Editable?) {
                val contentLength = s?.length ?: 0
                updateContentWordCount(contentLength)
            }
        })
        
        // 初始化字数显示
        updateWordCount()
    }

    /**
     * 更新字数统计
     */
    private fun updateWordCount() {
        // Reads both fields directly; used after programmatic changes and once at startup.
        val titleLength = binding.etTitle.text?.length ?: 0
        val contentLength = binding.etScript.text?.length ?: 0
        
        binding.tvTitleWordCount.text = "${titleLength}字"
        updateContentWordCount(contentLength)
    }

    /**
     * 更新正文字数统计和预计录制时长
     */
    private fun updateContentWordCount(wordCount: Int) {
        val duration = calculateSpeechDuration(wordCount)
        // Example: 600 characters gives "600字/预计录制2分24秒".
        binding.tvContentWordCount.text = "${wordCount}字/预计录制$duration"
    }

    /**
     * 计算语音时长
     * 语速按照 250 字/分钟计算
     */
    private fun calculateSpeechDuration(wordCount: Int): String {
        // Zero or negative counts return early.
        if (wordCount <= 0) return "0秒"
        
        // 语速：250字/分钟
        val speechRate = 250.0
        // Seconds = count × 60 / 250, truncated. Example: 600 gives 144 s; 3 gives 0.72, truncated
        // to 0.
        val durationSeconds = (wordCount * 60.0 / speechRate).toInt()
        
        val minutes = durationSeconds / 60
        val seconds = durationSeconds % 60
        
        // 144 s gives "2分24秒"; 500 chars gives 120 s and "2分" with no seconds part; 100 gives 24 s
        // and "24秒".
        return when {
            minutes > 0 && seconds > 0 -> "${minutes}分${seconds}秒"
            minutes > 0 -> "${minutes}分"
            else -> "${seconds}秒"
        }
    }

    /**
     * 初始化撤销/重做管理器
     */
    private fun initUndoManagers() {
        // 初始化标题历史
        titleHistory.add(binding.etTitle.text.toString())
        // The first snapshot is the field's text at this moment; index 0 is the floor that undo
        // cannot go below.
        currentTitleHistoryIndex = 0
        
        // 初始化正文历史
        contentHistory.add(binding.etScript.text.toString())
        currentContentHistoryIndex = 0
        
        // 标题输入监听
        binding.etTitle.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A snapshot is taken on each afterTextChanged call, so each keystroke or paste
                // becomes one undo step.
                if (!isUndoRedoOperation) {
                    val currentText = s?.toString() ?: ""
                    // 移除当前位置之后的历史
                    while (currentTitleHistoryIndex < titleHistory.size - 1) {
                        titleHistory.removeAt(titleHistory.size - 1)
                    }
                    // 限制历史记录数量
                    if (titleHistory.size >= 50) {
                        titleHistory.removeAt(0)
                        currentTitleHistoryIndex--
                    }
                    titleHistory.add(currentText)
                    currentTitleHistoryIndex = titleHistory.size - 1
                }
            }
        })
        
        // 正文输入监听
        binding.etScript.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the title watcher on the body history, with the same 50-entry cap.
                if (!isUndoRedoOperation) {
                    val currentText = s?.toString() ?: ""
                    // 移除当前位置之后的历史
                    while (currentContentHistoryIndex < contentHistory.size - 1) {
                        contentHistory.removeAt(contentHistory.size - 1)
                    }
                    // 限制历史记录数量
                    if (contentHistory.size >= 50) {
                        contentHistory.removeAt(0)
                        currentContentHistoryIndex--
                    }
                    contentHistory.add(currentText)
                    currentContentHistoryIndex = contentHistory.size - 1
                }
            }
        })
    }

    /**
     * 撤销文本
     */
    private fun undoText() {
        // currentFocus picks which field's history is used; with neither field focused, the body
        // is undone and given focus.
        val currentFocus = currentFocus
        if (currentFocus == binding.etTitle) {
            // 标题撤销
            if (currentTitleHistoryIndex > 0) {
                // The flag wraps setText so the history watcher does not record the restored text
                // as a new edit; it must be cleared afterwards, or later typing would go
                // unrecorded.
                isUndoRedoOperation = true
                currentTitleHistoryIndex--
                binding.etTitle.setText(titleHistory[currentTitleHistoryIndex])
                // Puts the cursor at the end of the restored text.
                binding.etTitle.setSelection(titleHistory[currentTitleHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                // Index 0 is the initial snapshot, so there is nothing earlier to restore.
                ToastUtils.showShort("无法撤销")
            }
        } else if (currentFocus == binding.etScript) {
            // 正文撤销
            if (currentContentHistoryIndex > 0) {
                isUndoRedoOperation = true
                currentContentHistoryIndex--
                binding.etScript.setText(contentHistory[currentContentHistoryIndex])
                binding.etScript.setSelection(contentHistory[currentContentHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                ToastUtils.showShort("无法撤销")
            }
        } else {
            // 默认撤销正文
            if (currentContentHistoryIndex > 0) {
                binding.etScript.requestFocus()
                isUndoRedoOperation = true
                currentContentHistoryIndex--
                binding.etScript.setText(contentHistory[currentContentHistoryIndex])
                binding.etScript.setSelection(contentHistory[currentContentHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                ToastUtils.showShort("无法撤销")
            }
        }
    }

    /**
     * 重做文本
     */
    private fun redoText() {
        val currentFocus = currentFocus
        if (currentFocus == binding.etTitle) {
            // 标题重做
            if (currentTitleHistoryIndex < titleHistory.size - 1) {
                isUndoRedoOperation = true
                currentTitleHistoryIndex++
                binding.etTitle.setText(titleHistory[currentTitleHistoryIndex])
                binding.etTitle.setSelection(titleHistory[currentTitleHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                ToastUtils.showShort("无法重做")
            }
        } else if (currentFocus == binding.etScript) {
            // 正文重做
            if (currentContentHistoryIndex < contentHistory.size - 1) {
                isUndoRedoOperation = true
                currentContentHistoryIndex++
                binding.etScript.setText(contentHistory[currentContentHistoryIndex])
                binding.etScript.setSelection(contentHistory[currentContentHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                ToastUtils.showShort("无法重做")
            }
        } else {
            // 默认重做正文
            if (currentContentHistoryIndex < contentHistory.size - 1) {
                binding.etScript.requestFocus()
                isUndoRedoOperation = true
                currentContentHistoryIndex++
                binding.etScript.setText(contentHistory[currentContentHistoryIndex])
                binding.etScript.setSelection(contentHistory[currentContentHistoryIndex].length)
                isUndoRedoOperation = false
                updateWordCount()
            } else {
                ToastUtils.showShort("无法重做")
            }
        }
    }

    /**
     * 打开热门模板列表页面
     */
    private fun showHotTemplateList() {
        try {
            // The result comes back through onActivityResult with REQUEST_CODE_HOT_TEMPLATE.
            HotTemplateListActivity.startForResult(this, REQUEST_CODE_HOT_TEMPLATE)
        } catch (e: Exception) {
            ToastUtils.showShort("加载模板失败：${e.message}")
        }
    }

    /**
     * 插入模板内容
     */
    private fun insertTemplateContent(content: String) {
        // Template text goes into the focused field at its cursor; otherwise into the body after
        // it requests focus.
        val currentFocus = currentFocus
        
        when {
            currentFocus == binding.etTitle -> {
                // 在标题光标位置插入内容
                val cursorPosition = binding.etTitle.selectionStart
                // Inserting into the Editable fires the text watchers, so the insert is one undo
                // step. Example: cursor at 5 with a 12-char template moves the cursor to 17.
                binding.etTitle.text?.insert(cursorPosition, content)
                binding.etTitle.setSelection(cursorPosition + content.length)
            }
            currentFocus == binding.etScript -> {
                // 在正文光标位置插入内容
                val cursorPosition = binding.etScript.selectionStart
                binding.etScript.text?.insert(cursorPosition, content)
                binding.etScript.setSelection(cursorPosition + content.length)
            }
            else -> {
                // 默认在正文光标位置插入
                binding.etScript.requestFocus()
                val cursorPosition = binding.etScript.selectionStart
                binding.etScript.text?.insert(cursorPosition, content)
                binding.etScript.setSelection(cursorPosition + content.length)
            }
        }
        
        updateWordCount()
    }

    /**
     * 启动自动保存
     */
    private fun startAutoSave() {
        // The first draft is written 30 seconds after start; autoSaveRunnable keeps rescheduling
        // from then on.
        autoSaveHandler.postDelayed(autoSaveRunnable, 30000) // 30秒后开始自动保存
    }

    /**
     * 停止自动保存
     */
    private fun stopAutoSave() {
        // Removes every pending post of this runnable from the handler.
        autoSaveHandler.removeCallbacks(autoSaveRunnable)
    }

    /**
     * 自动保存草稿
     */
    private fun autoSaveDraft() {
        // Both values are read on the calling thread before the coroutine starts.
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etScript.text.toString().trim()

        // 如果标题和正文都为空，不保存草稿
        if (title.isEmpty() && content.isEmpty()) {
            // Nothing is written while both trimmed fields are empty, so an untouched page creates
            // no draft.
            return
        }

        lifecycleScope.launch {
            try {
                // draftId ?: 0 reuses the row from an earlier save or load in this session;
                // scriptId links the draft to a stored script only in edit mode.
                val draft = com.lanrania.module_custom.database.entity.DraftEntity(
                    id = draftId ?: 0,
                    title = title,
                    content = content,
                    lastSaveTime = System.currentTimeMillis(),
                    scriptId = if (isEditMode) scriptId else null
                )
                val savedId = draftDao.insertOrUpdateDraft(draft)
                // The returned id is kept so the next autosave writes to the same draft.
                draftId = savedId
            } catch (e: Exception) {
                // Autosave errors are only logged; the timer keeps running.
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载草稿
     */
    private fun loadDraft() {
        lifecycleScope.launch {
            try {
                // The query follows the mode: the draft tied to the script in edit mode, otherwise
                // the newest draft.
                val draft = if (isEditMode) {
                    draftDao.getDraftByScriptId(scriptId)
                } else {
                    draftDao.getLatestDraft()
                }
                if (draft != null) {
                    // Keeping the draft's id makes later autosaves overwrite it and lets
                    // deleteDraft remove it after a save.
                    draftId = draft.id
                    // Empty draft fields leave the current text as it is; non-empty ones replace
                    // it through setText and its watchers.
                    if (draft.title.isNotEmpty()) {
                        binding.etTitle.setText(draft.title)
                    }
                    if (draft.content.isNotEmpty()) {
                        binding.etScript.setText(draft.content)
                    }
                    updateWordCount()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 删除草稿
     */
    private fun deleteDraft() {
        lifecycleScope.launch {
            try {
                // Does nothing when no draft was saved or loaded in this session; clearing draftId
                // means the next autosave starts a new draft.
                draftId?.let {
                    draftDao.deleteDraftById(it)
                    draftId = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
