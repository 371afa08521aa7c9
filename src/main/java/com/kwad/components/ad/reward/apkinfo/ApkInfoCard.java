/*
 * Drives an app-info card inside a reward ad view: it looks up the card's views, fills them from
 * an AdTemplate, relabels the start button as the download state changes, and reports install
 * clicks to a ClickListener. bindTemplate builds an AppInfo snapshot, fills in icon, name,
 * description, rating and tags, and wires click handling on three views. It then posts a task that
 * starts the ApkInfoAnimator after 1600 ms unless an install click has already been recorded.
 * Download callbacks arrive only after bindDownloadHelper registers the card as a listener.
 * release unregisters it, releases the animator and cancels the pending task.
 */
package com.kwad.components.ad.reward.apkinfo;

import app.util.codec.StringDecryptKt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.apkinfoanim.ApkInfoAnimator;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.download.deeplink.DownloadStatusListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.adutil.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.ClickHandler;
import com.kwad.sdk.widget.KSRatingBar;
import com.u.boh.StringDecoder;

import java.util.List;

/**
 * Serves both as the DownloadStatusListener registered with ApkDownloadHelper and as the
 * ClickHandler given to the ClickBinder instances created in bindTemplate; the download callbacks
 * all write into installStartButton.
 */
public final class ApkInfoCard extends DownloadStatusListener implements ClickHandler {
	private View rootView;
	private Button installActionButton;
	private Button installStartButton;
	private View installContainer;
	private ImageView appIconView;
	private TextView appNameView;
	private TextView appDescView;
	private TextView appDescView2;
	private KSRatingBar ratingBar;
	private KsAppTagsView appTagsView;
	private ApkDownloadHelper mApkDownloadHelper;
	private ClickListener clickListener;
	private AdTemplate mAdTemplate;
	private ApkInfoAnimator adViewHelper;
	/**
	 * Created on the first bindTemplate and reused by later binds; release removes it from
	 * installContainer's queue and clears it, so the next bind creates a new one.
	 */
	private Runnable delayedShowTask;
	/**
	 * Set true by onInstallClick and never reset in this class, so once a click is seen the
	 * delayed animation start is skipped for this card, including after later binds.
	 */
	private volatile boolean installClicked = false;

	public ApkInfoCard(View view) {
		rootView = view;
		initView();
		adViewHelper = new ApkInfoAnimator(view);
	}

	/**
	 * These static accessors let the Runnable built in bindTemplate reach private state through
	 * ApkInfoCard.this.
	 */
	public static View getInstallContainer(ApkInfoCard card) {
		return card.installContainer;
	}

	public static boolean isInstallClicked(ApkInfoCard card) {
		return card.installClicked;
	}

	public static ApkInfoAnimator getAdViewHelper(ApkInfoCard card) {
		return card.adViewHelper;
	}

