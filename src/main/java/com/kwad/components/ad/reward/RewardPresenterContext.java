package com.kwad.components.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.components.ad.reward.player.RewardPlayer;
import com.kwad.components.ad.reward.player.RewardPlayerBridge;
import com.kwad.components.ad.reward.webview.RewardFrameListener;
import com.kwad.components.core.ad.listener.AdPlayListener;
import com.kwad.components.core.webview.tachikoma.state.TkStateListener;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.function.Consumer2;
import com.kwad.sdk.mvp.MvpPresenter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of one reward-video (or fullscreen-video) page that its presenters and JS handlers share: the ad
 * shown and what the page learned about it (fraud check, locked status), the video's play state, the page's
 * listeners, and the page's own actions (finish, pause, confirm page).
 */
public class RewardPresenterContext extends MvpPresenter {
    public Context mContext;
    /** Whether the live end card counts the reward's seconds down. */
    public boolean showCountdown;
    /** 0 unknown, 2 verified clean, 3 verified fraud (set from the page's JS). */
    public int fraudState;
    public int fraudCode;
    /** While set, a JS report of no extra-reward status does not overwrite the state. */
    public boolean statusLocked;

    public AdResultData mAdResultData;
    public JSONObject mReportExtData = new JSONObject();
    public RewardMonitorInfo monitorInfo = new RewardMonitorInfo();
    public long mPageEnterTime;
    public int mScreenOrientation;
    public int playCount;

    /** The page's root view (it keeps the last touch for the click logs). */
    public com.kwad.components.ad.reward.widget.RewardRootContainer mRootContainer;
    /** The host's listener of a reward ad (none for a fullscreen ad). */
    @androidx.annotation.Nullable
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener rewardAdListener;
    public com.kwad.components.core.ad.click.ApkDownloadHelper mApkDownloadHelper;
    /** The install task's stages (open, install, play) while the app-info card runs it. */
    @androidx.annotation.Nullable
    public com.kwad.components.ad.reward.task.stage.RewardTaskGroup mRewardTaskGroup;

    public RewardPlayer mPlayer;
    /** The page's video bridge; the presenters name it two ways. */
    public RewardPlayerBridge mPlayerBridge;
    public RewardPlayerBridge videoListener;

    public boolean mIsPlayStarted;
    public boolean mIsPlayEnded;
    public boolean mIsEndCardShown;
    public boolean mIsFinishPending;
    public boolean mIsClosing;
    public long mPlayedMs;
    public long mDurationMs;
    public boolean muted;
    public boolean pageVisible;
    public boolean tkCardEnabled;
    public boolean tkRendered;
    public boolean mTimerPaused;
    public boolean mAdPaused;
    private boolean mPausedWithPage;
    public int mPageStyle;
    /** While set (a deep-task ad's task is not done), the end's close button stays hidden. */
    public boolean closeBlocked;
    /** While set, the page's end parts are not shown. */
    public boolean playEndHidden;
    /** Whether the end's deep-task text is the second of its texts. */
    public boolean useSecondCountDownText;
    /** How long after the end shows its close button appears. */
    public long closeButtonDelayMs;
    @androidx.annotation.Nullable
    private com.kwad.components.core.playable.PlayableSource playableSource;
    /** The ad's playable page, when the page has one. */
    @androidx.annotation.Nullable
    public com.kwad.components.core.playable.PlayableController playableController;
    /** Whether the page's play end was taken by another part (the tail frame then stays hidden). */
    public boolean mPlayEndHandled;
    /** Whether the tail frame was skipped at the play end. */
    public boolean mSkipTailFrame;
    /** The ad's page loaded ahead of time, when there is one. */
    @androidx.annotation.Nullable
    public com.kwad.components.ad.cache.CachedAdPage mCachedAdPage;
    /** Where the page was opened from (logged with its load times). */
    public int mPageSource;
    /** Whether the ad's playable shows over the page. */
    public boolean playableShowing;
    /** The page's video as its playable parts reach it. */
    public final PlayModule playModule = new PlayModule();
    /** The page's action bar, for the parts placed by it. */
    public final com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl actionBarControl =
            new com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl();
    private RewardRenderResult renderResult = RewardRenderResult.DEFAULT;

