/*
 * Builds an ObservableList callback that turns each list change into the matching
 * RecyclerView.Adapter notification. Inserts, changes and removals get fine-grained updates
 * instead of a full rebind.
 */
package unnamed;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a RecyclerView adapter in step with the ObservableList it shows.
 */
public final class ListChangedCallbacks {

    private ListChangedCallbacks() {
    }

    /**
     * The returned callback keeps a reference to adapter for as long as the list holds the
     * callback.
     */
    public static <T extends ObservableList<?>> ObservableList.OnListChangedCallback<T> getListChangedCallback(
            RecyclerView.Adapter<?> adapter) {
        return new ObservableList.OnListChangedCallback<T>() {
            @Override
            public void onChanged(T sender) {
                // A general change carries no range, so every row is rebound.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(T sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(T sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved covers only one item, so a move of any count falls back to a
                // full refresh. For example, moving 3 items from position 0 to 5 rebinds every
                // row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
    }
}
