/*
 * Declares the view references, including a LottieAnimationView, and the AgreementViewModel
 * variable for the layout R.layout.av9. It also offers static ways to inflate that layout or to
 * bind a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type, so the layout's binding class must
 * extend LottieScreenBinding. inflate, inflateLayout and bindLayout pass DataBindingUtil's default
 * component to the deprecated variants that take one explicitly, and setItem is left abstract.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mqa.jdsjzh.R;

import app.menu.items.AgreementViewModel;

public abstract class LottieScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public AgreementViewModel item;

    /**
     * The constructor stores each view one for one; bindingCount goes to ViewDataBinding as the
     * number of observable slots that a subclass tracks.
     */
    public LottieScreenBinding(Object o, View view, int bindingCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView titleText, LottieAnimationView animationView, Button actionButton, TextView bodyText, TextView footerText, TextView subtitleText, NestedScrollView scrollView) {
        super(o, view, bindingCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static LottieScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Equivalent to inflateLayoutWithGroup with the default component.
        return LottieScreenBinding.inflateLayoutWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieScreenBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return LottieScreenBinding.inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LottieScreenBinding bindLayout(@NonNull View view) {
        return LottieScreenBinding.bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieScreenBinding inflateLayoutWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object o) {
        // When b is true the inflated root is added to viewGroup; when b is false viewGroup still
        // supplies the layout parameters.
        return (LottieScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.av9, viewGroup, b, o);
    }

    public @Nullable
    AgreementViewModel getItem() {
        return this.item;
    }

    @Deprecated
    public static LottieScreenBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object o) {
        // Binds a view that was already inflated from R.layout.av9 instead of inflating a new one.
        return (LottieScreenBinding) ViewDataBinding.bind(o, view, R.layout.av9);
    }

    @Deprecated
    @NonNull
    public static LottieScreenBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object o) {
        // With no parent and no attach, the inflated root gets no layout parameters from a parent.
        return ((LottieScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.av9, null, false, o));
    }

    public abstract void setItem(@Nullable AgreementViewModel agreementViewModel);
    @NonNull
    public final ConstraintLayout rootLayout;

}
