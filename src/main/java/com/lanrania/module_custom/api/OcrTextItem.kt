package com.lanrania.module_custom.api

import com.google.gson.annotations.SerializedName

/**
 * 单条文字内容数据类
 * 对应接口返回中"list"数组里的每个对象
 */
data class OcrTextItem(
    @SerializedName("texts")
    val texts: String? = null
)
