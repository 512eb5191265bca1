/*
 * Hides the activity's loading dialog through its immediate-dismiss call.
 */
package com.lanrania.module_custom.ui.activity

suspend fun TextExtractActivity.dismissLoadingDialog() {
    loadDialog.dismissImmediately()
}
