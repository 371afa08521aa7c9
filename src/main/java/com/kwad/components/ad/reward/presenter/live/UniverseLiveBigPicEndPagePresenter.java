/*
 * At play end, with priority 3 among the end parts, loads the live's cover into the end card's
 * image view through Glide.
 */
package com.kwad.components.ad.reward.presenter.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kwad.components.ad.reward.presenter.PlayEndPagePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** A live ad's end page shows the live's cover picture. */
public class UniverseLiveBigPicEndPagePresenter extends PlayEndPagePresenter {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void onPlayEnd() {
        String coverUrl = AdInfoUtils.getCoverUrl(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate));
        // Without a cover URL, the image view keeps its layout visibility and nothing loads.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        ImageView cover = findViewById(R.id.ksad_end_card_cover);
        cover.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(coverUrl).into(cover);
    }
}
