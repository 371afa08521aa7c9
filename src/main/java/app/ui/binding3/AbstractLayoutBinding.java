/*
 * Abstract base binding for layout qrn. It holds typed references to six views of that layout,
 * which subclasses pass in through the constructor. Its static factories inflate the layout and
 * cast the result to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class AbstractLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    /**
     * Of the ten views passed in, six are kept: countText is set from messageText and infoText
     * from moreText. countContainer, infoLayout, transparentForeground and view are not stored;
     * localFieldCount goes to ViewDataBinding.
     */
    public AbstractLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, FrameLayout countContainer, ConstraintLayout infoLayout, TextView messageText, TextView moreText, TextView nameText, TextView statusText, TextView timeText, FrameLayout transparentForeground, View view) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.countText = messageText;
        this.infoText = moreText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.qrn being a subclass of this type;
        // any other binding type would throw ClassCastException here.
        return ((AbstractLayoutBinding) inflateInternal(inflater, R.layout.qrn, root, attachToRoot, bindingComponent));
    }
}
