/*
 * Wraps one splash ad template and builds the splash page view for the host. getView inflates the
 * layout and loads the ad's picture, using the first video frame for video material. It then
 * creates a SplashHelper and binds a presenter tree to it: skip and action bar always, plus shake
 * or shake-and-slide according to the interactive style. Visibility follows the host activity's
 * resume and pause as well as the root's window attachment. Detaching ends the page: it
 * unregisters the lifecycle listener and destroys the presenters.
 */
package com.kwad.components.ad.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kwad.components.ad.splashscreen.presenter.SplashActionBarPresenter;
import com.kwad.components.ad.splashscreen.presenter.SplashShakePresenter;
import com.kwad.components.ad.splashscreen.presenter.SplashSkipPresenter;
import com.kwad.components.ad.splashscreen.presenter.SplashShakeSlidePresenter;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

/**
 * The splash ad handed to the host. Its view is the splash page: the ad's picture under the interaction views
 * its interactive style asks for (2: shake; 9: shake and slide), each a presenter bound to the page's
 * {@link SplashHelper}. The page counts as visible while it is attached to a window.
 */
public final class SplashScreenAdImpl implements KsSplashScreenAd, AdTemplateHolder {
    static final int STYLE_SHAKE = 2;
    static final int STYLE_SHAKE_SLIDE = 9;

    private final AdTemplate adTemplate;

    public SplashScreenAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    @Override
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ksad_splash_screen, null, false);
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        // Video material shows its first frame as the still image; a missing URL leaves the image
        // view as inflated.
        String imageUrl = AdInfoUtils.isVideoMaterial(adInfo) ? AdInfoUtils.getVideoFirstFrame(adInfo) : AdInfoUtils.getMainMaterialUrl(adInfo);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into((ImageView) root.findViewById(R.id.ksad_splash_image));
        }
        final SplashHelper splashHelper = new SplashHelper(adTemplate, root);
        splashHelper.mAdListener = listener;
        // Children are added before create and bind, so each one is created on the root and bound
        // to the same SplashHelper.
        final Presenter presenter = new Presenter();
        presenter.addPresenter(new SplashSkipPresenter());
        presenter.addPresenter(new SplashActionBarPresenter());
        AdMatrixInfo.AdInteractionInfo interactionInfo = AdExtHelper.getSplashInteractionInfo(adInfo);
        // Missing interaction info counts as style 0, which adds neither interaction presenter.
        int style = interactionInfo == null ? 0 : interactionInfo.interactiveStyle;
        if (style == STYLE_SHAKE) {
            presenter.addPresenter(new SplashShakePresenter());
        } else if (style == STYLE_SHAKE_SLIDE) {
            presenter.addPresenter(new SplashShakeSlidePresenter());
        }
        presenter.create(root);
        presenter.bind(splashHelper);
        // The host activity is matched by identity, so other activities' lifecycle events are
        // ignored.
        final Activity host = ContextUtils2.getActivity(context);
        final ActivityLifecycleListener pageListener = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                // A resume makes the page visible only while the root is attached; a resume before
                // the page is attached turns nothing on.
                if (activity == host && root.isAttachedToWindow()) {
                    splashHelper.mVisibilityHelper.setVisible(true);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == host) {
                    splashHelper.mVisibilityHelper.setVisible(false);
                }
            }
        };
        ActivityLifecycleManager.getInstance().registerListener(pageListener);
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Attaching is the page's show: visibility turns on first, then the host hears
                // onAdShowStart.
                splashHelper.mVisibilityHelper.setVisible(true);
                if (listener != null) {
                    listener.onAdShowStart();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                splashHelper.mVisibilityHelper.setVisible(false);
                // On detach, the lifecycle listener is dropped and the presenters are destroyed;
                // nothing here rebinds them on a later attach.
                ActivityLifecycleManager.getInstance().unregisterListener(pageListener);
                presenter.destroy();
            }
        });
        return root;
    }
}
