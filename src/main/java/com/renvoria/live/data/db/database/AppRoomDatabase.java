/*
 * Provides one process-wide Room database file named `app_database` holding five entity tables,
 * with an accessor for each table's DAO. `getDatabase` builds it lazily with double-checked
 * locking on the class and the volatile `INSTANCE`, attaching the open callback and the version 1
 * to 2 migration. A one-thread executor is shared for background database writes.
 */
package com.renvoria.live.data.db.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.common.architecture.base.BaseApplication;
import com.renvoria.live.data.db.dao.HeartMatchDao;
import com.renvoria.live.data.db.dao.IMDiamondPushDao;
import com.renvoria.live.data.db.dao.PushTokenDao;
import com.renvoria.live.data.db.dao.QuickMatchHistoryDao;
import com.renvoria.live.data.db.dao.VideoCallHistoryDao;
import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.data.db.entity.IMDiamondPush;
import com.renvoria.live.data.db.entity.PushToken;
import com.renvoria.live.data.db.entity.VideoCallHistory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.QuickMatchHistory;

/**
 * An existing version-1 file is upgraded through `MIGRATION_1_2`, which only adds the diamond push
 * table.
 */
@Database(entities = {PushToken.class, HeartMatch.class, VideoCallHistory.class, QuickMatchHistory.class, IMDiamondPush.class}, exportSchema = false, version = 2)
public abstract class AppRoomDatabase extends RoomDatabase {

    public abstract PushTokenDao pushTokenDao();
    public abstract HeartMatchDao heartMatchDao();
    public abstract VideoCallHistoryDao videoCallHistoryDao();
    public abstract QuickMatchHistoryDao quickMatchHistoryDao();
    public abstract IMDiamondPushDao imDiamondPushDao();

    public static volatile AppRoomDatabase INSTANCE;

    // With one thread, tasks given to the executor run one at a time in the order they were
    // submitted.
    public static final int NUMBER_OF_THREADS = 1;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static AppRoomDatabase getDatabase() {

        // The outer check skips locking once the database exists. The inner check stops two
        // threads that both saw null from building two instances, and `volatile` lets other
        // threads see the finished instance.
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {

                if (INSTANCE == null) {
                    //Create database here
                    INSTANCE = Room.databaseBuilder(BaseApplication.getInstance(), AppRoomDatabase.class, "app_database")
                            .addCallback(sRoomDatabaseCallback)
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }

        return INSTANCE;
    }

    public static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback() {

                // Runs each time the database is opened; any work is handed to the write executor
                // rather than done on the opening thread.
                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);
                    databaseWriteExecutor.execute(() -> {
                        //write here
                    });
                }
            };

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps the step harmless when the table is already there, and the
            // column definitions must match the `IMDiamondPush` entity for Room's schema check
            // after migrating.
            database.execSQL("CREATE TABLE IF NOT EXISTS `im_diamond_push_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `msgId` TEXT, `receive` INTEGER NOT NULL)");
        }
    };
}
