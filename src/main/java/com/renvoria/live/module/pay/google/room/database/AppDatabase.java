/*
 * Builds the Room database lazily with double-checked locking and hands out its two DAOs.
 * destroyAppDatabase closes it and clears the instance, so the next getAppDatabase call builds a
 * fresh one.
 */
package com.renvoria.live.module.pay.google.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.BillingDao;
import unnamed.BillingServerDao;
import unnamed.BillingSkuDetails;
import unnamed.ServerSkuDetails;

/**
 * Local store of the Google Play billing state: SKU details, purchases and the purchases the
 * server has still to confirm. One instance per process until destroyAppDatabase().
 */
@Database(entities = {BillingSkuDetails.class, ServerSkuDetails.class}, exportSchema = false, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    // File name of the database on the device. Changing it starts an empty store.
    public static final String DATABASE_NAME = "billing_database";

    // volatile makes a fully built instance visible to threads that skip the lock.
    public static volatile AppDatabase INSTANCE;

    public abstract BillingDao getBillingDao();

    public abstract BillingServerDao getServerDao();

    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the database from holding on to an activity. A
                    // schema version change with no migration drops and recreates the tables,
                    // losing the stored rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyAppDatabase() {
        synchronized (AppDatabase.class) {
            // The database is closed only if it is open, but the instance is cleared either way,
            // so callers get a new one afterwards.
            if (INSTANCE != null && INSTANCE.isOpen()) {
                INSTANCE.close();
            }
            INSTANCE = null;
        }
    }
}
