/*
 * Sends every log call to two loggers, first and then second, and skips either one if it is null.
 * A single Logger can therefore feed both.
 */
package unnamed;

public class TeeLogger implements Logger {

    //region Fields
    public Logger first = null;
    public Logger second = null;
    //endregion

    //region Methods
    public TeeLogger(Logger first, Logger second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Does nothing; the tag is not passed to either logger.
     */
    public void setTag(String tag) {
    }

    @Override
    public void log(String message) {
        if (first != null) {
            first.log(message);
        }

        if (second != null) {
            second.log(message);
        }
    }

    @Override
    public void log(String message, Throwable obj) {
        if (first != null) {
            first.log(message, obj);
        }

        if (second != null) {
            second.log(message, obj);
        }
    }
    //endregion

}
