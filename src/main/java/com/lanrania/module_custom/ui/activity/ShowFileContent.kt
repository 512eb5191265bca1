/*
 * Shows read file content in the result view, enabling insertion and saving history only when the
 * content is non-blank.
 */
package com.lanrania.module_custom.ui.activity

import android.view.View

import com.blankj.utilcode.util.ToastUtils

suspend fun TextExtractActivity.showFileContent(fileContent: String?) {
    // Null, empty or whitespace-only content clears currentExtractedText and disables the insert
    // button, so no stale text can be inserted.
    if (fileContent.isNullOrBlank()) {
        binding.tvResultText.text = "文件内容为空或读取失败"
        currentExtractedText = ""
        binding.btnInsertToScript.isEnabled = false
        ToastUtils.showShort("文件内容为空或读取失败")
    } else {
        binding.tvResultText.text = fileContent
        currentExtractedText = fileContent
        binding.btnInsertToScript.isEnabled = true
        // Posting defers the scroll-to-top until after the new text is set.
        binding.svResult.post { binding.svResult.fullScroll(View.FOCUS_UP) }
        ToastUtils.showShort("文件读取成功")
        saveExtractHistory(fileContent)
    }
}
