/*
 * Opens the activity's loading dialog with a recognition-in-progress message.
 */
package com.lanrania.module_custom.ui.activity

suspend fun TextExtractActivity.showLoadingDialog() {
    loadDialog.showLoading("正在识别中...")
}
