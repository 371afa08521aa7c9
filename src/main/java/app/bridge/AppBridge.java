/*
 * Declares the whole set of calls a host app can make on the bridge. It covers session and
 * lifecycle control, account and role reports, analytics events, ads, device and system queries,
 * view placement and key-value settings. Only signatures appear here, so behaviour, threading and
 * null handling all belong to the implementing class. Results that are not returned directly come
 * back through the BridgeTypes callbacks passed to queryStatus, fetchData, request and
 * checkPermission. setStateCallback, setEventCallback and setSubscriberHandler hand over listeners
 * that an implementation can keep between calls.
 */
package app.bridge;

import android.content.Context;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import ad.bridge.AdRequest;
import app.plugin.sdk.core.bridge.model.SubscriberHandler;

import java.io.BufferedInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * None of these methods has a default body, so every implementer must supply all of them; adding a
 * method here breaks each existing implementation until it adds that method too.
 */
public interface AppBridge {

    void start();

    String formatMessage(int code, String text);

    void stop();

    void refresh();

    String getDeviceId();

    void reset();

    void putFlag(String key, String value, boolean enabled);

    int convertValue(int value);

    void setMode(int mode);

    /**
     * The thirteen arguments are positional, and several neighbours share a type (id, name, server
     * and title are Strings; level, count, amount and status are ints). A swapped pair still
     * compiles, so callers must keep this exact order.
     */
    void reportEvent(int type, String id, String name, String server, String title, int level, int count, int amount,
            int status, HashMap<String, String> params, String extra, String note, String tag);

    boolean isReady();

    void setUserId(String id);

    /**
     * The argument order differs from reportEvent: here server comes after level, and extra comes
     * before count and status. A call copied from reportEvent and only trimmed will compile but
     * shift values into the wrong slots.
     */
    void submitRecord(String id, String name, int level, String server, String title, String extra, int count,
            int status, String tag);

    void trackProgress(String key, int step, float percent);

    void setToken(String token);

    void pause();

    void openUrl(String url);

    int mapIndex(int index);

    void putValue(String key, String value);

    boolean hasKey(String key);

    void setNickname(String name);

    /**
     * Here amount is an int, while reportPayment, reportRevenue and reportTransaction take their
     * money values as double. Callers converting between these reports must decide how fractional
     * amounts are carried.
     */
    void reportPurchase(String orderId, int amount, String product, int count, String currency, int status,
            String server, String role, int level, String extra, String note, int type);

    void resume();

    String getVersionName();

    void closeAd(String adId);

    void d(String tag, String message);

    /**
     * Unlike View.dispatchTouchEvent, this returns void, so a caller cannot learn from it whether
     * the event was consumed.
     */
    void dispatchTouchEvent(MotionEvent event);

    String getAppName();

    String getChannel();

    String getImsi();

    String getLanguage();

    String getOaid();

    void placeView(String id, int x, int y, int width, int height);

    void setSize(int width, int height);

    String getConfig(String key);

    void setServer(String server);

    String getProcessName();

    void logEvent(String name);

    void setOption(boolean enabled, String name);

    String getStringById(int id);

    int getInt(String key);

    void sendMessage(String target, int type, String message);

    void setDebug(boolean enabled);

    void setAccount(String account);

    void showToast(String message);

    void exit();

    void restart();

    void login();

    void setRegion(String region);

    void loadUrl(String url);

    void logout();

    String encode(String text);

    boolean isLoggedIn();

    String getUserId();

    void showLoading();

    void copyToClipboard(String text);

    void hideLoading();

    String getToken();

    void setPosition(int x, int y);

    boolean isDebug();

    void setProperty(String key, String value);

    void clearCache();

    /**
     * The first nine arguments follow the same order as reportEvent, but there is no params map;
     * the trailing Strings are extra, note, tag and then detail.
     */
    void reportRole(int type, String id, String name, String server, String title, int level, int count, int amount,
            int status, String extra, String note, String tag, String detail);

