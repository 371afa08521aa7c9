/*
 * Gives typed access to a data-binding view tree inflated from layout R.layout.g1w, exposing its
 * LinearLayout container and its Toolbar as final fields. The short inflate and bind overloads
 * supply DataBindingUtil's default binding component and delegate to the deprecated overloads,
 * which do the actual inflating or binding through ViewDataBinding.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Because the class is abstract, only a subclass can call this; it stores the child views it is
   * given without any lookup of its own.
   */
  public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with a null parent and attachToRoot false, so the new
    // tree is not added to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.g1w, null, false, component);
  }

  @Deprecated
  public static MainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated against layout R.layout.g1w and casts the general
    // ViewDataBinding result to this type.
    return (MainContentBinding)bind(component, view, R.layout.g1w);
  }

  @Deprecated
  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root only supplies layout parameters or is ignored.
    return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.g1w, root, attachToRoot, component);
  }
}
