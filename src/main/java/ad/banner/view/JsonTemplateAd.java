/*
 * Builds a native ad whose layout comes from JSON in the ad node's extras. initAd creates a
 * wrapper FrameLayout holding a media container, a background view and a text view, each with a
 * fixed id bound through ViewBinder. isReady parses the JSON, colours the background and text
 * views, and computes the bounding box of the three regions. It then sizes and places this view
 * and each child inside that box, attaches the logo bar to the media container and records the
 * children. setImageViewParams and setMediaViewParams put the creative into the media container;
 * initAd must run before any of these methods.
 */
package ad.banner.view;

import ads.view.NativeAdData;
import ads.view.ViewBinder;
import ad.view.base.NativeAdView;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json格式的模板广告
 */
public class JsonTemplateAd extends NativeAdView {
    /**
     * logo 右下角的。
     * 即右下角的GG logo。
     */
    private LinearLayout buttonBar;
    /**
     * Region placed from the second JSON group entry, or from the background region when that
     * entry is absent; it is bound as the icon.
     */
    private TextView textView;
    /**
     * Plain view whose colour and bounds come from the first group entry.
     */
    private View backgroundView;
    private static final String jsonLogTag = StringDecryptKt.decrypt(new byte[]{}, 205);
    /**
     * Its children draw in the order they are added: media at the bottom, then background, then
     * text on top.
     */
    private FrameLayout wrapperLayout;
    private FrameLayout mediaContainer;//框架布局

    public JsonTemplateAd(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
        // Logs the ad data as soon as the view is constructed.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 222) + adData);
    }

