package app.recycler.callback;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback {

    void onMoved(RecyclerView.ViewHolder fromViewHolder, int from);

    void onSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onSelected(RecyclerView.ViewHolder viewHolder, int pos);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
