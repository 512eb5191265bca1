/*
 * Gives access to the extract_history table. getAllHistory is a Flow that re-emits the full list,
 * newest first, whenever the table changes, while getAllHistoryList returns one snapshot of the
 * same query. Rows can also be fetched or deleted by id and upserted.
 */
package com.lanrania.module_custom.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrania.module_custom.database.entity.ExtractHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExtractHistoryDao {
    /**
     * createTime is a String column, so DESC sorts text, which follows time order only if every
     * stored value uses one fixed-width format.
     */
    @Query("SELECT * FROM extract_history ORDER BY createTime DESC")
    fun getAllHistory(): Flow<List<ExtractHistoryEntity>>
    
    @Query("SELECT * FROM extract_history ORDER BY createTime DESC")
    suspend fun getAllHistoryList(): List<ExtractHistoryEntity>
    
    @Query("SELECT * FROM extract_history WHERE id = :id")
    suspend fun getHistoryById(id: Long): ExtractHistoryEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: ExtractHistoryEntity): Long
    
    @Delete
    suspend fun deleteHistory(history: ExtractHistoryEntity)
    
    @Query("DELETE FROM extract_history WHERE id = :id")
    suspend fun deleteHistoryById(id: Long)
    
    @Query("DELETE FROM extract_history")
    suspend fun deleteAllHistory()
}
