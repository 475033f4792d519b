package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ClassName: DragStartListener
 */
public interface DragStartListener {
    /**
     * 开始拖动时调用
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
