package app.config2;

import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

public class LinkSpan extends ClickableSpan {
    public final String url;
    public final int color;

    public LinkSpan(StartupConfig startupConfig, String s, int c) {
        url = s;
        color = c;
    }

    @Override
    public void onClick(View widget) {
        Activity curActivity = SdkManager.obtainInstance().getActivity();
        String slog = StringDecoder.decode(new byte[]{}, 14) + url + StringDecryptKt.decryptString(new byte[]{}, 130) + curActivity;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 11), slog);
        if (curActivity != null) {
            StartupConfig.launchLink(curActivity, url);
        } else {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    StartupConfig.launchLink(SdkManager.obtainInstance().getActivity(), url);
                }
            }, 500);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }

}
