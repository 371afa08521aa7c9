/*
 * A FrameLayout that hosts a native ad. Its root view is the container itself, so background
 * changes colour the whole container. It stores a close-click listener and exposes a ViewBinder
 * through a getter.
 */
package ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

@Deprecated
public class AdContainerView extends FrameLayout {
    private ViewBinder binder;
    private View rootView;
    private AdContainerView.ClickCloseListener closeListener;

    public AdContainerView(@NonNull Context context) {
        // No attribute set is passed, so XML attributes cannot style this view.
        super(context, null);
        // setRootViewBg relies on this assignment; without it, that method would throw a
        // NullPointerException.
        rootView = this;
    }

    public void renderView(NativeAdData data, int flag, int index) {

    }

    public void setRootViewBg(@ColorInt int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Deprecated
    public void setClickCloseListener(AdContainerView.ClickCloseListener clickCloseListener) {
        closeListener = clickCloseListener;
    }

    public void closeAd() {

    }

    public ViewBinder getViewBinder() {
        return binder;
    }

    public interface ClickCloseListener {
        void onCloseClick();
    }
}