    void showExitDialog();

    void setLanguage(String language);

    int parseCount(String text);

    void setMargins(int left, int top);

    /**
     * The signature fixes no charset, size limit or ownership of the stream, so whether the stream
     * is read fully or closed depends on the implementation.
     */
    String readStream(BufferedInputStream stream);

    void hideBanner();

    void saveValue(String key, String value);

    boolean isNetworkAvailable();

    void setChannel(String channel);

    void setHeader(String name, String value);

    String decode(String text);

    boolean isInstalled(String packageName);

    void vibrate();

    int getScreenWidth();

    /**
     * This is a generic entry point chosen by name. The raw List<Map> gives no compile-time check
     * on keys or value types, and the caller must cast the Object result to whatever the named
     * operation yields.
     */
    Object invoke(String name, List<Map> args);

    void trackValue(String category, String name, float value);

    void setLocation(double latitude, double longitude, int accuracy);

    void resize(int width, int height);

    /**
     * The amount is a double here, while reportPurchase takes an int amount.
     */
    void reportPayment(String orderId, int count, double amount, int status);

    void postEvent(String name, HashMap<String, String> params, int type);

    /**
     * The duration is a long and the unit is not fixed by the signature, so caller and
     * implementation must agree on it.
     */
    void reportTiming(int type, String name, long duration, int status, HashMap<String, String> params);

    int getScreenHeight();

    void showInterstitial();

    void setUserName(String name);

    void attach(Context context);

    void share(String title, String text, String url);

    void trackLevel(String name, int level, float score);

    void reportLogin(String id, String name, String server, String role, String extra);

    void setDeviceToken(String token);

    void loadAd(String adId);

    void setOrientation(int orientation);

    void setVolume(int volume);

    void preloadAd(String adId);

    /**
     * The first six positions (id, level, name, server, count, role) match reportCreateRole, which
     * lets the two calls share argument building. After role, this method takes title before extra
     * and note.
     */
    void reportLevelUp(String id, int level, String name, String server, int count, String role, String title,
            String extra, String note);

    String formatSize(int width, int height);

    void reportRevenue(String name, int count, double amount);

    void requestReview();

    boolean isAdReady(String adId);

    String getAndroidId();

    void setAvatar(String url);

    void setEmail(String email);

    void trackScore(String name, int level, float score);

    int getStatusBarHeight();

    void onBackPressed();

    void openSettings();

    void setGameId(String id);

    void setLevel(int level);

    long getTimestamp();

    void setAlpha(int id, float alpha);

    boolean isFirstLaunch();

    void setVersion(String version);

    void reportError(String tag, String message);

    void setState(int state);

    void showPrivacy();

    void hideKeyboard();

    void showKeyboard();

    void requestFocus();

    void updateView(String id, int x, int y, int visibility);

    void keepScreenOn();

    String md5(String text);

    boolean hasPermission(int code);

    void openStore();

    /**
     * type and status lead the list here, whereas reportEvent places status ninth. Positional int
     * arguments are easy to misalign between the two.
     */
    void reportTask(int type, int status, String id, String name, int count, String server, String role,
            String extra);

    void showBannerAt(String adId, int x, int y, int width);

    /**
     * Unlike the ad calls keyed by an adId String, this takes a whole AdRequest and reports
     * acceptance as a boolean.
     */
    boolean submitRequest(AdRequest request);

    void dismissDialog();

    String getString(String key);

    void setScene(String scene);

    void onGameStart();

    void onGameEnd();

    void setPlatform(String platform);

    void checkUpdate();

    boolean isEnabled(String feature);

    void setCount(String key, int count);

    String getOsVersion();

    String getBrand();

    void onCallback(String name, String data);

    void clearData();

    String getParam(String name);

    void showFeedback();

    String getMac();

    String sign(String key, String data);

    void setColor(int red, int green, int blue, String target);

    String getCountry();

