/*
 * Gives the image page typed access to its single image view. Its subclass passes the view in, and
 * inflate goes through the data-binding library so that the binding class registered for w1h is
 * built.
 */
package app.binding.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RootOnlyBinding;

import com.mqa.jdsjzh.R;

/** Binding of the image page (layout w1h): one clickable image. */
public abstract class ImageBinding extends RootOnlyBinding {
    @NonNull
    public final ImageView imageView;

    protected ImageBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is whatever binding the library maps to w1h, typed here as ImageBinding;
        // ItemBindingImpl is such a subclass and takes the image from slot 1.
        return ViewDataBinding.<ImageBinding>inflateInternal(inflater, R.layout.w1h, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
