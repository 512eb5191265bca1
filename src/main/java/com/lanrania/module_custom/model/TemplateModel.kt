package com.lanrania.module_custom.model

/**
 * 话术模板数据模型
 *
 * @property id 模板ID
 * @property title 模板标题
 * @property category 模板分类
 * @property content 模板内容
 * @property description 模板描述（可选）
 * @property viewCount 查看次数
 */
data class TemplateModel(
    val id: String,
    val title: String,
    val category: String,
    val content: String,
    val description: String? = null,
    val viewCount: Int = 0
)
