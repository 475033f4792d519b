/*
 * Subclasses write the transaction body in onTransaction; onComplete is an optional hook, and
 * getDatabase opens a writable database through openHelper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database work run as one transaction by DatabaseTransactionTask.
 */
public class DatabaseManager {
    public abstract static class DatabaseCallback {
        public SQLiteOpenHelper openHelper;

        public SQLiteDatabase getDatabase() {
            // Null until openHelper is set; getWritableDatabase may create or upgrade the database
            // on first use.
            return openHelper == null ? null : openHelper.getWritableDatabase();
        }

        public abstract void onTransaction(Context context, SQLiteDatabase db);

        public void onComplete(Context context) {
        }
    }
}
