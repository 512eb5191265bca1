package com.lanrania.module_custom.entity

/**
 * 标签实体类
 *
 * @property title 标签标题
 * @property isSelected 是否被选中
 */
data class TabTitleItem(
    val title: String,
    var isSelected: Boolean = false
)
