package com.lanrania.module_custom.entity

/**
 * 文件夹项数据类
 */
data class FolderItem(
    val id: Long,
    val name: String,
    val scriptCount: Int
)
