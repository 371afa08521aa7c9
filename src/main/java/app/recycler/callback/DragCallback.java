package app.recycler.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description: 拖拽回调
 */
public interface DragCallback {

    /**
     * 拖动选择
     * @param viewHolder viewHolder
     * @param pos pos
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 移动
     * @param fromViewHolder 来自的ViewHolder
     * @param from pos
     * @param toViewHolder 到达的viewHolder
     * @param to pos
     */
    void onItemMoved(RecyclerView.ViewHolder fromViewHolder, int from, RecyclerView.ViewHolder toViewHolder, int to);

    /**
     * 滑动
     * @param viewHolder viewHolder
     * @param pos pos
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
