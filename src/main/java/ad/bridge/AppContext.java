package ad.bridge;

import app.cover.load.AdConfigHelper;
import app.cover.load.CoverLoader;
import app.cover.load.RemoteConfig;
import ads.view.AdDataBase;
import app.sdk.ad.bridge.ImageAdView;
import sdk.core.base.common.report.ReportSender;
import ad.bridge.EventReporter;
import sdk.core.base.common.report.impl.SessionReporter;
import sdk.core.base.common.report.impl.ShowGuard;
import sdk.core.base.common.singleton.SingletonBase;
import sdk.core.base.common.util.AssetReader;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.MainThreadHelper;
import sdk.core.base.manager.ad.ConfigAdHelper;
import app.config4.ConfigFacade;
import app.eventlog.config.SdkManager;
import app.config2.StartupConfig;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bridemex.device.DeviceInfo;
import com.talmetec.bridge.NativeBridge;
import com.qq.e.base.IInApp;
import com.u.boh.StringDecoder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AppContext extends SingletonBase {
    private static final boolean assertionsOff;
    private static final List<String> loadedNames;
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> viewCache;
    private Application application;
    private List<ImageAdView> adapters;
    private ConcurrentHashMap<Integer, AdData> adMap;
    private int slotWidth;
    private boolean enabled;
    private int state;
    private int orientation;
    private int savedWidth;

    public AppContext() {
        new Handler(Looper.getMainLooper());
        this.viewCache = new ConcurrentHashMap<>();
        this.application = null;
        this.adapters = new ArrayList<>();
        this.adMap = new ConcurrentHashMap<>();
        this.slotWidth = -1;
        this.enabled = true;
        this.state = 1;
        this.orientation = 0;
        this.savedWidth = -3;
    }

    private AdData findAd(HashMap<String, String> config) {
        return findAd(config, true);
    }

    private FrameLayout obtainLayout(Activity activity, String slotId, AdData data) {
        String configuredClassName = ConfigFacade.sharedInstance().getSingleValue(StringDecoder.decode(new byte[]{}, 233));
        String className = activity.getClass().getName();
        String info = StringDecryptKt.decryptString(new byte[]{}, 179) + configuredClassName + StringDecoder.decode(new byte[]{}, 27) + className;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 129), info);

        if (slotId.equals(StringDecryptKt.decryptString(new byte[]{}, 54)) && TextUtils.equals(className, configuredClassName)) {
            return null;
        }

        String activityId = "" + activity.hashCode();
        HashMap<String, FrameLayout> map = this.viewCache.get(activityId);

        if (map != null) {
            FrameLayout layout = null;

            if (map.containsKey(slotId) && data == null) {
                layout = map.get(slotId);
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else if (data != null && map.containsKey(data.getSlotId())) {
                layout = map.get(data.getSlotId());
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else if (data != null && (data.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 110)) || data.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 207)))) {
                FrameLayout slotLayout = map.get(data.getSlotId());
                if (slotLayout != null) {
                    return slotLayout;
                } else {
                    String msg = StringDecoder.decode(new byte[]{}, 170) + data.getSlotId();
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 254), msg);
                    return this.createPositionedLayout(data, activity, map);
                }
            }
        } else {
            map = new HashMap<>();

            FrameLayout fullBottomLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams fullBottomParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fullBottomParams.gravity = 81;
            fullBottomLayout.setTag(StringDecoder.decode(new byte[]{}, 142));
            activity.addContentView(fullBottomLayout, fullBottomParams);
            map.put(StringDecoder.decode(new byte[]{}, 76), fullBottomLayout);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 204), fullBottomLayout);

            FrameLayout bottomSlotLayout = new FrameLayout(activity);
            bottomSlotLayout.setTag(StringDecoder.decode(new byte[]{}, 61));

            WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 203));
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // keep the shorter side in width
            if (width >= height) {
                height = width;
                width = metrics.heightPixels;
            }

            if ((float) width / (float) height > 0.8 || StartupConfig.getInstance().getLayoutMode() == 0) {
                this.slotWidth = height * 3 / 5;
            } else {
                this.slotWidth = -1;
            }

            String sizeInfo = StringDecryptKt.decryptString(new byte[]{}, 87) + this.slotWidth + StringDecryptKt.decryptString(new byte[]{}, 97) + metrics.heightPixels;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 205), sizeInfo);

            FrameLayout.LayoutParams bottomSlotParams = new FrameLayout.LayoutParams(this.slotWidth, -2);
            bottomSlotParams.gravity = 81;
            activity.addContentView(bottomSlotLayout, bottomSlotParams);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 64), bottomSlotLayout);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 174), bottomSlotLayout);

            FrameLayout raisedSlotLayout = new FrameLayout(activity);
            raisedSlotLayout.setTag(StringDecryptKt.decryptString(new byte[]{}, 164));
            FrameLayout.LayoutParams raisedSlotParams = new FrameLayout.LayoutParams(this.slotWidth, -2);
            raisedSlotParams.gravity = 81;
            raisedSlotParams.bottomMargin = 100;
            activity.addContentView(raisedSlotLayout, raisedSlotParams);
            map.put(StringDecoder.decode(new byte[]{}, 205), raisedSlotLayout);

            this.createPositionedLayout(data, activity, map);

            FrameLayout overlayLayout = new FrameLayout(activity);
            overlayLayout.setTag(StringDecryptKt.decryptString(new byte[]{}, 168));
            activity.addContentView(overlayLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            map.put(StringDecryptKt.decryptString(new byte[]{}, 242), overlayLayout);

            FrameLayout upperOverlayLayout = new FrameLayout(activity);
            upperOverlayLayout.setTag(StringDecryptKt.decryptString(new byte[]{}, 85));
            activity.addContentView(upperOverlayLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            map.put(StringDecryptKt.decryptString(new byte[]{}, 90), upperOverlayLayout);

            FrameLayout sharedLayout = new FrameLayout(activity);
            FrameLayout stackedLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams sharedParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            sharedLayout.setTag(StringDecoder.decode(new byte[]{}, 8));
            stackedLayout.setTag(StringDecoder.decode(new byte[]{}, 167));
            activity.addContentView(sharedLayout, sharedParams);
            activity.addContentView(stackedLayout, sharedParams);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 73), stackedLayout);
            map.put(StringDecoder.decode(new byte[]{}, 65), sharedLayout);
            map.put(StringDecryptKt.decryptString(new byte[]{}, 195), sharedLayout);

            FrameLayout wrapLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wrapLayout.setTag(StringDecryptKt.decryptString(new byte[]{}, 11));
            activity.addContentView(wrapLayout, wrapParams);
            map.put(StringDecoder.decode(new byte[]{}, 127), wrapLayout);

            FrameLayout dummyLayout = new FrameLayout(activity);
            activity.addContentView(dummyLayout, new FrameLayout.LayoutParams(1, 1));
            map.put(StringDecoder.decode(new byte[]{}, 225), dummyLayout);

            FrameLayout untaggedWrapLayout = new FrameLayout(activity);
            activity.addContentView(untaggedWrapLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            map.put(StringDecoder.decode(new byte[]{}, 108), untaggedWrapLayout);

            FrameLayout touchLayout = new FrameLayout(activity);
            activity.addContentView(touchLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            map.put(StringDecoder.decode(new byte[]{}, 239), touchLayout);
            touchLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    return false;
                }
            });

            FrameLayout screenLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams screenParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            screenLayout.setTag(StringDecoder.decode(new byte[]{}, 37));
            activity.addContentView(screenLayout, screenParams);
            map.put(StringDecoder.decode(new byte[]{}, 66), screenLayout);
            map.put(StringDecoder.decode(new byte[]{}, 135), screenLayout);

            this.viewCache.put(activityId, map);

            if (map.get(slotId) != null) {
                return map.get(slotId);
            }
        }

        FrameLayout newLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        newLayout.setTag(slotId);
        activity.addContentView(newLayout, newParams);
        map.put(slotId, newLayout);
        this.viewCache.put(activityId, map);

        return newLayout;
    }

    private void loadAdapter(String className) {
        if (className == null) {
            return;
        }

        ClassLoader loader = AppContext.class.getClassLoader();

        try {
            if (!assertionsOff && loader == null) {
                throw new AssertionError();
            } else {
                Class<ImageAdView> adapterClass = ImageAdView.class;
                Class<?> targetClass = loader.loadClass(className);
                if (adapterClass.isAssignableFrom(targetClass)) {
                    ImageAdView adapter = (ImageAdView) targetClass.newInstance();
                    boolean ok = adapter.init(this.currentActivity());
                    if (ok) {
                        this.adapters.add(adapter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int orientationOf(AppContext context) {
        return context.orientation;
    }

    private void loadAdapters() {
        Iterator<String> it = loadedNames.iterator();
        String s = "";

        while (it.hasNext()) {
            s = it.next();
            this.loadAdapter(s);
        }
    }

    public static AppContext getInstance() {
        return (AppContext) SingletonBase.getInstance(AppContext.class);
    }

    private FrameLayout createPositionedLayout(AdData ad, Activity activity, HashMap<String, FrameLayout> map) {
        if (ad == null) {
            return null;
        }

        if (ad.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 141))
                || ad.getSlotType().equals(StringDecoder.decode(new byte[]{}, 103))) {

            String configValue = ad.getConfigValue(StringDecryptKt.decryptString(new byte[]{}, 45));
            String tag = StringDecryptKt.decryptString(new byte[]{}, 174) + configValue;
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 208), tag);

            if (TextUtils.isEmpty(configValue)) {
                return null;
            }

            FrameLayout layout = null;

            try {
                JSONObject json = new JSONObject(configValue);

                int height = 0;
                int width = 0;

                Activity ctx = activity;
                byte[] encodedName = new byte[]{57, 53, 55, 121, 109, 47, 121, 49, 10};
                String serviceName = StringDecryptKt.decryptString(encodedName, 172);
                WindowManager wm = (WindowManager) ctx.getSystemService(serviceName);

                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);

                width = metrics.widthPixels;
                height = metrics.heightPixels;

                // keep the shorter side in width
                if (width >= height) {
                    int temp = height;
                    height = width;
                    width = temp;
                }

                float ratio = (float) width / (float) height;
                if (ratio > 0.8) {
                    this.slotWidth = height * 3 / 5;
                } else if (StartupConfig.getInstance().getLayoutMode() != 0) {
                    this.slotWidth = -1;
                } else {
                    this.slotWidth = height * 3 / 5;
                }

                float scaleX = (float) width / 100.0F;
                float scaleY = (float) height / 100.0F;

                layout = new FrameLayout(activity);
                String tagValue = ad.getSlotId();
                layout.setTag(tagValue);

                String debugInfo = StringDecryptKt.decryptString(new byte[]{}, 10) + this.slotWidth
                        + StringDecoder.decode(new byte[]{}, 79) + metrics.heightPixels
                        + StringDecryptKt.decryptString(new byte[]{}, 168) + metrics.widthPixels;
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 119), debugInfo);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.slotWidth, -2);

                int position = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 90));
                String posInfo = StringDecryptKt.decryptString(new byte[]{}, 253) + position;
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 213), posInfo);

                int x = 0;
                int y = 0;
                int leftMargin = 0;
                int topMargin = 0;

                if (position != 0) {
                    if (position == 1) {
                        params.gravity = 49;
                    } else {
                        params.gravity = 81;
                    }
                } else {
                    if (json.has(StringDecryptKt.decryptString(new byte[]{}, 94)) && json.has(StringDecoder.decode(new byte[]{}, 160))) {
                        x = json.getInt(StringDecoder.decode(new byte[]{}, 67));
                        y = json.getInt(StringDecryptKt.decryptString(new byte[]{}, 234));
                        String coordInfo = StringDecryptKt.decryptString(new byte[]{}, 158) + x + StringDecoder.decode(new byte[]{}, 185) + y;
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 193), coordInfo);

                        if (SdkManager.obtainInstance().getContext().getResources().getConfiguration().orientation == 2) {
                            Log.d(StringDecryptKt.decryptString(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 199));
                            topMargin = (int) ((float) json.getInt(StringDecoder.decode(new byte[]{}, 120)) * scaleX);
                            leftMargin = (int) ((float) json.getInt(StringDecoder.decode(new byte[]{}, 66)) * scaleY);
                        } else {
                            Log.d(StringDecryptKt.decryptString(new byte[]{}, 8), StringDecryptKt.decryptString(new byte[]{}, 55));
                            leftMargin = (int) ((float) x * scaleX) - this.slotWidth / 2;
                            topMargin = (int) ((float) y * scaleY);
                        }
                    } else {
                        x = metrics.widthPixels / 2;
                        y = metrics.heightPixels - (int) ((float) this.slotWidth * scaleY / 2.0F);
                    }
                }

                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 140),
                        StringDecryptKt.decryptString(new byte[]{}, 210) + x + StringDecoder.decode(new byte[]{}, 188) + y);
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 90),
                        StringDecoder.decode(new byte[]{}, 73) + scaleY + StringDecryptKt.decryptString(new byte[]{}, 40) + scaleX);
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 147),
                        StringDecryptKt.decryptString(new byte[]{}, 5) + leftMargin + StringDecryptKt.decryptString(new byte[]{}, 244) + topMargin);

                params.leftMargin = leftMargin;
                params.topMargin = topMargin;

                activity.addContentView(layout, params);
                map.put(ad.getSlotId(), layout);
                return layout;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    private AdData findAd(HashMap<String, String> map, boolean flag) {
        if (map == null) {
            return null;
        }

        String slotIdStr = map.get(StringDecryptKt.decryptString(new byte[]{}, 100));
        if (slotIdStr == null) {
            return null;
        }

        int slotId = Integer.parseInt(slotIdStr);
        AdData ad = this.adMap.get(slotId);

        if (flag && ad != null && map.size() > 5) {
            ad.configMap(map);
        }

        return ad;
    }

    private void handleAdOpen(AdData ad) {
        String type = ad.getType();
        String slotType = ad.getSlotType();

        String info = StringDecoder.decode(new byte[]{}, 253) + type
                + StringDecoder.decode(new byte[]{}, 10) + slotType
                + StringDecryptKt.decryptString(new byte[]{}, 105)
                + ad.getSlotIndex();
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 62), info);

        if (!TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 9))
                && !TextUtils.equals(type, StringDecryptKt.decryptString(new byte[]{}, 56))
                && !TextUtils.equals(slotType, StringDecryptKt.decryptString(new byte[]{}, 127))
                && !TextUtils.equals(slotType, StringDecryptKt.decryptString(new byte[]{}, 224))) {
            return;
        }

        try {
            int slotIndex = ad.getSlotIndex();
            FrameLayout layout = this.obtainLayoutFor(StringDecoder.decode(new byte[]{}, 166), ad);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();

            if (ad.getSlotId().startsWith(StringDecoder.decode(new byte[]{}, 189))) {
                // an index of 100 or more means top placement
                if (slotIndex < 100) {
                    params.gravity = 81;
                } else {
                    slotIndex -= 100;

                    String errorKey = StringDecryptKt.decryptString(new byte[]{}, 105);
                    String errorVal = "" + slotIndex;
                    ad.setLastError(errorKey, errorVal);

                    params.gravity = 49;
                }

                layout.setLayoutParams(params);

                String label = ad.getConfigValue(StringDecoder.decode(new byte[]{}, 46));
                LogUtils.debugTraced(
                        StringDecryptKt.decryptString(new byte[]{}, 24),
                        StringDecoder.decode(new byte[]{
                                        -91, -64, -74, -7, -112, -64, -68, 114,
                                        32, 0, 83, -77, -108, -85, -67, 122,
                                        -101, 113, -78, -70, 82, 39, -96, 16,
                                        68, -81, -112, -66, 70, -123, 53, 123,
                                        22, 28, 126
                                },
                                115
                        ) + label
                );

                if (!TextUtils.isEmpty(label)) {
                    int signType = new JSONObject(label).optInt(StringDecoder.decode(new byte[]{}, 73));
                    if (signType == 1) {
                        params.gravity = 49;
                        layout.setLayoutParams(params);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.debugWithException(
                    StringDecryptKt.decryptString(new byte[]{}, 119),
                    StringDecryptKt.decryptString(new byte[]{}, 183),
                    e
            );
        }
    }

    private void attachView(View view, String slotId, ViewGroup container) {
        if (container == null) {
            return;
        }

        if (!StringDecoder.decode(new byte[]{}, 102).equals(slotId)
                && !StringDecoder.decode(new byte[]{}, 97).equals(slotId)) {
            container.removeAllViews();
        }

        if (StringDecryptKt.decryptString(new byte[]{}, 167).equals(slotId)
                || StringDecryptKt.decryptString(new byte[]{}, 223).equals(slotId)) {
            try {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = 17;
                }
                view.setLayoutParams(lp);
            } catch (Exception e) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 129), e.getMessage());
            }
        } else if (StringDecoder.decode(new byte[]{}, 49).equals(slotId)
                || StringDecoder.decode(new byte[]{}, 162).equals(slotId)) {
            // swallows clicks on the view
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        View child = null;
        if (view.getParent() != null) {
            child = (View) view.getParent();
        } else {
            child = view;
        }

        container.addView(child);
    }

    private void scheduleRefresh(AdData ad) {
        if (ad != null && ad.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 161))
                || ad.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 139))) {
            MainThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readReflectiveSize();
                }
            }, 2000L);
        }
    }

    public void hideAll() {
        if (this.state == 1) {
            return;
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 216));
        this.state = 1;

        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout1 = findLayout(StringDecoder.decode(new byte[]{}, 255));
                FrameLayout layout2 = findLayout(StringDecoder.decode(new byte[]{}, 50));

                if ((layout1 != null && layout1.getChildCount() > 0)
                        || (layout2 != null && layout2.getChildCount() > 0)) {
                    loadNow();
                } else {
                    layout1 = findLayout(StringDecryptKt.decryptString(new byte[]{}, 63));
                    layout2 = findLayout(StringDecoder.decode(new byte[]{}, 53));
                    setLayoutVisible(layout1);
                    setLayoutVisible(layout2);
                }
            }
        });
    }

    public void loadAd(String slotKey) {
        HashMap<String, String> configMap = AdConfigHelper.parseJsonMap(slotKey);
        AdData ad = this.findAd(configMap);
        if (ad == null) {
            return;
        }

        synchronized (this) {
            final AdData targetAd = ad;
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String adKey = targetAd.getSlotKey();
                    ImageAdView adapter = findAdapter(adKey);

                    if (adapter != null) {
                        adapter.checkAD(targetAd);
                    } else {
                        String msg = StringDecoder.decode(new byte[]{}, 97) + adKey;
                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 52), msg);
                    }
                }
            });
        }
    }

    public void setLayoutVisible(FrameLayout layout) {
        if (layout == null) {
            return;
        }

        int output = this.orientation;
        if (output != 1) {
            if (output == 2) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
                lp.height = -2;
                lp.width = this.savedWidth == -3 ? this.slotWidth : this.savedWidth;
                this.savedWidth = -3;
                layout.setLayoutParams(lp);
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
            String debugInfo = StringDecoder.decode(new byte[]{}, 74)
                    + this.slotWidth
                    + StringDecryptKt.decryptString(new byte[]{}, 16)
                    + lp.width
                    + StringDecryptKt.decryptString(new byte[]{}, 95)
                    + this.savedWidth;
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 112), debugInfo);

            lp.height = -2;
            lp.width = this.savedWidth == -3 ? this.slotWidth : this.savedWidth;
            this.savedWidth = -3;
            layout.setLayoutParams(lp);
        }
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        Iterator<ImageAdView> iterator = this.adapters.iterator();

        while (iterator.hasNext()) {
            ImageAdView adapter = iterator.next();
            if (adapter != null) {
                adapter.onDestroy();
            }
        }

        if (activity != null) {
            String activityId = "" + activity.hashCode();
            this.viewCache.remove(activityId);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator<ImageAdView> iterator = this.adapters.iterator();

        while (iterator.hasNext()) {
            ImageAdView adapter = iterator.next();
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 154));
        Iterator<ImageAdView> iterator = this.adapters.iterator();

        while (iterator.hasNext()) {
            ImageAdView adapter = iterator.next();
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context context) {
        this.application = app;
        this.loadXmlNames();
        this.loadAdapters();

        if (this.adapters.size() > 0) {
            for (int i = 0; i < this.adapters.size(); i++) {
                ((ImageAdView) this.adapters.get(i)).applicationAttachBaseContext(app, context);
            }
        }

        SessionReporter sessionReporter = ReportSender.sessionReporter;
        if (sessionReporter != null) {
            sessionReporter.start();
        }

        AdConfigHelper.initialize();
    }

    public void applicationOnCreate(Application app) {
        this.application = app;

        if (this.adapters.size() > 0) {
            for (int i = 0; i < this.adapters.size(); i++) {
                ((ImageAdView) this.adapters.get(i)).applicationOnCreate(app);
            }
        }
    }

    public void closeAD(String slotKey) {
        HashMap<String, String> configMap = AdConfigHelper.parseJsonMap(slotKey);
        AdData ad = this.findAd(configMap);
        if (ad == null) {
            return;
        }

        synchronized (this) {
            final AdData targetAd = ad;
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onAdClosed(targetAd);
                }
            });
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 193));
        Iterator<ImageAdView> iterator = this.adapters.iterator();

        while (iterator.hasNext()) {
            ImageAdView adapter = iterator.next();
            if (adapter != null) {
                adapter.dispatchTouchEvent(event);
            }
        }
    }

    public Application getApplication() {
        return this.application;
    }

    /** The context the network SDKs build their ad views in: the front activity. */
    public Context getContext() {
        return currentActivity();
    }

    public void showAd(String key) {
        Object dataList = getInstance().getAdList(key);

        AdData firstAd = null;
        if (dataList != null) {
            firstAd = (AdData) ((List) dataList).get(0);
            if (firstAd != null && ((List) dataList).size() > 1) {
                firstAd.setLastError(StringDecoder.decode(new byte[]{}, 183), key);
            }
        }

        HashMap<String, String> configMap = AdConfigHelper.parseJsonMap(key);
        if (firstAd != null) {
            firstAd.configMap(configMap);
        } else {
            return;
        }

        synchronized (this) {
            final AdData targetAd = firstAd;
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    attachAd(targetAd, getAdShowListener(targetAd));
                }
            });
        }
    }

    public Activity currentActivity() {
        Activity activity = SdkManager.obtainInstance().getActivity();

        if (activity != null) {
            String info = StringDecryptKt.decryptString(new byte[]{}, 230) + activity.getLocalClassName();
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 109), info);
        }

        if (activity == null) {
            ActivityTracker tracker = ActivityTracker.getInstance();
            activity = tracker.getActivity();
        }

        return activity;
    }

    public boolean isDebug() {
        return false;
    }

    public AdData getAd(int adId) {
        if (adId < 0) {
            return null;
        }
        return this.adMap.get(adId);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public AdDataBase createDataBase(AdData adData) {
        AdDataBase result = null;

        if (adData != null) {
            int adId = adData.getAdId();
            String type = adData.getType();
            String msg = StringDecoder.decode(new byte[]{}, 200) + adId + StringDecryptKt.decryptString(new byte[]{}, 19) + type;
            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 179), msg);

            Object obj = NativeDispatchProxy.getInstance().findNativeAd(adId);
            result = (AdDataBase) obj;

            if (result != null) {
                result.getAd().update(adData);
            }
        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 71));
        }

        return result;
    }

    public ImageAdView findAdapter(String name) {
        Iterator<ImageAdView> iterator = this.adapters.iterator();
        ImageAdView result = null;

        while (iterator.hasNext()) {
            ImageAdView adapter = iterator.next();
            if (adapter != null && adapter.getName().equalsIgnoreCase(name)) {
                result = adapter;
                break;
            }
        }

        return result;
    }

    public void updateAd(String slotKey, boolean isFailure, int errorCode) {
        HashMap<String, String> configMap = AdConfigHelper.parseJsonMap(slotKey);
        AdData ad = this.findAd(configMap, false);

        if (ad != null) {
            if (isFailure) {
                ad.onFailed();
            } else {
                ad.onResult(errorCode);
            }
        }
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public FrameLayout findLayout(String slotId) {
        Activity activity = this.currentActivity();
        if (activity == null) {
            return null;
        }

        // two slots are only served inside IInApp activities
        if (!slotId.equals(StringDecoder.decode(new byte[]{}, 232))
                && !slotId.equals(StringDecoder.decode(new byte[]{}, 55)) || activity instanceof IInApp) {
            return this.obtainLayout(activity, slotId, null);
        }

        return null;
    }

    public FrameLayout obtainLayoutFor(String adType, AdData ad) {
        SdkManager sdkManager = SdkManager.obtainInstance();
        Activity activity = sdkManager.getLastActivity();

        if (activity == null) {
            return null;
        }

        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 39) + activity.getLocalClassName();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 51), logMsg);

        if (adType.equals(StringDecoder.decode(new byte[]{}, 218)) && !(activity instanceof IInApp)
                || adType.equals(StringDecryptKt.decryptString(new byte[]{}, 158))) {
            return null;
        }

        return this.obtainLayout(activity, adType, ad);
    }

    public boolean dispatchLoad(ParamStore callback) {
        ShowGuard showGuard = ReportSender.showGuard;
        if (showGuard != null) {
            showGuard.reset();
        }

        EventReporter eventReporter = ReportSender.eventReporter;
        if (eventReporter != null) {
            eventReporter.flush();
        }

        RemoteConfig.refreshSession();
        RemoteConfig.refreshConfig();

        String adKey = callback.getSourceName();
        ImageAdView adapter = this.findAdapter(adKey);

        if (adapter != null) {
            final ImageAdView targetAdapter = adapter;
            final ParamStore targetCallback = callback;
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    targetAdapter.loadAdSource(targetCallback);
                }
            });
            return true;
        }

        return false;
    }

    public void attach(View view, String slotId, AdData ad) {
        FrameLayout container = this.obtainLayoutFor(slotId, ad);
        this.attachView(view, slotId, container);
    }

    public void hideLayout() {
        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = findLayout(StringDecoder.decode(new byte[]{}, 231));
                String msg = StringDecoder.decode(new byte[]{}, 194) + orientationOf(AppContext.this);

                Log.i(StringDecoder.decode(new byte[]{}, 133), msg);

                if (layout != null) {
                    if (orientationOf(AppContext.this) != 1) {
                        layout.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams lp = layout.getLayoutParams();
                        lp.height = 1;
                        lp.width = 1;
                        layout.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    public int getState() {
        return this.state;
    }

    public boolean handleResult(AdDataBase res, AdContext listener) {
        if (res == null || res.getAd() == null) {
            return false;
        }

        try {
            AdData newAd = res.getAd();
            AdData oldAd = this.getAd(newAd.getAdId());

            HashMap<String, String> configMap = newAd.getConfigMapCopy();
            if (!newAd.getSlotType().equals(StringDecoder.decode(new byte[]{}, 177))) {
                ConfigAdHelper.mergeConfig(configMap);
            }

            oldAd.update(newAd);

            if (this.adMap.size() > 30) {
                this.cleanupAds();
            }

            String logMsg = StringDecoder.decode(new byte[]{}, 20) + newAd;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 8), logMsg);

            this.scheduleRefresh(newAd);
            return NativeDispatchProxy.getInstance().showNativeAd(res, listener);
        } catch (Exception e) {
            return false;
        }
    }

    public AdDataBase findAdDataBase(String jsonData) {
        return this.createAd(jsonData, 0, 0, 0, 0);
    }

    public int getSampleRate(int adId) {
        AdData ad = this.getAd(adId);
        if (ad != null) {
            return ad.getSampleRate();
        }
        return 0;
    }

    public AdContext getAdShowListener(final AdData adData) {
        return new ParentedAdContext() {
            @Override
            public Activity getActivity() {
                return AppContext.this.currentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AppContext.this.findLayout(adData.getSlotType());
            }

            @Override
            public void addView(View view, String slotId) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 149));

                if (adData != null) {
                    String type = adData.getType();

                    if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 231))
                            || adData.getType().equals(StringDecryptKt.decryptString(new byte[]{}, 92))
                            || adData.getSlotType().equals(StringDecoder.decode(new byte[]{}, 171))) {
                        adData.onViewAttached();
                    }
                }

                String slotIdVal = adData.getSlotId();

                if (slotIdVal.equals(StringDecryptKt.decryptString(new byte[]{}, 236))
                        || adData.getSlotId().equals(StringDecoder.decode(new byte[]{}, 244))) {
                    if (adData.isFullscreenSlot()) {
                        AppContext ctx = AppContext.getInstance();
                        ctx.attach(view, StringDecryptKt.decryptString(new byte[]{}, 61), adData);
                        return;
                    }
                    AppContext ctx = AppContext.getInstance();
                    ctx.attach(view, slotId, adData);
                    return;
                }

                if (adData.getSlotId().equals(StringDecoder.decode(new byte[]{}, 252))) {
                    AppContext ctx = AppContext.getInstance();
                    ctx.attachToSlot(view, StringDecryptKt.decryptString(new byte[]{}, 149));
                    return;
                }

                if (adData.getSlotId().contains(StringDecryptKt.decryptString(new byte[]{}, 248))) {
                    AppContext ctx = AppContext.getInstance();
                    ctx.attachToSlot(view, StringDecoder.decode(new byte[]{}, 99));
                    return;
                }

                if (adData.getSlotId().contains(StringDecryptKt.decryptString(new byte[]{}, 82))) {
                    view.setAlpha(0.0F);
                    AppContext ctx = AppContext.getInstance();
                    ctx.attachToSlot(view, StringDecoder.decode(new byte[]{}, 251));
                    return;
                }

                if (adData.getSlotType().equals(StringDecryptKt.decryptString(new byte[]{}, 245)) && adData.isShown()) {
                    AppContext ctx = AppContext.getInstance();
                    ctx.attachToSlot(view, StringDecoder.decode(new byte[]{}, 245));
                    LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 182));
                    return;
                }

                if (adData.getSlotId().equals(StringDecryptKt.decryptString(new byte[]{}, 85))
                        || adData.getSlotId().equals(StringDecryptKt.decryptString(new byte[]{}, 122))) {
                    AppContext ctx = AppContext.getInstance();
                    ctx.attachToSlot(view, StringDecryptKt.decryptString(new byte[]{}, 194));
                    return;
                }

                if (adData.getSlotType().equals(StringDecoder.decode(new byte[]{}, 62))
                        || adData.getSlotType().equals(StringDecoder.decode(new byte[]{}, 3))) {
                    AppContext ctx = AppContext.getInstance();
                    ctx.attach(view, slotId, adData);
                    return;
                }

                AppContext ctx = AppContext.getInstance();
                ctx.attachToSlot(view, slotId);
            }
        };
    }

    public void setNativeTarget(String value) {
        NativeDispatchProxy.getInstance().setTarget(value);
    }

    public void restoreLayout(FrameLayout layout, boolean shouldRestore) {
        String deviceTag = DeviceInfo.getDeviceTag();
        String logMsg = StringDecoder.decode(new byte[]{}, 74) + deviceTag;
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 45), logMsg);

        if (!shouldRestore) {
            if (DeviceInfo.getSavedVersionNumber() == 0 && !deviceTag.contains(StringDecoder.decode(new byte[]{}, 121))) {
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 214));
                return;
            }
        }

        if (layout != null) {
            int output = this.orientation;
            if (output != 1) {
                if (output == 2) {
                    ViewGroup.LayoutParams lp = layout.getLayoutParams();
                    if (this.savedWidth == -3) {
                        this.savedWidth = lp.width;
                    }
                    lp.height = 1;
                    lp.width = 1;
                    layout.setLayoutParams(lp);
                }
                layout.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams lp = layout.getLayoutParams();
                if (this.savedWidth == -3) {
                    this.savedWidth = lp.width;
                }
                lp.height = 1;
                lp.width = 1;
                layout.setLayoutParams(lp);
            }
        }
    }

    public void attachToSlot(View view, String slotId) {
        FrameLayout container = this.findLayout(slotId);
        this.attachView(view, slotId, container);
    }

    public void removeAd(AdData adData) {
        if (adData != null) {
            int adId = adData.getAdId();

            if (this.adMap.containsKey(adId)) {
                Integer key = adId;
                this.adMap.remove(key);
            }

            String type = adData.getType();

            if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 60))
                    || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 10))) {
                NativeDispatchProxy.getInstance().removeNativeAd(adId);
            }

            adData.destroy();
        }
    }

    /** The loaded native ad of this request, or null when none has loaded. */
    public AdDataBase findAdData(AdRequest request) {
        return NativeDispatchProxy.getInstance().findByRequest(request);
    }

    public AdData getAdByKey(String slotKey) {
        if (TextUtils.isEmpty(slotKey)) {
            return null;
        }

        HashMap<String, String> config = AdConfigHelper.parseJsonMap(slotKey);
        return this.findAd(config);
    }

    public void addAd(String configKey) {
        AdData ad = new AdData();

        if (ad.isValid(configKey)) {
            synchronized (this) {
                int adId = ad.getAdId();
                Integer key = adId;
                this.adMap.put(key, ad);

                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String adKey = ad.getSlotKey();
                        ImageAdView adapter = findAdapter(adKey);

                        if (adapter != null) {
                            String type1 = ad.getType();

                            if (type1.equals(StringDecoder.decode(new byte[]{}, 86))
                                    || type1.equals(StringDecoder.decode(new byte[]{}, 74))
                                    || type1.contains(StringDecoder.decode(new byte[]{}, 26))
                                    || type1.equals(StringDecoder.decode(new byte[]{}, 95))) {
                                ad.setNativeListener(new AdData.NativeAdListener() {
                                    @Override
                                    public void onNativeAdLoaded(AdDataBase base) {
                                        int adId = ad.getAdId();
                                        NativeDispatchProxy.getInstance().putNativeAd(adId, base);
                                        CoverLoader.loadCover(ad);

                                        String msg = StringDecoder.decode(new byte[]{}, 192) + adId;
                                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 170), msg);
                                    }

                                    @Override
                                    public void onNativeAdFailed(String type, String msg) {
                                        int adId = ad.getAdId();
                                        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 145) + adId;
                                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 193), logMsg);
                                    }
                                });
                            }

                            ad.markLoading();
                            adapter.loadAD(ad);
                            AdStats.getInstance().recordLoad(ad.getType());
                        } else {
                            String errorKey = "";
                            String errorMsg = StringDecoder.decode(new byte[]{}, 139) + adKey;
                            ad.notifyLoadError(errorKey, errorMsg);

                            String logMsg = StringDecryptKt.decryptString(new byte[]{}, 136) + adKey;
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 189), logMsg);
                        }
                    }
                });
            }
        }
    }

    public ConcurrentHashMap<Integer, AdData> getAdMap() {
        return this.adMap;
    }

    public List<AdData> getAdList(String jsonList) {
        if (TextUtils.isEmpty(jsonList)) {
            return null;
        }

        byte[] delim = new byte[]{1};
        String delimStr = StringDecoder.decode(delim, 49);

        String[] parts = jsonList.split(delimStr);
        List<AdData> result = new ArrayList<>();

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            HashMap<String, String> config = AdConfigHelper.parseJsonMap(part);
            AdData ad = this.findAd(config);
            result.add(ad);
        }

        return result;
    }

    public void startLoad(boolean shouldLoad) {
        String deviceTag = DeviceInfo.getDeviceTag();
        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 87) + deviceTag;
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 163), logMsg);

        if (!shouldLoad) {
            if (DeviceInfo.getSavedVersionNumber() == 0 && !deviceTag.contains(StringDecryptKt.decryptString(new byte[]{}, 24))) {
                LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 180));
                return;
            }
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 169));

        if (this.state == 0) {
            return;
        }

        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 122));
        this.state = 0;

        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout1 = findLayout(StringDecryptKt.decryptString(new byte[]{}, 150));
                FrameLayout layout2 = findLayout(StringDecryptKt.decryptString(new byte[]{}, 204));

                restoreLayout(layout1, shouldLoad);
                restoreLayout(layout2, shouldLoad);
            }
        });
    }

    public void loadNow() {
        this.startLoad(false);
    }

    public void showLayout() {
        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = findLayout(StringDecoder.decode(new byte[]{}, 46));

                if (layout != null) {
                    if (orientationOf(AppContext.this) != 1) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams lp = layout.getLayoutParams();
                        lp.height = -1;
                        lp.width = -1;
                        layout.setLayoutParams(lp);
                    }

                    layout.requestLayout();

                    if (layout.getChildCount() > 0 && getState() == 1) {
                        loadNow();
                    }
                }
            }
        });
    }

    /** Drops the ads of a placement (the user disliked its ad). */
    public void clearAdCache(String placementId) {
        for (Integer key : this.adMap.keySet()) {
            AdData ad = this.adMap.get(key);
            if (ad != null && placementId != null && placementId.equals(ad.getPlacementId())) {
                ad.destroy();
                this.adMap.remove(key);
            }
        }
    }

    public void cleanupAds() {
        synchronized (this) {
            Iterator<Integer> iterator = this.adMap.keySet().iterator();

            while (iterator.hasNext()) {
                Integer key = iterator.next();
                AdData ad = this.adMap.get(key);

                if (ad != null && (ad.getState() == AdData.STATE_CLOSED || ad.getState() == AdData.STATE_EXPIRED)) {
                    ad.destroy();
                    iterator.remove();
                }
            }
        }
    }

    public int[] readReflectiveSize() {
        int[] result = new int[]{0, 0};

        try {
            String className = StringDecryptKt.decryptString(new byte[]{}, 54);
            Class<?> clazz = Class.forName(className);

            String methodName = StringDecryptKt.decryptString(new byte[]{}, 219);
            Method method = clazz.getDeclaredMethod(methodName);

            Object instance = clazz.newInstance();
            method.invoke(instance);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            // errors are ignored silently
        }

        return result;
    }

    public void loadXmlNames() {
        loadedNames.clear();

        try {
            ConfigFacade config = ConfigFacade.sharedInstance();
            String assetPath = config.getSingleValue(StringDecryptKt.decryptString(new byte[]{}, 95));

            List<String> assetList = AssetReader.readAll(this.application, assetPath);

            String logMsg = StringDecryptKt.decryptString(new byte[]{}, 156) + assetList.size();
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 48), logMsg);

            int i = 0;
            while (i < assetList.size()) {
                String xmlContent = assetList.get(i);

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();

                byte[] xmlBytes = xmlContent.getBytes();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlBytes);

                Document doc = builder.parse(inputStream);

                Element root = doc.getDocumentElement();
                if (root != null) {
                    String tagName = StringDecoder.decode(new byte[]{}, 237);
                    NodeList nameNodes = root.getElementsByTagName(tagName);
                    Node nameNode = nameNodes.item(0);

                    if (nameNode != null) {
                        Element nameElement = (Element) nameNode;
                        String nameText = nameElement.getTextContent();

                        if (!loadedNames.contains(nameText)) {
                            loadedNames.add(nameText);
                        }
                    }
                }

                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyAd(String slotKey) {
        AdData ad = this.findAd(AdConfigHelper.parseJsonMap(slotKey));

        if (ad != null) {
            ad.markDiscarded();
            ActivityTracker.getInstance().onDiscard(ad);
        } else {
            return;
        }

        ImageAdView adapter = this.findAdapter(ad.getSlotKey());
        if (adapter != null) {
            final AdData targetAd = ad;
            final ImageAdView targetAdapter = adapter;
            MainThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = targetAd.getType();

                        if (type.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 153))
                                || type.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 67))) {
                            NativeDispatchProxy.getInstance().removeNativeAd(targetAd.getAdId());
                        }

                        targetAdapter.clearTimeOutAd(targetAd);
                        cleanupAds();
                    } catch (Throwable e) {
                        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 159), StringDecryptKt.decryptString(new byte[]{}, 209));
                    }
                }
            });
        }
    }

    public void setOrientation(int output) {
        this.orientation = output;
    }

    public void logEvent(String eventName) {
    }

    public void setTarget(String name) {
        this.setNativeTarget(name);
    }

    public AdDataBase createAd(String slotId, int x, int y, int width, int height) {
        String resultJson = NativeBridge.nativeQuery(slotId, x, y, width, height, 0);
        HashMap<String, String> resultMap = AdConfigHelper.parseJsonMap(resultJson);

        if (resultMap.containsKey(StringDecoder.decode(new byte[]{}, 9))) {
            AdData adData = new AdData(resultMap);
            return this.createDataBase(adData);
        }

        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 160) + slotId;
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 91), logMsg);
        return null;
    }

    public boolean attachAd(final AdData adData, final AdContext listener) {
        ShowGuard report = ReportSender.showGuard;
        if (report != null && report.isEnabled()) {
            report = ReportSender.showGuard;
            if (report.isBlocked(adData.getSlotId())) {
                boolean disabled = adData.isBannerDisabled();
                if (!disabled) {
                    String errKey = StringDecryptKt.decryptString(new byte[]{}, 252);
                    adData.notifyShowError(errKey, "");
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 158));
                    adData.notifyShowEnd();
                    return false;
                }
            }
        }

        AdData oldAd = this.getAd(adData.getAdId());
        if (oldAd != null) {
            HashMap<String, String> config = oldAd.getConfigMapCopy();
            if (!adData.getSlotType().equals(StringDecoder.decode(new byte[]{}, 239))) {
                ConfigAdHelper.mergeConfig(config);
            }

            oldAd.update(adData);

            final String slotKey = oldAd.getSlotKey();

            if (this.adMap.size() > 30) {
                this.cleanupAds();
            }

            String msg = StringDecoder.decode(new byte[]{}, 154) + oldAd.getShowCount();
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 45), msg);

            this.scheduleRefresh(oldAd);

            final ImageAdView adapter = this.findAdapter(slotKey);
            String adType = oldAd.getType();
            this.handleAdOpen(oldAd);

            final AdData adToUse = oldAd;

            if (adapter == null) {
                String errKey = "";
                String errMsg = StringDecryptKt.decryptString(new byte[]{}, 70) + slotKey;
                oldAd.notifyShowError(errKey, errMsg);

                String logMsg = StringDecoder.decode(new byte[]{}, 128) + slotKey;
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 223), logMsg);

                NativeDispatchProxy.getInstance().removeNativeAd(adToUse.getAdId());
                return false;
            }

            oldAd.markShowing();

            if (adType.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 10))
                    || adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 218))) {
                return NativeDispatchProxy.getInstance().openNativeAd(oldAd, listener);
            }

            AdDataBase dataBase = this.createDataBase(adData);
            if (dataBase != null) {
                String dataType = oldAd.getType();
                String expectedType = StringDecryptKt.decryptString(new byte[]{}, 80);
                if (TextUtils.equals(expectedType, dataType)) {
                    return NativeDispatchProxy.getInstance().openNativeAd(oldAd, listener);
                }
            }

            oldAd.markOpening();

            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    AdContext actualListener = listener;
                    boolean hasListener = actualListener != null;

                    if (hasListener) {
                        adapter.openAD(adToUse, listener);
                    } else {
                        adapter.openAD(adToUse, getAdShowListener(adToUse));
                    }
                }
            });

            return true;
        } else {
            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 62));
            return false;
        }
    }

    public void onSlotChanged(String slotId, int newIndex) {
    }

    // ---- the house template factory's names (com.lorveno.AdManager) ----

    public AdData findAd(int adId) {
        return getAd(adId);
    }

    /** The context a house template shows the ad in. */
    public AdContext selectAd(AdData adData) {
        return getAdShowListener(adData);
    }

    /** The ads that share a pair group key (the key the factory reads the group from). */
    public List<AdData> findAdGroup(String groupKey) {
        List<AdData> group = new ArrayList<>();
        for (AdData ad : adMap.values()) {
            if (!TextUtils.isEmpty(groupKey) && groupKey.equals(ad.getExtra(StringDecoder.decode(new byte[]{}, 101)))) {
                group.add(ad);
            }
        }
        return group;
    }

    // ---- the native ad engine's up-calls (com.ad.headline.AdManager) under its own names ----

    public AdData getAdRequest(int adId) {
        return getAd(adId);
    }

    /** The requests of a slot key (a list of configs), in the order getAdList finds them. */
    public List<AdRequest> getRequests(String slotKey) {
        List<AdData> ads = getAdList(slotKey);
        return ads == null ? null : new ArrayList<AdRequest>(ads);
    }

    /** The engine's delay before a show is over: the slot's ad is shown. */
    public void markDone(String slotKey) {
        showAd(slotKey);
    }

    public void remove(String slotKey) {
        destroyAd(slotKey);
    }

    /** 1 while the ad is still loading, 0 once it has a result or is unknown. */
    public int getAdState(int adId) {
        AdData ad = getAd(adId);
        return ad != null ? ad.getLoadState() : 0;
    }

    public boolean request(ParamStore callback) {
        return dispatchLoad(callback);
    }

    /** The engine pauses and resumes the slot it shows in the banner layout. */
    public void pause(String slotKey) {
        hideLayout();
    }

    public void resume(String slotKey) {
        showLayout();
    }

    /** The number of ads still loading. */
    public int getPendingCount() {
        int count = 0;
        for (AdData ad : adMap.values()) {
            if (ad.getLoadState() == 1) {
                count++;
            }
        }
        return count;
    }

    /** The engine's debug switch; isDebug stays as it is. */
    public void setDebugEnabled(boolean debug) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 28), String.valueOf(debug));
    }

    /** The priority the slot's ad reports (AdRequest.getPriority). */
    public void setPriority(String slotKey, int priority) {
        AdData ad = getAdByKey(slotKey);
        if (ad != null) {
            ad.putExtra("priority", String.valueOf(priority));
        }
    }

    /** The engine's slot setting: the slot's new index goes to onSlotChanged. */
    public void configure(String slotKey, boolean useId, int index) {
        onSlotChanged(slotKey, index);
    }

    public void clear() {
        cleanupAds();
    }

    /** Opens the agreement page in the in-app browser. */
    public void openAgreement(String url) {
        Activity activity = currentActivity();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(activity, com.fenrofen.browser.BrowserActivity.class);
        intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 194), url);
        activity.startActivity(intent);
    }

    public void onAdClosed(AdData adData) {
        String logMsg = StringDecryptKt.decryptString(new byte[]{}, 63) + adData;
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 127), logMsg);

        AdData existing = this.getAd(adData.getAdId());

        if (existing == null) {
            return;
        }

        boolean shouldSkip = false;

        if (adData.getState() == AdData.STATE_CLOSED || existing.getState() == AdData.STATE_CLOSED) {
            if (existing.getBannerType().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 152))
                    || existing.getBannerType().equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 246))
                    || existing.getBannerType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 193))) {
                shouldSkip = true;
            }
        }

        if (shouldSkip) {
            return;
        }

        existing.update(adData);

        String slotKey = existing.getSlotKey();
        final ImageAdView adapter = this.findAdapter(slotKey);

        String infoMsg = StringDecryptKt.decryptString(new byte[]{}, 243) + slotKey
                + StringDecryptKt.decryptString(new byte[]{}, 168) + adData.getSlotId()
                + StringDecryptKt.decryptString(new byte[]{}, 50) + adData.getType()
                + StringDecoder.decode(new byte[]{}, 202) + adData.getSlotType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 84), infoMsg);

        String type = existing.getType();

        if (type.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 157))
                || TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 59))
                || (TextUtils.equals(type, StringDecryptKt.decryptString(new byte[]{}, 58)) && this.createDataBase(adData) != null)) {
            NativeDispatchProxy.getInstance().closeNativeAd(existing.getAdId());
            return;
        }

        if (adapter != null) {
            final ImageAdView finalAdapter = adapter;
            final AdData finalAd = existing;
            finalAdapter.closeAD(finalAd);
        } else {
            String errMsg = StringDecryptKt.decryptString(new byte[]{}, 149) + slotKey;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 83), errMsg);
        }
    }

    public boolean isAdAvailable(AdData adData) {
        return NativeDispatchProxy.getInstance().isAdReady(adData);
    }

    static {
        assertionsOff = true;
        loadedNames = new ArrayList<>();
    }
}
