/*
 * Builds a floating native ad view whose size, position and transparency come from the ad node's
 * config. initAd creates a root frame holding a media container and a logo strip, registers their
 * ids with a ViewBinder and applies an optional alpha. isReady then reads the position and size,
 * works out pixel size and an on-screen position for most styles, adds the media area, the logo
 * badge from setGGLogo2 and a close icon, and sizes this view through its layout params.
 * setImageViewParams and setMediaViewParams put content into the media container, so initAd must
 * run before them.
 */
package ad.banner.view;

import app.eventlog.config.SdkManager;
import app.util.display.DisplayUtils;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.LogUtils;
import ads.view.NativeAdData;
import ads.view.AdDataBase;
import ads.view.ViewBinder;
import ad.view.base.NativeAdView;
import adsdk.res.generated.drawable.icons.Icons;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

/**
 * Keeps the views made in initAd so that isReady and the media setters can attach children to them
 * later.
 */
public class LogoAdView extends NativeAdView {
    private static final String LABEL = StringDecoder.decode(new byte[]{}, 174);

    private FrameLayout rootLayout;
    private RatioFrameLayout mediaView;
    private LinearLayout logoLayout;
    /**
     * Set in initAd to true when the configured alpha is at least 0.5; it stays true when no
     * transparency is configured or reading it fails.
     */
    private boolean opaque = true;

    public LogoAdView(@NonNull Context context, @NonNull NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public void initAd() {
        rootLayout = new FrameLayout(getContext());
        mediaView = new RatioFrameLayout(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        // These ids let the ViewBinder below find the media container as the call-to-action view
        // and the logo strip as the logo.
        rootLayout.setId(R.id.uya);
        mediaView.setId(R.id.g1a);
        logoLayout.setId(R.id.pgw);

        // Only rootLayout is attached here; mediaView and logoLayout are placed inside it later in
        // isReady.
        addView(rootLayout);
        childViews.add(rootLayout);

        viewRegistry = new ViewBinder.Builder(rootLayout)
        .setCtaId(R.id.g1a)
        .setLogoId(R.id.pgw);

        //需要获取字段
        try {
            // An empty or missing value skips the alpha change, and the view keeps its current
            // alpha.
            String transparency = adNode.getConfig(StringDecryptKt.decryptString(new byte[]{}, 203));
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 34), StringDecryptKt.decryptString(new byte[]{}, 164) + transparency);

            if (transparency != null && !transparency.isEmpty()) {
                // The config value is a percentage: "40" gives alpha 0.4 and opaque false, "80"
                // gives 0.8 and opaque true. A zero value is treated as fully opaque rather than
                // invisible.
                float transparencyValue = Float.parseFloat(transparency) / 100.0f;
                if (transparencyValue==0.0F)
                {
                    transparencyValue = 1;
                }

                this.opaque = transparencyValue >= 0.5F?true:false;

                setAlpha(transparencyValue);
            }
        }catch (Exception e)
        {
            // A value that is not a number makes parseFloat throw. The exception is only printed,
            // so alpha and opaque keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 210);
    }

    @Override
    public boolean isReady() {
        // For most styles x and y are percentages of the screen and width is in dp, and height is
        // derived from width. For the two styles excluded below, all four raw values are used
        // directly as pixel margins and sizes.
        int xPosition = adNode.getConfigInt(StringDecoder.decode(new byte[]{}, 171));
        int yPosition = adNode.getConfigInt(StringDecryptKt.decryptString(new byte[]{}, 55));
        int width = adNode.getConfigInt(StringDecryptKt.decryptString(new byte[]{}, 5));
        int height = adNode.getConfigInt(StringDecryptKt.decryptString(new byte[]{}, 10));


        // space is the padding around the media area, and icon is the edge length of the square
        // close button.
        int space = DisplayUtils.dp2px(getContext(), 2f);              //补白
        int icon = DisplayUtils.dp2px(getContext(), 15f);              //关闭按钮尺寸

        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 2),
                StringDecryptKt.decryptString(new byte[]{}, 32)+ xPosition + StringDecoder.decode(new byte[]{}, 242) + yPosition +
                        StringDecryptKt.decryptString(new byte[]{}, 30) + width + StringDecoder.decode(new byte[]{}, 229) + height);



