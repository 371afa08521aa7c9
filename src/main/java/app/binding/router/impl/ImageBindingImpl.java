/*
 * Exposes the quiz page's animation area: its root view as a plain View and the Lottie animation
 * view inside it. mapBindings fills an array of 3, with the root in slot 0 and the view with id
 * u73_animation in slot 2; slot 1 is not mapped.
 */
package app.binding.router.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

import com.mqa.jdsjzh.R;

/** The quiz page's animation stage (layout u73). */
public class ImageBindingImpl extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.u73_animation, 2);
    }
    @NonNull
    public final View animationContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;


    public ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.animationContainer = (View) bindings[0];
        // The cast requires the u73_animation view to be a LottieAnimationView.
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
    }
}
