/*
 * Passes the image Uri to imageToBase64 and returns its Base64 string, or null.
 */
package com.lanrania.module_custom.ui.activity

import android.net.Uri

suspend fun TextExtractActivity.encodeImageBase64(uri: Uri): String? {
    return imageToBase64(uri)
}
