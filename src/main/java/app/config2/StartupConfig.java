package app.config2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.crypto.AppHolder;
import app.util.DeviceUtils;

import com.u.boh.StringDecoder;

/**
 * Start-up settings from the manifest's meta-data: the layout mode (the screen orientation the ad and dialog
 * screens request: 0 landscape, 1 portrait), debug mode, the link activity, free config values, and
 * the default view shown where no ad is.
 */
public final class StartupConfig {

    private static final StartupConfig INSTANCE = new StartupConfig();

    private StartupConfig() {
    }

    public static StartupConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return DeviceUtils.getMetaData(AppHolder.getContext(), key);
    }

    public int getLayoutMode() {
        String value = getConfigValue(StringDecoder.decode(new byte[]{}, 1));
        try {
            return TextUtils.isEmpty(value) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    public boolean isDebugMode() {
        return Boolean.parseBoolean(getConfigValue(StringDecoder.decode(new byte[]{}, 2)));
    }

    /** The local class name of the activity that links to the app's own pages. */
    public String getLinkText() {
        return getConfigValue(StringDecoder.decode(new byte[]{}, 3));
    }

    public void hideSystemUi(Activity activity) {
        DeviceUtils.hideSystemUi(activity);
    }

    public void applyWindowFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DeviceUtils.hideSystemUi(activity);
    }

    /** The app icon, centred: what a slot shows when no ad fills it. */
    public View buildDefaultView(Context context, boolean fullScreen) {
        FrameLayout frame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        int size = fullScreen ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT;
        frame.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }

    /** Opens a link of the app's text (privacy and agreement pages) in the activity given. */
    public static void launchLink(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
