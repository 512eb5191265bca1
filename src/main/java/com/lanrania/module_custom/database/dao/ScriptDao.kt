/*
 * Serves the script table to the rest of the app. The Flow methods re-emit whenever the table
 * changes, and each suspend List twin returns one snapshot of the same query. Scripts are listed
 * newest first by createTime, can be filtered by folderId or searched by substring in title,
 * content or both, and can be upserted, updated or deleted.
 */
package com.lanrania.module_custom.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrania.module_custom.database.entity.ScriptEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScriptDao {
    @Query("SELECT * FROM script ORDER BY createTime DESC")
    fun getAllScripts(): Flow<List<ScriptEntity>>
    
    @Query("SELECT * FROM script ORDER BY createTime DESC")
    suspend fun getAllScriptsList(): List<ScriptEntity>
    
    @Query("SELECT * FROM script WHERE id = :id")
    suspend fun getScriptById(id: Long): ScriptEntity?
    
    @Query("SELECT * FROM script WHERE folderId = :folderId ORDER BY createTime DESC")
    fun getScriptsByFolderId(folderId: Long): Flow<List<ScriptEntity>>
    
    /**
     * folderId = :folderId never matches rows whose folderId is null, so ungrouped scripts are
     * missing from both folder queries.
     */
    @Query("SELECT * FROM script WHERE folderId = :folderId ORDER BY createTime DESC")
    suspend fun getScriptsByFolderIdList(folderId: Long): List<ScriptEntity>
    
    /**
     * With % on both sides, the keyword matches anywhere in the text. SQLite LIKE ignores case
     * only for ASCII letters, and a % or _ inside the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM script WHERE title LIKE '%' || :keyword || '%' OR content LIKE '%' || :keyword || '%'")
    suspend fun searchScripts(keyword: String): List<ScriptEntity>
    
    @Query("SELECT * FROM script WHERE title LIKE '%' || :keyword || '%'")
    suspend fun searchScriptsByTitle(keyword: String): List<ScriptEntity>
    
    @Query("SELECT * FROM script WHERE content LIKE '%' || :keyword || '%'")
    suspend fun searchScriptsByContent(keyword: String): List<ScriptEntity>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScript(script: ScriptEntity): Long
    
    @Update
    suspend fun updateScript(script: ScriptEntity)
    
    @Delete
    suspend fun deleteScript(script: ScriptEntity)
    
    @Query("DELETE FROM script WHERE id = :id")
    suspend fun deleteScriptById(id: Long)
    
    /**
     * Returns every script, grouped or not, in no set order, unlike getAllScripts.
     */
    @Query("SELECT * FROM script")
    fun getAllScriptsIncludeFolders(): Flow<List<ScriptEntity>>
    
    @Query("SELECT * FROM script")
    suspend fun getAllScriptsIncludeFoldersList(): List<ScriptEntity>
}
