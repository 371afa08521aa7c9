/*
 * Shows the end page of a live stream inside a reward ad, with the author's avatar and name, the
 * stream's like count, watcher count and duration, a bottom title that can carry a countdown, and
 * two buttons that report ad clicks. inflateLayout inflates the portrait or landscape stub and
 * looks up the views, and it has to run first because bindData, bindLiveEndInfo and onClick use
 * those views. bindData adds the author details to the base binding. bindLiveEndInfo fills in the
 * stream statistics, and setCountdown refreshes the bottom title on each tick. The shared
 * RewardPresenterContext supplies the Android context, the showCountdown flag and click handling.
 */
package com.kwad.components.ad.reward.apkinfo;

import app.util.codec.StringDecryptKt;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

public final class LiveEndPresenter extends BaseLiveEndPresenter implements View.OnClickListener {
    private ImageView authorIcon;
    /**
     * Shared reward state: its context decides the orientation, its showCountdown flag picks the
     * title style, and it handles the clicks.
     */
    private RewardPresenterContext rewardController;
    private TextView bottomTitleText;
    private TextView authorNameText;
    private TextView likeCountText;
    private TextView watchTimeText;
    private TextView watchCountText;
    private TextView descButton;
    private TextView actionButton;

    public LiveEndPresenter(RewardPresenterContext rewardPresenterContext) {
        rewardController = rewardPresenterContext;
    }

    private void initView() {
        // If the stub was not inflated, every view field stays null and no click listener is set.
        if (this.rootView == null) {
            return;
        }
        // A value of 2 is Configuration.ORIENTATION_LANDSCAPE, so the landscape IDs are used and
        // they must match the stub that inflateLayout chose.
        if (rewardController.mContext.getResources().getConfiguration().orientation == 2) {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            this.authorNameText = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            this.watchCountText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            this.likeCountText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            this.watchTimeText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            this.bottomTitleText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            this.actionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            this.descButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            this.authorNameText = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt);
            this.watchCountText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            this.likeCountText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            this.watchTimeText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            this.bottomTitleText = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title);
            this.actionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            this.descButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }

        actionButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    private void bindAuthorInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // The bundled default avatar is the placeholder while the author's icon loads and is drawn
        // as a circle.
        Drawable drawable = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoUtils.getAuthorIconUrl(adInfo), drawable);
        authorNameText.setText(AdInfoUtils.getAuthorName(adInfo));
    }

    // Formats a duration in milliseconds, with hours only when there are any
    private static String formatDuration(long durationMs) {
        long totalMs = durationMs;
        // Each unit is taken modulo the next larger one. For example, 3,725,000 ms gives hours 1,
        // minutes 2 and seconds 5, which selects the three-value format. Hours also wrap at 24, so
        // 25 hours gives hours 1.
        long minutes = (totalMs / 60000) % 60;
        long seconds = (totalMs / 1000) % 60;
        long hours = (totalMs / 3600000) % 24;
        if (hours > 0) {
            return String.format(StringDecoder.decode(new byte[]{}, 189), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        } else {
            // Under one hour, only minutes and seconds are passed to the two-slot format.
            String decrypted = StringDecryptKt.decryptString(new byte[]{}, 232);
            Object[] objArr = new Object[2];
            objArr[0] = minutes;
            objArr[1] = seconds;
            return String.format(decrypted, objArr);
        }
    }

    public final void setCountdown(int countdownSeconds) {
        // Guards against ticks that arrive before the layout is inflated.
        if (bottomTitleText != null) {
            if (countdownSeconds > 0) {
                if (rewardController.showCountdown) {
                    // A positive countdown with showCountdown set shows the formatted seconds,
                    // with coloured spans in the reward main colour.
                    String decrypted = String.format(StringDecryptKt.decryptString(new byte[]{}, 230), Integer.valueOf(countdownSeconds));
                    SpannableString spannableString = new SpannableString(decrypted);
                    int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    // The first span's bounds come from positions found in separately produced
                    // strings, shifted by 3 and 1. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                    spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 25).indexOf(StringDecoder.decode(new byte[]{}, 8)) + 3, StringDecoder.decode(new byte[]{}, 42).indexOf(StringDecryptKt.decryptString(new byte[]{}, 133)) + 1, 18);
                    // Colours the last two characters of the formatted text.
                    spannableString.setSpan(new ForegroundColorSpan(color), decrypted.length() - 2, decrypted.length(), 18);
                    bottomTitleText.setText(spannableString);
                    return;
                }
                // A positive countdown with showCountdown off shows a fixed plain title.
                bottomTitleText.setText(StringDecryptKt.decryptString(new byte[]{}, 63));
                return;
            }
            // A countdown of zero or below shows a different fixed title.
            bottomTitleText.setText(StringDecoder.decode(new byte[]{}, 158));
        }
    }

    @Override
    public final void bindData(RewardData adData) {
        super.bindData(adData);
        // Uses authorIcon and authorNameText, so inflateLayout must already have run.
        bindAuthorInfo(adData.getAdTemplate());
    }

    public final void inflateLayout(ViewGroup viewGroup) {
        if (rewardController.mContext.getResources().getConfiguration().orientation == 2) {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        // The views are looked up only after the stub is inflated into viewGroup.
        initView();
    }

    @Override
    public final void onClick(View view) {
        AdLogParamsBuilder adLogParamsBuilder = new AdLogParamsBuilder();
        // Every click logs with count 24. The two buttons differ only in the 38 and 37 passed to
        // handleAdClick, and any other view is ignored.
        adLogParamsBuilder.setCount(24);
        if (view.equals(actionButton)) {
            rewardController.handleAdClick(2, view.getContext(), 38, 1, 0L, false, adLogParamsBuilder);
        } else if (view.equals(descButton)) {
            rewardController.handleAdClick(2, view.getContext(), 37, 1, 0L, false, adLogParamsBuilder);
        }
    }

    public final void bindLiveEndInfo(RewardPresenterContext presenterContext, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long elapsedMs) {
        likeCountText.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        // mLiveDuration is treated as milliseconds by formatDuration.
        watchTimeText.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        watchCountText.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        if (presenterContext.showCountdown) {
            // The remaining reward seconds are the reward duration minus elapsedMs, floored at 0
            // and then divided down. For example, 30,000 ms minus 12,500 ms gives 17. An elapsed
            // time past the duration gives 0.
            int max = (int) (Math.max(AdInfoUtils.getRewardDurationMs(AdInfoHelper.getAdInfo(presenterContext.mAdTemplate)) - elapsedMs, 0L) / 1000L);
            String decrypted = String.format(StringDecryptKt.decryptString(new byte[]{}, 114), Integer.valueOf(max));
            SpannableString spannableString = new SpannableString(decrypted);
            int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // The first span's bounds come from positions found in separately produced strings,
            // shifted by 3 and 1. The second span colours the last two characters.
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 158).indexOf(StringDecoder.decode(new byte[]{}, 40)) + 3, StringDecryptKt.decryptString(new byte[]{}, 2).indexOf(StringDecryptKt.decryptString(new byte[]{}, 62)) + 1, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), decrypted.length() - 2, decrypted.length(), 18);
            bottomTitleText.setText(spannableString);
            return;
        }
        // Without the countdown flag, the title is a fixed text.
        bottomTitleText.setText(StringDecryptKt.decryptString(new byte[]{}, 183));
    }
}
