/*
 * Lets the user check typed or passed-in text for sensitive words, highlight each hit, tap a hit
 * for details and star out the hits. The chosen industry id is passed to SensitiveWordDetector,
 * which runs off the main thread, and the result comes back to showDetectionResult. From there it
 * feeds the highlight spans, the result card and the replace action. currentResult, isDetecting
 * and originalText are shared with the text watcher, which drops a stale result once the text
 * really changes. The text watcher, highlightSensitiveWords and clearHighlight all rewrite the
 * editor text, so each one saves and restores the cursor position.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivitySensitiveWordLayoutBinding
import com.lanrania.module_custom.model.Industry
import com.lanrania.module_custom.model.SensitiveWordDetail
import com.lanrania.module_custom.model.SensitiveWordResult
import com.lanrania.module_custom.ui.dialog.IndustrySelectionDialog
import com.lanrania.module_custom.ui.dialog.SensitiveWordDetailDialog
import com.lanrania.module_custom.utils.SensitiveWordDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen's lifecycle calls initView before initData, so the listeners are attached before any
 * passed-in text is set.
 */
class SensitiveWordActivity : BaseActivity<ActivitySensitiveWordLayoutBinding>() {

    // 本地检测相关变量
    private var industryList: List<Industry> = emptyList()
    /**
     * Stays at 4, with the name below, unless loadIndustries finds a non-empty list; it is then
     * replaced by the entry with id 4 or, failing that, by the first entry.
     */
    private var selectedIndustryId: Int = 4 // 默认通用版
    private var selectedIndustryName: String = "通用"
    /**
     * Null means no result is shown. It is set by showDetectionResult and cleared by the text
     * watcher or by replaceSensitiveWords; highlighting and replacing do nothing while it is null.
     */
    private var currentResult: SensitiveWordResult? = null
    /**
     * True from the start of performLocalDetection until its coroutine finishes. It blocks a
     * second detection and keeps the text watcher from discarding a result while detection runs.
     */
    private var isDetecting = false
    /**
     * Holds the editor text at the moment a result arrived. The watcher compares against it, so a
     * setText of identical text, as in highlightSensitiveWords, keeps the result.
     */
    private var originalText: String = ""
    /**
     * Written by the watcher and the focus listener; afterTextChanged reads it to place the cursor
     * after each edit.
     */
    private var savedSelectionStart: Int = 0
    private var savedSelectionEnd: Int = 0

    override fun initView() {
        // 沉浸式状态栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false) // 白色图标
        immersionBar.fitsSystemWindows(false) // 设置为 false，状态栏不占据布局空间
        immersionBar.init()

        setupListeners()
    }

    override fun initData() {
        // 加载行业列表
        loadIndustries()

        // 设置默认文本（如果有传递过来的）
        val defaultContent = intent.getStringExtra("content")
        // An empty or missing "content" extra leaves the editor as laid out. Setting text here
        // goes through the watcher, but currentResult is still null, so nothing is cleared.
        if (!defaultContent.isNullOrEmpty()) {
            binding.etContent.setText(defaultContent)
        }
    }

