/*
 * Fans analytics calls out to a list of AnalyticsPlugin instances and feeds some of them to
 * GalleryViewModel as key behaviour events. applicationAttachBaseContext fills the plugin list
 * from XML asset files, and init starts the worker thread. Most methods forward synchronously to
 * every plugin. Calls to the map form of event only queue the event in pendingEvents; the worker
 * thread later adds extra parameters, hands a copy to each plugin and to trackKeyEvent.
 */
package app.monitor.bridge;

import app.dispatch.base.SingletonBase;
import sdk.core.base.common.util.AssetReader;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.UsageTracker;
import app.config4.ConfigFacade;
import app.eventlog.config.SdkManager;
import app.monitor.core.GalleryViewModel;

import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class AnalyticsManager extends SingletonBase {
    /**
     * Queue of event id and argument map pairs, written by callers of event and drained by
     * eventThread; every access holds this list's monitor.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
    /**
     * Filled only by loadPlugin during applicationAttachBaseContext, so forwarding methods called
     * before that reach no plugin.
     */
    private final List<AnalyticsPlugin> plugins = new ArrayList<>();
    public static final String TAG = StringDecoder.decode(new byte[]{}, 212);
    /**
     * Tri-state probe result for GalleryViewModel: -1 not yet checked, 0 unavailable, 1 available.
     */
    private int backendState = -1;
    private boolean initialized = false;
    // Drains the queued events and dispatches them, then waits until notified of new ones.
    private Thread eventThread = new Thread() {
        public void run() {
            super.run();
            ArrayList<Map.Entry<String, HashMap<String, String>>> readyEvents = new ArrayList<>();
            do {
                try {
                    // Moves the whole queue into a local list under the lock, so plugins run
                    // without holding it and callers are not blocked by slow dispatch.
                    synchronized (pendingEvents) {
                        readyEvents.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (readyEvents.size() > 0) {
                        dispatchEvents(SdkManager.obtainInstance().getApplication(), readyEvents);
                        readyEvents.clear();
                    }
                    // The emptiness check and the wait share the eventThread monitor that event()
                    // needs to notify, so an event queued after the check cannot have its notify
                    // slip in before the wait begins.
                    synchronized (eventThread) {
                        if (pendingEvents.isEmpty()) {
                            this.wait();
                        }
                    }
                    // The pause after each wake lets further events collect, so they are
                    // dispatched as one batch.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    // A failure is only logged and the loop carries on, so the worker thread keeps
                    // running.
                    e.printStackTrace();
                    String as1 = StringDecoder.decode(new byte[]{}, 55);
                    as1 = as1 + e;
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 190), as1);
                }
            } while (true);
        }
    };

    /**
     * Runs on eventThread; one Throwable from any plugin ends the whole batch, and the later
     * entries in it are not dispatched.
     */
    private void dispatchEvents(Application ctx, ArrayList<Map.Entry<String, HashMap<String, String>>> readyEvents) {
        try {
            if (readyEvents.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> entry : readyEvents) {
                final String eventId = entry.getKey();
                HashMap<String, String> pendingArgs = entry.getValue();

                // May add timing entries to the queued map in place, before any plugin sees it.
                sdkExtendParameters(eventId, pendingArgs);

                // All plugins and trackKeyEvent share this single copy, so a plugin that changes
                // it affects what later plugins receive.
                HashMap<String, String> argsCopy = new HashMap<>(pendingArgs);
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 171) + eventId);

                for (AnalyticsPlugin plugin : plugins) {
                    plugin.event(ctx.getApplicationContext(), eventId, argsCopy);
                }
                trackKeyEvent(eventId, argsCopy);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            String log = StringDecoder.decode(new byte[]{}, 154) + e2;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 182), log);
        }
    }


    /**
     * Collects plugin class names from XML assets, keeping the first occurrence of each, then
     * instantiates them in that order.
     */
    private void loadPlugins(Context ctx) {
        List<String> configs = new ArrayList<>();
        // This handler wraps the whole loop: a file that fails to read or parse skips the
        // remaining files, but names collected so far are still loaded below.
        try {
            // The asset location comes from a config value; a null or empty result leaves the
            // plugin list unchanged.
            List<String> analyticsConfigs = AssetReader.readAll(ctx, ConfigFacade.sharedInstance().getSingleValue(StringDecoder.decode(new byte[]{}, 244)));
            if (analyticsConfigs == null || analyticsConfigs.size() == 0) {
                return;
            }
            for (String confXmlString : analyticsConfigs) {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(confXmlString.getBytes())).getDocumentElement();
                if (root != null) {
                    // Only the first matching element in each file is used; its text content is
                    // taken as a fully qualified class name.
                    Element analyticsElement = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 189)).item(0);
                    if (analyticsElement != null && !configs.contains(analyticsElement.getTextContent())) {
                        configs.add(analyticsElement.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for (String pn : configs) {
            loadPlugin(pn, ctx);
        }
    }

    // Instantiates the named class and registers it when it is an AnalyticsPlugin.
    private void loadPlugin(String pn, Context ctx) {
        if (pn == null) {
            return;
        }
        // Resolves the name with the loader that loaded this class.
        ClassLoader cl = this.getClass().getClassLoader();
        Class<AnalyticsPlugin> apc = AnalyticsPlugin.class;
        try {
            Class loadedClass = cl.loadClass(pn);
            // Classes that do not extend AnalyticsPlugin are silently skipped.
            if (apc.isAssignableFrom(loadedClass)) {
                // Needs an accessible no-argument constructor; any failure here is swallowed and
                // that plugin is just absent.
                AnalyticsPlugin plugin = (AnalyticsPlugin) loadedClass.newInstance();
                plugins.add(plugin);
            }
        } catch (Exception e) {
        }
    }

    public void activityOnActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(final Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onCreate(activity);
        }
    }

    public void activityOnDestroy(final Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onDestroy(activity);
        }
    }

    public void activityOnPause(final Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPause(activity);
        }
    }

    public void activityOnResume(final Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onResume(activity);
        }
    }

    /**
     * Plugins are loaded here, so this must run before init and before the other forwarding
     * methods if plugins are to receive those calls.
     */
    public void applicationAttachBaseContext(final Application application, final Context base) {
        loadPlugins(application);
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(final Application application) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationOnCreate(application);
        }
    }

    public void bonus(final double amount, final int reason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(amount, reason);
        }
    }

    public void bonus(final String item, final int n, final double bonus, final int reason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(item, n, bonus, reason);
        }
    }

    public void buy(final String item, final int n, final double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.buy(item, n, price);
        }
    }

    public void crashUpload(final String messageID, final HashMap<String, Object> messageObject) {
        try {
            // A Throwable from one plugin stops the remaining plugins from receiving the upload,
            // but it does not reach the caller.
            for (AnalyticsPlugin plugin : plugins) {
                plugin.crashUpload(messageID, messageObject);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void event(final Context ctx, final String eventId) {
        // Ids with this prefix go through the queued map path, with an empty map, so they get
        // sdkExtendParameters on the worker thread; other ids are delivered synchronously.
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(StringDecoder.decode(new byte[]{}, 163))) {
            this.event(ctx, eventId, new HashMap<String, String>());
            return;
        }
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(ctx, eventId);
        }
        // Plain events reach the key event tracker with null arguments.
        trackKeyEvent(eventId, null);
    }

    public void event(final Context ctx, final String eventId, final String label) {
        // A null label falls back to the plain event, so plugins never get a null label through
        // this overload.
        if (label == null) {
            event(ctx, eventId);
            return;
        }
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(ctx, eventId, label);
        }
        HashMap<String, String> parameters = new HashMap<String, String>(1);
        // The tracker sees the label keyed by the event id, for example ("level", "3") becomes
        // {"level": "3"}.
        parameters.put(eventId, label);
        trackKeyEvent(eventId, parameters);
    }

    /**
     * Returns as soon as the event is queued; plugins receive it later on eventThread, and only
     * after init has started that thread.
     */
    public void event(Context ctx, final String eventId, HashMap<String, String> args) {
        try {
            synchronized (this.pendingEvents) {
                // The argument map is copied, so a caller changing its map afterwards does not
                // alter the queued event.
                this.pendingEvents.add(new AbstractMap.SimpleEntry(eventId, new HashMap(args)));
            }

            // Wakes the worker if it is waiting; notify needs the thread object's monitor, which
            // is also what the worker waits on.
            synchronized (this.eventThread) {
                this.eventThread.notify();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            String s1 = StringDecoder.decode(new byte[]{}, 46) + e;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 162), s1);
        }
    }

    /**
     * Synchronous, and unlike event it is not passed to trackKeyEvent.
     */
    public void eventValue(final Context ctx, final String eventId, final HashMap<String, String> args, final int value) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.eventValue(ctx, eventId, args, value);
        }
    }

    public void failLevel(final String levelId, final String failReason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.failLevel(levelId, failReason);
        }
        // Level calls reach the key tracker as a fixed prefix joined to the level id, with no
        // arguments.
        trackKeyEvent(StringDecoder.decode(new byte[]{}, 240) + levelId, null);
    }

    public void finishLevel(final String levelId, final String finishReason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.finishLevel(levelId, finishReason);
        }
        trackKeyEvent(StringDecoder.decode(new byte[]{}, 202) + levelId, null);
    }

    public static AnalyticsManager getInstance() {
        // Casts the instance that SingletonBase keeps for this class.
        return (AnalyticsManager) getInstance(AnalyticsManager.class);
    }

    public void init(Context context) {
        // The flag makes init run once, which also stops a second start call on eventThread, since
        // a thread can be started only once.
        if (!initialized) {
            initialized = true;
            if (eventThread != null) {
                eventThread.start();
            }
            for (AnalyticsPlugin plugin : plugins) {
                plugin.init(context);
            }
            // Writes the stored flag and sends the extra event only while the stored value reads
            // 0.
            if (KvStore.getInt4(StringDecoder.decode(new byte[]{}, 176), 0) == 0) {
                KvStore.putInt4(StringDecoder.decode(new byte[]{}, 42), 1);
                this.event(context, StringDecoder.decode(new byte[]{}, 22));
            }
            // Sent on every first init call, after the plugins' own init.
            this.event(context, StringDecoder.decode(new byte[]{}, 131));
        }
    }

    public void limitedEvent(final Context ctx, final String eventId, HashMap<String, String> limitedPageMap) {
        // A caller-supplied map is changed in place: the four device readings below are added to
        // it.
        HashMap<String, String> input = limitedPageMap;
        if (input == null) {
            input = new HashMap<String, String>();
        }
        String value = DeviceInfo.getWifiSsid();
        input.put(StringDecoder.decode(new byte[]{}, 167), value);
        value = DeviceInfo.getVolumeLevel() + "";
        input.put(StringDecoder.decode(new byte[]{}, 127), value);
        value = DeviceInfo.getBatteryLevel() + "";
        input.put(StringDecoder.decode(new byte[]{}, 4), value);
        value = DeviceInfo.getBatteryLevel2() + "";
        input.put(StringDecoder.decode(new byte[]{}, 100), value);
        // Delivered synchronously to plugins only; it neither goes through the queue nor reaches
        // trackKeyEvent.
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(ctx, eventId, input);
        }
    }

    public void onPageEnd(final String pageName) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageEnd(pageName);
        }
    }

    public void onPageStart(final String pageName) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageStart(pageName);
        }
    }

    public void pay(final double cash, final double coin, final int reason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(cash, coin, reason);
        }
    }

    public void pay(final double cash, final String item, final int n, final double price, final int reason) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(cash, item, n, price, reason);
        }
    }

    public void profileSignIn(final String userID) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(userID);
        }
    }

    public void profileSignIn(final String provider, final String userID) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(provider, userID);
        }
    }

    public void profileSignOff() {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignOff();
        }
    }

    public void realTimeUpload(final String messageID, final HashMap<String, Object> messageObject) {
        try {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.realTimeUpload(messageID, messageObject);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on eventThread for queued events and changes args in place; ids that are empty or lack
     * the prefix are left untouched.
     */
    public void sdkExtendParameters(String eventId, HashMap<String, String> args) {
        try {
            if (TextUtils.isEmpty(eventId) ||
                    !eventId.startsWith(StringDecoder.decode(new byte[]{}, 142))) {
                return;
            }
            int lastPlayTime = UsageTracker.getInstance().getSecondsSinceLastOpen();
            // Seconds above 40 are capped at "40" and a marker entry is added; for example 90
            // seconds stores "40" plus the marker, while 25 seconds stores "25" under another key.
            if (lastPlayTime > 40) {
                args.put(StringDecoder.decode(new byte[]{}, 125), "" + 40);
                args.put(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 122));
            } else {
                args.put(StringDecoder.decode(new byte[]{}, 241), lastPlayTime + "");
            }
            // The millisecond entry uses the uncapped seconds, so 90 seconds gives "90000" even
            // when the other entry says 40.
            args.put(StringDecoder.decode(new byte[]{}, 60), (lastPlayTime * 1000) + "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(final String accountID) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setAccountId(accountID);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> whitelistEvents) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setFirstLaunchEvent(context, whitelistEvents);
        }
    }

    public void setOpenGLContext(final GL10 gl10) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setOpenGLContext(gl10);
        }
    }

    public void setPlayerLevel(final int levelId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setPlayerLevel(levelId);
        }
        trackKeyEvent(StringDecoder.decode(new byte[]{}, 253) + levelId, null);
    }

    public void startLevel(final String levelId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.startLevel(levelId);
        }
        trackKeyEvent(StringDecoder.decode(new byte[]{}, 181) + levelId, null);
    }

    public void use(final String item, final int n, final double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.use(item, n, price);
        }
    }

    public void trackCommonParameter(Map<String, Object> map) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCommonParameter(map);
        }
    }

    public void trackCustomParameter(String id) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCustomParameter(id);
        }
    }

    // Checks once whether GalleryViewModel is available before forwarding key events to it.
    public void trackKeyEvent(String eventId, HashMap<String, String> args) {
        // Probes only on the first call; if getInstance throws, the state stays 0 and forwarding
        // is off from then on without retrying.
        if (backendState == -1) {
            backendState = 0;
            try {
                GalleryViewModel.getInstance();
                backendState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (backendState == 1) {
            GalleryViewModel.getInstance().keyBehaviorEvent(eventId, args);
        }
    }

}