	/**
	 * Reacts only to the three bound view ids and ignores any other view. calledByContainer is
	 * passed through as the listener's first argument, and clickArea is always 1; onViewPress
	 * passes false and onViewClick passes true.
	 */
	private void onInstallClick(View view, boolean calledByContainer) {
		int viewId = view.getId();
		if (viewId == R.id.ksad_reward_apk_info_install_container
			|| viewId == R.id.ksad_reward_apk_info_install_action
			|| viewId == R.id.ksad_reward_apk_info_install_start) {
			Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 218), StringDecryptKt.decrypt(new byte[]{}, 65));
			// The flag is recorded before the listener check, so the pending animation is
			// suppressed even when no listener is set.
			installClicked = true;
			if (clickListener != null) {
				clickListener.onActionClick(calledByContainer, 1);
			}
		}
	}

	/**
	 * Resolves the card's views from rootView; the second description view is not looked up here
	 * but only in bindTemplate, when it is needed.
	 */
	private void initView() {
		installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
		installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
		installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
		appIconView = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
		appNameView = rootView.findViewById(R.id.ksad_reward_apk_info_name);
		appDescView = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
		ratingBar = rootView.findViewById(R.id.ksad_reward_apk_info_score);
		appTagsView = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
	}

	/**
	 * Leaves the label unchanged when the button is missing, the text is null, or downloadStatus
	 * is 0.
	 */
	public final void setInstallText(String text, int downloadStatus) {
		if (installStartButton != null && text != null && downloadStatus != 0) {
			installStartButton.setText(text);
		}
	}

	/**
	 * Each step is null-guarded, so release can be called before bindDownloadHelper or
	 * bindTemplate has run.
	 */
	public final void release() {
		if (mApkDownloadHelper != null) {
			mApkDownloadHelper.removeListener(this);
		}
		if (adViewHelper != null) {
			adViewHelper.release();
		}
		if (installContainer != null && delayedShowTask != null) {
			installContainer.removeCallbacks(delayedShowTask);
			delayedShowTask = null;
		}
	}

	/**
	 * Makes the same animator markFinished call that onPaused and onProgressUpdate make before
	 * they relabel the button.
	 */
	public final void refreshDisplay() {
		adViewHelper.markFinished();
	}

	@Override
	public final void onDownloadFailed() {
		// Starts from a fixed fallback label and replaces it with the ad's action description once
		// a template is bound; onIdle and onInstalled follow the same pattern with their own
		// fallback and source.
		String text = StringDecryptKt.decrypt(new byte[]{}, 61);
		if (mAdTemplate != null) {
			AdInfo info = AdInfoHelper.getAdInfo(mAdTemplate);
			text = AdInfoUtils.getAdActionDescription(info);
		}
		installStartButton.setText(text);
	}

	@Override
	public final void onDownloadFinished() {
		// With no template bound, the button is set to an empty label.
		String text = "";
		if (mAdTemplate != null) {
			text = AdInfoUtils.getInstallAppLabel(AdInfoHelper.getAdInfo(mAdTemplate));
		}
		installStartButton.setText(text);
	}

	@Override
	public final void onIdle() {
		String text = StringDecryptKt.decrypt(new byte[]{}, 94);
		if (mAdTemplate != null) {
			AdInfo info = AdInfoHelper.getAdInfo(mAdTemplate);
			text = AdInfoUtils.getAdActionDescription(info);
		}
		installStartButton.setText(text);
	}

	@Override
	public final void onInstalled() {
		String text = StringDecryptKt.decrypt(new byte[]{}, 161);
		if (mAdTemplate != null) {
			AdInfo info = AdInfoHelper.getAdInfo(mAdTemplate);
			text = AdInfoUtils.getOpenAppLabel(info);
		}
		installStartButton.setText(text);
	}

	@Override
	public final void onPaused(int viewWidth) {
		super.onPaused(viewWidth);
		// A value of 0 leaves the label as it is; any other value marks the animator finished and
		// shows the label that buildIndexedLabel makes from it.
		if (viewWidth == 0) {
			return;
		}
		adViewHelper.markFinished();
		installStartButton.setText(AdInfoUtils.buildIndexedLabel(viewWidth));
	}

	@Override
	public final void onProgressUpdate(int progress) {
		// Progress 0 is ignored, so the label set by bindTemplate or onIdle stays until nonzero
		// progress arrives.
		if (progress == 0) {
			return;
		}
		adViewHelper.markFinished();
		installStartButton.setText(AdInfoUtils.getFormattedText(progress));
	}

	@Override
	public final void onDownloadStarted() {

	}

	/**
	 * Passing null only clears the reference, and release then skips removeListener.
	 */
	public final void bindDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
		mApkDownloadHelper = apkDownloadHelper;
		if (apkDownloadHelper != null) {
			apkDownloadHelper.addListener(this);
		}
	}

	@Override
	public final void onViewPress(View view) {
		// Press events count only when the template is clickable; onViewClick reaches
		// onInstallClick without this check.
		if (AdTemplateHelper.isClickable(mAdTemplate)) {
			onInstallClick(view, false);
		}
	}

	public final void bindTemplate(AdTemplate template, boolean refined) {
		// The template is stored before the null check, so download callbacks use it even when
		// AppInfo cannot be built; in that case no view is filled and no task is posted.
		mAdTemplate = template;
		AppInfo appInfo = AppInfo.fromTemplate(template);
		if (appInfo == null) return;

		KSImageLoader.loadAppIcon(appIconView, AppInfo.getIconUrl(appInfo), template, 12);

		appNameView.setText(AppInfo.getAppName(appInfo));
		appDescView.setText(AppInfo.getAppDesc(appInfo));
		ratingBar.setStar(AppInfo.getScore(appInfo));
		// If the template matches the reward task type, the start button shows the action
		// description and the rating is visible; otherwise a fixed label is shown and the rating
		// is hidden.
		if (AdInfoHelper.matchesRewardTask(template, RewardConfig2.getRewardTaskType(AdInfoHelper.getAdInfo(template)))) {
			installStartButton.setText(AdInfoUtils.getAdActionDescription(AdInfoHelper.getAdInfo(template)));
			ratingBar.setVisibility(View.VISIBLE);
		} else {
			installStartButton.setText(StringDecryptKt.decrypt(new byte[]{}, 11));
			ratingBar.setVisibility(View.GONE);
		}

		installActionButton.setText(appInfo.getButtonText());
		installActionButton.setClickable(true);
		installStartButton.setClickable(true);
		installContainer.setClickable(true);
		// The ClickBinder objects are not kept; each one links its view to this ClickHandler.
		new ClickBinder(installActionButton, this);
		new ClickBinder(installStartButton, this);
		new ClickBinder(installContainer, this);

		List<String> tags = AppInfo.getTags(appInfo);
		// With refined set and no tags, the description moves from the first description view to
		// the second one, which is looked up only at this point.
		if (refined && tags.size() == 0) {
			appDescView.setVisibility(View.GONE);
			appDescView2 =
				rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
			appDescView2.setVisibility(View.VISIBLE);
			appDescView2.setText(AppInfo.getAppDesc(appInfo));
		}
		// An empty tag list hides the tag view, but the list is still passed to it below.
		if (tags.size() == 0) {
			appTagsView.setVisibility(View.GONE);
		}
		appTagsView.setAppTags(tags);
		if (delayedShowTask == null) {
			delayedShowTask = new Runnable() {
				@Override
				public void run() {
					// The height is read only for the log line.
					int height = getInstallContainer(ApkInfoCard.this).getHeight();
					Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 141),
						hashCode() + StringDecoder.decode(new byte[]{}, 30) + height);
					// Do not show animation info if (or when) user has clicked
					if (!isInstallClicked(ApkInfoCard.this)) {
						getAdViewHelper(ApkInfoCard.this).startAnimation();
					}
				}
			};
		}
		// The delay runs on installContainer's message queue, which is where release removes the
		// task with removeCallbacks.
		installContainer.postDelayed(delayedShowTask, 1600L);
	}

	public final void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onViewClick(View view) {
		onInstallClick(view, true);
	}

	public interface ClickListener {
		void onActionClick(boolean calledByContainer, int clickArea);
	}

	/**
	 * Holds display values read once from a template by fromTemplate; the static getters take the
	 * instance as an argument.
	 */
	public static final class AppInfo {
		/**
		 * The default of 15 is replaced on both branches of fromTemplate.
		 */
		private int buttonMaxLength = 15;
		private String buttonTextFormat;
		private String appName;
		private float score;
		private String iconUrl;
		private String appDesc;
		private List<String> tags;

		public static AppInfo fromTemplate(AdTemplate mAdTemplate) {
			if (mAdTemplate == null) return null;
			AdInfo info = AdInfoHelper.getAdInfo(mAdTemplate);
			AppInfo appInfo = new AppInfo();
			// Product ads use the product name and the advertiser portrait, and other ads use the
			// app name and the app icon or portrait.
			if (AdInfoHelper.isProductAd(mAdTemplate)) {
				appInfo.appName = AdInfoUtils.getProductName(info);
			} else {
				appInfo.appName = AdInfoUtils.getAppName(info);
			}
			appInfo.score = AdInfoUtils.getAppScoreRating(info);
			appInfo.appDesc = AdInfoUtils.getAdDescription(info);
			if (AdInfoHelper.isProductAd(mAdTemplate)) {
				appInfo.iconUrl = AdInfoUtils.getAdvertiserPortraitUrl(info);
			} else {
				appInfo.iconUrl = AdInfoUtils.getAppIconOrPortraitUrl(info);
			}
			// The reward-task branch puts the play duration into the button text, and the other
			// branch uses the ConfigHelper value with a different format.
			if (AdInfoHelper.matchesRewardTask(mAdTemplate, RewardConfig2.getRewardTaskType(AdInfoHelper.getAdInfo(mAdTemplate)))) {
				appInfo.buttonMaxLength = RewardConfig2.getPlayDuration();
				appInfo.buttonTextFormat = StringDecryptKt.decrypt(new byte[]{}, 191);
			} else {
				appInfo.buttonMaxLength = ConfigHelper.getAwiValue();
				appInfo.buttonTextFormat = StringDecryptKt.decrypt(new byte[]{}, 47);
			}
			appInfo.tags = AdTemplateHelper.getAppTags(mAdTemplate);
			return appInfo;
		}

		public final String getButtonText() {
			// The single integer is boxed and substituted into the format; for example, a
			// buttonMaxLength of 30 appears as 30 in the button text.
			return String.format(buttonTextFormat, Integer.valueOf(buttonMaxLength));
		}

		public static String getIconUrl(AppInfo appInfo) {
			return appInfo.iconUrl;
		}

		public static String getAppName(AppInfo appInfo) {
			return appInfo.appName;
		}

		public static String getAppDesc(AppInfo appInfo) {
			return appInfo.appDesc;
		}

		public static float getScore(AppInfo appInfo) {
			return appInfo.score;
		}

		public static List getTags(AppInfo mAppInfo) {
			return mAppInfo.tags;
		}
	}
}
