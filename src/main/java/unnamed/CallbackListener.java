/*
 * Names a listener type that adds no methods to BaseListener's own.
 */
package unnamed;

public interface CallbackListener extends BaseListener {
}
