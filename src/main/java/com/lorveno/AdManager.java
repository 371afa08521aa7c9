/*
 * Tracks the ads being shown by id in two sparse arrays: ad data in adSlots and the view
 * displaying each ad in adViews. loadAd picks a view class from the ad's type and template
 * (createAd does the template and layout-code choice), then showAd registers the view and displays
 * it, either at once or 200 ms later on the main thread. showAd installs a close listener that
 * drops both entries for the id, so every close path (closeAdView, closeAdForPackage, updateAd)
 * also cleans the maps. reloadAd keeps one splash view apart in activeAd. The put, get and
 * view-remove helpers ignore negative ids.
 */
package com.lorveno;

import ad.bridge.AppContext;
import ad.bridge.AdContext;
import ad.bridge.AdData;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ad.view.base.AdInteraction;
import ad.view.base.CloseListener;
import ad.banner.view.BannerAdView;
import ad.banner.view.ImageTemplateAd;
import ad.banner.view.DialogAdView;
import ad.sdk.core.view.nativead.NativeAdView;
import ad.banner.view.InterstitialAdView;
import ad.banner.view.JsonTemplateAd;
import ad.banner.view.LogoAdView;
import ad.banner.view.NativeTemplateView;
import ad.banner.view.PairAdView;
import ad.banner.view.SplashAdView;
import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;
import com.adpage.ui.AdActivity;
import com.u.boh.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;

public class AdManager {
    /**
     * Ad data per ad id, filled by putAdIfAbsent and cleared by removeAdSlot when a view closes or
     * a load fails.
     */
    private SparseArray<AdDataBase> adSlots = new SparseArray<>();
    /**
     * Views currently shown, keyed by the same id as adSlots; written by showAd through putAdView.
     */
    private SparseArray<AdInteraction> adViews = new SparseArray<>();
    public String logTag = StringDecryptKt.decrypt(new byte[]{}, 43);

    /**
     * The splash view created by reloadAd; the close listener clears it only for ads whose id is
     * -1, because such ids are never stored in adViews.
     */
    private SplashAdView activeAd;