    @Override
    public void initAd() {
        mediaContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        textView = new TextView(getContext());
        wrapperLayout = new FrameLayout(getContext());
        buttonBar = new LinearLayout(getContext());
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        wrapperLayout.addView(mediaContainer);
        wrapperLayout.addView(backgroundView);
        wrapperLayout.addView(textView);
        // Added with WRAP_CONTENT; the real size comes from the child layout params set in
        // isReady.
        addView(wrapperLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mediaContainer.setId(R.id.g1a);
        backgroundView.setId(R.id.uya);
        textView.setId(R.id.o6d);
        // Both stay transparent until the JSON supplies a colour.
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        buttonBar.setId(R.id.pgw);

        // The text view is bound as the icon, the media container as the call-to-action and the
        // button bar as the logo.
        viewRegistry = new ViewBinder.Builder(wrapperLayout)
                .setIconId(R.id.o6d)
                .setCtaId(R.id.g1a)
                .setLogoId(R.id.pgw);
    }


    @Override
    public String getAdType() {
        return StringDecryptKt.decrypt(new byte[]{}, 19);
    }

    @Override
    public boolean isReady() {
        JSONObject res;
        try {
            // Invalid JSON throws JSONException, which is caught below; layout is then skipped,
            // but the logo bar and children are still added.
            String previewData = adNode.getExtra(StringDecoder.decode(new byte[]{}, 162));
            JSONObject jsonObject = new JSONObject(previewData);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 208) + previewData);
            res = jsonObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 208));
            JSONArray childGroup = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 191));

            // Layout runs only when the group array has at least one entry and the media object
            // exists; otherwise every child keeps its default params.
            if (childGroup != null && childGroup.length() > 0 && res != null) {
                JSONObject group = childGroup.optJSONObject(0);

                JSONObject textRes = null;
                // The second entry, if present, describes the text region.
                if (childGroup.length() > 1) {
                    textRes = childGroup.optJSONObject(1);
                    if (textRes != null) {
                        String colors = textRes.optString(StringDecryptKt.decrypt(new byte[]{}, 243));
                        if (!TextUtils.isEmpty(colors)) {
                            // A colour is applied only when the string contains the marker decoded
                            // here. Color.parseColor throws IllegalArgumentException for a value
                            // it cannot parse, and the JSONException handler does not catch that.
                            if (colors.contains(StringDecoder.decode(new byte[]{}, 241))) {
                                textView.setBackgroundColor(Color.parseColor(colors));
                            }
                        }
                    }
                }
                String colors = group.optString(StringDecoder.decode(new byte[]{}, 90));
                if (!TextUtils.isEmpty(colors)) {
                    if (colors.contains(StringDecryptKt.decrypt(new byte[]{}, 156))) {
                        backgroundView.setBackgroundColor(Color.parseColor(colors));
                    }
                }

                // optInt gives 0 for a missing key, so a missing coordinate acts as 0.
                int backgroundX = group.optInt(StringDecoder.decode(new byte[]{}, 215));
                int backgroundY = group.optInt(StringDecryptKt.decrypt(new byte[]{}, 212));
                int backgroundWidth = group.optInt(StringDecoder.decode(new byte[]{}, 90));
                int backgroundHeight = group.optInt(StringDecryptKt.decrypt(new byte[]{}, 40));
                // 没有文本节点时，文本区域沿用背景区域
                int textX = backgroundX, textY = backgroundY, textWidth = backgroundWidth, textHeight = backgroundHeight;
                if (textRes != null) {
                    textX = textRes.optInt(StringDecryptKt.decrypt(new byte[]{}, 229));
                    textY = textRes.optInt(StringDecoder.decode(new byte[]{}, 238));
                    textWidth = textRes.optInt(StringDecoder.decode(new byte[]{}, 68));
                    textHeight = textRes.optInt(StringDecryptKt.decrypt(new byte[]{}, 40));
                }
                int mediaX = res.optInt(StringDecryptKt.decrypt(new byte[]{}, 135));
                int mediaY = res.optInt(StringDecoder.decode(new byte[]{}, 7));
                int mediaWidth = res.optInt(StringDecryptKt.decrypt(new byte[]{}, 234));
                int mediaHeight = res.optInt(StringDecoder.decode(new byte[]{}, 206));

                // For example, with media (5,10,120,80), background (10,20,100,50) and text
                // (30,40,60,20), minX=5 and minY=10, maxX=max(110,90,125)=125 and
                // maxY=max(70,60,90)=90. The box is then 120x80.
                int minX = Math.min(Math.min(backgroundX, textX), mediaX);
                int minY = Math.min(Math.min(backgroundY, textY), mediaY);

                int maxX = Math.max(backgroundX + backgroundWidth, textX + textWidth);
                maxX = Math.max(maxX, mediaX + mediaWidth);
                int maxY = Math.max(backgroundY + backgroundHeight, textY + textHeight);
                maxY = Math.max(maxY, mediaY + mediaHeight);

                int finalWidth = maxX - minX;
                int finalHeight = maxY - minY;

                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(finalWidth, finalHeight);
                layoutParams.topMargin = minY;
                layoutParams.leftMargin = minX;

                // The box's top and left margins place this view in its parent. Each child's
                // margins are measured from the box corner; in the example the background sits at
                // (5,10), the text at (25,30) and the media at (0,0).
                setLayoutParams(layoutParams);
                FrameLayout.LayoutParams backParams =
                        new FrameLayout.LayoutParams(backgroundWidth,
                                backgroundHeight);

                backParams.topMargin = backgroundY - minY;
                backParams.leftMargin = backgroundX - minX;

                backgroundView.setLayoutParams(backParams);

                FrameLayout.LayoutParams textParams =
                        new FrameLayout.LayoutParams(textWidth,
                                textHeight);

                textParams.topMargin = textY - minY;
                textParams.leftMargin = textX - minX;
                textView.setLayoutParams(textParams);

                FrameLayout.LayoutParams mediaParams =
                        new FrameLayout.LayoutParams(mediaWidth,
                                mediaHeight);
                mediaParams.topMargin = mediaY - minY;
                mediaParams.leftMargin = mediaX - minX;
                mediaContainer.setLayoutParams(mediaParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The logo bar is anchored at the bottom-right of the media container and then passed to
        // setGGLogo.
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        logoLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(buttonBar, logoLayoutParams);
        setGGLogo(buttonBar);
        childViews.add(backgroundView);
        childViews.add(mediaContainer);
        childViews.add(textView);

        // Returns true whether or not the JSON was parsed and laid out.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap backBitmap) {
        // The image is centred and scaled to fit the whole media container.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.vjr);
        imageView.setImageBitmap(backBitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;
        mediaContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        // The media view fills the media container, centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mediaContainer.addView(view, params);
    }
}
