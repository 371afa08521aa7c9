/*
 * Binds the ad page dialog layout. mapBindings puts each id of sViewsWithIds into the slot it
 * names in a four-slot array, with slot 0 holding the root, and the private constructor casts
 * slots 1 to 3 to the public views. inflate builds the binding from a plain LayoutInflater call
 * with no DataBindingComponent.
 */
package app.databinding.generated;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout dialog_page: the ad page of app.launch2.PageDialogFragment, with its dismiss area and close button.
 */
public class DialogPageBinding extends RootOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_dismiss_area, 1);
        sViewsWithIds.put(R.id.page_ad_container, 2);
        sViewsWithIds.put(R.id.page_close_button, 3);
    }

    @NonNull
    public final View dismissArea;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView closeButton;

    public DialogPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dismissArea = (View) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.closeButton = (TextView) bindings[3];
    }

    @NonNull
    public static DialogPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null parent, LayoutInflater returns the parent, so the
        // views are then looked up from that parent.
        return new DialogPageBinding(null, inflater.inflate(R.layout.dialog_page, root, attachToRoot));
    }
}
