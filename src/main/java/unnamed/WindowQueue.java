/*
 * A process-wide queue with at most one of its dialogs on screen. showWindow inserts by priority
 * and calls continueShow, which pops the head, shows it and registers a fragment callback. That
 * callback frees the slot when the dialog is destroyed and, if asked, shows the next one. Disabled
 * names are refused at entry and purged from the queue.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows queued dialogs one at a time, highest priority first. A window name that is disabled is
 * dropped from the queue and not shown until enabled again.
 */
public final class WindowQueue {

    private static final WindowQueue INSTANCE = new WindowQueue();

    /**
     * Sorted by descending priority; equal priorities keep arrival order.
     */
    private final List<PriorityWindowConfig> pending = new ArrayList<>();
    private final Set<String> disabled = new HashSet<>();
    private PriorityWindowConfig showing;

    private WindowQueue() {
    }

    public static WindowQueue getInstance() {
        return INSTANCE;
    }

    public void showWindow(Activity activity, FragmentManager manager, PriorityWindowConfig config) {
        if (config == null || config.window == null || !config.canShow || disabled.contains(config.windowName)) {
            return;
        }
        int index = 0;
        // Walks past every entry of equal or higher priority: with [5, 3, 3], a new 3 goes to
        // index 3 and a new 4 to index 1.
        while (index < pending.size() && pending.get(index).priority >= config.priority) {
            index++;
        }
        pending.add(index, config);
        continueShow(activity, manager);
    }

    /**
     * Shows the next waiting dialog when none of the queue's dialogs is on screen.
     */
    public void continueShow(Activity activity, FragmentManager manager) {
        // A blocked call leaves the queue as it is, and a later showWindow or a closing
        // autoShowNext dialog retries; showing a fragment after state is saved would throw.
        if (showing != null || pending.isEmpty() || activity == null || manager == null
                || activity.isFinishing() || manager.isStateSaved()) {
            return;
        }
        PriorityWindowConfig next = pending.remove(0);
        showing = next;
        FragmentManager.FragmentLifecycleCallbacks onClosed = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f != next.window) {
                    return;
                }
                fm.unregisterFragmentLifecycleCallbacks(this);
                // Cleared only if no later dialog has taken the slot.
                if (showing == next) {
                    showing = null;
                }
                if (next.autoShowNext) {
                    continueShow(activity, fm);
                }
            }
        };
        // Registered before showing, so a dialog that goes at once is still caught; false leaves
        // nested child managers unwatched.
        manager.registerFragmentLifecycleCallbacks(onClosed, false);
        next.window.showDialog(activity, manager);
        if (disabled.contains(next.windowName)) {
            // The dialog declined to show and disabled itself: go on with the next one.
            manager.unregisterFragmentLifecycleCallbacks(onClosed);
            showing = null;
            continueShow(activity, manager);
        }
    }

    public void disableWindow(String windowName) {
        disabled.add(windowName);
        // Walks backward so a removal does not shift entries still to check; a dialog already
        // showing is left alone.
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (windowName.equals(pending.get(i).windowName)) {
                pending.remove(i);
            }
        }
    }

    /**
     * Entries dropped while disabled are not restored and must be queued again.
     */
    public void enableWindow(String windowName) {
        disabled.remove(windowName);
    }
}
