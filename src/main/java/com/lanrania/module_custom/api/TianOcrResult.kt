/*
 * Models the OCR result list and flattens its texts into one string.
 */
package com.lanrania.module_custom.api

import com.google.gson.annotations.SerializedName

/**
 * OCR识别结果总数据类
 * 对应接口返回的"result"字段，包含所有识别到的文字内容列表
 */
data class TianOcrResult(
    @SerializedName("list")
    val list: List<OcrTextItem>? = null
) {
    /**
     * 将list中的所有texts拼接为完整文本（按行分隔）
     * 方便直接获取识别的全部文字
     */
    fun getTextContent(): String {
        // Null and blank texts are dropped and the rest are joined by newlines, so texts a, null,
        // blank, b give a and b on two lines; a null or empty list gives an empty string.
        return list?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.texts } // 提取所有非空的texts
            ?.filterNot { it.isBlank() } // 过滤空白字符串
            ?.joinToString("\n") // 按换行分隔拼接
            ?: ""
    }
}
