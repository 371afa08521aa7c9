/*
 * Shows text toasts through one static Toast built on the application context from
 * ActivityStackManager. The show overloads default isTop to false and duration to 0. Each call
 * reuses the stored toast unless it is currently visible, then sets duration, gravity, offset and
 * text before showing it.
 */
package app.ui.color;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.activity.stack.ActivityStackManager;

import kotlin.jvm.JvmOverloads;

public final class ToastHelper {
	/**
	 * Shared across all calls; it stays null until the first non-empty message.
	 */
	private static Toast sToast;

	public static final ToastHelper INSTANCE = new ToastHelper();

	private ToastHelper() {
	}

	// Bit 2 of the mask falls back to isTop = false, bit 4 to duration = 0
	public static void showWithDefaults(ToastHelper helper, String msg, boolean isTop, int duration, int mask, Object marker) {
		helper.show(msg, (mask & 2) != 0 ? false : isTop, (mask & 4) != 0 ? 0 : duration);
	}

	@JvmOverloads
	public final void show(String msg, boolean isTop) {
		show(msg, isTop, 0);
	}

	@JvmOverloads
	public final void show(String msg) {
		show(msg, false);
	}

	@JvmOverloads
	public final void show(String msg, boolean isTop, int duration) {
		// A null or empty message shows nothing and leaves sToast as it was.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		Application application = ActivityStackManager.Helper.getApplication();
		// a toast that is still on screen is replaced by a new one, otherwise it is reused
		boolean isToastShown = false;
		if (sToast != null) {
			if (sToast != null && sToast.getView() != null) {
				isToastShown = sToast.getView().isShown();
			}
			if (isToastShown) {
				sToast = Toast.makeText(application.getApplicationContext(), msg, duration);
			}
		} else {
			sToast = Toast.makeText(application.getApplicationContext(), msg, duration);
		}

		// The duration is updated only when it differs, for example when a reused toast had been
		// made with another value.
		if (sToast != null && duration != sToast.getDuration()) {
			if (sToast != null) sToast.setDuration(duration);
		}
		if (sToast != null) {
			// The y offset is a tenth of the screen height: a 2400 px tall screen gives 240.
			sToast.setGravity(isTop ? Gravity.CENTER : Gravity.BOTTOM, 0, ScreenUtils2.getScreenHeight(application) / 10);
		}

		if (sToast != null) {
			sToast.setText(msg);
		}

		if (sToast != null) {
			sToast.show();
		}
	}
}
