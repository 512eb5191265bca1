/*
 * Declares the reads and writes on the taici table for Room to implement; getAll returns rows
 * newest first as LiveData, and inserting an existing createTime replaces that row.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TaiciDao {
    @Query("SELECT * FROM taici ORDER BY createTime DESC")
    LiveData<List<TaiciBean>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TaiciBean bean);

    @Update
    void update(TaiciBean bean);

    @Delete
    void delete(List<TaiciBean> beans);
}
