/*
 * Declares the abstract binding type for layout R.layout.zq9 and its inflate entry points. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument one,
 * which hands off to ViewDataBinding.inflateInternal; the library then picks the concrete class
 * through the registered mappers, which give ZqBinding for this layout. The constructor forwards
 * only the component, root and local field count to ViewDataBinding.
 */
package app.binding.layout3;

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

import com.mqa.jdsjzh.R;

public abstract class LayoutBinding extends ViewDataBinding {
    public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.zq9, root, attachToRoot, component);
    }

}
