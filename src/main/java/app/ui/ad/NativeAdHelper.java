/*
 * Builds views for native ads and records their sizes in an ad's extra parameters. bindUnifiedAd
 * reads an image URL and a media type from the unified ad's nested extra-info map.
 * createImageContainer then inflates the native layout, puts a cover from createCoverView into its
 * container and loads the image, and the result becomes the holder's ad view. adjustExpressSize
 * and applyPictureSize measure a template ad or a picture and write converted width and height
 * strings into the holder's extras map. Each method takes its Context from the SdkManager
 * application, and the entry points log and return early on unusable input.
 */
package app.ui.ad;

import app.util.codec.StringDecryptKt;
import ads.view.NativeAdData;
import app.eventlog.config.SdkManager;
import app.util.display.DisplayUtils;
import app.util.LogUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.u.boh.StringDecoder;
import com.lorveno.RemoteImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 原生广告工具类，用于原生广告数据处理和View创建
 */
public class NativeAdHelper {

    /**
     * 绑定原生广告数据到广告容器
     *
     * @param adContainer 包装类
     * @param nativeAd    广告数据
     */
    public static void bindUnifiedAd(NativeAdData adContainer, NativeUnifiedADData nativeAd) {

        //广告数据容器和广告数据不可为空
        if (adContainer == null || nativeAd == null) {
            // A null argument ends the bind with only a log entry, leaving the holder's ad view as
            // it was.
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 22),
                    StringDecoder.decode(new byte[]{}, 180) + adContainer + StringDecoder.decode(new byte[]{}, 106) + nativeAd);
            return;
        }

        //广告附加数据不可为空
        Map<String, Object> extraInfo = nativeAd.getExtraInfo();
        if (extraInfo == null) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 159),
                    StringDecryptKt.decrypt(new byte[]{}, 46));
            return;
        }

        Object mediaExt = extraInfo.get(StringDecoder.decode(new byte[]{}, 103));
        // The media entry must itself be a map; an absent key yields null, which fails the
        // instanceof test and also returns here.
        if (!(mediaExt instanceof Map)) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 234),
                    StringDecoder.decode(new byte[]{}, 35) + mediaExt);
            return;
        }

        //获取广告图片地址
        Map<?, ?> mediaMap = (Map<?, ?>) mediaExt;
        Object imageExt = mediaMap.get(StringDecryptKt.decrypt(new byte[]{}, 228));
        // Only a String image value is accepted; null or any other type stops the bind before any
        // view is built.
        if (!(imageExt instanceof String)) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 118),
                    StringDecoder.decode(new byte[]{}, 214) + imageExt);
            return;
        }

        //媒体类型为2时图片类型取1，否则取0
        Object mediaTypeExt = mediaMap.get(StringDecryptKt.decrypt(new byte[]{}, 232));
        // A missing or non-numeric media type counts as 0, and a Double such as 2.7 truncates to 2
        // through intValue, so it also selects image type 1.
        int mediaType = mediaTypeExt instanceof Number ? ((Number) mediaTypeExt).intValue() : 0;
        int imageType = mediaType == 2 ? 1 : 0;

        //创建广告View并设置到广告容器中
        View adView = createImageContainer(adContainer, (String) imageExt, imageType);
        adContainer.setAdView(adView);
    }

    //创建广告View容器
    public static View createImageContainer(NativeAdData adView, String imageUrl, int imageType) {
        // Inflating with a null root leaves the view unattached, so the layout attributes of its
        // root take effect only once a caller adds it to a parent.
        Context context = SdkManager.obtainInstance().getApplication();
        View containerView =
                LayoutInflater.from(context).inflate(LayoutIds.nativeAdLayout, null);
        // The native layout must contain both IDs, because the looked-up views are used below
        // without null checks.
        FrameLayout container = containerView.findViewById(ViewIds.containerView);
        RemoteImageView imageView = containerView.findViewById(ViewIds.imageView);

        //将覆盖视图（媒体视图或图片）添加到广告View容器中
        container.addView(createCoverView(adView));

        //设置图片类型并加载图片
        imageView.setImageType(imageType);
        imageView.setImageUrl(imageUrl);
        return containerView;
    }

    //创建广告覆盖视图
    public static View createCoverView(NativeAdData adData) {

        //优先使用广告自带的媒体视图
        View mediaView = adData.getMediaView();
        // When the ad supplies its own media view, that view is returned as is and no image URL is
        // read.
        if (mediaView != null) {
            return mediaView;
        }

        String adCover;

        //从多图列表中随机获取一张图片作为底图
        List<String> imageUrls = adData.getImageUrls();
        // A null or empty list falls back to the single image URL, which is passed on unchecked.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            // nextInt(size) yields 0 to size-1, so three URLs give index 0, 1 or 2, and each call
            // may pick a different picture.
            int randomIndex = new Random().nextInt(imageUrls.size());

            String e = StringDecoder.decode(new byte[]{}, 191) + imageUrls.size()
                    + StringDecryptKt.decrypt(new byte[]{}, 140) + randomIndex;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 75), e);

            adCover = imageUrls.get(randomIndex);
        } else {
            //使用单图作为底图
            adCover = adData.getImageUrl();
        }

        //构建图片覆盖视图
        Context context = SdkManager.obtainInstance().getApplication();
        RemoteImageView imageView = new RemoteImageView(context);
        // FIT_XY stretches the picture to fill the view without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageUrl(adCover);
        return imageView;
    }

    /**
     * 计算模板广告尺寸（含外边距），并写入附加参数
     */
    public static void adjustExpressSize(NativeAdData adContainer, NativeExpressADView nativeAd) {
        if (adContainer == null || nativeAd == null) {
            LogUtils.logDebug(StringDecryptKt.decrypt(new byte[]{}, 130),
                    StringDecryptKt.decrypt(new byte[]{}, 93));
            return;
        }

        // Only the first child is measured; an express view with no children has nothing to size.
        int childCount = nativeAd.getChildCount();
        if (childCount <= 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 63),
                    StringDecryptKt.decrypt(new byte[]{}, 246));
            return;
        }

        View childView = nativeAd.getChildAt(0);

        // The cast requires the child's layout params to be FrameLayout params, which carry the
        // margins added below.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;

        // Non-positive sizes, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), are rejected, so
        // only explicit pixel sizes reach the extras.
        if (width <= 0 || height <= 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 6),
                    StringDecoder.decode(new byte[]{}, 57) + width + StringDecoder.decode(new byte[]{}, 60) + height);
            return;
        }

        // Margins enlarge the recorded size: a 300 by 200 child with margins of 10 on every side
        // records 320 by 220 before conversion.
        width += layoutParams.leftMargin + layoutParams.rightMargin;
        height += layoutParams.topMargin + layoutParams.bottomMargin;

        // The holder must have ad params; when only the extras map is null, storing is skipped but
        // the log below still runs.
        HashMap<String, String> extraInfo = adContainer.getAdParam().getExtras();
        if (extraInfo != null) {
            // The converted value is stored as text because the extras map holds only strings.
            String finalWidth = String.valueOf(DisplayUtils.convertSize(SdkManager.obtainInstance().getApplication(), width));
            extraInfo.put(StringDecoder.decode(new byte[]{}, 126), finalWidth);
            String finalHeight = String.valueOf(DisplayUtils.convertSize(SdkManager.obtainInstance().getApplication(), height));
            extraInfo.put(StringDecoder.decode(new byte[]{}, 132), finalHeight);
        }

        // The log shows the raw pixel sizes including margins, not the converted values.
        String e = StringDecoder.decode(new byte[]{}, 158) + width
                + StringDecoder.decode(new byte[]{}, 52) + height;
        LogUtils.logDebug(StringDecryptKt.decrypt(new byte[]{}, 118), e);

    }

    /**
     * 将自渲染广告图片尺寸写入附加参数
     */
    public static void applyPictureSize(NativeAdData adContainer, NativeUnifiedADData adData) {
        if (adContainer == null || adData == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 162),
                    StringDecoder.decode(new byte[]{}, 52));
            return;
        }

        // The picture size comes straight from the ad data with no margins; a dimension of 0 or
        // below stops here.
        int imageWidth = adData.getPictureWidth();
        int imageHeight = adData.getPictureHeight();
        if (imageWidth <= 0 || imageHeight <= 0) {
            LogUtils.logDebug(StringDecryptKt.decrypt(new byte[]{}, 50),
                    StringDecryptKt.decrypt(new byte[]{}, 164) + imageWidth + StringDecoder.decode(new byte[]{}, 52) + imageHeight);
            return;
        }

        HashMap<String, String> extraInfo = adContainer.getAdParam().getExtras();
        if (extraInfo != null) {
            // Both dimensions go through the same conversion as in adjustExpressSize before being
            // stored as strings.
            String finalWidth = String.valueOf(DisplayUtils.convertSize(SdkManager.obtainInstance().getApplication(),
                    imageWidth));
            extraInfo.put(StringDecoder.decode(new byte[]{}, 253), finalWidth);
            String finalHeight = String.valueOf(DisplayUtils.convertSize(SdkManager.obtainInstance().getApplication(),
                    imageHeight));
            extraInfo.put(StringDecoder.decode(new byte[]{}, 91), finalHeight);
        }

        String e = StringDecryptKt.decrypt(new byte[]{}, 203) + imageWidth
                + StringDecoder.decode(new byte[]{}, 192) + imageHeight;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 55), e);
    }
}
