/*
 * Registers this presenter with AdPlayManager on bind when local ads are enabled and the template
 * has a scene, then relays ad-list, error and request-result callbacks to the listeners held by
 * the presenter context. Ad lists are forwarded only after the first template's ext key and value
 * are saved to LocalConfig. Errors and request results are forwarded with no checks.
 */
package com.kwad.components.ad.reward.presenter;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.components.core.load.AdPlayManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.u.boh.StringDecoder;

import java.util.List;

public final class RewardLoadListener extends BasePresenter implements AdPlayManager.AdPlayListener {
	@Override
	public final void onBind() {
		super.onBind();
		boolean z = LocalConfig.isLocalAdEnabled();
		Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 54),
			StringDecryptKt.decrypt(new byte[]{}, 70) + z);
		SceneImpl mAdScene = mAdTemplate.mAdScene;
		// Registration needs both a scene and the local flag; with either missing, no callbacks
		// below are received.
		if (mAdScene != null && z) {
			AdPlayManager.register(mAdScene, this);
		}
	}

	@Override
	public final void onAdListUpdated(@Nullable List<com.kwad.components.core.load.AdInfo2> list) {
		// A null or empty list is ignored, with nothing logged, saved or forwarded.
		if (list == null || list.size() == 0) {
			return;
		}
		Logger2.d(StringDecoder.decode(new byte[]{}, 145),
			StringDecryptKt.decrypt(new byte[]{}, 134) + list.size());
		// Only the first entry's template decides validity and supplies the saved ext data. A list
		// whose first template is invalid is dropped whole, whatever the other entries hold.
		AdTemplate adTemplate = list.get(0).getAdTemplate();

		boolean z = AdExtHelper.isAdExtValid(adTemplate);
		List<AdPlayManager.AdPlayListener> listAdPlayListener = mPresenterContext.getAdPlayListeners();
		if (z) {
			LocalConfig.saveAdExt(AdExtHelper.getAdExtKey(adTemplate),
				AdExtHelper.getAdExtValue(adTemplate));
			// A null listener list skips forwarding, but the ext data has already been saved.
			if (listAdPlayListener != null) {
				for (AdPlayManager.AdPlayListener adPlayListener : listAdPlayListener) {
					adPlayListener.onAdListUpdated(list);
				}
			}
		}
	}

	@Override
	public final void onError(int errorCode, String errorMsg) {
		List<AdPlayManager.AdPlayListener> listAdPlayListener = mPresenterContext.getAdPlayListeners();
		if (listAdPlayListener != null) {
			for (AdPlayManager.AdPlayListener adPlayListener : listAdPlayListener) {
				adPlayListener.onError(errorCode, errorMsg);
			}
		}
	}

	@Override
	public final void onRequestResult(int result) {
		List<AdPlayManager.AdPlayListener> listAdPlayListener = mPresenterContext.getAdPlayListeners();
		if (listAdPlayListener != null) {
			for (AdPlayManager.AdPlayListener adPlayListener : listAdPlayListener) {
				adPlayListener.onRequestResult(result);
			}
		}
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
	}

}
