package ad.fullscreen.res;

import com.mqa.jdsjzh.R;

/** The ad logo a Pangle (CSJ) feed ad shows when the SDK hands none. */
public final class LogoRes {
    public static final int defaultLogo = R.drawable.csj_ad_logo;

    private LogoRes() {
    }
}