    /** The page's frame listeners; the presenters name the list two ways. */
    public final List<RewardFrameListener> mFrameListeners = new CopyOnWriteArrayList<>();
    public final List<RewardFrameListener> frameListeners = mFrameListeners;
    private final List<PlayEndPageListener> playEndListeners = new CopyOnWriteArrayList<>();
    private final List<TkStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<AdPlayListener> adPlayListeners = new CopyOnWriteArrayList<>();
    /** The candidate ads the page switched to, in order. */
    public final List<com.kwad.components.core.ad.AdInfo> mAdInfos = new CopyOnWriteArrayList<>();

    public boolean isStatusLocked() {
        return statusLocked;
    }

    public void setPlayerBridge(RewardPlayerBridge bridge) {
        mPlayerBridge = bridge;
        videoListener = bridge;
    }

    public void setRenderResult(RewardRenderResult renderResult) {
        this.renderResult = renderResult;
    }

    public void registerListener(PlayEndPageListener listener) {
        playEndListeners.add(listener);
    }

    public void unregisterListener(PlayEndPageListener listener) {
        playEndListeners.remove(listener);
    }

    public void addPlayEndPageListener(PlayEndPageListener listener) {
        registerListener(listener);
    }

    public void removePlayEndPageListener(PlayEndPageListener listener) {
        unregisterListener(listener);
    }

    /** Drops a presenter of the page from what the page tells. */
    public void unregisterPresenter(Object presenter) {
        playEndListeners.remove(presenter);
        mFrameListeners.remove(presenter);
    }

    /** The video's play reached its end: the parts that take over hear it, lowest priority first. */
    public void notifyPlayEnd() {
        List<PlayEndPageListener> listeners = new ArrayList<>(playEndListeners);
        Collections.sort(listeners);
        for (PlayEndPageListener listener : listeners) {
            listener.onPlayEnd();
        }
    }

    public void addStateListener(TkStateListener listener) {
        stateListeners.add(listener);
    }

    /** The page's play state changed (mute): its TK parts are asked to tell their templates again. */
    public void notifyStateChanged() {
        for (TkStateListener listener : stateListeners) {
            listener.onStateQuery();
        }
    }

    public void addAdPlayListener(AdPlayListener listener) {
        adPlayListeners.add(listener);
    }

    public void removeAdPlayListener(AdPlayListener listener) {
        adPlayListeners.remove(listener);
    }

    /** The page's listeners of the ads it may play next. */
    public List<com.kwad.components.core.load.AdPlayManager.AdPlayListener> getAdPlayListeners() {
        return Collections.<com.kwad.components.core.load.AdPlayManager.AdPlayListener>unmodifiableList(adPlayListeners);
    }

    public void addAdInfo(com.kwad.components.core.ad.AdInfo adInfo) {
        mAdInfos.add(adInfo);
    }

    /** The candidate ad with the creative id, or null. */
    @androidx.annotation.Nullable
    public static com.kwad.components.core.ad.AdInfo findAdInfo(List<com.kwad.components.core.ad.AdInfo> adInfos, long creativeId) {
        if (adInfos != null) {
            for (com.kwad.components.core.ad.AdInfo adInfo : adInfos) {
                if (adInfo.creativeId == creativeId) {
                    return adInfo;
                }
            }
        }
        return null;
    }

    /** Whether the ad's video is meant for a landscape screen. */
    public static boolean isLandscapeAd(AdInfo adInfo) {
        return AdInfoUtils.getVideoWidth(adInfo) > AdInfoUtils.getVideoHeight(adInfo);
    }

