/*
 * Queries and changes the folder table. getAllFolders streams the list newest first through a
 * Flow, while the suspend methods run once. Scripts point to folders through folderId, but no
 * foreign key is declared, so deleting a folder here leaves its scripts untouched.
 */
package com.lanrania.module_custom.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrania.module_custom.database.entity.FolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FolderDao {
    @Query("SELECT * FROM folder ORDER BY createTime DESC")
    fun getAllFolders(): Flow<List<FolderEntity>>
    
    @Query("SELECT * FROM folder ORDER BY createTime DESC")
    suspend fun getAllFoldersList(): List<FolderEntity>
    
    @Query("SELECT * FROM folder WHERE id = :id")
    suspend fun getFolderById(id: Long): FolderEntity?
    
    @Query("SELECT * FROM folder WHERE name LIKE '%' || :keyword || '%'")
    suspend fun searchFoldersByName(keyword: String): List<FolderEntity>
    
    /**
     * A folder matches if the keyword appears in its name or in its createTime text. For example,
     * "5" matches any folder whose stored createTime contains that digit.
     */
    @Query("SELECT * FROM folder WHERE name LIKE '%' || :keyword || '%' OR createTime LIKE '%' || :keyword || '%'")
    suspend fun searchFolders(keyword: String): List<FolderEntity>
    
    /**
     * REPLACE deletes any existing row with the same id before inserting the new one. The returned
     * Long is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFolder(folder: FolderEntity): Long
    
    @Update
    suspend fun updateFolder(folder: FolderEntity)
    
    @Delete
    suspend fun deleteFolder(folder: FolderEntity)
    
    @Query("DELETE FROM folder WHERE id = :id")
    suspend fun deleteFolderById(id: Long)
}
