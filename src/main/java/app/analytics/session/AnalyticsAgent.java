/*
 * Singleton entry point that takes app events, drops them when reporting is off, when a token
 * check fails or when a filter rule matches, then adds common time, id, device and user-profile
 * fields and routes each one. Surviving events go to a local dispatcher, to EventStore, or to
 * ConfigManager's cache while initSdk has not yet finished. Page start and stop callbacks share
 * pageStartTime to time activities that implement IBase, add the elapsed time to EventHelper and
 * trigger an upload. All timestamps come from AdReporter's current date.
 */
package app.analytics.session;

import app.sdk.core.base.util.LogUtil;
import app.util.KvStore;
import app.util.AdReporter;
import sdk.analytics.core.module.ExternalParamManager;
import sdk.analytics.core.module.config.ConfigManager;
import sdk.analytics.core.module.storage.EventStore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;
import com.qq.e.base.IBase;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 应用统计入口类
 */
public class AnalyticsAgent {
    /**
     * Set by initSdk and null until then.
     */
    public Context context;
    /**
     * Zero means no page is being timed; onPageStart and onAppForeground set it only while it is
     * zero, and onPageStop clears it.
     */
    private long pageStartTime = 0;

    /**
     * 修剪字符串空格
     */
    private String trimValue(String str) {
        // Null or empty input is returned unchanged; otherwise leading and trailing whitespace is
        // removed.
        try {
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return str;
    }

    public void startSession(){
        ConfigManager.getInstance().startSession();
    }


    /**
     * 判断事件是否被拦截
     */
    public boolean filterEvent(String eventName, Map<String, Object> values) {
        /// 是否开启事件上报，0 为关闭
        int state = ConfigManager.getInstance().getReportState();
        // A report state of 0 drops every event before any other check runs.
        if( state == 0){
            LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 90));
            return true;
        }

        /// 终端是否拥有事件的发送权限
        String tokenKey = KvStore.getString(com.u.boh.StringDecoder.decode(new byte[]{}, 206),"");

