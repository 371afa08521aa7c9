/*
 * Shows at most one ad dialog at a time, tracked by the static current field: showDialog checks
 * it, and dismiss and onDetachedFromWindow clear it. A caller fills a Builder, builds a Config and
 * passes it to showDialog. showDialog finds the host Activity, closes the install-tips popup,
 * creates and shows the dialog, then reports event 86 for the ad template. The content view is
 * built in createContentView and wired in attachListeners, which relies on contentView already
 * being set. Back presses are logged, and setFromUser records who closed the dialog before
 * dismissing it.
 */
package com.kwad.components.core.dialog;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.CoreFlags;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.installtips.InstallTipsManager;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

public final class AdDialog extends ProxyDialog {
    @Nullable
    private static AdDialog current;

    @NonNull
    private final Config params;
    private AdDialogContentView contentView;
    /**
     * Stays false unless setFromUser is called; read back through isFromUser.
     */
    private boolean fromUser = false;

    private AdDialog(Activity activity, @NonNull Config params) {
        super(activity);
        this.params = params;
        // 弹出窗口时隐藏状态栏
        boolean fullScreen = DisplayUtils.isActivityFullScreen(activity);
        // Matches the host activity's full-screen state so the dialog window keeps the status bar
        // hidden when the activity has it hidden.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Both listeners come from Config and may be null, which leaves no listener set.
        setOnShowListener(params.onShowListener);
        setOnDismissListener(params.onDismissListener);
    }

    public static boolean showDialog(Context context, Config params) {
        // A stale current that is no longer showing does not block; it is simply replaced below.
        if ((current != null) && current.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }

        Activity activity = ContextUtils2.getActivity(context);
        // A missing or finishing activity has no usable window, so nothing is shown and false is
        // returned.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        //当广告弹窗出现时，禁用安装提示弹窗
        InstallTipsManager.getInstance().dismiss();
        try {
            // current is assigned before show, so onStart during this show already sees the new
            // dialog.
            current = new AdDialog(activity, params);
            current.show();
            // Reached only if construction and show return without throwing; any Throwable is
            // logged and gives false.
            AdLogRecord.reportEvent(params.adTemplate, 86, null);
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
            return false;
        }
        return true;
    }

    public static boolean isCurrentShowing() {
        return current != null && current.isShowing();
    }

    public final void setFromUser(boolean fromUser) {
        // The flag is set before dismiss so code reacting to the dismissal can read the new value
        // through isFromUser.
        this.fromUser = fromUser;
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        // No layout resource is given; the content is built in createContentView instead.
        return 0;
    }

    @Override
    public final ViewGroup createContentView() {
        // Kept in a field because attachListeners needs it later; it stays null until this runs.
        contentView = new AdDialogContentView(mContext, this, params);
        return contentView;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing the shared field lets the next showDialog call open a new dialog.
        current = null;
    }

    @Override
    public final void attachListeners(View rootView) {
        // Close requests from the content view go through dismiss, so current is cleared as well.
        contentView.setChangeListener(new AdDialogContentView.ChangeListener() {
            @Override
            public final void onDismissRequested() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean isFromUser() {
        return fromUser;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling, once per back press.
        AdLogRecord.reportBackPressed(params.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also cleared here, which covers the window being removed without dismiss being called.
        current = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Acts on the shared current rather than this, and is skipped when no dialog is
        // registered.
        if (current != null) {
            current.setTitle(null);
        }
    }

    @Override
    public final void show() {
        try {
            super.show();
            try {
                // After the dialog is on screen, a dimension resource is looked up; immersive
                // flags are applied only when it exists and has a positive pixel size.
                int resourceId = 0;
                Context context = this.getContext();
                if (context != null) {
                    Resources resources = this.getContext().getResources();
                    if (resources != null) {
                        resourceId = resources.getIdentifier(StringDecoder.decryptString(new byte[]{}, 172), StringDecoder.decryptString(new byte[]{}, 8), StringDecoder.decryptString(new byte[]{}, 92));
                    }
                }
                if (resourceId > 0) {
                    int flag;
                    int height = getContext().getResources().getDimensionPixelSize(resourceId);
                    if (height > 0) {
                        // KITKAT and later use IMMERSIVE_STICKY, where bars swiped into view hide
                        // again; earlier versions use LOW_PROFILE instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                        } else {
                            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        }
                        getWindow().getDecorView().setSystemUiVisibility(flag);
                    }
                }
            } catch (Throwable t) {
                // The inner catch keeps a failure in the flag setup from affecting the dialog
                // already shown.
                Logger2.printStackTraceOnly(t);
            }
        } catch (Exception e) {
            // Exceptions from super.show are logged here and do not reach the caller.
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Created only through Builder.build; adTemplate is final, while the url and listeners can
     * still be reassigned.
     */
    public static final class Config {
        public final AdTemplate adTemplate;
        @Nullable
        public DialogInterface.OnDismissListener onDismissListener;
        public String url;

        @Nullable
        public DialogInterface.OnShowListener onShowListener;

        private Config(Builder builder) {
            this.adTemplate = builder.adTemplate;
            this.url = builder.url;
            this.onShowListener = builder.onShowListener;
            this.onDismissListener = builder.onDismissListener;
        }
    }

    public static final class Builder {
        private AdTemplate adTemplate;
        private String url;

        @Nullable
        private DialogInterface.OnShowListener onShowListener;

        @Nullable
        private DialogInterface.OnDismissListener onDismissListener;

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public final Builder setUrl(String url1) {
            this.url = url1;
            return this;
        }

        public final Builder setAdTemplate(AdTemplate adTemplate2) {
            this.adTemplate = adTemplate2;
            return this;
        }


        public final Builder setOnShowListener2(@Nullable DialogInterface.OnShowListener onShowListener2) {
            this.onShowListener = onShowListener2;
            return this;
        }

        public final Builder setOnDismissListener2(@Nullable DialogInterface.OnDismissListener onDismissListener2) {
            this.onDismissListener = onDismissListener2;
            return this;
        }

        public final Config build() {
            // With CoreFlags.enableChecks on, a null template or a null or empty url fails at
            // once; with checks off, a Config can carry either.
            if (CoreFlags.enableChecks && (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 209));
            }
            return new Config(this);
        }
    }
}