    /** What opened the ad's playable now showing, or null. */
    @androidx.annotation.Nullable
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() {
        return playableSource;
    }

    public void setPlayableSource(@androidx.annotation.Nullable com.kwad.components.core.playable.PlayableSource source) {
        playableSource = source;
    }

    public void setPlayableShowing(boolean showing) {
        playableShowing = showing;
    }

    /** Whether the page's action bar is its TK card's (a JS one). */
    public boolean hasJsActionBar() {
        return tkCardEnabled;
    }

    /** The page's playable reported an event (its track id): the playable callbacks hear the playable opened with it. */
    public void handlePlayableEvent(String trackId) {
        RewardManager.getInstance().notifyPlayableOpened(playableSource, new com.kwad.components.ad.reward.listener.PlayableEvent(trackId));
    }

    public boolean isEndCardVisible() {
        return mIsEndCardShown;
    }

    public void setEndCardShown(boolean shown) {
        mIsEndCardShown = shown;
    }

    public void setPageStyle(int style) {
        mPageStyle = style;
    }

    public void setPageVisible(boolean visible) {
        pageVisible = visible;
    }

    /** The page comes to the front: its time starts. */
    public void prepareShow() {
        mPageEnterTime = System.currentTimeMillis();
    }

    /** Stops the page's reward countdown. */
    public void pauseTimer() {
        mTimerPaused = true;
    }

    /** Pauses the page's ad (its video) while something covers it, and resumes it. */
    public void setAdPaused(boolean paused) {
        mAdPaused = paused;
        if (mPlayer != null) {
            if (paused) {
                mPlayer.pause();
            } else if (mIsPlayStarted) {
                mPlayer.resume();
            }
        }
    }

