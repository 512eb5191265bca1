/*
 * Provides one process-wide Room database holding drafts, scripts, folders and extraction history,
 * and hands out a DAO for each table. Callers go through getDatabase, which builds the database on
 * first use and returns that same instance afterwards; DAOs are then taken from that instance.
 */
package com.lanrania.module_custom.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanrania.module_custom.database.dao.DraftDao
import com.lanrania.module_custom.database.dao.ExtractHistoryDao
import com.lanrania.module_custom.database.dao.FolderDao
import com.lanrania.module_custom.database.dao.ScriptDao
import com.lanrania.module_custom.database.entity.DraftEntity
import com.lanrania.module_custom.database.entity.ExtractHistoryEntity
import com.lanrania.module_custom.database.entity.FolderEntity
import com.lanrania.module_custom.database.entity.ScriptEntity

/**
 * Raising the version with no migration registered drops the existing tables and their data,
 * because of the fallback set in getDatabase.
 */
@Database(
    entities = [DraftEntity::class, ScriptEntity::class, FolderEntity::class, ExtractHistoryEntity::class],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun draftDao(): DraftDao
    abstract fun extractHistoryDao(): ExtractHistoryDao
    abstract fun folderDao(): FolderDao
    abstract fun scriptDao(): ScriptDao
    
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The application context is used so the singleton does not keep alive whatever
                // activity or other context was passed in.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "teleprompter_database"
                )
                // 添加迁移策略，允许破坏性迁移
                // 注意：这将在版本升级时删除并重新创建数据库
                .fallbackToDestructiveMigration()
                .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