        // The size and position are recomputed only when the style matches neither of the two
        // excluded values.
        if(adNode != null && !TextUtils.equals(adNode.getStyle(), StringDecryptKt.decryptString(new byte[]{}, 9))
                && !TextUtils.equals(adNode.getStyle(), StringDecoder.decode(new byte[]{}, 120)))
        {
            // With density 3 and a config width of 100dp, real_width is 300px and space is 6px, so
            // width becomes 288. Height is then 6*288/5 = 345 (truncated) minus 12, which gives
            // 333.
            int real_width = DisplayUtils.dp2px(getContext(),width);
            width = (int)(real_width - space * 2);

            //高度为宽度的 6/5，再减去两侧补白
            height = (int)(6.0f * width / 5.0f) - space * 2;


            //xPosition=0~100, yPosition=0~100，为相对整个手机的百分比坐标
            IntPair displayMetrics = DeviceUtils.getScreenSize(SdkManager.obtainInstance().getContext());
            // The screen size comes from the SDK's context rather than this view's context.
            int SCREEN_WIDTH = displayMetrics.getFirst();//  屏幕宽度
            int SCREEN_HEIGHT = displayMetrics.getSecond();// 屏幕高度

            LogUtils.debugTraced( StringDecoder.decode(new byte[]{}, 66), StringDecryptKt.decryptString(new byte[]{}, 130)+SCREEN_WIDTH +
                    StringDecryptKt.decryptString(new byte[]{}, 157) + SCREEN_HEIGHT);

            //图片右下角坐标以不超过屏幕
            xPosition = (int)((SCREEN_WIDTH / 100.0f) * xPosition - width/2.0f);
            // The percentages give the centre of the ad, and subtracting half the size gives its
            // top-left corner. On a 1080px-wide screen with x=50 and width 288, that is 540-144 =
            // 396.
            yPosition = (int)((SCREEN_HEIGHT / 100.0f) * yPosition - height/2.0f);

            // Clamping keeps the ad on screen. A centre so close to the left edge that x turns
            // negative resets x to 0, and a centre near the right edge pulls x back to
            // SCREEN_WIDTH - width. y is handled the same way against the screen height.
            if(xPosition < 0)
            {
                xPosition = 0;
            }
            else if(xPosition > (SCREEN_WIDTH - width))
            {
                xPosition = SCREEN_WIDTH - width;
            }

            if(yPosition < 0)
            {
                yPosition = 0;
            }
            else if(yPosition > (SCREEN_HEIGHT - height))
            {
                yPosition = SCREEN_HEIGHT - height;
            }
        }

        LogUtils.debugTraced( StringDecryptKt.decryptString(new byte[]{}, 224),
                StringDecryptKt.decryptString(new byte[]{}, 254) + xPosition + StringDecoder.decode(new byte[]{}, 166) + yPosition +
                        StringDecryptKt.decryptString(new byte[]{}, 140) + width + StringDecryptKt.decryptString(new byte[]{}, 225) + height);

        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(width, height);
        mediaViewParams.gravity = Gravity.CENTER;
        mediaViewParams.setMargins(space, space, space, space);

        // After this, the content added by setImageViewParams or setMediaViewParams shows inside
        // rootLayout.
        rootLayout.addView(mediaView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The logo strip wraps its content and sits at the bottom edge of the root frame.
        layoutParams.gravity = Gravity.BOTTOM;

        rootLayout.addView(logoLayout, layoutParams);

        // setGGLogo2 may add nothing, which leaves the strip empty.
        setGGLogo2(logoLayout);

        // The close button is 15dp square in the top-right corner with the same 2dp margin.
        // Tapping it calls closeAd.
        ImageView imageViewClose = new ImageView(getContext());
        imageViewClose.setImageResource(Icons.CLOSE);
        FrameLayout.LayoutParams lpClose = new FrameLayout.LayoutParams(icon, icon);
        lpClose.gravity = Gravity.RIGHT | Gravity.TOP;
        lpClose.setMargins(space, space, space, space);
        rootLayout.addView(imageViewClose, lpClose);
        imageViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // The padding is added back on both sides, so the 288x333 example gives a 300x345 view.
        // The computed position becomes the top and left margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width + space * 2, height + space * 2);
        params.topMargin = yPosition;
        params.leftMargin = xPosition;
        setLayoutParams(params);
        // The white background shows through the 2dp padding as a border around the media.
        setBackgroundColor(Color.WHITE);
        // Returns true in every case once the layout is built.
        return true;
    }