        // When the stored token equals this decoded value, only whitelisted event names get past
        // this check.
        if( com.u.boh.StringDecoder.decode(new byte[]{}, 59).equals(tokenKey) && !EventRuleManager.getInstance().isWhitelisted(eventName) ) {
            LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 186), eventName + StringDecoder.decode(new byte[]{}, 90) +
                    tokenKey + com.u.boh.StringDecoder.decode(new byte[]{}, 233));
            return true;
        }

        /// 判断事件是否拥有过滤权限
        int effect = EventRuleManager.getInstance().getFilterType(eventName);
        // A filter type of -1 means no rule; any other value hands the event to applyFilter and
        // drops it from the normal path. The values have no common fields yet, because trackEvent
        // filters first.
        if(effect != -1){
            LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 40) + eventName + StringDecoder.decode(new byte[]{},79) + values);
            EventRuleManager.getInstance().applyFilter(effect, eventName, values);
            /// 过滤掉 当前事件
            return true;
        }
        // False lets trackEvent continue processing the event.
        return false;
    }


    /**
     * 获取单例对象
     */
    private static AnalyticsAgent instance = null;

    private AnalyticsAgent() {}

    /**
     * Lazily creates the single instance on first call.
     */
    public static AnalyticsAgent getInstance(){
        if( instance == null ){
            instance = new AnalyticsAgent();
        }
        return instance;
    }

    /**
     * 记录页面开始时间
     */
    public void onPageStart(Activity activity){
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 46), com.u.boh.StringDecoder.decode(new byte[]{}, 35) + activity.getLocalClassName());
        // Only IBase activities are timed, and the zero check keeps a start time already set, for
        // example by onAppForeground.
        if( activity instanceof IBase && pageStartTime == 0){
            pageStartTime = AdReporter.getInstance().getCurrentDate().getTime();
        }
    }

    /**
     * 记录页面关闭时间，并计算页面停留时长
     */
    public void onPageStop(Activity activity){
        LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 7 ), com.u.boh.StringDecoder.decode(new byte[]{}, 25 ) + activity.getLocalClassName());
        if( activity instanceof IBase ) {
            LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 57) + pageStartTime);
            // Reading, resetting and using pageStartTime happen under the instance lock.
            synchronized ( this ){
                if( pageStartTime > 0) {
                    // Elapsed milliseconds cast to int; for example, a start of 1000 and a current
                    // time of 6500 give 5500.
                    int value = (int) (AdReporter.getInstance().getCurrentDate().getTime() - pageStartTime);
                    // Cleared before the duration is added, so a second stop without a new start
                    // adds nothing.
                    pageStartTime = 0;
                    // A zero or negative difference, such as from a clock moving back, is not
                    // recorded.
                    if( value > 0 ) {
                        EventHelper.getInstance().addDuration(value);
                    }
                }
            }
            // Runs on every IBase stop, even when no duration was added.
            EventStore.getInstance().upload();
        }
    }

    public void onAppForeground(){
        // Records the activity time on every foreground and starts page timing only if none is
        // running.
        lastActiveTime = AdReporter.getInstance().getCurrentDate().getTime();
        if( pageStartTime == 0)
            pageStartTime = AdReporter.getInstance().getCurrentDate().getTime();
    }

    public void setUserId(String userId){
        ConfigManager.getInstance().setUserId(userId);
    }

    public void setGlobalParams(Map<String, Object> values){
        ConfigManager.getInstance().setGlobalParams(values);
    }

    public void setUserProperties(String action, HashMap<String, String> values) {
        ConfigManager.getInstance().setUserProperties(action, values);
    }

    /**
     * 初始化 SDK
     */
    public void initSdk(Context context){

        // initialized is set only at the end of the try block, so a failed attempt leaves it false
        // and a later call reruns the whole sequence.
        if( initialized )
            return;

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 72), com.u.boh.StringDecoder.decode(new byte[]{}, 128));
        this.context = context;

        // The steps run in this order: session, tables, config reset, rules, time sync, event
        // store, external params, helper, dispatcher, device, date, and finally a commit.
        try {

            /// 开始会话
            startSession();

            /// 批量创建表
            DatabaseHelper.getInstance().createTables();

            // Resets the stored int under this key to 0 on each init attempt that gets this far.
            ConfigManager.getInstance().saveInt( com.u.boh.StringDecoder.decode(new byte[]{}, 37), 0);

            /// 加载配置信息
            EventRuleManager.getInstance().loadConfig();

            /// 同步时间
            AdReporter.getInstance().syncTime();

            EventStore.getInstance().init(context);

            ExternalParamManager.getInstance().load();

            EventHelper.getInstance().load();

            /// 启动事件分发器
            EventDispatcher.getInstance().start();

            ConfigManager.getInstance().initDevice();

            ConfigManager.getInstance().initDate();

            EventStore.getInstance().commit();

            /// 已初始化
            initialized = true;

        } catch (Throwable throwable){
            throwable.printStackTrace();
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 202), com.u.boh.StringDecoder.decode(new byte[]{}, 7 )+ throwable);
        }
    }





    /**
     * 初始化 开关
     */
    private boolean initialized = false;

    /**
     * 手动调用刷新
     */
    public void flush(){
        EventDispatcher.getInstance().flush();
    }

    /**
     * The application argument is not used; this loads rules and config but does not set
     * initialized.
     */
    public void init(Application application) {
        EventRuleManager.getInstance().init();
        ConfigManager.getInstance().load();
    }

    public void recordFirstLaunch() {
        long firstLaunchTime = KvStore.getLong(StringDecoder.decode(new byte[]{}, 185),0L);
        // Returns early once a nonzero time is stored, so the write below happens only while that
        // value is 0.
        if( firstLaunchTime != 0 ) return;
        KvStore.putLong(com.u.boh.StringDecoder.decode(new byte[]{}, 19), AdReporter.getInstance().getCurrentDate().getTime());
    }

    /**
     * 判断距记录的时间是否已满一天
     */
    public String checkDailyStatus() {
        long firstLaunchTime = KvStore.getLong(com.u.boh.StringDecoder.decode(new byte[]{}, 127),0L);
        // 86400000 ms is 24 hours. With nothing stored the value is 0, so the difference equals
        // the current time and the first branch is taken.
        if( (AdReporter.getInstance().getCurrentDate().getTime() - firstLaunchTime) >= 86400000L){
            return StringDecoder.decode(new byte[]{}, 49);
        }
        return StringDecoder.decode(new byte[]{}, 90);
    }


    /**
     * 保存事件并提交
     */
    public void persistEvent(String eventName, HashMap<String, Object> values){
        // Saves and commits at once, skipping filtering, common fields and the batch threshold
        // used by trackEvent.
        sdk.analytics.core.module.storage.EventStore.getInstance().save(eventName, new JSONObject(values).toString());
        sdk.analytics.core.module.storage.EventStore.getInstance().commit();
    }

    /**
     * 上报带单个值的事件
     */
    public void trackValueEvent(String eventName, String delayTime) {
        HashMap<String, Object> me = new HashMap<>();
        // Wraps the single value in a map under one key and passes it through trackEvent.
        me.put(StringDecoder.decode(new byte[]{}, 199), delayTime);
        trackEvent(eventName, me);
    }

    /**
     * 构建参数并上报事件
     */
    public void trackCustomEvent(int limitRequests, String eventName, String delayTime) {
        HashMap<String, Object> me = EventHelper.getInstance().buildParams(limitRequests, eventName, delayTime);
        // The map built by EventHelper is tracked under a fixed decoded event name; the eventName
        // argument only feeds buildParams.
        trackEvent(com.u.boh.StringDecoder.decode(new byte[]{}, 11), me);
    }

    public long lastActiveTime = 0;

    /**
     * 记录操作
     */
    public synchronized void trackEvent(String eventName, Map<String, Object> values) {
        // Any failure is caught and logged, so callers never see an exception. Filtering runs on
        // the untrimmed name and the caller's map, which may still be null at that point.
        try{
            /// 是否拦截
            if( filterEvent(  eventName,  values) ) return;

            eventName = trimValue( eventName );

            if (values == null) {
                values = new HashMap<>();
            }

            // Writes into the caller's map, or into the new map when none was given.
            fillCommonParams(eventName, values);

            if (!initialized) {
                // Before initialization completes, events are handed to ConfigManager's cache
                // instead of the store.
                ConfigManager.getInstance().cacheEvent(eventName, values);
            } else {

                EventHelper.getInstance().process(eventName, values);

                /// 尝试派发到本地
                if(!tryDispatchLocal(eventName, values)){
                    // Events that are not local are serialized to JSON and inserted into the
                    // store.
                    EventStore.getInstance().insert(eventName, new JSONObject(values).toString());
                }

                // Uploads once the stored count reaches 30; for example, 29 stored plus this
                // insert gives 30 and triggers an upload.
                if( EventStore.getInstance().getCount() >= 30){
                    EventStore.getInstance().upload();
                }
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
            LogUtil.logeTrace(com.u.boh.StringDecoder.decode(new byte[]{}, 243), com.u.boh.StringDecoder.decode(new byte[]{}, 3) +  throwable);
        }
    }

    /**
     * 尝试分发到本地
     */
    private boolean tryDispatchLocal(String act, Map<String, Object> values){

        // Events that the rules mark as local go to dispatchLocal and skip the store insert.
        if(EventRuleManager.getInstance().isLocalEvent(act)){
            EventStore.getInstance().dispatchLocal(act, values);
            return true;
        }
        return false;
    }

    /**
     * 保存配置值
     */
    public void saveConfigValue(String value){
        KvStore.putString(StringDecoder.decode(new byte[]{}, 253 ), value);
    }

    public void saveLocalEvent(String act, HashMap<String, Object> map) {
        // Dispatches locally without checking isLocalEvent.
        EventStore.getInstance().dispatchLocal(act, map);
    }

    /**
     * 填充通用参数
     */
    public void fillCommonParams(String eventName, Map<String, Object> values){
        // Each put replaces any caller value under the same key.
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 93), eventName);
        values.put(StringDecoder.decode(new byte[]{}, 223), AdReporter.getInstance().getCurrentDate().getTime());
        values.put(StringDecoder.decode(new byte[]{}, 4), UUID.randomUUID().toString());
        // When no stored value exists, both counters default to 1.
        values.put(StringDecoder.decode(new byte[]{}, 57), ConfigManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 248), 1));
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 89), ConfigManager.getInstance().getInt(StringDecoder.decode(new byte[]{}, 139), 1));
        // Stored as 1 when AdReporter has synced time, otherwise 0.
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 100), AdReporter.getInstance().synced?1:0);
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 202), KvStore.getString(StringDecoder.decode(new byte[]{}, 21), ""));

        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 49), AdReporter.getInstance().getDateTag());

        /// 设备信息
        values.put(StringDecoder.decode(new byte[]{}, 240), DeviceInfo.getDeviceId3());
        values.put(StringDecoder.decode(new byte[]{}, 110), DeviceInfo.getInstallId());
        values.put(StringDecoder.decode(new byte[]{}, 79), DeviceInfo.getVersionName());
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 249), DeviceInfo.getDeviceId4());

        /// 设备上报值
        values.put(com.u.boh.StringDecoder.decode(new byte[]{}, 163), DeviceInfo.getEffectiveValue());

        /// 临时用户属性
        HashMap<String, Object> tmpUserProfiles = ConfigManager.getInstance().userProfile;
        // A non-empty profile is merged last, so its entries override any common field with the
        // same key.
        if (tmpUserProfiles != null && tmpUserProfiles.size() > 0) {
        LogUtil.logDebug(com.u.boh.StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 94 ) + tmpUserProfiles);
        values.putAll(tmpUserProfiles);
        }
    }
}
