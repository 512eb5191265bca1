/*
 * A folder row with a name and a text createTime. An id of 0 asks Room to generate the key on
 * insert.
 */
package com.lanrania.module_custom.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "folder")
data class FolderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val createTime: String
)
