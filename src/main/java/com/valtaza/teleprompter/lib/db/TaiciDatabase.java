/*
 * Room database holding the single taici table, reached through taiciDao.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {TaiciBean.class}, version = 1, exportSchema = false)
public abstract class TaiciDatabase extends RoomDatabase {
    public abstract TaiciDao taiciDao();
}