    /**
     * The page covered (its activity paused) and shown again: a playing (or still preparing) video waits, and plays on
     * only if this paused it (a confirm dialog's pause stays).
     */
    public void setPageCovered(boolean covered) {
        if (covered && mPlayer != null && (mPlayer.isPlaying() || (!mIsPlayStarted && !mAdPaused))) {
            mPausedWithPage = true;
            setAdPaused(true);
        } else if (!covered && mPausedWithPage) {
            mPausedWithPage = false;
            setAdPaused(false);
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Forgets the play state (after the video was skipped before it started). */
    public void clearState() {
        mIsPlayStarted = false;
        mIsPlayEnded = false;
        mPlayedMs = 0;
        mDurationMs = 0;
    }

    /** Closes the page: its video is released and its activity finishes. */
    public void finishPage() {
        release();
        Activity activity = ContextUtils2.getActivity(mContext);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void dismissPage() {
        finishPage();
    }

    /**
     * A click on the page's ad from one of its cards: the actionType, the view's itemType and the clickType go in the
     * click's log; the ad opens and the host hears the click.
     */
    public void reportAdClick(int actionType, Context context, int itemType, int clickType) {
        reportAdClick(actionType, context, itemType, clickType, new AdLogParamsBuilder().setSubType(itemType));
    }

    private void reportAdClick(int actionType, Context context, int itemType, int clickType, AdLogParamsBuilder builder) {
        builder.getLog().actionType = actionType;
        builder.getLog().itemType = itemType;
        builder.getLog().clickType = clickType;
        AdLogRecord.report(mAdTemplate, mReportExtData, builder);
        com.kwad.components.core.ad.click.AdClickHandler.handleClick(
                new com.kwad.components.core.ad.click.AdClickHandler.ClickParams(context, mAdTemplate));
        if (mPlayerBridge != null) {
            mPlayerBridge.onAdClicked();
        }
    }

    /** Whether the ad's reward was granted on this page. */
    public boolean isRewardGranted() {
        return mAdTemplate != null && mAdTemplate.mRewardVerifyCalled;
    }

    /** Whether the ad's reward asks for a deep task of browsing or interacting (not an install task). */
    public static boolean isDeepTaskEnabled(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return isDeepBrowseTask(adTemplate) || isDeepInteractionTask(adTemplate);
    }

    /** Guessed task type: 2, browsing the landing page (1 is the install task). */
    public static boolean isDeepBrowseTask(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return com.kwad.components.ad.reward.config.RewardConfig2.getRewardTaskType(AdInfoUtils.getAdInfo(adTemplate)) == 2;
    }

    /** Guessed task type: 3, an interaction with the ad's page. */
    public static boolean isDeepInteractionTask(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return com.kwad.components.ad.reward.config.RewardConfig2.getRewardTaskType(AdInfoUtils.getAdInfo(adTemplate)) == 3;
    }

    /** {@link #reportAdClick} under the name the coupon popup calls. */
    public void handleAdClick(int actionType, Context context, int itemType, int clickType) {
        reportAdClick(actionType, context, itemType, clickType);
    }

    /** {@link #reportAdClick} in the form the live end card calls, with its log params. */
    public void handleAdClick(int actionType, Context context, int itemType, int clickType, long duration, boolean auto,
                              AdLogParamsBuilder builder) {
        reportAdClick(actionType, context, itemType, clickType,
                builder != null ? builder : new AdLogParamsBuilder().setSubType(itemType));
    }

    /** Whether the ad's reward is an install task (its task type is set and the ad is an app's). */
    public static boolean isInstallTaskEnabled(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        return com.kwad.sdk.core.response.adutil.AdInfoHelper.matchesRewardTask(adTemplate,
                com.kwad.components.ad.reward.config.RewardConfig2.getRewardTaskType(adInfo));
    }

    /** Whether the tail frame shows the earned reward: as the app-info card, for an install-task ad. */
    public static boolean needRefreshTailFrame(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return shouldRefreshCard(adTemplate);
    }

    /** Whether the app-info card shows the earned reward: it does for an install-task ad. */
    public static boolean shouldRefreshCard(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return isInstallTaskEnabled(adTemplate);
    }

    /** Logs an event of the page (kind, item, value). */
    public void reportEvent(int kind, Context context, int itemType, int value) {
        AdLogRecord.report(mAdTemplate, mReportExtData, new AdLogParamsBuilder().setKind(kind).setSubType(itemType).setCount(value));
    }

    /** Shows the confirm page over the page: leaving gives the callback's result, staying closes it. */
    public static void showPage(RewardPresenterContext context, RewardPresenter.PageInfo2 pageInfo, final RewardPresenter.Callback callback) {
        Activity activity = ContextUtils2.getActivity(context.mContext);
        if (activity == null || activity.isFinishing()) {
            callback.onAdError();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(pageInfo.title)
                .setMessage(pageInfo.descText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onClose();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
        callback.onShow();
    }

    public static <T> void forEachFrameListener(List<T> listeners, Consumer2 consumer) {
        for (T listener : listeners) {
            consumer.accept(listener);
        }
    }

    public static <T> void notifyFrameListeners(List<T> listeners, Consumer2<T> consumer) {
        for (T listener : listeners) {
            consumer.accept(listener);
        }
    }

    /** Whether the ad asks that its callbacks be held back when its traffic looks like spam. */
    public static boolean isBlocked(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.blockCallbackIfSpam;
    }

    /** Shows the page's play layout for a TK page that takes over the video. */
    public static void bindTkPage(Context context, RewardPresenterContext rewardContext, FrameLayout playLayout) {
        if (playLayout != null) {
            playLayout.setVisibility(View.VISIBLE);
        }
        rewardContext.tkRendered = true;
    }

    /** The page's video player, when it has one, and how long it played. */
    public final class PlayModule {
        public boolean hasPlayer() {
            return mPlayer != null;
        }

        public RewardPlayer getPlayer() {
            return mPlayer;
        }

        public long getPlayDuration() {
            return mPlayedMs;
        }

        /** Resumes the page's video. */
        public void resume() {
            if (mPlayer != null) {
                mPlayer.resume();
            }
        }
    }
}
