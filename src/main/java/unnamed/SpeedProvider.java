package unnamed;

/**
 * Gives a transfer speed, sampled no more often than the set interval.
 */
public interface SpeedProvider {
    int getSpeed();

    void setMinIntervalUpdateSpeed(int millis);
}
