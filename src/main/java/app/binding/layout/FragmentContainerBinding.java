/*
 * Binds the layout resource ct2 and exposes its fragment container, progress bar and text label as
 * final view fields, which a subclass fills through the constructor. The static factories come in
 * two tiers. The short ones (inflateDefault, inflate, bindView) fetch DataBindingUtil's default
 * component and pass it to the deprecated variants that take a component. Those variants call
 * ViewDataBinding's inflateInternal or bind with the ct2 layout id. The concrete subclass that
 * comes back is chosen by the registered DataBinderMapper for that layout id.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The three views arrive already located by the subclass, and this constructor only stores them.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it.
   */
  public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar progressBar, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.label = label;
  }

  @NonNull
  public static FragmentContainerBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return FragmentContainerBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentContainerBinding.inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContainerBinding bindView(@NonNull View view) {
    return FragmentContainerBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContainerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached. Use
    // inflate(inflater, root, attachToRoot) when the view must go into a parent.
    return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.ct2, null, false, component);
  }

  @Deprecated
  public static FragmentContainerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated ct2 layout, because bind resolves the binding for
    // that layout id. The cast assumes the mapper answers ct2 with a FragmentContainerBinding
    // subclass.
    return (FragmentContainerBinding)bind(component, view, com.mqa.jdsjzh.R.layout.ct2);
  }

  @Deprecated
  @NonNull
  public static FragmentContainerBinding inflateInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.ct2, root, attachToRoot, component);
  }
}