    /**
     * These three trackers each report the tapped view to adData with a different click type;
     * dispatchTextClick chooses among them.
     */
    private void trackLinkClick(View v) {
        adData.trackClick(AdDataBase.RegisterViewClickListener.ClickType.LINK, v);
    }

    private void trackCloseClick(View v) {
        adData.trackClick(AdDataBase.RegisterViewClickListener.ClickType.CLOSE, v);
    }

    private void trackPlayClick(View v) {
        adData.trackClick(AdDataBase.RegisterViewClickListener.ClickType.PLAY, v);
    }

    /**
     * Routes a tapped badge label by exact text match: two texts count as close, two as play and
     * two as link. Any other text reports nothing. The cast means only TextViews may be passed.
     */
    private void dispatchTextClick( View v) {
        String text = ((TextView) v).getText().toString();
        if(
            StringDecoder.decode(new byte[]{}, 254).equals(text) ||
            StringDecoder.decode(new byte[]{}, 172).equals(text) )
        {
            trackCloseClick(v);
        } else
        if(StringDecoder.decode(new byte[]{}, 88).equals(text)||
                StringDecryptKt.decryptString(new byte[]{}, 239).equals(text))
        {
            trackPlayClick(v);
        } else
        if(StringDecoder.decode(new byte[]{}, 204).equals(text)||
                StringDecoder.decode(new byte[]{}, 246).equals(text)) {
            trackLinkClick(v);
        }
    }

    /**
     * 生成广告角标
     * <p>
     * 1.前缀文字
     * 2.广告商Logo 及附加文字
     *
     * @param viewInfo_GG_LOGO 承载角标的布局
     */
    public void setGGLogo2(LinearLayout viewInfo_GG_LOGO) {
        // Returns without adding anything when the lowercased ad source contains a given marker or
        // when adData is null. Otherwise it builds a vertical column and adds it to the given
        // layout. With prefix text, that column ends in the prefix label. Without it, the column
        // holds the logo image or a fallback text, followed by optional logo text.
        try {
            if (adNode!=null && adNode.getAdSource().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 161))) {
                return;
            }
            if (adData == null) return;

