/*
 * Picks a reader for a chosen file by MIME type or file name, falling back to the plain-text
 * reader.
 */
package com.lanrania.module_custom.ui.activity

import android.net.Uri

suspend fun TextExtractActivity.readFileContent(mimeType: String?, fileName: String?, uri: Uri): String? {
    return when {
        // A text/plain MIME type wins over the name, so report.docx reported as text/plain goes to
        // readTextFile.
        mimeType == "text/plain" || fileName?.endsWith(".txt", ignoreCase = true) == true -> {
            readTextFile(uri)
        }
        fileName?.endsWith(".docx", ignoreCase = true) == true -> {
            readWordFile(uri)
        }
        // The .docx and .doc branches both call readWordFile, and any other name is read as text.
        fileName?.endsWith(".doc", ignoreCase = true) == true -> {
            readWordFile(uri)
        }
        else -> readTextFile(uri)
    }
}
