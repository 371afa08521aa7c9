/*
 * Binds the countdown page layout. mapBindings fills a six-slot array with the root in slot 0 and
 * the five ids of sViewsWithIds in slots 1 to 5, and the private constructor casts each slot to
 * its public view.
 */
package app.databinding.layout2.page;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout lrd (the countdown page: hint, timer with its count, close button, banner container); it binds no variables. */
public class PageBinding extends RootOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number fixes the view type the constructor expects; for example, slot 3 must
        // be a TextView and slot 5 a FrameLayout, so a layout change must keep them matched.
        sViewsWithIds.put(R.id.lrd_hint_layout, 1);
        sViewsWithIds.put(R.id.lrd_timer_layout, 2);
        sViewsWithIds.put(R.id.lrd_count_text, 3);
        sViewsWithIds.put(R.id.lrd_close_button, 4);
        sViewsWithIds.put(R.id.lrd_banner_container, 5);
    }

    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final LinearLayout timerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final FrameLayout bannerContainer;

    public PageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.hintLayout = (LinearLayout) bindings[1];
        this.timerLayout = (LinearLayout) bindings[2];
        this.countText = (TextView) bindings[3];
        this.closeButton = (TextView) bindings[4];
        this.bannerContainer = (FrameLayout) bindings[5];
    }
}
