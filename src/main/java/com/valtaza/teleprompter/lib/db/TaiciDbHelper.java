package com.valtaza.teleprompter.lib.db;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the script store "taici_db". Reads return LiveData; writes run in call order
 * on one background thread, so they may be called from the main thread. Beans are matched by
 * createTime, the primary key.
 */
public class TaiciDbHelper {
    private static final ExecutorService sWriteExecutor = Executors.newSingleThreadExecutor();
    private static volatile TaiciDatabase sDatabase;

    private static TaiciDao getDao() {
        if (sDatabase == null) {
            synchronized (TaiciDbHelper.class) {
                if (sDatabase == null) {
                    sDatabase = Room.databaseBuilder(Utils.getApp(), TaiciDatabase.class, "taici_db").build();
                }
            }
        }
        return sDatabase.taiciDao();
    }

    /**
     * All beans, newest first; the value follows every later write.
     */
    public static LiveData<List<TaiciBean>> getTaiciBeans() {
        return getDao().getAll();
    }

    public static void insert(TaiciBean bean) {
        sWriteExecutor.execute(() -> getDao().insert(bean));
    }

    public static void update(TaiciBean bean) {
        sWriteExecutor.execute(() -> getDao().update(bean));
    }

    public static void delete(List<TaiciBean> beans) {
        sWriteExecutor.execute(() -> getDao().delete(beans));
    }
}
