/*
 * Exposes the views of one data-bound layout as public fields and provides static factories that
 * create or attach a binding for it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result.
 * Implementations of the abstract setViewModel store the model, mark the binding dirty and
 * schedule a rebind, while the view fields are fixed once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mqa.jdsjzh.R;

import app.menu.items.AgreementViewModel;

// Binding base for layout zq3, bound to an AgreementViewModel.
public abstract class DetailBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and by the subclass when it rebinds. Assigning it directly changes no
     * text until something else runs executeBindings, whereas setViewModel also sets a dirty bit
     * and requests a rebind.
     */
    @Bindable
    public AgreementViewModel viewModel;
    
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView secondaryTitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public TextView swipeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public TextView secondaryText;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView valueText;

    /**
     * localFieldCount is the number of observable slots the subclass registers, and
     * DetailBindingImpl passes 2 for its two LiveData texts. The view arguments are in a different
     * order from the field declarations, so a subclass must pass them in exactly this parameter
     * order.
     */
    public DetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton, final CheckBox checkBox, final ConstraintLayout contentLayout, final TextView titleText, final Button secondaryButton, final TextView nameText, final TextView valueText, final TextView statusText, final RecyclerView firstList, final RecyclerView secondList, final LinearLayout buttonBar, final TextView labelText, final TextView secondaryTitleText, final TextView infoText, final NestedScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.buttonBar = buttonBar;
        this.labelText = labelText;
        this.secondaryTitleText = secondaryTitleText;
        this.infoText = infoText;
        this.scrollContainer = scrollContainer;
    }
    
    @Nullable
    public AgreementViewModel getViewModel() {
        return this.viewModel;
    }
    
    /**
     * In DetailBindingImpl, null is accepted and leads to null being written to both bound texts
     * on the next pass.
     */
    public abstract void setViewModel(@Nullable final AgreementViewModel viewModel);
    
    @NonNull
    public static DetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes whatever default component DataBindingUtil currently holds to the two-argument
        // overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static DetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the returned root has no parent and no
        // layout params taken from a container.
        return (DetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.zq3, null, false, component);
    }
    
    @NonNull
    public static DetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static DetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
        // When attachToParent is true the inflated root is added to parent, and the returned
        // binding still refers to the layout's own root.
        return (DetailBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.zq3, parent, attachToParent, component);
    }
    
    public static DetailBinding bind(@NonNull final View view) {
        // Binds a view that was already inflated from the layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DetailBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The library looks up the binding class registered for the layout resource, and the cast
        // requires that class to extend DetailBinding.
        return (DetailBinding)ViewDataBinding.bind(component, view, R.layout.zq3);
    }
}
