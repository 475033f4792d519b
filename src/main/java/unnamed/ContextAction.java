/*
 * A TaskScheduler task whose execute passes the stored context to ContextHelper.handle.
 */
package unnamed;

import android.content.Context;

public final class ContextAction extends TaskScheduler.Task {
    public final Context context;

    public ContextAction(int i, String s, Context context) {
        super(i, s);
        this.context = context;
    }

    @Override
    public void execute() {
        ContextHelper.handle(context);
    }
}
