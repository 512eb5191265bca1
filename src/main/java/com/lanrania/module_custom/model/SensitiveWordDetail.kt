package com.lanrania.module_custom.model

/**
 * 敏感词详细信息数据类
 *
 * @property word 敏感词
 * @property type 敏感词类型
 * @property position 敏感词在原始文本中的位置
 * @property confidence 匹配置信度
 */
data class SensitiveWordDetail(
    val word: String,
    val type: String,
    val position: Int,
    val confidence: Double? = null
)
