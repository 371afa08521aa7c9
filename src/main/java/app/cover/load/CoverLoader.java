/*
 * Resolves the ad data for a request and, when it carries image URLs, loads the first image
 * asynchronously through ImageLoader2, storing the bitmap on the ad data and writing its width and
 * height into the extras of the ad data's own request. When there are no image URLs, an already
 * present bitmap has its size recorded the same way, and otherwise a render failure is reported
 * unless a video URL, an ad view or a particular ad style stands in for the image. Missing ad data
 * is reported as a load failure. Success is never signalled here; the only callbacks raised on the
 * passed request are the two failure notifications.
 */
package app.cover.load;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ads.view.AdDataBase;
import app.image.ImageLoader2;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;

public class CoverLoader {
    /**
     * A null request is silently ignored, so no failure callback fires for it.
     */
    public static void loadCover(AdRequest adRequest) {
        if (adRequest != null) {
            // The ad data is looked up from the application-wide context and also captured by the
            // anonymous callback below, which runs later when the image load completes.
            final AdDataBase adDataBase = AppContext.getInstance().findAdData(adRequest);
            if (adDataBase == null) {
                adRequest.notifyLoadFailed(StringDecoder.decode(new byte[]{}, 59),
                        StringDecoder.decode(new byte[]{}, 140), "", "");
            } else {
                // Only the first URL of a non-empty list is ever loaded; any further URLs are left
                // unused.
                if (adDataBase.getImageUrls() != null && adDataBase.getImageUrls().size() > 0) {
                    String url = adDataBase.getImageUrls().get(0);
                    ImageLoader2.getInstance().loadImage(AppContext.getInstance().getApplication(), url,
                            new ImageLoader2.LoadCallback() {
                                @Override
                                public void onLoadSuccess(String url, Bitmap bitmap) {
                                    if (bitmap != null) {
                                        // A bitmap already on the ad data is kept, so a late or
                                        // repeated success never replaces it and never rewrites
                                        // the size extras.
                                        if (adDataBase.getBitmap() == null) {
                                            adDataBase.setBitmap(bitmap);
                                            // Record the loaded image size in the request extras
                                            AdRequest request = adDataBase.getRequest();
                                            if (request != null) {
                                                HashMap<String, String> extras = request.getExtras();
                                                if (extras != null) {
                                                    // Sizes are stored as decimal strings; for example a
                                                    // 720 by 1280 bitmap puts "720" and "1280" under the
                                                    // two keys.
                                                    String tmpW = String.valueOf(bitmap.getWidth());
                                                    extras.put(StringDecryptKt.decryptString(new byte[]{}, 213), tmpW);
                                                    String tmpH = String.valueOf(bitmap.getHeight());
                                                    extras.put(StringDecryptKt.decryptString(new byte[]{}, 155), tmpH);
                                                    // The logged type and placement id come from the
                                                    // passed adRequest, while the extras written just
                                                    // above belong to the ad data's request.
                                                    String typeStr = StringDecoder.decode(new byte[]{}, 14) + adRequest.getType() + StringDecoder.decode(new byte[]{}, 148) + adRequest.getPlacementId();
                                                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 13), typeStr);
                                                    String ads = StringDecryptKt.decryptString(new byte[]{}, 15) + bitmap.getWidth() + StringDecoder.decode(new byte[]{}, 96) + bitmap.getHeight();
                                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 224), ads);
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onLoadFail(String url, String error) {
                                    // The message joins the failed URL and the loader's error
                                    // text, so both reach the render failure callback.
                                    String msg = StringDecoder.decode(new byte[]{}, 156) + url + StringDecoder.decode(new byte[]{}, 133) + error;
                                    adRequest.notifyRenderFailed(StringDecoder.decode(new byte[]{}, 255),
                                            msg, "", "");
                                }
                            });
                } else {
                    // With no image URLs, an existing bitmap is treated as usable: its size is
                    // recorded, but unlike the success path nothing is logged.
                    if ( adDataBase.getBitmap() != null ) {
                        AdRequest request = adDataBase.getRequest();
                        if (request != null) {
                            HashMap<String, String> extras = request.getExtras();
                            if (extras != null) {
                                String tmpW = String.valueOf(adDataBase.getBitmap().getWidth());
                                extras.put(StringDecoder.decode(new byte[]{}, 90), tmpW);
                                String tmpH = String.valueOf(adDataBase.getBitmap().getHeight());
                                extras.put(StringDecryptKt.decryptString(new byte[]{}, 95), tmpH);
                            }
                        }
                    } else
                    if (TextUtils.isEmpty(adDataBase.getVideoUrl()) && adDataBase.getAdView() == null &&
                            !TextUtils.equals(adDataBase.getAdStyle(), StringDecoder.decode(new byte[]{}, 159))) {
                        adRequest.notifyRenderFailed(StringDecoder.decode(new byte[]{}, 52),
                                StringDecoder.decode(new byte[]{}, 136), "", "");
                    }
                }
            }
        }
    }
}
