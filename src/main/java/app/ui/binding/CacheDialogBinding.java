/*
 * Holds the views of the consent dialog layout and its agreement view model for a subclass to
 * fill. The constructor stores each view once and points two alias fields at the title and
 * subtitle views, so either name reaches the same widget. The view model goes in only through the
 * abstract setItem, and getViewModel reads back the protected item field, which holds only what
 * the subclass stores there.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.menu.items.AgreementViewModel;

import com.mqa.jdsjzh.R;

/**
 * Binding base of layout dd8 (the consent dialog with an agree box): DetailScreenBindingImpl fills it. The
 * policy text view is titleText (policyView to the dialog), the terms text view subtitleText (termsView).
 */
public abstract class CacheDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView policyView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView termsView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Stays null until a subclass's setItem stores a model; getViewModel returns this field
     * directly.
     */
    @Nullable
    protected AgreementViewModel item;

    protected CacheDialogBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton,
                                 CheckBox agreeCheckBox, ConstraintLayout contentLayout, TextView titleText,
                                 Button cancelButton, LinearLayout buttonBar, TextView subtitleText,
                                 TextView messageText, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        // Alias: policyView and titleText are the same TextView, so changing one changes what the
        // other shows.
        this.policyView = titleText;
        this.cancelButton = cancelButton;
        this.buttonBar = buttonBar;
        this.subtitleText = subtitleText;
        // termsView shares the subtitle TextView in the same way.
        this.termsView = subtitleText;
        this.messageText = messageText;
        this.scrollView = scrollView;
    }

    public abstract void setItem(@Nullable AgreementViewModel item);

    @Nullable
    public AgreementViewModel getViewModel() {
        return item;
    }

    /**
     * Forwards to setItem, so callers using either name go through the subclass's binding update.
     */
    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        setItem(viewModel);
    }

    @NonNull
    public static CacheDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout dd8 through the default component; the result is whatever binding the
        // data binding mapper creates for that layout.
        return inflateInternal(inflater, R.layout.dd8, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
