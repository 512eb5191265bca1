package com.lanrania.module_custom.entity

/**
 * 脚本项数据类
 *
 * @property id 脚本ID
 * @property name 脚本名称
 * @property description 脚本描述
 * @property createTime 创建时间
 * @property folderId 所属文件夹ID
 */
data class ScriptItem(
    val id: Long,
    val name: String,
    val description: String,
    val createTime: String,
    val folderId: Long? = null
)
