package com.lanrania.module_custom.ui.activity

private suspend fun TextExtractActivity.dismissLoadingDialog() {
    // Closes the dialog opened by showLoadingDialog.
    loadDialog.dismissImmediately()
}
