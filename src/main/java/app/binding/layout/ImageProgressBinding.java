/*
 * Binds the layout resource naa and exposes an InsetView, an icon, a title, a progress bar and a
 * subtitle as final fields, which a subclass sets through the constructor. The factory methods
 * follow a two-step chain. inflateDefault, inflate and bindView supply DataBindingUtil's default
 * component to the deprecated component-taking variants. Those variants call ViewDataBinding's
 * inflateInternal or bind with the naa layout id, and the registered mapper decides the concrete
 * class from that id and the root's tag.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.main.widget.InsetView;

public abstract class ImageProgressBinding extends ViewDataBinding {
  @NonNull
  public final InsetView inset;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subtitle;

  public ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InsetView inset, AppCompatImageView icon, TextView title, ProgressBar progressBar,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inset = inset;
    this.icon = icon;
    this.title = title;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ImageProgressBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return ImageProgressBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ImageProgressBinding.inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImageProgressBinding bindView(@NonNull View view) {
    return ImageProgressBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ImageProgressBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.naa, null, false, component);
  }

  @Deprecated
  public static ImageProgressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view that is the root of an inflated naa layout. The cast relies on the
    // mapper returning an ImageProgressBinding subclass for that id.
    return (ImageProgressBinding)bind(component, view, com.mqa.jdsjzh.R.layout.naa);
  }

  @Deprecated
  @NonNull
  public static ImageProgressBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root during inflation.
    return ViewDataBinding.<ImageProgressBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.naa, root, attachToRoot, component);
  }
}
