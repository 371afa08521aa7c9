/*
 * Data-binding base class for layout R.layout.umk, exposing its image view and title text. Both
 * inflate overloads and bind supply DataBindingUtil's default component and call the deprecated
 * WithComponent methods. Those methods inflate or bind umk through ViewDataBinding and cast the
 * result to this type. The concrete subclass provides the two views to the constructor.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Receives the two views already located by the subclass, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root view itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImageBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy, which the cast assumes was inflated from umk.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.umk, null, false, component);
  }

  @Deprecated
  public static ItemImageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed to umk, so a view from another layout yields a binding of another type.
    return (ItemImageBinding)bind(component, view, R.layout.umk);
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Like the two-argument overload, except that the caller's root and attach flag decide
    // placement.
    return (ItemImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.umk, root, attachToRoot, component);
  }
}
