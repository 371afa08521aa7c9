/*
 * Abstract binding for the layout resource rjs, holding an image, a LinearLayout container and a
 * caption. Two concrete subclasses exist, ImageTextBindingImpl and ImageTextBindingAltImpl, and
 * the app's mapper picks one by the root view's tag. The static factories pass DataBindingUtil's
 * default component to the deprecated variants that take a component. Those variants inflate or
 * bind against the rjs layout id.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView caption;

  /**
   * The container passed here is the layout's root view in both subclasses.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.caption = caption;
  }

  @NonNull
  public static ImageTextBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return ImageTextBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ImageTextBinding.inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBinding bindView(@NonNull View view) {
    return ImageTextBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.rjs, null, false, component);
  }

  @Deprecated
  public static ImageTextBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Which of the two subclasses comes back depends on the tag found on the view.
    return (ImageTextBinding)bind(component, view, com.mqa.jdsjzh.R.layout.rjs);
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.rjs, root, attachToRoot, component);
  }
}
