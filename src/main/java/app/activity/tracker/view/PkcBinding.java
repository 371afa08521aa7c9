package app.activity.tracker.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.widget.FrameLayout;

import app.ui.binding.RootOnlyBinding;

import com.mqa.jdsjzh.R;

/**
 * Binding of layout pkc (made by app.activity.tracker.AppDataBinderMapper): the ad display page of com.sydania.AdDisplayActivity.
 */
public class PkcBinding extends RootOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ltg, 1);
        sViewsWithIds.put(R.id.xm3, 2);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /** Container the ad is shown in. */
    @NonNull
    public final FrameLayout adContainer;

    /** Shown until the ad is on screen. */
    @NonNull
    public final View loadingLayout;

    public PkcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PkcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the root carries the mapper's tag rather than "layout/<name>_0", so mapBindings does not index it
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.adContainer = (FrameLayout) bindings[1];
        this.loadingLayout = (View) bindings[2];
    }
}
