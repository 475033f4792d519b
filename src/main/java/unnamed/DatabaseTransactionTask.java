/*
 * Runs a callback's database work inside one SQLite transaction on whichever thread executes it.
 * The callback supplies the database and does its writes in onTransaction. The open helper is then
 * closed, and onComplete is called even when an exception occurred; every exception is logged,
 * never rethrown.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseTransactionTask implements Runnable {

	public final DatabaseManager.DatabaseCallback helper;
	public final Context context;

	public DatabaseTransactionTask(DatabaseManager.DatabaseCallback helper, Context context) {
		this.helper = helper;
		this.context = context;
	}

	@Override
	public void run() {
		SQLiteDatabase db = null;
		try {
			db = helper.getDatabase();
			if (null != db && db.isOpen()) {
				db.beginTransaction();
				this.helper.onTransaction(this.context, db);
				// Without this mark, endTransaction in the finally block rolls back everything
				// onTransaction wrote.
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}  finally {
			try {
				if (null != db) {
					db.endTransaction();
				}
				if (null != helper.openHelper) {
					helper.openHelper.close();
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
            helper.onComplete(context);
		}

	}
}
