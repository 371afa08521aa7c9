/*
 * Abstract binding for the b0h layout. The static inflate methods inflate it with either the
 * default component or a given one, then cast the mapper's result, which LayoutBinderMapper builds
 * as a ConstraintLayoutBinding.
 */
package app.binding.views2;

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

public abstract class TitleImageBinding extends ViewDataBinding {

  public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView subtitleView
      , ImageView goMore
      , TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters resolve as they do for any
    // binding inflated without an explicit component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TitleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.b0h, root, attachToRoot, component);
  }
}