            // prefixDouDou is true when the prefix text is empty, so the first branch runs only
            // for a non-empty prefix. mainLogo is true when the logo text is non-empty.
            boolean prefixDouDou = TextUtils.isEmpty(adData.getPrefixText())? true:false;
            boolean mainLogo = TextUtils.isEmpty(adData.getLogoText())?false:true;

            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 217),StringDecryptKt.decryptString(new byte[]{}, 20)+prefixDouDou);

            if(!prefixDouDou)
            {
                Context context = getContext();

                LinearLayout rollOutLinearLayout = new LinearLayout(context);//子父布局
                rollOutLinearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams rollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                String DeviceID = DeviceInfo.getDeviceId4();
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 253), StringDecryptKt.decryptString(new byte[]{}, 238) + DeviceID);
                String[] logSplit = {};
                if(!TextUtils.isEmpty(DeviceID) && DeviceID.contains(StringDecryptKt.decryptString(new byte[]{}, 107)))
                {
                    logSplit = new String[]{};
                }

                for (int i = 0; i < logSplit.length; i++) {
                    TextView dirty_text = new TextView(context);
                    dirty_text.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 147)));
                    dirty_text.setText(logSplit[i]);
                    dirty_text.setPadding(DisplayUtils.dp2px(context, 5), 0, DisplayUtils.dp2px(context, 5), 0);
                    dirty_text.setGravity(Gravity.CENTER);
                    dirty_text.setTextColor(Color.WHITE);
                    dirty_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, DeviceID.contains(StringDecryptKt.decryptString(new byte[]{}, 35)) ? 8 : 10);
                    dirty_text.setSingleLine(true);//自动省略

                    LinearLayout.LayoutParams douLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if(i > 0 && !logSplit[i].equals(StringDecryptKt.decryptString(new byte[]{}, 58))) douLayoutParams.topMargin = DisplayUtils.dp2px(context, 3);
                    rollOutLinearLayout.addView(dirty_text, douLayoutParams);

                    dirty_text.setOnClickListener(v-> dispatchTextClick(v));
                }

                // The prefix label is white 10sp single-line text on a coloured background with
                // 5dp side padding and a 3dp top margin.
                TextView dirty_text = new TextView(context);
                dirty_text.setId(R.id.eyx);
                dirty_text.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{}, 112)));
                dirty_text.setText(adData.getPrefixText());
                dirty_text.setPadding(DisplayUtils.dp2px(context, 5), 0, DisplayUtils.dp2px(context, 5), 0);
                dirty_text.setGravity(Gravity.CENTER);
                dirty_text.setTextColor(Color.WHITE);
                dirty_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                dirty_text.setSingleLine(true);//自动省略
                LinearLayout.LayoutParams douLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                douLayoutParams.topMargin = DisplayUtils.dp2px(context, 3);
                rollOutLinearLayout.addView(dirty_text, douLayoutParams);

                viewInfo_GG_LOGO.addView(rollOutLinearLayout, rollParams);
            }
            //主+附加码
            else
            {
                Context context = getContext();
                LinearLayout rollOutLinearLayout = new LinearLayout(context);//子父布局
                rollOutLinearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams rollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                //主（必显）
                {
                    // The logo bitmap is drawn 15dp high, and its width is scaled to keep the
                    // aspect ratio. A 60x20 bitmap with iconSize 45px is drawn 135px wide. Without
                    // a bitmap, a 30dp-wide text label takes its place. Both carry the id yvb.
                    int iconSize = DisplayUtils.dp2px(context, 15);
                    if (adData.getLogoBitmap()!=null)  {
                        ImageView imgView = new ImageView(context);
                        int iconWidth = (int)((float) adData.getLogoBitmap().getWidth() / adData.getLogoBitmap().getHeight() * iconSize);
                        imgView.setImageBitmap(adData.getLogoBitmap());

                        imgView.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconSize));
                        imgView.setId(R.id.yvb);
                        rollOutLinearLayout.addView(imgView);
                    } else {
                        TextView dirty_text = new TextView(context);
                        dirty_text.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 61)));
                        dirty_text.setText(StringDecryptKt.decryptString(new byte[]{}, 57));
                        dirty_text.setPadding(DisplayUtils.dp2px(context, 5), 0, DisplayUtils.dp2px(context, 5), 0);
                        dirty_text.setGravity(Gravity.CENTER);
                        dirty_text.setTextColor(Color.WHITE);
                        dirty_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        dirty_text.setSingleLine(true);//自动省略

                        dirty_text.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 30), iconSize));
                        dirty_text.setId(R.id.yvb);
                        rollOutLinearLayout.addView(dirty_text);
                    }

                    // Logo text goes below the logo only when it is non-empty. It reuses the
                    // prefix label's id eyx, but the two branches exclude each other, so that id
                    // appears at most once.
                    if(mainLogo)
                    {
                        TextView dirty_text = new TextView(context);
                        dirty_text.setId(R.id.eyx);
                        dirty_text.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 33)));
                        dirty_text.setText(adData.getLogoText());
                        dirty_text.setPadding(DisplayUtils.dp2px(context, 5), 0, DisplayUtils.dp2px(context, 5), 0);
                        dirty_text.setGravity(Gravity.CENTER);
                        dirty_text.setTextColor(Color.WHITE);
                        dirty_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        dirty_text.setSingleLine(true);//自动省略

                        LinearLayout.LayoutParams douLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        douLayoutParams.topMargin = DisplayUtils.dp2px(context, 3);
                        rollOutLinearLayout.addView(dirty_text, douLayoutParams);
                    }
                }

                viewInfo_GG_LOGO.addView(rollOutLinearLayout, rollParams);
            }


        } catch (Throwable e12) {
            // Any error while building the badge is logged and swallowed. The column is attached
            // to the strip last, so a failure before that leaves the strip without it.
            e12.printStackTrace();
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 36), StringDecryptKt.decryptString(new byte[]{}, 204)+e12);
        }
    }

    @Override
    public void setImageViewParams(Bitmap data) {
        // The bitmap fills the media container, scaled to fit and centred with its aspect ratio
        // kept. Each call adds another child rather than replacing the previous one.
        ImageView bitmapView = new ImageView(getContext());
        bitmapView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bitmapView.setImageBitmap(data);
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mediaView.addView(bitmapView, videoLayoutParams);
    }

    @Override
    public void setMediaViewParams(View data) {
        // The supplied view is stretched to fill the media container and is added alongside any
        // existing children.
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mediaView.addView(data, videoLayoutParams);
    }

}
