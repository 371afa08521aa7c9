/*
 * Data-binding base class for layout R.layout.bq4, holding typed references to two buttons, a
 * divider and two text views. The inflate and bind entry points pass DataBindingUtil's default
 * component to the deprecated WithComponent variants. Those variants ask ViewDataBinding to
 * inflate or bind bq4 and cast the result to this type. The concrete subclass finds the views and
 * hands them to this constructor.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views already located by the subclass and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, View divider, TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.divider = divider;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view hierarchy that already exists, and the cast assumes it was inflated from bq4.
   */
  public static DialogButtonsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add the binding's root view
    // itself.
    return (DialogButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bq4, null, false, component);
  }

  @Deprecated
  public static DialogButtonsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds against bq4 specifically, so a view from another layout gives a binding of a different
    // type.
    return (DialogButtonsBinding)bind(component, view, R.layout.bq4);
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same path as the two-argument overload, except that the caller's root and attach flag
    // decide placement.
    return (DialogButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bq4, root, attachToRoot, component);
  }
}
