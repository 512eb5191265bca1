package com.lanrania.module_custom.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.lanrania.module_custom.api.TianApiResponse
import com.lanrania.module_custom.api.TianApiServiceFactory
import com.lanrania.module_custom.api.TianOcrResult
import kotlinx.coroutines.CancellationException

suspend fun TextExtractActivity.recognizeImage(base64Image: String): TianApiResponse<TianOcrResult>? {
    // Any exception but cancellation is logged and becomes null, so callers treat null as a
    // failed request.
    return try {
        TianApiServiceFactory.apiService.ocrImage("YOUR_TIANAPI_KEY", base64Image)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogUtils.e("OCR识别失败", e)
        null
    }
}
