package app.recycler.callback;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.RecyclerAdapter;

public interface ItemTapListener {
    void onItemTap(@NonNull RecyclerAdapter holder, @NonNull View view, int position);
}
