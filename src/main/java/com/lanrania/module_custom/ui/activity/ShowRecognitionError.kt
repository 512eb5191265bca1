/*
 * Reports a recognition failure by toast, then clears the shown text and stored text and disables
 * the insert button.
 */
package com.lanrania.module_custom.ui.activity

import com.blankj.utilcode.util.ToastUtils

suspend fun TextExtractActivity.showRecognitionError(errorMsg: String) {
    ToastUtils.showShort(errorMsg)
    binding.tvResultText.text = ""
    currentExtractedText = ""
    binding.btnInsertToScript.isEnabled = false
}
