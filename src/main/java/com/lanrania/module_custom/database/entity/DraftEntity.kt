/*
 * One row of the draft table. scriptId links the draft to a script, and lastSaveTime defaults to
 * the moment the object is built, in milliseconds.
 */
package com.lanrania.module_custom.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "draft")
data class DraftEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String = "",
    val content: String = "",
    val lastSaveTime: Long = System.currentTimeMillis(),
    val scriptId: Long? = null // 关联的剧本ID
)
