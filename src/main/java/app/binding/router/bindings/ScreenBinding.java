/*
 * Gathers the quiz page's parts: three child bindings for its included layouts, plus the close bar
 * view. The class is abstract and receives every part from its subclass's constructor, which pulls
 * them out of the slots that mapBindings fills. The fields are set once and never reassigned.
 */
package app.binding.router.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.router.CloseBarView;
import app.binding.router.impl.FooterBindingImpl;
import app.binding.router.impl.ImageBindingImpl;
import app.binding.router.impl.TitleBindingImpl;
import app.ui.binding.RootOnlyBinding;

/** Binding of the quiz page (layout nc_): the question header, the result details, the animation and the close bar. */
public abstract class ScreenBinding extends RootOnlyBinding {
    @NonNull
    public final TitleBindingImpl header;
    @NonNull
    public final FooterBindingImpl details;
    @NonNull
    public final ImageBindingImpl animation;
    @NonNull
    public final CloseBarView closeBar;

    /**
     * The arguments are stored as given; none of them is checked for null here.
     */
    protected ScreenBinding(DataBindingComponent bindingComponent, View root, TitleBindingImpl header,
            FooterBindingImpl details, ImageBindingImpl animation, CloseBarView closeBar) {
        super(bindingComponent, root);
        this.header = header;
        this.details = details;
        this.animation = animation;
        this.closeBar = closeBar;
    }
}
