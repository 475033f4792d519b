/*
 * Thin subclass whose only constructor passes the name straight to log4j's Logger, adding no
 * behaviour of its own.
 */
package unnamed;

import org.apache.log4j.Logger;

/**
 * A log4j logger made by name; log4j keeps its Logger constructor protected, so the logger
 * factory makes this subclass.
 */
public class NamedLogger extends Logger {
    public NamedLogger(String name) {
        super(name);
    }
}
