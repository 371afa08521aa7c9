/*
 * Runs an install-to-earn reward task inside a reward ad, and only when the template enables that
 * task. onBind builds a task group shared through the reward context, shows app info in an
 * optional side area and, in portrait only, in an inflated card, then registers for package
 * installs, app background/foreground switches and reward-verify broadcasts. When the advertised
 * package is installed, the install stage completes and a timestamp is taken while the app is in
 * background. On return to foreground, if more than the configured wait has passed since that
 * stamp, the play stage completes and reward verification is broadcast. onUnbind removes the
 * listeners and clears the context's task group.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.ApkInfoWebCardListener;
import com.kwad.components.ad.reward.apkinfo.ApkInfoWebCardPresenter;
import com.kwad.components.ad.reward.apkinfo.ApkInfoWebPresenter;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.listener.RewardVerifyCallback;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardVerifyNotifier;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.stage.RewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.PackageChangeManager;
import com.kwad.sdk.app.PackageListener;
import com.kwad.sdk.core.lifecycle.AppBackgroundListener;
import com.kwad.sdk.core.lifecycle.AppBackgroundListenerAdapter;
import com.kwad.sdk.core.lifecycle.AppLifecycleMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.adutil.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.bridge.listener.TemplateParamsListener;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ClickHandler;
import com.kwad.sdk.widget.ClickBinder;
import com.u.boh.StringDecoder;

public final class ApkInfoPresenter
    extends BasePresenter implements ApkInfoCard.ClickListener, PackageListener, TemplateParamsListener, ClickHandler {
  @Nullable
  private ViewGroup mApkInfoArea;
  @Nullable
  private ApkInfoWebPresenter mAreaWebPresenter;
  @Nullable
  private ApkInfoCard mAreaPresenter;
  private ApkInfoCard mCardPresenter;
  private ViewGroup mApkInfoCardContainer;
  private ApkInfoWebCardPresenter mCardWebPresenter;
  private AdInfo mAdInfo;

  /**
   * Default in seconds, replaced by the configured value in onBind; isRewardTimeReached multiplies
   * it by 1000 to compare against milliseconds.
   */
  private int mRewardWaitSeconds = 15; // 后台等待时间
  /**
   * A negative value means no stamp yet, so isRewardTimeReached returns false. Set by
   * onPackageAdded when the install lands while backgrounded, and by tryVerifyReward(false) on
   * each switch to background after the install stage is done.
   */
  private long mBackgroundTimestamp = -1;

  /**
   * Set only after a success toast, so failure toasts can repeat but a success toast shows at most
   * once per bind.
   */
  private boolean mHasToastShown = false;
  /**
   * The same group is published as mRewardContext.mRewardTaskGroup; onPackageAdded reads it
   * through the context, not through this field.
   */
  private RewardTaskGroup mRewardController;

  /**
   * Runs on any reward-verify broadcast, including the one this presenter sends. The card refresh
   * is additionally gated by shouldRefreshCard, while the side area refreshes whenever it exists.
   */
  private final RewardVerifyCallback mRewardVerifyListener = new RewardVerifyCallback() {
    @Override
    public void onRewardVerify() {
      if (mCardPresenter != null && RewardPresenterContext.shouldRefreshCard(mRewardContext.mAdTemplate)) {
        mCardPresenter.refreshDisplay();
      }
      if (mAreaPresenter != null) {
        mAreaPresenter.refreshDisplay();
      }
    }
  };

  // 前后台切换时检查是否满足发放奖励的条件
  private AppBackgroundListener mBackgroundListener = new AppBackgroundListenerAdapter() {
    @Override
    public void onBackToBackground() {
      super.onBackToBackground();
      tryVerifyReward(false);
    }

    @Override
    public void onBackToForeground() {
      super.onBackToForeground();
      tryVerifyReward(true);
    }
  };

  @Override
  public final void onBind() {
    super.onBind();
    Logger2.d(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 60));
    // Without the install task nothing is created or registered, so all presenters stay null;
    // onUnbind still runs its removals and null checks.
    if (!RewardPresenterContext.isInstallTaskEnabled(mRewardContext.mAdTemplate)) {
      return;
    }
    mAdInfo = AdInfoHelper.getAdInfo(mRewardContext.mAdTemplate);
    mRewardWaitSeconds = RewardConfig2.getRewardWaitSeconds();
    AppLifecycleMonitor.getInstance();
    AppLifecycleMonitor.registerListener(mBackgroundListener);
    RewardVerifyNotifier.getInstance().addListener(mRewardVerifyListener);
    RewardTaskGroup rewardTaskFlow = RewardTaskFactory.createTaskGroup();
    mRewardController = rewardTaskFlow;
    mRewardContext.mRewardTaskGroup = rewardTaskFlow;
    // Checks install state once at bind; tryVerifyReward repeats the same check on every
    // background or foreground switch.
    RewardTaskGroup.handleInstallCheck(rewardTaskFlow, getContext(), mRewardContext.mAdTemplate);
    AdBaseFrameLayout rootContainer = findViewById(R.id.ksad_root_container);
    mApkInfoArea = findViewById(R.id.ksad_activity_apk_info_area_native);
    // The native area is optional in the layout; when present it starts hidden and gets both a
    // native card and a web presenter.
    if (mApkInfoArea != null) {
      mApkInfoArea.setVisibility(View.GONE);
      mAreaPresenter = new ApkInfoCard(mApkInfoArea);
      mAreaPresenter.bindDownloadHelper(mRewardContext.mApkDownloadHelper);
      mAreaPresenter.setClickListener(this);
      mAreaPresenter.bindTemplate(mRewardContext.mAdTemplate, false);
      KSFrameLayout widthBasedRatio = findViewById(R.id.ksad_right_area_webview_container);
      widthBasedRatio.setWidthBasedRatio(false);
      KsAdWebView jsxRightArea = findViewById(R.id.ksad_right_area_webview);
      mAreaWebPresenter = new ApkInfoWebPresenter(jsxRightArea, mApkInfoArea, mRewardContext.mApkDownloadHelper, this);
      mAreaWebPresenter.bind(mRewardContext.mAdTemplate, rootContainer);
    }
    // Registered after mAdInfo is set, because onPackageAdded matches package names against it.
    PackageChangeManager.getInstance().addListener(this);
    initApkInfoCard(rootContainer);
  }

  private void initApkInfoCard(AdBaseFrameLayout rootContainer) {
    getContext();
    // In landscape the card is skipped, leaving mCardPresenter and mCardWebPresenter null, which
    // the verify listener and onUnbind check for.
    if (!ScreenUtils2.isPortrait()) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 89), StringDecryptKt.decrypt(new byte[]{}, 220));
      return;
    }
    ViewStub viewStub = findViewById(R.id.ksad_reward_apk_info_stub);
    // The card views exist only after the stub is inflated, so every findViewById below depends on
    // this call.
    viewStub.inflate();
    mApkInfoCardContainer = findViewById(R.id.ksad_reward_apk_info_card_native_container);
    mApkInfoCardContainer.setClickable(true);
    new ClickBinder(mApkInfoCardContainer, this);
    final KSFrameLayout apkInfoCardRoot = findViewById(R.id.ksad_reward_apk_info_card_root);
    apkInfoCardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
    float apkInfoCardHeight = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
    apkInfoCardRoot.post(new BackgroundTask() {
      @Override
      public void doTask() {
        apkInfoCardRoot.getHeight();
      }
    });
    mApkInfoCardContainer = findViewById(R.id.ksad_reward_apk_info_card_native_container);
    mCardPresenter = new ApkInfoCard(mApkInfoCardContainer);
    mCardPresenter.bindDownloadHelper(mRewardContext.mApkDownloadHelper);
    mCardPresenter.setClickListener(this);
    mCardPresenter.bindTemplate(mRewardContext.mAdTemplate, false);
    KsAdWebView jsxCard = findViewById(R.id.ksad_reward_apk_info_card_h5);
    mCardWebPresenter = new ApkInfoWebCardPresenter(jsxCard, mApkInfoCardContainer, mRewardContext.mApkDownloadHelper, this);
    // Relays install status text from the web card to the native card. It is attached before bind,
    // so updates produced during bind are not missed.
    mCardWebPresenter.setInstallStatusListener(new ApkInfoWebCardListener() {
      @Override
      public void onInstallStatusChanged(String text, int status) {
        int statusDebug = AdInfoHelper.getAdInfo(mRewardContext.mAdTemplate).status;
        Logger2.d(StringDecoder.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 100) + statusDebug);
        ApkInfoCard cardPresenter = ApkInfoPresenter.this.mCardPresenter;
        cardPresenter.setInstallText(text, status);
      }
    });
    mCardWebPresenter.bind(mRewardContext.mAdTemplate, rootContainer);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    Logger2.d(StringDecoder.decode(new byte[]{}, 253), StringDecryptKt.decrypt(new byte[]{}, 29));
    AppLifecycleMonitor.getInstance();
    AppLifecycleMonitor.unregisterListener(mBackgroundListener);
    RewardVerifyNotifier.getInstance().removeListener(mRewardVerifyListener);
    PackageChangeManager.getInstance().removeListener(this);
    // The web card presenter is destroyed and dropped; the native cards are released but keep
    // their references.
    if (this.mCardWebPresenter != null) {
      this.mCardWebPresenter.destroy();
      this.mCardWebPresenter = null;
    }
    if (mAreaPresenter != null) {
      mAreaPresenter.release();
    }
    if (mCardPresenter != null) {
      mCardPresenter.release();
    }

    // Clearing the shared group makes any later onPackageAdded return early.
    mRewardContext.mRewardTaskGroup = null;
  }

  @Override
  public void onPackageAdded(String packageName) {
    // TextUtils.equals is null-tolerant, so an ad without a package name never matches a real
    // package.
    if (!TextUtils.equals(AdInfoUtils.getPackageName(mAdInfo), packageName)) {
      return;
    }
    if (mRewardContext.mRewardTaskGroup == null
            || !RewardPresenterContext.isInstallTaskEnabled(mRewardContext.mAdTemplate)) {
      return;
    }
    mRewardContext.mRewardTaskGroup.completeInstallStage();
    AppLifecycleMonitor.getInstance();
    // Installing while in foreground leaves the stamp alone; the next switch to background sets it
    // in tryVerifyReward.
    if (!AppLifecycleMonitor.isAppOnForeground()) {
      mBackgroundTimestamp = System.currentTimeMillis();
    }
  }

  @Override
  public void onPackageRemoved(String packageName) {
    // ignore
  }

  // 切到后台时记录时间，回到前台时判断是否发放奖励
  private void tryVerifyReward(boolean doVerify) {
    // Refreshes install state before deciding, so an install missed by the package callback can
    // still count.
    RewardTaskGroup.handleInstallCheck(mRewardController, getContext(), mRewardContext.mAdTemplate);
    // Example with a 15 second wait: installed, backgrounded at t=0 s, back at t=20 s; 20000 >
    // 15000, so the play stage completes and a success toast shows. Back at t=10 s, no reward and
    // a failure toast; the next background switch re-stamps the time, restarting the wait.
    if (mRewardController.isInstallStageCompleted()) {
      if (doVerify) {
        boolean timeReached = isRewardTimeReached();
        // The play stage completes only when the wait has passed, yet the toast below runs either
        // way, reporting success or failure.
        if (timeReached && this.mRewardController != null) {
          this.mRewardController.completePlayStage();
          RewardVerifyNotifier.getInstance().notifyRewardVerify();
          mRewardContext.mPlayerBridge.onRewardVerify();
        }
        showRewardToast(timeReached);
      } else {
        mBackgroundTimestamp = System.currentTimeMillis();
      }
    } else {
      if (doVerify) {
        showRewardToast(false);
      }
    }
  }

  private boolean isRewardTimeReached() {
    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 31), StringDecryptKt.decrypt(new byte[]{}, 218)
            + mBackgroundTimestamp);
    if (mBackgroundTimestamp < 0) {
      return false;
    }
    final long currTs = System.currentTimeMillis();
    // A strict comparison, so exactly 15000 ms with a 15 second wait is not enough.
    return currTs - mBackgroundTimestamp > mRewardWaitSeconds * 1000;
  }

  private void showRewardToast(boolean verify) {
    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 25) + mHasToastShown
            + StringDecoder.decode(new byte[]{}, 116) + verify);
    if (mHasToastShown) {
      return;
    }
    // The verify flag picks between the success and the failure message.
    String message = verify
            ? StringDecoder.decode(new byte[]{-26, 103, -56, 32, -66, 28, -31, -10, 87, -33, 86, 116, -39, 25, -38,
                    -91, -101, -67, -7, 60, 115, -128, -25, -126, 77, 117, -85, 60, 60, 14, 41, -116, 19, -53, 7, 13,
                    96, 1, 69, 123, -2, -12, 99, -96, -39, 93}, 216)
            : StringDecoder.decode(new byte[]{91, -56, 68, -84, 53, -117, 118, 97, -51, 68, -63, -10, 90, -88, 74,
                    58, 56, 25, 94, -117, -14, 12, 64, 61, -5, -33, 10, -98, -125, -121, -86, 57, -75, 96, -92, -108,
                    -12, -75, -14, -51, 85, 73, -35, 56, 81, -43}, 31);
    ToastUtil.show(getContext(), message, Toast.LENGTH_SHORT);
    // Only success sets the flag, so a failed check does not block a later success toast.
    if (verify) {
      mHasToastShown = true;
    }
  }

  @Override
  public void onViewPress(View view) {
    // A press reports a click only when the template allows it; a full click in onViewClick always
    // reports.
    if (AdTemplateHelper.isClickable(mRewardContext.mAdTemplate)) {
      sendRewardAction(false);
    }
  }

  @Override
  public void onViewClick(View view) {
    sendRewardAction(true);
  }

  @Override
  public void onTemplateParams(@Nullable TemplateParams params) {
  }

  @Override
  public void onActionClick(boolean reportClickAction, int adClickType) {
    // The click id is 1 when the click action is reported and 153 otherwise; the report type and
    // style are fixed at 1.
    int cid = reportClickAction ? 1 : 153;
    int style = 1;
    mRewardContext.reportAdClick(1, getContext(), cid, style);
  }

  /**
   * Same reporting as onActionClick: onViewClick passes true for id 1, and onViewPress passes
   * false for id 153.
   */
  private void sendRewardAction(boolean reportClickAction) {
    int cid = reportClickAction ? 1 : 153;
    int style = 1;
    mRewardContext.reportAdClick(1, getContext(), cid, style);
  }

  private static float CARD_SCALE_RATIO = 0.4548105F;
}
