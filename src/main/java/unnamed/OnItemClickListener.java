/*
 * Callback for a click on a RecyclerView item, giving the adapter, the view and the index.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<Adapter extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> {
    void onItemClick(Adapter adapter, View v, int index);
}
