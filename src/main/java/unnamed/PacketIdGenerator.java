/*
 * Static id source shared by all callers in the process.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids of the packets the push client sends: a random prefix of this process and a running number.
 */
public class PacketIdGenerator {
    /**
     * A random value below 0x100000, written in base 36, plus a dash, fixed once per class load.
     * For example, 1295 gives "zz-", so ids run "zz-1", "zz-2"; past Integer.MAX_VALUE the counter
     * wraps to negative numbers.
     */
    private static final String PREFIX = Integer.toString(new Random().nextInt(0x100000), 36) + "-";
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String generate() {
        return PREFIX + COUNTER.incrementAndGet();
    }
}
