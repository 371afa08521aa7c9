/*
 * An abstract binding type for layout R.layout.w47, holding fifteen views as public final fields
 * plus a bindable AgreementViewModel that getViewModel reads. The constructor stores each view
 * argument in a field by position. The inflate and bind helpers that take no component pass
 * DataBindingUtil's default component to deprecated overloads, which inflate or bind against
 * R.layout.w47 and cast the result. A subclass supplies the views in the constructor's parameter
 * order and implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.items.AgreementViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.mqa.jdsjzh.R;

public abstract class ScreenBinding extends ViewDataBinding {
    /**
     * Although it is typed as a ConstraintLayout, this field is filled from the constructor's
     * rootLayout argument.
     */
    @NonNull
    public final ConstraintLayout acceptButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button declineButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RecyclerView entryList;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    protected AgreementViewModel viewModel;

    public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView titleText,
        LottieAnimationView animationView, Button actionButton, TextView bodyText,
        TextView footerText, TextView subtitleText, TextView captionText, RecyclerView recycler,
        RecyclerView secondaryRecycler, TextView linkText, TextView noteText, TextView hintText,
        NestedScrollView scrollView) {
        // Arguments are assigned by position, and several parameter names differ from their
        // fields: rootLayout goes to acceptButton, titleText to policyText, actionButton to
        // declineButton and hintText to privacyText. A subclass must follow this parameter order,
        // not the field names.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = rootLayout;
        this.contentLayout = contentLayout;
        this.policyText = titleText;
        this.animationView = animationView;
        this.declineButton = actionButton;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.itemList = recycler;
        this.entryList = secondaryRecycler;
        this.linkText = linkText;
        this.noteText = noteText;
        this.privacyText = hintText;
        this.scrollView = scrollView;
    }

    /**
     * getViewModel only reads viewModel, so an implementation must store the value there for it
     * to be returned.
     */
    public abstract void setViewModel(@Nullable AgreementViewModel viewModel);

    @Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root; if false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScreenBinding bind(@NonNull View view) {
        // Expects a view that was inflated from R.layout.w47, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.w47, root, attachToRoot, component);
    }

    @Deprecated
    public static ScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ScreenBinding)bind(component, view, R.layout.w47);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no layout parameters from a
        // container.
        return (ScreenBinding)inflateInternal(inflater, R.layout.w47, null, false, component);
    }
}
