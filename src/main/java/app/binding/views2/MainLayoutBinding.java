/*
 * Abstract binding for the m25 layout that exposes its RecyclerView and its title TextView. The
 * static inflate methods inflate that layout and cast whatever binding the data binding mapper
 * builds for it to this type. Of the six views passed to the constructor, only those two are kept
 * as fields.
 */
package app.binding.views2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerFirst
      , androidx.cardview.widget.CardView containerAbout
      , android.view.View dividerSecond
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , TextView textView
      , TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the mapper returning a MainLayoutBinding subclass for R.layout.m25.
    // LayoutBinderMapper returns NestedScrollBinding, or throws if the view's tag does not match.
    return (MainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m25, root, attachToRoot, component);
  }
}
