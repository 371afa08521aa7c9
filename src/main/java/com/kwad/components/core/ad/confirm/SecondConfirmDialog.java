/*
 * Shows a non-cancelable dialog that asks the user to confirm an ad click before it is handled.
 * show() creates the fragment, hands it the activity and click parameters, and attaches it.
 * Creation and dismissal are reported to SecondConfirmDialogManager, and onCreateView wraps the
 * click in a SecondConfirmView. If the fragment is recreated without its click parameters, it
 * dismisses itself and creates no content.
 */
package com.kwad.components.core.ad.confirm;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogRecord;

public final class SecondConfirmDialog extends ProxyDialogFragment {
	/**
	 * Both fields are set only in show() and are not written to any bundle, so a system-recreated
	 * instance has them null.
	 */
	private Activity mActivity;
	private AdClickHandler.ClickParams mConfirmInfo;

	@NonNull
	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		// Reported before the null check, so each creation is paired with the onDismiss report
		// even when the dialog closes itself.
		SecondConfirmDialogManager.getInstance().onDialogShow();
		if (mConfirmInfo == null) {
			// recreated by the system without the click it confirms: it closes
			dismissAllowingStateLoss();
		} else {
			// Logs the show as action 229, alongside 230 and 231 for the two buttons in the
			// presenter.
			AdLogRecord.reportShowAction(mConfirmInfo.getAdTemplate(), 229, null);
		}
		return super.onCreateDialog(bundle);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		SecondConfirmDialogManager.getInstance().onDialogDismiss();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
		// Color 0 is fully transparent, leaving only the confirm view visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// With outside touches ignored and back consumed below, the user closes the dialog through
		// the view's own buttons.
		getDialog().setCanceledOnTouchOutside(false);
		// Swallow the back key so the dialog stays open.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Returning true consumes back; every other key returns false and is handled as
				// usual.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					handled = true;
				}

				return handled;
			}
		});
		// No content view is built when the click parameters are missing.
		return mConfirmInfo == null ? null : new SecondConfirmView(mActivity, this, mConfirmInfo);
	}

	public static void show(Activity activity, AdClickHandler.ClickParams confirmInfo) {
		// With a null activity or null parameters nothing is shown.
		if (activity != null && confirmInfo != null) {
			SecondConfirmDialog dialog = new SecondConfirmDialog();
			dialog.mConfirmInfo = confirmInfo;
			dialog.mActivity = activity;
			dialog.show(activity.getFragmentManager(), StringDecryptKt.decryptString(new byte[]{}, 95));
		}
	}
}
