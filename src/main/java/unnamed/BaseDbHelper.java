package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDbHelper extends SQLiteOpenHelper {

    /**
     * 获取数据库名称
     * @return 字符串结果
     */
    public abstract String getDbName();

    /**
     * Passes no context or name, and the initial version 1, to SQLiteOpenHelper; subclasses supply
     * the database name through getDbName.
     */
    protected BaseDbHelper() { super(null, null, 1, null);
    }

}