    void setLoginType(String type);

    void reportReward(int type, String id, String name, float amount, int count);

    String getTimezone();

    int getNetworkType();

    void trackRating(String category, String name, float rating);

    void hideSplash();

    void setUid(String uid);

    boolean isLandscape();

    void setExtra(String key, String value);

    void reportShare(String platform, String title, String text, String url);

    void setConfig(String key, String value);

    String getModel();

    void setPhone(String phone);

    String getManufacturer();

    void setRoleId(String roleId);

    void setScreenSize(int width, int height);

    void setServerId(String serverId);

    void showSplash();

    String getSerial();

    void reportConsume(String item, int count, double price);

    void setRoleName(String roleName);

    void openBrowser(String url);

    void reportOrder(String orderId, String product, String price, String currency, String extra, int status);

    void pay(String orderId, String product, String name, float price, String currency, String server, String extra);

    String getImei();

    String getValue(String key, String defaultValue);

    void showRating();

    void notifyUser(String title, String message, String extra);

    void setInviteCode(String code);

    /**
     * It declares the two reflection exceptions, so every caller must catch or rethrow
     * IllegalAccessException and InvocationTargetException. isRooted is the only other method here
     * with that contract.
     */
    String getSystemProperty() throws IllegalAccessException, InvocationTargetException;

    String getCarrier();

    void setLevelName(String name);

    void showUserCenter();

    String getUserAgent();

    boolean isTablet();

    void trackStage(String stage, int step, String result);

    String getSessionId();

    void setSessionId(String id);

    String getInstallTime();

    String getCpuInfo();

    void hideUserCenter();

    void playSound(String name);

    void setItem(int slot, String name, int count);

    void sendEvent(int type, HashMap<String, String> params);

    void setGuestId(String id);

    void setPrice(double price, int count);

    void showFloatView();

    void reportStage(int type, int status, String id, String name, int level, String server, String role,
            String extra, String note);

    void setGuildName(String name);

    void setMuted(boolean muted);

    void showNativeAd(String adId, int x, int y, int width, int height, int style);

    int getBatteryLevel();

    void setGrid(int rows, int columns);

    void hideFloatView();

    void bindAccount(String type, String id, String token, String extra);

    void setStateCallback(BridgeTypes.StateCallback callback);

    void setClanId(String id);

    void showCustomerService();

    /**
     * The outcome is delivered through the callback rather than a return value, so callers must
     * not expect it to be available when this method returns.
     */
    void queryStatus(int code, BridgeTypes.ResultCallback callback);

    int getMemoryUsage();

    boolean checkLimit(String key, int limit);

    void showAccountCenter();

    void setTitle(String title);

    void setTheme(int theme);

    String getBuildNumber();

    int getVersionCode();

    void onLowMemory();

    int getNavigationBarHeight();

    void setUserProperties(HashMap<String, String> properties);

    void showAnnouncement();

    void hideAnnouncement();

    void syncData();

    void setSuperProperties(HashMap<String, String> properties);

    String getLocale();

    void trackCustom(HashMap<String, String> params);

