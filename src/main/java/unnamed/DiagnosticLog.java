/*
 * Reads the property on every call, so setting or clearing it at run time takes effect on the next
 * message.
 */
package unnamed;

/**
 * Diagnostic messages of the logging set-up, written to standard error when the system property
 * "org.apache.commons.logging.diagnostics.dest" is set.
 */
public class DiagnosticLog {
    public static boolean isEnabled() {
        return System.getProperty("org.apache.commons.logging.diagnostics.dest") != null;
    }

    public static void log(String message) {
        if (isEnabled()) {
            // Messages get a "[LogFactory]" prefix and always go to System.err; the property's
            // value itself is not read.
            System.err.println("[LogFactory] " + message);
        }
    }
}
