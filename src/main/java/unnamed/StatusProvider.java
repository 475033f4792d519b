/*
 * Exposes a single status value held in one byte.
 */
package unnamed;

public interface StatusProvider {
    byte getStatus();
}
