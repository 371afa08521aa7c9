/*
 * Binds a fixed position to a click handler, so every click on the view passes that position and
 * the clicked view to OnItemClick.
 */
package app.novel.config.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final OnItemClick listener;
    public final int position;

    public ItemClickListener(OnItemClick listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface OnItemClick{
        void onItemClick(int position, View view);
    }
}
