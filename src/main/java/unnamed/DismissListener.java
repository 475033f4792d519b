/*
 * A single callback with no arguments, which implementers run through onDismiss.
 */
package unnamed;

public interface DismissListener {

    void onDismiss();
}
