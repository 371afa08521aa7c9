/*
 * Base type that every analytics backend extends so that AnalyticsManager can load it by class
 * name and forward calls to it. Subclasses must implement the abstract event, lifecycle, level and
 * currency methods. The methods with empty bodies are optional hooks that do nothing unless
 * overridden. Instances are created reflectively, so a subclass needs an accessible no-argument
 * constructor.
 */
package app.monitor.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsPlugin {

    public abstract void event(Context context, String eventId);

    /**
     * For queued events, every plugin receives one shared map per event; limitedEvent instead
     * passes the caller's own map, with device readings added.
     */
    public abstract void event(Context context, String eventId, HashMap<String, String> args);

    public abstract void eventValue(Context context, String eventId, HashMap<String, String> args, int value);

    /**
     * AnalyticsManager calls this only with a non-null value, the label given to its
     * three-argument event.
     */
    public abstract void event(Context context, String key, String value);

    /**
     * AnalyticsManager ignores the returned flag, so returning false does not stop later calls.
     */
    public abstract boolean init(Context context);

    public abstract void setDebugMode(boolean debug);

    public abstract void onCreate(Activity activity);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public abstract void profileSignIn(String userId, String worldName);

    public abstract void profileSignIn(String uid);

    public abstract void profileSignOff();

    public abstract void setPlayerLevel(int level);

    public abstract void startLevel(String level);

    public abstract void failLevel(String level, String reason);

    public abstract void finishLevel(String level, String reason);

    public abstract void pay(double cash, double coin, int source);

    public abstract void pay(double cash, String item, int amount, double price, int source);

    public abstract void buy(String item, int amount, double price);

    public abstract void use(String item, int amount, double price);

    public abstract void bonus(double coin, int source);

    public abstract void bonus(String item, int amount, double price, int source);

    /**
     * Default does nothing; override it to receive the account id.
     */
    public void setAccountId(String id) {

    }

    public void realTimeUpload(String k, HashMap<String, Object> v) {

    }

    public void trackCommonParameter(Map<String, Object> pMap) {
    }

    public void trackCustomParameter(String key) {
    }

    public void crashUpload(String k, HashMap<String, Object> v) {

    }

    public void setFirstLaunchEvent(Context context, List<String> list) {

    }

    public abstract void setOpenGLContext(GL10 gl);

    public void onPageEnd(String pageName) {
    }

    public void onPageStart(String pageName) {
    }
}
