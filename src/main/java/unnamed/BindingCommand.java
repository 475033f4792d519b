/*
 * Wraps an Action so a binding can hold it and fire it later.
 */
package unnamed;

/**
 * A command a layout binds to a view event (a click, a refresh): firing it runs its action. The
 * type parameter names the value the event would carry; these commands take none.
 */
public class BindingCommand<T> {
    public final Action execute;

    public BindingCommand(Action execute) {
        this.execute = execute;
    }

    public void execute() {
        // A command built with no action does nothing when fired.
        if (execute != null) {
            execute.call();
        }
    }
}
