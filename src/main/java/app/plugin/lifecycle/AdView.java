/*
 * Ad view contract: a tag list, show attempts by id and type, readiness and per-id enabled checks,
 * attaching into a FrameLayout, show and hide, event, error and record reporting, and methods
 * returning an int, a JSONObject or a code from String arguments.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import app.plugin.sdk.core.bridge.model.AdData;

public interface AdView {
    void setTags(List<String> tags);

    boolean tryShow(boolean forceRequest, String adId, String adType);
    int indexOf(String s, String result);

    boolean isReady();

    void addView(FrameLayout container);

    boolean isEnabled(String adId);

    void show();

    void hide();

    void onEvent(AdData adData, int adId, String adType, String data);

    int getValue(String errorMessage, String field);
    JSONObject getJsonConfig(String errorMessage, boolean field);

    /**
     * The Activity arrives through a WeakReference, so the passed reference does not by itself
     * keep the Activity alive.
     */
    void report(WeakReference<Activity> activityRef, int eventType1, String eventName, String errorMessage);

    int getCode(String errorMessage);

    public void onError(int eventType1, String eventName);

    void onRecord(int position, String imageId, String eventName);
}
