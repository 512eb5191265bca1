package com.lanrania.module_custom.model

/**
 * 敏感词检测结果数据类
 *
 * @property hasSensitiveWord 是否包含敏感词
 * @property sensitiveWords 检测到的敏感词列表
 * @property sensitiveWordDetails 敏感词详细信息列表
 */
data class SensitiveWordResult(
    val hasSensitiveWord: Boolean,
    val sensitiveWords: List<String>,
    val sensitiveWordDetails: List<SensitiveWordDetail>
)
