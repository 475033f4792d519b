/*
 * Callback for a click on a child view inside a RecyclerView row, with the adapter, the view and
 * an index.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemChildClickListener<Adapter extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> {
    void onItemChildClick(Adapter adapter, View v, int index);
}
