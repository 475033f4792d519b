/*
 * Every level method funnels into print. print always writes to the Android log first, then
 * mirrors the line to the current printer, if one is set.
 */
package unnamed;

import android.util.Log;

/**
 * Static log facade d/i/w/e(tag, msg): writes to the Android log and, when a printer is set, also hands
 * each line to it (the IM debug status view).
 */
public final class Logger2 {

    /**
     * Volatile, so a printer set on one thread is seen by loggers on others. Setting null turns
     * mirroring off.
     */
    private static volatile ImPrinter imPrinter;

    private Logger2() {
    }

    public static void setImPrinter(ImPrinter printer) {
        imPrinter = printer;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        // String.valueOf keeps a null tag or msg from reaching Log as null, but the printer
        // receives the raw values. Reading the field once into a local keeps the check and the
        // call on the same printer.
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        ImPrinter printer = imPrinter;
        if (printer != null) {
            printer.print(level, tag, msg);
        }
    }
}
