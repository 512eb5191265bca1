/*
 * One saved extraction result. An id of 0 lets Room assign a new key on insert, and createTime is
 * stored as text.
 */
package com.lanrania.module_custom.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "extract_history")
data class ExtractHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val content: String,
    val createTime: String
)