    override fun createViewBinding(): ActivitySensitiveWordLayoutBinding {
        return ActivitySensitiveWordLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 加载行业列表
     */
    private fun loadIndustries() {
        // Runs inside initData on the calling thread. On an empty list or an exception, the
        // defaults from the fields stay in place and the industry label is left unchanged.
        try {
            // 通过 SensitiveWordDetector 统一获取行业列表
            industryList = SensitiveWordDetector.getAllIndustries(this)

            if (industryList.isNotEmpty()) {
                // 找到通用版（ID=4），如果没有则使用第一个
                val defaultIndustry = industryList.find { it.id == 4 } ?: industryList.first()
                // Example: for ids [1, 2, 4], id 4 is chosen; for ids [1, 2], id 1 is chosen.
                selectedIndustryId = defaultIndustry.id
                selectedIndustryName = defaultIndustry.name
                binding.tvIndustry.text = selectedIndustryName

                LogUtils.d("SensitiveWordActivity", "成功加载${industryList.size}个行业")
            } else {
                LogUtils.e("SensitiveWordActivity", "行业列表为空")
                ToastUtils.showShort("加载行业列表失败")
            }
        } catch (e: Exception) {
            LogUtils.e("SensitiveWordActivity", "加载行业列表异常: ${e.message}", e)
            ToastUtils.showShort("加载行业列表失败：${e.message}")
        }
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        //  开始检测
        binding.tvConfirm.setOnClickListener {
            // The flag check prevents a second coroutine while one is running; startDetection
            // checks the flag again.
            if (!isDetecting) {
                startDetection()
            }
        }

        // 选择行业
        binding.tvIndustry.setOnClickListener {
            showIndustrySelectionDialog()
        }

        // 一键替换按钮
        binding.btnReplace.setOnClickListener {
            replaceSensitiveWords()
        }

        // 内容输入框文本监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 保存当前光标位置
                savedSelectionStart = binding.etContent.selectionStart
                savedSelectionEnd = binding.etContent.selectionEnd
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 文本变化时清除之前的检测结果（但检测过程中不清除）。Re-highlighting sets the same
                // text again, which keeps the result.
                if (currentResult != null && !isDetecting && s.toString() != originalText) {
                    currentResult = null
                    clearHighlight()
                    hideResultCard()
                }
                // The cursor goes after the changed text, so typing and deleting move it on.
                savedSelectionStart = start + count
                // Example: typing one character at offset 3 gives start 3 and count 1, so both
                // values become 4. A setText of a whole 10-character text gives start 0 and count
                // 10, putting the cursor at the end until the caller restores its own saved
                // position.
                savedSelectionEnd = start + count
            }
            
            // The bounds check and the clamping keep setSelection within 0 to the new length; any
            // exception it still throws is swallowed so the edit itself goes through.
            override fun afterTextChanged(s: Editable?) {
                // 恢复光标位置（如果位置有效）
                if (savedSelectionStart >= 0 && savedSelectionEnd >= 0 && 
                    savedSelectionStart <= (s?.length ?: 0) && 
                    savedSelectionEnd <= (s?.length ?: 0)) {
                    try {
                        binding.etContent.setSelection(
                            minOf(savedSelectionStart, s?.length ?: 0),
                            minOf(savedSelectionEnd, s?.length ?: 0)
                        )
                    } catch (e: Exception) {
                        // 忽略光标位置设置错误
                    }
                }
            }
        })
        
        // 内容输入框焦点监听（用于保存和恢复光标位置）
        binding.etContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 获得焦点时，如果之前有检测结果，重新应用高亮
                if (currentResult != null) {
                    // Focus can return with an existing result only if the text still matches
                    // originalText, because any real edit clears currentResult first.
                    highlightSensitiveWords()
                }
            } else {
                // 失去焦点时保存光标位置
                savedSelectionStart = binding.etContent.selectionStart
                savedSelectionEnd = binding.etContent.selectionEnd
            }
        }
        
        // 内容输入框触摸监听（用于检测敏感词点击）
        binding.etContent.setOnTouchListener { _, event ->
            if (currentResult != null && currentResult!!.hasSensitiveWord) {
                // 如果有敏感词，允许点击交互
                false // 让默认的TextView处理触摸事件
            } else {
                false
            }
        }
    }

    /**
     * 显示行业选择对话框
     */
    private fun showIndustrySelectionDialog() {
        // Without loaded industries the dialog would have nothing to list, so the click only shows
        // a message.
        if (industryList.isEmpty()) {
            ToastUtils.showShort("行业列表为空，请稍后再试")
            return
        }

        // The dialog gets the current id so it can mark it. Its callback only updates the id, the
        // name and the label; an existing result is kept, and the new industry applies from the
        // next detection.
        val dialog = IndustrySelectionDialog().apply {
            industries = industryList
            selectedIndustryId = this@SensitiveWordActivity.selectedIndustryId
            setOnIndustrySelectedListener(object : IndustrySelectionDialog.OnIndustrySelectedListener {
                override fun onIndustrySelected(industry: Industry) {
                    this@SensitiveWordActivity.selectedIndustryId = industry.id
                    this@SensitiveWordActivity.selectedIndustryName = industry.name
                    this@SensitiveWordActivity.binding.tvIndustry.text = this@SensitiveWordActivity.selectedIndustryName
                }
            })
        }
        dialog.show(supportFragmentManager, "IndustrySelectionDialog")
    }

    /**
     * 开始检测敏感词
     */
    private fun startDetection() {
        // Trimming is used only for the emptiness test, so text made of whitespace alone is
        // rejected.
        val content = binding.etContent.text.toString().trim()
        
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入要检测的文本内容")
            return
        }

        if (isDetecting) {
            return
        }

        // The untrimmed text is detected, so the positions found match the input box.
        performLocalDetection(binding.etContent.text.toString())
    }

    /**
     * 执行本地检测
     */
    private fun performLocalDetection(text: String) {
        // The flag, the disabled button and the hidden card are set before the coroutine starts,
        // so a second tap in the same frame is already blocked.
        isDetecting = true
        updateDetectionButtonState(true)
        hideResultCard()

        // lifecycleScope ties the work to this screen's lifecycle; the code after withContext runs
        // back on the main thread, so it can touch views.
        lifecycleScope.launch {
            try {
                // Detection runs on the IO dispatcher, so the main thread stays free while the
                // text is scanned.
                val result = withContext(Dispatchers.IO) {
                    SensitiveWordDetector.detectSensitiveWords(
                        this@SensitiveWordActivity,
                        text,
                        selectedIndustryId
                    )
                }

                // Only reached on success; on an exception the card stays hidden and a message
                // with the error is shown instead.
                showDetectionResult(result)

            } catch (e: Exception) {
                LogUtils.e("SensitiveWordActivity", "本地检测异常: ${e.message}", e)
                ToastUtils.showShort("检测失败：${e.message}")
                hideResultCard()
            } finally {
                // Runs on success and on failure, so the button is always re-enabled.
                isDetecting = false
                updateDetectionButtonState(false)
            }
        }
    }

    /**
     * 显示检测结果
     */
    private fun showDetectionResult(result: SensitiveWordResult) {
        // The result is stored before highlighting, because highlightSensitiveWords reads
        // currentResult and exits when it is null.
        currentResult = result
        // Taken from the editor now, not from the text sent to the detector. Positions that no
        // longer match are filtered out later by the substring checks in highlighting and
        // replacing.
        originalText = binding.etContent.text.toString() // 保存原始文本

        if (result.hasSensitiveWord) {
            // 高亮显示敏感词
            highlightSensitiveWords()
            
            // 显示结果卡片
            showResultCard(true, result)
            
            // 显示Toast提示
            val wordCount = result.sensitiveWords.size
            // sensitiveWords counts distinct words and sensitiveWordDetails counts occurrences.
            // Example: "x" found twice and "y" once gives 2 words in 3 places.
            val totalOccurrences = result.sensitiveWordDetails.size
            ToastUtils.showShort("检测到 $wordCount 个敏感词，共 $totalOccurrences 处")
        } else {
            // 清除高亮
            clearHighlight()
            
            // 显示结果卡片
            showResultCard(false, result)
            
            // 显示Toast提示
            ToastUtils.showShort("未检测到敏感词，文本内容安全！")
        }
    }

    /**
     * 高亮显示敏感词（使用ClickableSpan支持点击）
     * 确保所有敏感词都被高亮，避免重叠
     */
    private fun highlightSensitiveWords() {
        if (currentResult == null) return

        val text = binding.etContent.text.toString()
        // With no hits there is nothing to span; the no-hit path in showDetectionResult calls
        // clearHighlight instead.
        if (text.isEmpty() || !currentResult!!.hasSensitiveWord) return

        try {
            // 保存当前光标位置
            val selectionStart = binding.etContent.selectionStart
            val selectionEnd = binding.etContent.selectionEnd

            // Built from the plain string, so any old spans are dropped and only this pass's spans
            // remain.
            val spannable = SpannableString(text)
            val highlightColor = Color.parseColor("#FF6B6B")
            
            // 使用Set来记录已经高亮的区间，避免重叠
            val highlightedRanges = mutableSetOf<IntRange>()
            
            // 1. 优先处理有精确位置的敏感词（从sensitiveWordDetails中获取）
            for (wordDetail in currentResult!!.sensitiveWordDetails) {
                val word = wordDetail.word
                val position = wordDetail.position

                // Pass one trusts a detail's position only if that position lies inside the
                // current text and the text there matches the word, ignoring case. Example: in "a
                // bad b" a detail ("bad", 2) gives end 5 and the range 2..4; a detail at position
                // 7 in that 7-character text is skipped.
                if (position >= 0 && position < text.length) {
                    // A word that runs past the end is clamped here; the shorter substring then
                    // fails the equality check, so the detail is skipped.
                    val endPosition = minOf(position + word.length, text.length)
                    val range = position until endPosition
                    
                    if (endPosition <= text.length) {
                        val actualWord = text.substring(position, endPosition)
                        if (actualWord.equals(word, ignoreCase = true)) {
                            // 检查是否与已有高亮区间重叠
                            val isOverlapping = highlightedRanges.any { existingRange ->
                                range.intersect(existingRange).isNotEmpty()
                            }
                            
                            // The first range to claim a character wins. Pass one's verified
                            // positions are added before pass two's search hits, so they take
                            // priority.
                            if (!isOverlapping) {
                                highlightedRanges.add(range)
                                // 设置背景色
                                spannable.setSpan(
                                    BackgroundColorSpan(highlightColor),
                                    position,
                                    endPosition,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // 设置前景色
                                spannable.setSpan(
                                    ForegroundColorSpan(Color.WHITE),
                                    position,
                                    endPosition,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // 设置点击事件
                                spannable.setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // Each span captures its own detail, so tapping it
                                            // opens the dialog for that exact occurrence.
                                            showWordDetailDialog(wordDetail)
                                        }
                                    },
                                    position,
                                    endPosition,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            
            // 2. 处理所有敏感词（可能有些没有精确位置信息）
            for (word in currentResult!!.sensitiveWords) {
                // 查找该敏感词在文本中的所有出现位置
                var searchIndex = 0
                // Pass two searches for every distinct word in the whole text, ignoring case, so
                // occurrences without a usable detail are highlighted too.
                while (true) {
                    // Starting one past the previous hit lets overlapping matches be found, but
                    // the overlap test rejects them. Example: in "aaa" the word "aa" matches at 0
                    // and at 1; the second match overlaps 0..1 and gets no span.
                    val index = text.indexOf(word, searchIndex, ignoreCase = true)
                    if (index == -1) break
                    
                    val endPosition = index + word.length
                    val range = index until endPosition
                    
                    // 检查是否与已有高亮区间重叠
                    val isOverlapping = highlightedRanges.any { existingRange ->
                        range.intersect(existingRange).isNotEmpty()
                    }
                    
                    if (!isOverlapping) {
                        // The span opens the first detail with the same word, which may describe a
                        // different occurrence. If no detail exists, a stand-alone one of type
                        // "OTHER" at this index is built for the dialog.
                        highlightedRanges.add(range)
                        
                        // 找到对应的详细信息
                        val wordDetail = currentResult!!.sensitiveWordDetails
                            .find { it.word.equals(word, ignoreCase = true) }
                            ?: SensitiveWordDetail(
                                word = word,
                                type = "OTHER",
                                position = index
                            )
                        
                        // 设置背景色
                        spannable.setSpan(
                            BackgroundColorSpan(highlightColor),
                            index,
                            endPosition,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 设置前景色
                        spannable.setSpan(
                            ForegroundColorSpan(Color.WHITE),
                            index,
                            endPosition,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 设置点击事件
                        spannable.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    showWordDetailDialog(wordDetail)
                                }
                            },
                            index,
                            endPosition,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    
                    // Advancing by one, not by the word's length, means every start index is
                    // tried.
                    searchIndex = index + 1
                }
            }

            // 使用SpannableString设置文本，但需要确保EditText支持ClickableSpan
            binding.etContent.setText(spannable)
            
            // 启用链接移动方法以支持ClickableSpan
            binding.etContent.movementMethod = LinkMovementMethod.getInstance()

            // 恢复光标位置
            if (selectionStart >= 0 && selectionEnd >= 0 && 
                selectionStart <= spannable.length && 
                selectionEnd <= spannable.length) {
                // The cursor saved before setText is put back, because setText goes through the
                // watcher, which moves the cursor to the end.
                try {
                    binding.etContent.setSelection(selectionStart, selectionEnd)
                } catch (e: Exception) {
                    // 如果恢复失败，将光标移到末尾
                    binding.etContent.setSelection(spannable.length)
                }
            } else {
                // 将光标移到末尾
                binding.etContent.setSelection(spannable.length)
            }

        } catch (e: Exception) {
            LogUtils.e("SensitiveWordActivity", "高亮显示失败: ${e.message}", e)
        }
    }

    /**
     * 清除高亮显示
     */
    private fun clearHighlight() {
        // Replacing the text with its plain string removes every span. The selection is read
        // first, because the watcher moves the cursor to the end during setText.
        val text = binding.etContent.text.toString()
        val selectionStart = binding.etContent.selectionStart
        val selectionEnd = binding.etContent.selectionEnd
        
        // When called from the watcher, this nested setText has the same content; the nested
        // watcher call sees that currentResult has already been cleared, so it does not clear
        // again.
        binding.etContent.setText(text)
        
        // 恢复光标位置
        if (selectionStart >= 0 && selectionEnd >= 0 && 
            selectionStart <= text.length && 
            selectionEnd <= text.length) {
            try {
                binding.etContent.setSelection(selectionStart, selectionEnd)
            } catch (e: Exception) {
                // 忽略光标位置设置错误
            }
        }
    }

    /**
     * 更新检测按钮状态
     */
    private fun updateDetectionButtonState(isDetecting: Boolean) {
        // The text, the alpha and the enabled flag all follow the same boolean, so the button
        // shows busy and blocks taps together.
        val confirmButton = binding.tvConfirm
        confirmButton.isEnabled = !isDetecting
        confirmButton.alpha = if (isDetecting) 0.6f else 1.0f
        confirmButton.text = if (isDetecting) "检测中..." else "开始检测"
    }

    /**
     * 显示结果卡片
     */
    private fun showResultCard(hasSensitiveWord: Boolean, result: SensitiveWordResult) {
        // Every call makes the card visible; only hideResultCard hides it.
        binding.clResultCard.visibility = View.VISIBLE

        if (hasSensitiveWord) {
            // 有敏感词
            binding.ivResultIcon.setImageResource(android.R.drawable.ic_dialog_alert)
            binding.ivResultIcon.setColorFilter(Color.parseColor("#FF6B6B"))
            binding.tvResultTitle.text = "检测到敏感词"
            binding.tvResultTitle.setTextColor(Color.parseColor("#FF6B6B"))

            val wordCount = result.sensitiveWords.size
            val totalCount = result.sensitiveWordDetails.size
            // Example: 2 words in 2 places give the short message, while 2 words in 3 places also
            // show the place count.
            val infoText = if (wordCount == totalCount) {
                "共检测到 $wordCount 个敏感词"
            } else {
                "共检测到 $wordCount 个敏感词，出现 $totalCount 处"
            }
            binding.tvResultInfo.text = infoText
            binding.tvResultInfo.setTextColor(Color.parseColor("#FF9999"))
            
            // 显示操作按钮
            binding.llActionButtons.visibility = View.VISIBLE
        } else {
            // 无敏感词
            binding.ivResultIcon.setImageResource(android.R.drawable.ic_dialog_info)
            binding.ivResultIcon.setColorFilter(Color.parseColor("#4CAF50"))
            binding.tvResultTitle.text = "检测完成"
            binding.tvResultTitle.setTextColor(Color.parseColor("#4CAF50"))
            binding.tvResultInfo.text = "未检测到敏感词，文本内容安全"
            binding.tvResultInfo.setTextColor(Color.parseColor("#81C784"))
            
            // 隐藏操作按钮
            binding.llActionButtons.visibility = View.GONE
        }
    }

    //  隐藏结果卡片
    private fun hideResultCard() {
        // The action buttons are hidden along with the card, so stale actions are not offered
        // while detection runs or after a result is dropped.
        binding.clResultCard.visibility = View.GONE
        binding.llActionButtons.visibility = View.GONE
    }

    /**
     * 一键替换敏感词为星星（*）
     */
    private fun replaceSensitiveWords() {
        // The null and no-hit guards mean replacing only acts on a result that is still current.
        if (currentResult == null) return

        if (!currentResult!!.hasSensitiveWord) {
            ToastUtils.showShort("没有敏感词需要替换")
            return
        }

        val originalText = binding.etContent.text.toString()
        var replacedText = originalText

        // 按位置从后往前替换，避免位置偏移
        val sortedDetails = currentResult!!.sensitiveWordDetails.sortedByDescending { it.position }

        // Only occurrences listed in sensitiveWordDetails are starred; hits found only by
        // highlighting pass two are left unchanged. Working from the highest position down keeps
        // each remaining position valid.
        for (wordDetail in sortedDetails) {
            val word = wordDetail.word
            val position = wordDetail.position
            // Example: in "ab bad", the detail ("bad", 3) gives end 6, so the text becomes "ab
            // ***".
            val endPosition = position + word.length

            // A detail whose position falls outside the text is skipped instead of throwing.
            if (position >= 0 && endPosition <= replacedText.length) {
                // 验证位置是否正确
                val actualWord = replacedText.substring(position, endPosition)
                // The check skips details whose position no longer holds their word, ignoring
                // case; the stars keep the original length.
                if (actualWord.equals(word, ignoreCase = true)) {
                    // 创建星星字符串（与词长度一致）
                    val stars = "*".repeat(word.length)
                    // 替换
                    replacedText = replacedText.substring(0, position) + stars + replacedText.substring(endPosition)
                }
            }
        }

        // An unchanged text, for example when every detail was stale, is reported as a failure and
        // the result is kept.
        if (replacedText != originalText) {
            // 更新文本
            binding.etContent.setText(replacedText)
            
            // 清除检测结果和高亮
            currentResult = null
            clearHighlight()
            hideResultCard()
            
            ToastUtils.showShort("替换完成")
        } else {
            ToastUtils.showShort("替换失败")
        }
    }

    /**
     * 显示敏感词详情对话框
     */
    private fun showWordDetailDialog(wordDetail: SensitiveWordDetail) {
        // A new dialog is built on each tap and given the detail before it is shown.
        val dialog = SensitiveWordDetailDialog().apply {
            setWordDetail(wordDetail)
        }
        dialog.show(supportFragmentManager, "SensitiveWordDetailDialog")
    }

    companion object {
        /**
         * 启动Activity
         */
        fun start(activity: FragmentActivity) {
            // Opens the screen with an empty editor, because no "content" extra is set.
            val intent = Intent(activity, SensitiveWordActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 启动Activity并传递文本内容
         */
        fun startWithContent(activity: FragmentActivity, content: String) {
            // The key must match the one read in initData; an empty string is ignored there.
            val intent = Intent(activity, SensitiveWordActivity::class.java).apply {
                putExtra("content", content)
            }
            activity.startActivity(intent)
        }
    }
}
