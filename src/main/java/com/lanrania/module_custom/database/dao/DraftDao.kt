/*
 * Reads, upserts and removes rows of the draft table. Every method is suspending, so each must be
 * called from a coroutine.
 */
package com.lanrania.module_custom.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrania.module_custom.database.entity.DraftEntity

@Dao
interface DraftDao {
    @Query("SELECT * FROM draft LIMIT 1")
    suspend fun getLatestDraft(): DraftEntity?
    
    @Query("SELECT * FROM draft WHERE id = :id")
    suspend fun getDraftById(id: Long): DraftEntity?
    
    @Query("SELECT * FROM draft WHERE scriptId = :scriptId LIMIT 1")
    suspend fun getDraftByScriptId(scriptId: Long): DraftEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateDraft(draft: DraftEntity): Long
    
    @Delete
    suspend fun deleteDraft(draft: DraftEntity)
    
    /**
     * Deleting an id or scriptId that matches no row changes nothing.
     */
    @Query("DELETE FROM draft WHERE id = :id")
    suspend fun deleteDraftById(id: Long)
    
    /**
     * This removes every draft tied to that script, while getDraftByScriptId returns at most one
     * of them.
     */
    @Query("DELETE FROM draft WHERE scriptId = :scriptId")
    suspend fun deleteDraftByScriptId(scriptId: Long)
    
    @Query("DELETE FROM draft")
    suspend fun deleteAllDrafts()
}
