package com.lanrania.module_custom.model

/**
 * 话术模板分类
 *
 * @property name 分类名称
 * @property templates 该分类下的模板列表
 */
data class TemplateCategory(
    val name: String,
    val templates: List<TemplateModel>
)
