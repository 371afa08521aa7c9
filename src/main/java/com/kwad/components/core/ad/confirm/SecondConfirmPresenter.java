/*
 * Fills the confirm dialog's message and handles its two buttons. Confirm type 1 shows a prefix
 * followed by the app's name, type 2 shows a fixed message, and any other type leaves the text
 * unchanged. Either button marks the click confirmed and dismisses the popup; only the ensure
 * button then passes the click to AdClickHandler.
 */
package com.kwad.components.core.ad.confirm;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.view.click.ClickUtils;
import com.u.boh.StringDecoder;

public final class SecondConfirmPresenter extends SecondConfirmBasePresenter implements View.OnClickListener {
	private TextView mCancelView;
	private TextView mContentView;
	private TextView mEnsureView;

	@SuppressLint("")
	@Override
	public final void refreshContent() {
		super.refreshContent();
		if (mOwner.mConfirmInfo.getConfirmType() == 1) {
			mContentView.setText(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 61)).append(AdInfoUtils.getRealAppNameOrDefault(mAdInfo)).toString());
		} else if (mOwner.mConfirmInfo.getConfirmType() == 2) {
			mContentView.setText(StringDecryptKt.decryptString(new byte[]{}, 3));
		}
		// Listeners are attached here, so onCreate must already have found both buttons.
		ClickUtils.setOnClickListeners(this, mEnsureView, mCancelView);
	}

	@Override
	public final void onClick(View view) {
		// Set before branching, so cancelling also marks the click confirmed.
		mOwner.mConfirmInfo.setConfirmed(true);
		mOwner.mPopupDialog.dismiss();
		if (view == mEnsureView) {
			AdClickHandler.handleClick(mOwner.mConfirmInfo);
			// Ensure logs click action 230, cancel logs 231.
			AdLogRecord.reportClickAction(mOwner.mConfirmInfo.getAdTemplate(), 230);
		} else if (view == mCancelView) {
			AdLogRecord.reportClickAction(mOwner.mConfirmInfo.getAdTemplate(), 231);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		mContentView = findViewById(R.id.ksad_second_confirm_content_view);
		mEnsureView = findViewById(R.id.ksad_second_confirm_ensure);
		mCancelView = findViewById(R.id.ksad_second_confirm_cancle);
	}
}
