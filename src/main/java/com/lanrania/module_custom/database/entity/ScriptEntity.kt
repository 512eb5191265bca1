/*
 * A script row. folderId holds a folder's id, with null marking an ungrouped script, and
 * createTime is text used for sorting.
 */
package com.lanrania.module_custom.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "script")
data class ScriptEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val content: String,
    val createTime: String,
    val folderId: Long? = null // 所属文件夹ID，null表示未分组
)