    /**
     * These six methods mirror the androidx DefaultLifecycleObserver callbacks, each taking the
     * LifecycleOwner. AppBridge does not extend that interface, so they run only when something
     * forwards lifecycle events to them.
     */
    void onCreate(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void setFullscreen(boolean fullscreen);

    void onAdEvent(String adId, String event);

    void setTag(String key, String value);

    void setImmersive(boolean immersive);

    /**
     * No time unit is fixed for delay, and repeat carries no interval of its own, so its meaning
     * rests with the implementation.
     */
    void scheduleTask(boolean repeat, long delay);

    void setFrameRate(int fps);

    void track(String event, HashMap<String, String> params);

    void fetchData(int type, BridgeTypes.ResultCallback callback);

    /**
     * The shared prefix with reportLevelUp ends at role; here extra and note follow directly, with
     * no title.
     */
    void reportCreateRole(String id, int level, String name, String server, int count, String role, String extra,
            String note);

    void showWelcome();

    void onGameReady();

    void setCookie(String url, String value);

    void setBackground(String color);

    void setAppId(String appId);

    void removeValue(String key);

    void showAgreement();

    void setUnionId(String id);

    String getCachePath();

    /**
     * Two doubles, amount and price, sit on either side of count; swapping them still compiles.
     */
    void reportTransaction(double amount, String currency, int count, double price, int status);

    void clearNotifications();

    String getFilesPath();

    String urlEncode(String text);

    int getOrientation();

    void enterBackground();

    void setPushToken(String token);

    void enterForeground();

    void showAd(String adId);

    void hideAd(String adId);

    int getSdkVersion();

    void setAutoLogin(boolean enabled);

    void showBindDialog();

    void reportMission(int type, String id, int level, int count, int status, String name, String server,
            String extra);

    void setAlias(String alias, String type);

    void loginWith(String account, String token);

    void layoutView(String id, int left, int top, int right, int bottom);

    void setUserLevel(String level);

    boolean isMuted();

    void setFloat(String key, float value);

    void setPlayerId(String id);

    String getRoleId();

    String getServerId();

    /**
     * hour and minute are plain ints, so nothing in the signature enforces the 0–23 and 0–59
     * ranges.
     */
    void scheduleNotification(int id, int hour, int minute, String message);

    void showMenu();

    void showDialog(String title, int width, int height, String message);

    void reportAccount(String id, String name, String type, String extra);

    int getDpi();

    void openDeepLink(String scheme, String path);

    void setLabel(int id, String text);

    void hideMenu();

    void showPopup(String id, int x, int y, String message);

    void setCurrency(String currency);

    String getLoginType();

    void onPayResult(String orderId, String result);

    void onLoginResult(String uid, String token);

    void setZone(String zone);

    boolean isPermissionGranted(String permission);

    boolean isForeground();

    void updateProgress(int current, int total, String message);

    void showProgress();

    void hideProgress();

    void setVisible(boolean visible, String id);

    void showGuide();

    void hideGuide();

    void setInfo(int type, String info);

    /**
     * The params map sits sixth, after four ints, while reportWithParams takes its map first. Each
     * call's own order has to be followed.
     */
    void reportCustomEvent(int type, String name, int level, int count, int status, HashMap<String, String> params,
            String extra, String note);

    void setAttribute(String name, String value);

    void setSubscriberHandler(SubscriberHandler handler);

    int getRotation();

    void setOpenId(String id);

    HashMap<String, String> getDeviceInfo();

    String getExtra(String key);

    void onShareResult(String platform, String result);

    void onBindResult(String type, String result);

    void setServerTime(long time);

    void setSign(String sign);

    void setEventCallback(BridgeTypes.EventCallback callback);

    void setLoginState(int state);

    void onMessage(String message);

    void showCommunity();

    void request(String url, String body, BridgeTypes.ResultCallback callback);

    /**
     * As with getSystemProperty, callers must handle the declared reflection exceptions.
     */
    boolean isRooted() throws IllegalAccessException, InvocationTargetException;

    String getErrorMessage(int code);

    String getSimOperator();

    String getCpuModel();

    void setQuality(int quality);

    void checkPermission(int code, BridgeTypes.ResultCallback callback);

    boolean isEmulator();

    void onAppExit();

    void showVerification();

    void setMessage(int type, String message);

    String getSetting(String key, String defaultValue);

    boolean containsKey(String key);

    String getPhoneNumber();

    /**
     * The map leads the argument list here, the reverse of postEvent and reportCustomEvent.
     */
    void reportWithParams(HashMap<String, String> params, String name, int type, String extra, int status);

    boolean isVip();

    void reportPurchaseResult(String orderId, String product, String result, String extra);

    void openAd(String adId);

    void requestPermissions(String permissions);
}
