/*
 * Keeps a small in-memory log of events behind one shared instance. addEvent wraps each payload in
 * an entry of type 0 and trims the oldest. drainEvents hands the whole list to the caller and
 * starts an empty one.
 */
package unnamed;

import java.util.LinkedList;

public class EventLog {

    //region Definitions
    public static class EventEntry {

        public static final EventLog instance = new EventLog();
        public static EventLog getInstance() {
            return instance;
        }

        /**
         * The constructor leaves tag unset, so entries created by addEvent have a null tag.
         */
        public int type;
        public String tag;
        public Object payload;

        public EventEntry(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }
    //endregion

    //region Constants
    private static final int MAX_SIZE = 100;
    //endregion

    //region Fields
    public LinkedList<EventEntry> events;
    //endregion

    //region Methods
    public EventLog() {
        events = new LinkedList<>();
    }

    /**
     * Called after each single add, so removing the oldest entry once brings a size of 101 back to
     * MAX_SIZE of 100.
     */
    private void trimToLimit() {
        if (events.size() > MAX_SIZE) {
            events.removeFirst();
        }
    }

    /**
     * 获取事件大小
     * @return int 值
     */
    public synchronized int size() {
        return events.size();
    }

    /**
     * 取出当前全部事件并重置列表
     * @return 事件日志列表
     */
    public synchronized LinkedList<EventEntry> drainEvents() {
        // The list is swapped, not copied, so the caller owns the returned list and later adds go
        // to the new one.
        LinkedList<EventEntry> result = events;
        this.events = new LinkedList<>();
        return result;
    }

    /**
     * 添加事件
     * @param payload 事件
     */
    public synchronized void addEvent(Object payload) {
        events.add(new EventEntry(0, payload));
        trimToLimit();
    }

    /**
     * Returns the instance held in EventEntry's static field, created when that nested class is
     * initialized.
     */
    public static EventLog getInstance() {
        return EventEntry.getInstance();
    }
    //endregion

}
