/*
 * Shows recognized text the same way file content is shown: blank text disables insertion, while
 * other text is displayed, scrolled to the top and saved to history.
 */
package com.lanrania.module_custom.ui.activity

import android.view.View

import com.blankj.utilcode.util.ToastUtils

suspend fun TextExtractActivity.showRecognizedText(extractedText: String) {
    // isBlank also treats whitespace-only text such as "  " as nothing recognized.
    if (extractedText.isBlank()) {
        binding.tvResultText.text = "未识别到文字内容"
        currentExtractedText = ""
        binding.btnInsertToScript.isEnabled = false
        ToastUtils.showShort("未识别到文字内容")
    } else {
        binding.tvResultText.text = extractedText
        currentExtractedText = extractedText
        binding.btnInsertToScript.isEnabled = true
        binding.svResult.post { binding.svResult.fullScroll(View.FOCUS_UP) }
        ToastUtils.showShort("识别成功")
        // History is saved only for non-blank results, after the view and button are updated.
        saveExtractHistory(extractedText)
    }
}
