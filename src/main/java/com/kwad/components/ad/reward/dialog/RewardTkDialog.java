/*
 * Builds and shows a reward dialog fragment that hosts a template page, using the reward presenter
 * and JS handler types. A static weak reference records the dialog last shown, so both show paths
 * refuse to open another while it is still reachable, and onDestroy clears it. The duration is
 * kept on the fragment and copied to the presenter both when set and after the page loads, because
 * the presenter may not exist yet at show time. create copies ad data, template id and options
 * from the params and also stores the template id in the fragment arguments.
 */
package com.kwad.components.ad.reward.dialog;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

public final class RewardTkDialog extends com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment {
    /**
     * Weak, so this field does not keep a dismissed dialog alive; a cleared referent counts as not
     * showing.
     */
    private static WeakReference<RewardTkDialog> sInstance;
    private RewardPresenterContext mRewardHolder;
    private long mDuration;

    private static boolean isShowing() {
        return sInstance != null && sInstance.get() != null;
    }

    public static RewardTkDialog create(RewardPresenterContext mPresenterContext,
                                        com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment.Params param) {
        final RewardTkDialog rewardTkDialog = new RewardTkDialog();
        rewardTkDialog.mRewardHolder = mPresenterContext;
        rewardTkDialog.mAdResultData = param.getAdResultData();
        rewardTkDialog.mTemplateId = param.getTemplateId();
        rewardTkDialog.mStyleOption = param.getStyleOption();
        rewardTkDialog.mExtraOption = param.getExtraOption();
        final Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, 114), param.getTemplateId());
        rewardTkDialog.setArguments(args);
        return rewardTkDialog;
    }

    /**
     * The presenter can still be null right after show, so the value is also kept in mDuration for
     * onPageLoaded to copy.
     */
    private void setDuration(long duration) {
        mDuration = duration;
        if (mPresenter != null) {
            mPresenter.mDuration = duration;
        }
    }

    @Override
    public com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter createPresenter() {
        return new com.kwad.components.ad.reward.dialog.RewardPagePresenter(mRewardHolder);
    }

    @Override
    public com.kwad.components.core.webview.tachikoma.dialog.TkDialogHandler createJsHandler() {
        return new RewardPageHandler();
    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        // Expects the presenter to exist by page load; re-applies a duration that setDuration may
        // have stored before it did.
        mPresenter.mDuration = mDuration;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference lets the next show call open a new dialog.
        mRewardHolder = null;
        sInstance = null;
    }

    @Nullable
    public static RewardTkDialog show(
            RewardTkDialog dialog,
            @Nullable Activity activity,
            long duration,
            com.kwad.components.core.webview.tachikoma.model.TkShowParams params,
            @Nullable com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment.DialogListener dialogListener) {
        // Returns null without showing when the activity is missing or finishing, or while another
        // dialog is still held.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        dialog.mShowParams = params;
        dialog.mDialogListener = dialogListener;
        dialog.show(activity.getFragmentManager(), StringDecryptKt.decryptString(new byte[]{}, 228));
        // A zero or negative duration leaves both mDuration and the presenter's value untouched.
        if (duration > 0L) {
            dialog.setDuration(duration);
        }
        // Recorded after show, so isShowing answers true for the next call.
        sInstance = new WeakReference<>(dialog);
        return dialog;
    }

    @Nullable
    public static RewardTkDialog showWithListener(
            RewardPresenterContext rewardPresenterContext,
            @Nullable Activity activity,
            long duration,
            @Nullable DialogInterface.OnDismissListener onDismissListener,
            com.kwad.components.core.webview.tachikoma.model.TkShowParams templateParams) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Same single-instance check as isShowing.
        if (RewardTkDialog.sInstance != null
                && RewardTkDialog.sInstance.get() != null) {
            return null;
        }
        final com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment.Params dialogParams =
                new com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment.Params();
        dialogParams.setAdResultData(rewardPresenterContext.mAdResultData);
        // The template id comes from the ad template in the context rather than from the caller.
        dialogParams.setTemplateId(AdExtHelper.getDialogTemplateId(rewardPresenterContext.mAdTemplate));

        final RewardTkDialog rewardTkDialog = create(rewardPresenterContext, dialogParams);
        rewardTkDialog.mShowParams = templateParams;
        rewardTkDialog.setOnDismissListener(onDismissListener);
        // Unlike show, any duration is applied here, including zero or negative.
        rewardTkDialog.setDuration(duration);
        rewardTkDialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 156));
        RewardTkDialog.sInstance = new WeakReference<>(rewardTkDialog);
        return rewardTkDialog;
    }
}
