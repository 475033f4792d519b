/*
 * A no-argument callback run through its single call method.
 */
package unnamed;

/**
 * A command with no argument, run by a binding command or by the bus for a token.
 */
public interface Action {
    void call();
}
