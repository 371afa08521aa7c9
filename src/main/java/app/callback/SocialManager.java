/*
 * Keeps one shared registry of channel plugins and routes social requests (login, sharing,
 * invites, user info, permissions and mini-program or app launch) to the plugin whose getType
 * equals a requested agent type. init reads plugin class names from XML held in assets and loads
 * each class by reflection. An instance joins the registry only once the plugin reports it is
 * ready. A second asset then chooses the default agent type. Most request methods hand their work
 * to MainThreadHelper.post2 and report back through a caller's ResultCallback or through
 * CallbackBridge. The class also holds listeners waiting for the wxAppid value and listeners for
 * launch results.
 */
package app.callback;

import app.eventlog.config.SdkManager;
import app.config4.ConfigFacade;
import sdk.core.base.common.util.AssetReader;
import app.util.MainThreadHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.mibevo.CallbackBridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class SocialManager {

    /**
     * Created on first use by getInstance; every helper runnable in this package reaches the
     * registry through it.
     */
    private static SocialManager instance = null;

    /**
     * Filled asynchronously from runOnReady callbacks, so its order follows plugin readiness, not
     * the order of class names in the config.
     */
    private List<ChannelPlugin> agents = new ArrayList<ChannelPlugin>();
    /**
     * Set at the start of init so that a later call does nothing, even if the first run failed
     * part way.
     */
    private boolean inited = false;
    /**
     * Stays null until the first registerMiniProgramCallbacks call; the dispatch methods treat
     * null and empty the same way.
     */
    private List<LaunchCallback> launchListeners;
    /**
     * Callbacks waiting for wxAppid; each one is removed as soon as it has been given a value.
     */
    private CopyOnWriteArrayList<StringCallback> wxConfigListeners;
    /**
     * volatile so that a value written by setWxAppid is seen by threads that later read it in
     * registerWxConfigCallback.
     */
    private volatile String wxAppid;
    /**
     * Stays 0 until init runs; after init it holds 1 to 4, so getDefaultAgent called before init
     * looks up type 0.
     */
    private int defaultAgentType = 0;

    /**
     * Static and cleared by every readAgentClassNames call, so it only holds the names from the
     * latest read.
     */
    private static final List<String> agentClassNames = new ArrayList<String>() {};

    /**
     * Loads one plugin class by name and registers an instance once the plugin signals readiness;
     * a null name is ignored.
     */
    private void loadAgent(String className ) {
        String logMessage = StringDecryptKt.decryptString(new byte[]{}, 245);
        logMessage+=className;
        LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 198)
                , logMessage);

        if (className == null) {
            return;
        }
        Class agentClass = null;
        Class<ChannelPlugin> agentBaseClass = ChannelPlugin.class;
        ClassLoader loader = getClass().getClassLoader();
        try {
            // Any failure here, such as a missing class, a class without an accessible no-arg
            // constructor or a constructor that throws, is swallowed by the empty catch, so that
            // plugin is skipped.
            agentClass = loader.loadClass(className);
            // Classes that do not implement ChannelPlugin are silently skipped.
            if (agentBaseClass.isAssignableFrom(agentClass)) {
                final ChannelPlugin agentInstance = (ChannelPlugin) agentClass.newInstance();
                LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 15),
                        StringDecryptKt.decryptString(new byte[]{}, 88));

                // The instance is not registered here; it is only added when the plugin runs this
                // Runnable, so getAgent returns null for its type until then.
                agentInstance.runOnReady(SdkManager.obtainInstance().getContext(),  new Runnable() {

                    @Override
                    public void run() {
                        final String logMessage1 =  StringDecryptKt.decryptString(new byte[]{}, 181)+className;

                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 179)
                                , logMessage1);
                        // Goes through the static accessor to reach the agents list of this same
                        // manager.
                        getAgents(SocialManager.this).add(agentInstance);
                    }
                });

            }
        }catch(Exception ex){

        }

    }

    /**
     * Lazily creates the single manager; all helper runnables and the instance methods below rely
     * on this one object.
     */
    public static SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    /**
     * Hands the current wxAppid to every queued listener and empties the queue; setWxAppid calls
     * it after storing a new value.
     */
    private void flushWxConfigListeners() {

        // Locks on the class object, while init locks on the instance, so the two never block each
        // other.
        synchronized (SocialManager.class) {
            if (wxConfigListeners == null || wxConfigListeners.size() == 0) {
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 118),
                        StringDecryptKt.decryptString(new byte[]{}, 175));
                return;
            }

            // The listener list is a CopyOnWriteArrayList, whose iterator reads a snapshot, so
            // removing each listener inside this loop does not break the iteration.
            for (final StringCallback listener : wxConfigListeners) {
                // Listeners get whatever was stored, including null or empty, because only
                // registerWxConfigCallback checks for emptiness.
                listener.onValue(wxAppid);
                wxConfigListeners.remove(listener);
            }

        }
    }

    /**
     * Returns the live agents list itself, so callers that change it change the registry.
     */
    static public List getAgents(SocialManager socialManager) {
        return socialManager.agents;
    }

    /**
     * Fills agentClassNames from XML strings. An asset name read from ConfigFacade selects them.
     * Each document adds at most one class name.
     */
    private void readAgentClassNames(Context context) {

        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 82)
                , StringDecryptKt.decryptString(new byte[]{}, 178));

        // With no context the previous names are kept, because clearing happens only after this
        // check.
        if (context == null) {
            return;
        }
        agentClassNames.clear();

        try {

            // The config value is used as the asset name passed to AssetReader.readAll below.
            String encryptedFlag = ConfigFacade.sharedInstance().getSingleValue(StringDecryptKt.decryptString(new byte[]{104, 43, 87, 48, 49, 114, 51, 113, 109, 86, 52, 52, 80, 87, 79, 102, 112, 65, 61, 61, 10}, 158));

            final String logMessage = StringDecoder.decryptString(new byte[]{-90, -55, -86, -61, -118, -45, -92, 97, 53, 42, 56, -127, -70, -97, -98, 96, -127, 117, -121, -125, 63, 65, -64, 35, 62, -102}, 125)+encryptedFlag;

            LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 169)
                    , logMessage);

            List<String> configContentList = AssetReader.readAll(context, encryptedFlag);
            final String logMessage2 = StringDecoder.decryptString(new byte[]{-22, -123, -26, -113, -58, -97, -24, 45, 121, 102, 116, -51, -26, -61, -49, 44, -55, 63, -23, -64, 97, 4, -126, 97, 124, -40}, 59)+ configContentList;
            LogUtils.logDebug( StringDecryptKt.decryptString(new byte[]{}, 43)
                    , logMessage2);
            // A missing or empty asset list leaves agentClassNames empty, so init loads no
            // plugins.
            if (configContentList == null || configContentList.size() == 0) {
                return;
            } else {

                // The catch blocks sit outside this loop, so one unreadable or malformed document
                // stops the remaining documents from being read.
                for (final String configContent : configContentList) {

                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();

                    // getBytes uses the platform default charset, so the XML text is re-encoded
                    // before parsing.
                    InputStream content = new ByteArrayInputStream(configContent.getBytes());
                    Document doc = builder.parse(content);

                    Element element = doc.getDocumentElement();
                    if (element != null) {

                        LogUtils.logDebug( StringDecoder.decryptString(new byte[]{}, 117)
                                , StringDecryptKt.decryptString(new byte[]{}, 208));

                        // Only the first element with this tag name is used; further matches in
                        // the same document are ignored.
                        Element titleElement = (Element) element.getElementsByTagName(StringDecryptKt.decryptString(new byte[]{}, 13)).item(0);
                        if (titleElement != null) {
                            // The element's full text content becomes a class name as it is,
                            // including any surrounding whitespace.
                            agentClassNames.add(titleElement.getTextContent());
                            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 64),
                                    StringDecoder.decryptString(new byte[]{}, 24)+titleElement.getTextContent()
                            );

                        }
                    }

                }
            }

        } catch (IOException e) {

            e.printStackTrace();

        } catch (ParserConfigurationException e) {

            e.printStackTrace();

        } catch (SAXException e) {

            e.printStackTrace();

        } finally {
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 206)
                    , StringDecryptKt.decryptString(new byte[]{}, 174));
        }

    }

    /**
     * Calls init first, so the plugin classes are loaded before any lifecycle call reaches them.
     * Plugins that are not yet ready are missing from agents and are not notified.
     */
    public void activityOnCreate(Activity paramActivity) {
        init();

        // Each lifecycle method below simply loops over the plugins registered at that moment and
        // passes the Activity on.
        for (ChannelPlugin agent : agents) {
            agent.onPause(paramActivity);
        }
    }

    public void activityOnResume(Activity paramActivity) {
        for (ChannelPlugin agent : agents) {
            agent.onStop(paramActivity);
        }
    }

    public void activityOnSaveInstanceState(Activity paramActivity, Bundle paramBundle) {
        for (ChannelPlugin agent : agents) {
            agent.onRestoreState(paramActivity, paramBundle);
        }
    }

    public void activityOnNewIntent(Activity paramActivity,Intent intent) {
        for (ChannelPlugin agent : agents) {
            agent.onNewIntent(paramActivity,intent);
        }
    }

    public void activityOnConfigurationChanged(Activity paramActivity, Configuration configuration) {
        for (ChannelPlugin agent : agents) {
            agent.onConfigChanged(paramActivity, configuration);

        }
    }

    public void activityonStart(Activity paramActivity) {
        for (ChannelPlugin agent : agents) {
            agent.onPreCreate(paramActivity);
        }
    }

    public void activityOnStop(Activity paramActivity) {
        for (ChannelPlugin agent : agents) {
            agent.onDestroy(paramActivity);
        }
    }

    public void activityOnRestart(Activity paramActivity) {

        for (ChannelPlugin agent : agents) {
            agent.onStart(paramActivity);
        }
    }

    public void activityOnDestroy(Activity paramActivity) {
        for (ChannelPlugin agent : agents) {
            agent.onResume(paramActivity);
        }
    }

    public void activityOnActivityResult(Activity paramActivity,int paramInt1, int paramInt2, Intent paramIntent) {
        for (ChannelPlugin agent : agents) {
            agent.onActivityResult(paramActivity,paramInt1, paramInt2, paramIntent);
        }
    }

    public void activityOnPause(Activity paramActivity) {
        for (ChannelPlugin agent : agents) {
            agent.onPreResume(paramActivity);
        }
    }


    /**
     * Returns the plugin's isInitialized flag, or false when no plugin of this type is registered.
     */
    public boolean isSupportSocialAgent(int agentType) {
        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            return agent.isInitialized();
        }
        return false;
    }

    /**
     * 是否登陆
     */
    public boolean isLogined(int agentType) {
        // Returns the plugin's isSupported flag, or false when no plugin of this type is
        // registered.
        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            return agent.isSupported();
        }
        return false;
    }

    /**
     * Returns the plugin's isReady flag, or false when no plugin of this type is registered.
     */
    public boolean isInited(int agentType) {
        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            return agent.isReady();
        }
        return false;
    }

    /**
     * 初始化代理
     */
    public void init() {
        // Synchronized on the instance so that two concurrent callers cannot both pass the inited
        // check.
        synchronized (this) {
            if (!inited) {
                inited = true;
                // Reads the class names from the context that SdkManager holds; with a null
                // context nothing is read, but inited stays true.
                readAgentClassNames(SdkManager.obtainInstance().getContext());

                for (String agentClassName : agentClassNames) {

                    loadAgent(agentClassName);
                }
                // Set before the asset is read so that a missing or unparseable asset, or an
                // unknown value, still leaves type 1 as the default.
                defaultAgentType = 1;
                try {
                    InputStream inputStream = SdkManager.obtainInstance().getContext().getAssets().open(StringDecoder.decryptString(new byte[]{}, 36)
                    );
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document doc = builder.parse(inputStream);

                    Element element = doc.getDocumentElement();
                    if (element != null) {
                        // Only the first element with this tag is read, and its text is compared
                        // case-insensitively against four values mapping to types 1 to 4. For
                        // example, text matching the third value sets type 3.
                        Element titleElement = (Element) element.getElementsByTagName(StringDecryptKt.decryptString(new byte[]{}, 162)).item(0);
                        if (titleElement != null) {
                            String uiuxType = titleElement.getTextContent();

                            if (uiuxType.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 170))) {
                                defaultAgentType = 1;
                            } else if (uiuxType.equalsIgnoreCase( StringDecryptKt.decryptString(new byte[]{}, 89))) {
                                defaultAgentType = 2;
                            } else if (uiuxType.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 126))) {
                                defaultAgentType = 3;
                            } else if (uiuxType.equalsIgnoreCase(StringDecryptKt.decryptString(new byte[]{}, 155))) {
                                defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    /*
     * 获取代理类
     */
    public ChannelPlugin getAgent(int agentType) {
        // Linear scan in registration order; if two plugins report the same type, the one
        // registered first wins. Returns null when none match.
        ChannelPlugin rlt = null;
        for (ChannelPlugin agent : agents) {
            if (agent.getType() == agentType) {
                rlt = agent;
                break;
            }
        }

        return rlt;
    }

    /**
     * Resolves the type chosen in init at call time, so this returns null until a plugin of that
     * type has been registered.
     */
    public ChannelPlugin getDefaultAgent() {
        return getAgent(defaultAgentType);
    }
    /**
     * 获取用户信息
     */
    public HashMap<String, String> getUserInfo(int agentType) {
        // Copies the plugin's auth info into a new map, or returns null when either the plugin or
        // its info is missing.
        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            ResultInfo resultInfo = agent.getAuthInfo();
            if (resultInfo != null) {
                // A fresh map is filled on each call, so changes the caller makes do not reach the
                // plugin's ResultInfo through this map.
                HashMap<String, String> loginResult = new HashMap<String, String>();
                resultInfo.addToMap(loginResult);
                return loginResult;
            }
        }
        return null;
    }

    /**
     * 获取登录结果
     */
    public HashMap<String, String> getLoginResult(int agentType) {
        // Same as getUserInfo but reads getResultInfo; null means no plugin or no stored result.
        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            ResultInfo resultInfo = agent.getResultInfo();
            if (resultInfo != null) {
                HashMap<String, String> loginResult = new HashMap<String, String>();
                resultInfo.addToMap(loginResult);
                return loginResult;
            }
        }
        return null;
    }

    /**
     * Fire-and-forget: the work is handed to MainThreadHelper.post2, and the plugin's result is
     * discarded by the empty callback.
     */
    public void invite(final HashMap<String, String> hashMap) {
        MainThreadHelper.post2( new Runnable() {

            @Override
            public void run() {

                // The entry read for the agent type must hold a decimal integer; otherwise
                // parseInt throws NumberFormatException inside the posted runnable.
                if (hashMap != null && hashMap.get(StringDecoder.decryptString(new byte[]{}, 163)) != null) {
                    ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decryptString(new byte[]{}, 76))));
                    if (agent != null) {
                        agent.requestData(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(ResultInfo resultInfo) {

                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * Runs synchronously and returns the plugin's isEnabled flag, or false when the map, its type
     * entry or the plugin is missing.
     */
    public Boolean inviteEnable(final HashMap<String, String> hashMap) {

        if (hashMap != null && hashMap.get(StringDecoder.decryptString(new byte[]{}, 73)) != null) {

            ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 58))));

            if (agent != null) {
                return   agent.isEnabled();
            }
        }
        return false;

    }

    /**
     * 分享
     */
    public void share(final HashMap<String, String> hashMap) {
        // Share without a caller callback: the plugin's result message is only written to the
        // Android log.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {

                if (hashMap != null && hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 6)) != null) {
                    ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decryptString(new byte[]{}, 176))));
                    if (agent != null) {
                        agent.reportEvent(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(ResultInfo resultInfo) {
                                // A null result is ignored here, so nothing is logged for it.
                                if (resultInfo != null) {
                                    Log.i(StringDecryptKt.decryptString(new byte[]{}, 188), StringDecryptKt.decryptString(new byte[]{}, 9)
                                            + resultInfo.getMessage());
                                }
                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * 分享 , 带回调
     */
    public void share(final HashMap<String, String> hashMap, final ResultCallback resultCallback) {
        // Unlike login, the caller's callback is never called when the map, its type entry or the
        // plugin is missing.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {

                if (hashMap != null && hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 4)) != null) {
                    ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 40))));
                    if (agent != null) {
                        // The caller's callback is passed straight to the plugin, so the plugin
                        // alone decides when and how often it fires.
                        agent.reportEvent(hashMap, resultCallback);
                    }
                }

            }
        });

    }

    /**
     * 带确认框的分享
     */
    public void shareWithDialog(final HashMap<String, String> hashMap) {
        // Dialog variant that uses queryData instead of reportEvent; a non-null result is only
        // logged.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {

                if (hashMap != null && hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 140)) != null) {
                    ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decryptString(new byte[]{}, 107))));
                    if (agent != null) {
                        agent.queryData(hashMap, new ResultCallback() {
                            @Override
                            public void onResult(ResultInfo resultInfo) {
                                if (resultInfo != null) {
                                    Log.i(StringDecoder.decryptString(new byte[]{}, 239)
                                            , StringDecoder.decryptString(new byte[]{}, 119)
                                            + resultInfo.getMessage());
                                }
                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * 带确认框的分享
     */
    public void shareWithDialog(final HashMap<String, String> hashMap, final ResultCallback resultCallback) {
        // As with share, the callback receives nothing if no plugin matches the parsed type.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {

                if (hashMap != null && hashMap.get(StringDecryptKt.decryptString(new byte[]{}, 127)) != null) {
                    ChannelPlugin agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decryptString(new byte[]{}, 54))));
                    if (agent != null) {
                        agent.queryData(hashMap, resultCallback);
                    }
                }

            }
        });

    }

    /**
     * Deferred through post2; nothing is reported if no plugin of this type is registered.
     */
    public void openApplication(final int agentType) {

        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {
                ChannelPlugin plugin = SocialManager.getInstance().getAgent(agentType);

                if (plugin != null) {
                    plugin.onInit();
                }
            }
        });

    }

    /**
     * 登 录,异步操作
     */
    public void login(int agentType) {
        // The result arrives later through CallbackBridge.onLoginResult by way of LoginRunnable
        // and LoginCallback.
        MainThreadHelper.post2( new LoginRunnable(this, agentType));
    }

    /**
     * 登录
     */
    public void login(int agentType, int callbackType) {

        // Routes through LoginWithTypeRunnable, whose result also reaches
        // CallbackBridge.onLoginResult.
        MainThreadHelper.post2( new LoginWithTypeRunnable(this, agentType, callbackType));

    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(int agentType, int paged) {
        // paged 0 makes UpdateUserInfoRunnable call login; any other value is handed to the
        // plugin's notifyResult.
        MainThreadHelper.post2( new UpdateUserInfoRunnable(this, agentType, paged));
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(final int agentType, final ResultCallback resultCallback) {

        // The caller's callback always gets an answer: the plugin's result, or null when no plugin
        // of this type is registered.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {
                ChannelPlugin plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.login(resultCallback);
                } else {
                    // Callers must accept a null ResultInfo for this case.
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * 注销
     */
    public void logout(final int agentType) {

        // Calls the plugin's release hook; nothing happens and nothing is reported when no plugin
        // matches.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {
                ChannelPlugin agent = SocialManager.getInstance().getAgent(agentType);
                if (agent != null) {
                    agent.release();
                }
            }
        });

    }

    /**
     * 登录
     *
     * @param agentType      代理类型
     * @param resultCallback 结果回调
     */
    public void login(final int agentType, final ResultCallback resultCallback) {

        // Runs the plugin's execute with the caller's callback; if no plugin matches, the callback
        // receives null.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {
                ChannelPlugin plugin = SocialManager.getInstance().getAgent(agentType);
                if (plugin != null) {
                    plugin.execute(resultCallback);
                } else {
                    // Callers must accept a null ResultInfo for this case.
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * 启动小程序
     */
    public void launchMiniProgram(int agentType, String mapsAppWxid, String path) {

        // Unlike most requests here, this runs synchronously on the caller's thread.
        ChannelPlugin agent = SocialManager.getInstance().getAgent(agentType);

        if (agent != null) {

            // When the path is non-empty and contains the marker, every occurrence of the replaced
            // string is removed before the path is passed on; a null path is passed through as is.
            if( !TextUtils.isEmpty(path)&&path.contains(StringDecoder.decryptString(new byte[]{}, 200))){
                path= path.replace(StringDecryptKt.decryptString(new byte[]{}, 52),"");
            }
            agent.onEvent(mapsAppWxid,path);

        }

    }

    /**
     * 微信专有功能
     */
    public void openWxCustomer(final String customerService, final String messageHint, final ResultCallback resultCallback) {

        // Always targets agent type 1, whatever the default agent type is.
        MainThreadHelper.post2(new Runnable() {

            @Override
            public void run() {

                ChannelPlugin agent = getInstance().getAgent(1);
                if (agent != null) {
                    agent.launch(customerService, messageHint, resultCallback);
                } else {
                    // Callers must accept a null ResultInfo when no type-1 plugin is registered.
                    resultCallback.onResult(null);
                }

            }
        });


    }

    /**
     * Runs synchronously and hands the map to the plugin's configure; it is ignored when no plugin
     * matches.
     */
    public void setUserInfo(final int agentType, HashMap<String, String> hashMap) {

        ChannelPlugin agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.configure(hashMap);
        }

    }

    /**
     * 设置微信APPID，并通知监听该参数的回调
     */
    public void setWxAppid(final String appid) {
        // Stored before flushing so that queued listeners receive the new value.
        this.wxAppid = appid;

        flushWxConfigListeners();
    }


    /**
     * Creates the list on first use. Null callbacks are ignored, but the same callback added twice
     * is notified twice.
     */
    public void registerMiniProgramCallbacks(LaunchCallback paramcallback) {
        if (launchListeners == null) {
            launchListeners = new ArrayList<LaunchCallback>();
        }

        if (paramcallback != null) {
            launchListeners.add(paramcallback);
        }

    }

    /**
     * Delivers wxAppid at once if it is already non-empty. Otherwise it queues the callback for
     * the next setWxAppid.
     */
    public void registerWxConfigCallback(StringCallback paramcallback) {
        if (wxConfigListeners == null) {
            // The queue is created before the null check, so even a null argument leaves an empty
            // queue in place.
            wxConfigListeners = new CopyOnWriteArrayList<>();
        }

        if (paramcallback == null) {
            return;
        }

        if (!TextUtils.isEmpty(wxAppid)) {
            paramcallback.onValue(wxAppid);
            // A callback served immediately is never queued, so it gets exactly one value.
            return;
        }
        wxConfigListeners.add(paramcallback);

    }

    /**
     * Notifies every registered launch listener in registration order; nothing happens if none are
     * registered.
     */
    public void dispatchLaunchMiniProgramResult(int errorCode, String extMsg, String isFromLaunchProgramActivity) {
        if (launchListeners == null || launchListeners.isEmpty()) {
            return;
        }

        for (LaunchCallback lunchCallback : launchListeners) {
            // Null entries are skipped, though registerMiniProgramCallbacks never adds one.
            if (lunchCallback == null) {
                continue;
            }
            lunchCallback.onLaunchMiniProgramResult(errorCode, extMsg, isFromLaunchProgramActivity);
        }
    }

    /**
     * Same loop as dispatchLaunchMiniProgramResult but calls onLaunchAppResult.
     */
    public void dispatchLaunchAppResult(String message, int errorId, String errorMsg, String itunesUrl) {
        if (launchListeners == null || launchListeners.isEmpty()) {
            return;
        }

        for (LaunchCallback lunchCallback : launchListeners) {
            if (lunchCallback == null) {
                continue;
            }
            lunchCallback.onLaunchAppResult(message, errorId, errorMsg, itunesUrl);
        }
    }

    /**
     * 类型为3时：指定应用已安装则用 urlOrExt 打开，否则用 pkgname 拼出的链接打开
     */
    public void launchPage(int type, String urlOrExt, String pkgname) {
        // Only type 3 does anything; every other type returns without action.
        if (type == 3) {
            try {
                // getPackageInfo throws when the package is not installed, which jumps to the
                // fallback below.
                SdkManager.obtainInstance().getContext().getPackageManager().getPackageInfo(StringDecryptKt.decryptString(new byte[]{}, 34), 0);
                final Context launchContext = SdkManager.obtainInstance().getContext();
                String action = StringDecryptKt.decryptString(new byte[]{}, 201);
                // urlOrExt is appended to a fixed prefix to build the URI; if startActivity
                // throws, the fallback below runs as well.
                Uri uri = Uri.parse(StringDecoder.decryptString(new byte[]{}, 165) + urlOrExt);
                launchContext.startActivity(new Intent(action, uri));
                return;
            } catch (Exception ex) {
            }

            // Fallback: a URI built from pkgname is opened with a different action.
            final Context launchContext = SdkManager.obtainInstance().getContext();
            Uri uri = Uri.parse(StringDecryptKt.decryptString(new byte[]{}, 227) + pkgname);
            String action = StringDecoder.decryptString(new byte[]{}, 142);
            launchContext.startActivity(new Intent(action, uri));
        }
    }

    /**
     * Asks a plugin for permissions. The plugin type is the last argument, and its answer is
     * forwarded to CallbackBridge.onPermissionResult.
     */
    public void askPeopleForSomething(int paramint1, String[] paramArrayOfString, String paramString1, String paramString2, int paramint2) {
        ChannelPlugin agent = getInstance().getAgent(paramint2);

        // With no plugin for this type, nothing is requested and no result is ever reported.
        if (agent == null) {
            return;
        }

        agent.requestPermission(paramint1, paramArrayOfString, paramString1, paramString2, new ResultCallback() {

            @Override
            public void onResult(ResultInfo paramResultInfo) {
                // The plugin's result is flattened into a new map with addToMap before it is
                // passed on.
                HashMap hashMap = new HashMap();
                paramResultInfo.addToMap(hashMap);
                CallbackBridge.onPermissionResult(hashMap);
            }

        });

    }
}