    /**
     * Chooses a view class from the template string first, then from the layout code. Returns null
     * when no template matches, when a paired group has more than two members, and for the branch
     * that opens AdActivity instead of building a view.
     */
    private AdInteraction createAd(Context context, final AdData data, NativeAdData adContext) {
        String template = data.getTemplate();
        final int id = data.getLayoutCode();
        AdInteraction view = null;
        if (template.equals(StringDecryptKt.decrypt(new byte[]{}, 123))) {
            view = new LogoAdView(context, adContext);
        } else if (template.equals(StringDecoder.decode(new byte[]{}, 25))) {
            view = new NativeAdView(context, adContext);
        } else if (template.equals(StringDecryptKt.decrypt(new byte[]{}, 230))) {
            // Layout code 5 and codes outside 6 to 8 give BannerAdView; for example 7 gives
            // ImageTemplateAd, while 9 or 3 give BannerAdView.
            switch (id) {
                case 5:
                    view = new BannerAdView(context, adContext);
                    break;
                default:
                    if (id > 5 && id < 9) {
                        view = new ImageTemplateAd(context, adContext);
                    } else {
                        view = new BannerAdView(context, adContext);
                    }
                    break;
            }
        } else if (template.equals(StringDecryptKt.decrypt(new byte[]{}, 56))) {
            // Code 27 is the paired layout; codes 16, 17 and 18 use NativeTemplateView and every
            // other code falls back to DialogAdView.
            if (id != 27) {
                switch (id) {
                    case 16:
                    case 17:
                    case 18:
                        view = new NativeTemplateView(context, adContext);
                        break;
                    default:
                        view = new DialogAdView(context, adContext);
                        break;
                }
            } else {
                // paired ads share a group key; exactly two members are needed for the pair view
                String groupKey = data.getExtra(StringDecoder.decode(new byte[]{}, 101));
                List<AdData> group = AppContext.getInstance().findAdGroup(groupKey);
                // A pair view is built only for a non-empty key with exactly two group members; a
                // group of three or more leaves view null, so loadAd treats the load as failed.
                if (!TextUtils.isEmpty(groupKey) && group.size() == 2) {
                    view = new PairAdView(context, groupKey);
                } else if (group != null && group.size() < 2) {
                    view = new DialogAdView(context, adContext);
                }
            }
        } else if (template.equals(StringDecoder.decode(new byte[]{}, 248))) {
            view = new SplashAdView(context, adContext);
        } else if (template.equals(StringDecoder.decode(new byte[]{}, 204))) {
            // The context passed in from loadAd is the Application, and starting an activity from
            // a non-activity context requires FLAG_ACTIVITY_NEW_TASK. Only the ad id is passed in
            // the intent.
            Intent intent = new Intent(context, AdActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 136), data.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return view;
    }


    /**
     * The close listener is set before the view is registered and shown, so a close at any later
     * point removes the id from both maps. With no AdContext given, the context is chosen by
     * AppContext.selectAd for this ad.
     */
    private void showAd(final AdData adData, AdContext adContext, AdInteraction view) {
        view.setOnCloseListener(new CloseListener() {
            @Override
            public void onClose() {
                if (adData.getId() != -1) {
                    AdManager.this.removeAdView(adData.getId());
                    AdManager.this.removeAdSlot(adData.getId());
                } else {
                    AdManager.this.activeAd = null;
                }
            }
        });
        putAdView(adData.getId(), view);
        if (adContext != null) {
            view.showAd(adContext);
        } else {
            view.showAd(AppContext.getInstance().selectAd(adData));
        }
    }

    private AdInteraction findAdFromList(Context context, List<AdData> ads, List<NativeAdData> adDataList) {
        AdInteraction view = null;
        for (int i = 0; i < ads.size(); i++) {
            final AdData child = ads.get(i);
            String template = child.getTemplate();
            if (!template.equals(StringDecryptKt.decrypt(new byte[]{}, 17))) {
                return null;
            }
        }
        return view;
    }

    /**
     * Starts from false and becomes true when the lowercased url differs from one fixed string; a
     * matching extra can then force true. Any throwable, such as a null url, is logged and the
     * value reached so far is returned, so a null url yields false.
     */
    private boolean isAllowedUrl(AdData data) {
        boolean loadFeedAd = false;

        try {
            String url = data.getUrl().toLowerCase();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{86, 63, 78, 11, 116, 30, 105, -81, -1, -1,
                    -84, 65, 108, 114, 105, -114, 107, -45, 16, 18, -65, -57, 65, -72, -72}, 227) + url);
            loadFeedAd = !TextUtils.equals(url, StringDecoder.decode(new byte[]{}, 53));
            HashMap<String, String> extras = data.getExtras();
            if (extras != null && extras.size() > 0) {
                if (extras.containsKey(StringDecoder.decode(new byte[]{}, 85))) {
                    String domainName = extras.get(StringDecoder.decode(new byte[]{}, 64));
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 145) + domainName);
                    // a matching extra always allows the ad, whatever the url says
                    if (TextUtils.equals(domainName, StringDecryptKt.decrypt(new byte[]{}, 238))) {
                        loadFeedAd = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 133) + e);
        }

        return loadFeedAd;
    }

    /**
     * Closes only the first slot whose package name matches and which has a live view, then stops.
     * Closing fires the listener from showAd, which removes that slot from adSlots; breaking right
     * away avoids walking indices that have just shifted.
     */
    public void closeAdForPackage(String packageName) {
        try {
            for (int i = 0; i < adSlots.size(); i++) {
                AdDataBase dataBase = adSlots.valueAt(i);
                AdData adData = dataBase.getAdData();
                LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 175),
                        StringDecoder.decode(new byte[]{}, 6) + adData.getPackageName());
                if (TextUtils.equals(adData.getPackageName(), packageName) && adViews.get(adData.getId()) != null) {
                    LogUtils.debug(StringDecryptKt.decrypt(new byte[]{}, 226),
                            StringDecryptKt.decrypt(new byte[]{}, 2) + adData.getId());
                    closeAdView(adData.getId());
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.debugWithException(StringDecryptKt.decrypt(new byte[]{}, 44),
                    StringDecoder.decode(new byte[]{}, 78), e);
        }
    }

    /**
     * The first data stored for an id is kept, and later calls for that id are ignored. Negative
     * ids are dropped; an object that is not an AdDataBase fails the cast with ClassCastException.
     */
    public void putAdIfAbsent(int adId, Object obj) {
        if (adId >= 0) {
            if (adSlots.get(adId) == null)
                adSlots.put(adId, (AdDataBase) obj);
        }

    }

    public void putAdView(int adId, AdInteraction view) {
        if (adId >= 0) {
            adViews.put(adId, view);
        }

    }

    public Object getAdSlot(int adId) {
        if (adId >= 0)
            return adSlots.get(adId);
        return null;
    }

    /**
     * Returns true when a view was created and its display started or scheduled, or when the
     * activity-starting template returned no view. Every other outcome removes the slot and
     * returns false.
     */
    public boolean loadAd(final AdData adData, AdContext adContext) {
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 52) + adData.getId());
        final String type = adData.getType();
        AdDataBase adDataBase = AppContext.getInstance().createDataBase(adData);
        final AdContext finalAdContext = adContext;
        final Application context = SdkManager.obtainInstance().getApplication();
        AdInteraction view = null;
        // Casting a null reference succeeds in Java, so this line is safe to run before the null
        // check below.
        final NativeAdData adContext2 = (NativeAdData) adDataBase;
        final String url = adData.getUrl();
        if (adDataBase == null) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 131));
            return false;
        }
        if (type.equals(StringDecoder.decode(new byte[]{}, 158))) {
            // An allowed url with a template other than one excluded value gets an
            // InterstitialAdView, after copying one extra under a new key and setting a second;
            // otherwise the choice goes to createAd.
            if (!adData.getTemplate().equals(StringDecoder.decode(new byte[]{}, 254)) && isAllowedUrl(adData)) {
                adData.setExtra(StringDecoder.decode(new byte[]{}, 9),
                        adData.getExtra(StringDecryptKt.decrypt(new byte[]{}, 245)));
                view = new InterstitialAdView(context, adContext2);
                adData.setExtra(StringDecryptKt.decrypt(new byte[]{}, 1), StringDecryptKt.decrypt(new byte[]{}, 120));
            } else {
                view = createAd(context, adData, adContext2);
            }
        } else if (type.equals(StringDecryptKt.decrypt(new byte[]{}, 152))) {
            view = new SplashAdView(context, adContext2);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 75))) {
            view = createAd(context, adData, adContext2);
            if (view == null && StringDecoder.decode(new byte[]{}, 108).equals(adData.getTemplate())) {
                return true;
            }
        } else {
            adData.logEvent(StringDecoder.decode(new byte[]{}, 151), StringDecryptKt.decrypt(new byte[]{}, 53) + url);
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 123) + url);
            removeAdSlot(adData.getId());
            return false;
        }

        if (view != null) {
            final AdInteraction finalView = view;
            final AdData finalAdData = adData;
            // For one url value the ad is shown immediately; any other url is shown after a 200 ms
            // delay on the main thread. The final copies exist so the Runnable can capture them.
            if (TextUtils.equals(adData.getUrl(), StringDecryptKt.decrypt(new byte[]{}, 129))) {
                showAd(adData, adContext, finalView);
            } else {
                MainThreadHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAd(finalAdData, finalAdContext, finalView);
                    }
                }, 200L);
            }
            return true;
        } else {
            adData.logEvent(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 198));
            LogUtils.logDebug(logTag, StringDecryptKt.decrypt(new byte[]{}, 99));
        }
        // Reached only when no view was created; dropping the slot keeps adSlots from holding data
        // for an ad that never appears.
        removeAdSlot(adData.getId());
        return false;
    }

    /**
     * 更新已有广告的数据，并关闭对应的已展示广告视图
     *
     * @param adData 更新后的数据
     * @return 始终返回 false
     */
    public boolean updateAd(AdData adData) {
        // Closing the shown view fires the listener from showAd, so the id is also removed from
        // both maps; only the stored AdData keeps the update.
        AdData find = AppContext.getInstance().findAd(adData.getId());
        if (find != null) {
            find.update(adData);
            AdInteraction interaction = adViews.get(adData.getId());
            if (interaction != null) {
                interaction.closeAd();
            }
        }
        return false;
    }

    public void closeAdView(int id) {
        AdInteraction view = getAdView(id);
        if (view != null)
            view.closeAd();
    }

    /**
     * Wraps the data in a JsonTemplateAd and shows it through the same path as loadAd, so closing
     * cleans up the same way. Any throwable, such as a failed cast to NativeAdData, makes it
     * return false.
     */
    public boolean showWrappedAd(AdDataBase adData, AdContext adContext) {
        try {
            AdInteraction monitorView = new JsonTemplateAd(SdkManager.obtainInstance().getApplication(), (NativeAdData) adData);
            AdData data = adData.getAdData();
            showAd(data, adContext, monitorView);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only event type 1 is acted on; it forwards a click to the view registered under adId.
     */
    public void onAdEvent(int adId, int eventType, Object obj) {
        AdInteraction view = adViews.get(adId);
        switch (eventType) {
            case 1:
                view.onClick();
                break;
        }
    }

    /**
     * At most one splash is kept in activeAd: the previous one is closed before the new one
     * replaces it. The AdContext always comes from AppContext.selectAd.
     */
    public void reloadAd(AdDataBase dataBase) {
        if (activeAd != null)
            activeAd.closeAd();
        SplashAdView view;
        AdData data = dataBase.getAdData();
        view = new SplashAdView(SdkManager.obtainInstance().getApplication(), (NativeAdData) dataBase);
        activeAd = view;
        showAd(data, AppContext.getInstance().selectAd(data), view);
    }

    public AdInteraction getAdView(int adId) {
        if (adId >= 0)
            return adViews.get(adId);
        return null;
    }

    public void removeAdView(int adId) {
        if (adId >= 0)
            adViews.remove(adId);
    }

    /**
     * Unlike the other helpers this does not skip negative ids; a missing id is only logged. The
     * slot count is logged before and after removal.
     */
    public void removeAdSlot(int adId) {
        LogUtils.debugTraced(logTag, StringDecoder.decode(new byte[]{}, 135));
        if (adSlots.get(adId) != null) {
            LogUtils.debugTraced(logTag, StringDecoder.decode(new byte[]{}, 122) + adId
                    + StringDecryptKt.decrypt(new byte[]{}, 176) + adSlots.size());
            adSlots.remove(adId);
            LogUtils.debugTraced(logTag, StringDecoder.decode(new byte[]{}, 207) + adSlots.size());
        } else {
            LogUtils.debugTraced(logTag, StringDecryptKt.decrypt(new byte[]{}, 39) + adId);
        }
    }
}
