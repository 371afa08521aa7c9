/*
 * A FrameLayout that hosts a legacy native ad. It offers render, show and close entry points and
 * stores the close-click listener it is given.
 */
package ads.view;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

@Deprecated
public class LegacyAdContainerView extends FrameLayout {
    private LegacyAdContainerView.ClickCloseListener closeListener;

    @Deprecated
    public LegacyAdContainerView(@NonNull Context context) {
        // Chains to the two-argument constructor with null ad data.
        this(context, null);
    }

    public LegacyAdContainerView(@NonNull Context context, NativeAdData adData) {
        // Only the context reaches FrameLayout; the adData argument is not stored.
        super(context);
    }

    @Deprecated
    public void renderView(NativeAdData data, boolean payAutoClose, boolean interceptVideoClick) {

    }

    public void showAd(AdRequest adParam, AdContext adContext) {
    }

    @Deprecated
    public void setClickCloseListener(LegacyAdContainerView.ClickCloseListener clickCloseListener) {
        closeListener = clickCloseListener;
    }


    public void closeAd() {
    }

    public interface ClickCloseListener {
        void onCloseClick();
    }
}
