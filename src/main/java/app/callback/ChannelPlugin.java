/*
 * Base class for a channel integration: subclasses must supply data requests, login, execution,
 * permission requests, result delivery, state queries and result and auth info, while every other
 * hook has an empty default. Outcomes are handed back through ResultCallback as a ResultInfo
 * rather than returned. The Activity hooks let a host forward lifecycle events, and showToast
 * shows subclasses' messages using SdkManager's context.
 */
package app.callback;

import app.eventlog.config.SdkManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

public abstract class ChannelPlugin {

  /**
   * The defaults report no name (null), disabled (false) and no extras (null), so callers reading
   * them from a subclass that overrides nothing must handle null.
   */
  public String getChannelName() {
    return null;
  }

  public Boolean isEnabled() {
    return false;
  }

  public void configure(HashMap<String, String> data) {
  }

  public void prepare(HashMap<String, String> data) {
  }

  public void onInit() {
  }

  public abstract void requestData(HashMap<String, String> data, ResultCallback callback);

  public abstract void login(ResultCallback callback);

  public void launch(String from, String route, ResultCallback callback) {
  }

  public void queryData(HashMap<String, String> data, ResultCallback callback) {
  }

  public void reportEvent(HashMap<String, String> data, ResultCallback callback) {
  }

  public abstract void release();

  public abstract boolean isReady();

  public abstract boolean isSupported();

  public abstract boolean isInitialized();

  public abstract int getType();

  public HashMap<String, String> getExtras() {
    return null;
  }

  public abstract ResultInfo getResultInfo();

  public abstract ResultInfo getAuthInfo();

  public abstract void execute(ResultCallback callback);

  public void onEvent(String event, String params) {
  }

  public void showToast(String text) {
    // Toast.makeText needs a thread with a Looper, normally the main thread, and SdkManager must
    // already hold a context when this runs.
    Toast.makeText(SdkManager.obtainInstance().getContext(), text, Toast.LENGTH_SHORT).show();
  }

  public abstract void notifyResult(ResultCallback callback, int status);

  public void onResume(Activity activity) {
  }

  public void onPause(Activity activity) {
  }

  public void onStart(Activity activity) {
  }

  public void onStop(Activity activity) {
  }

  public void onConfigChanged(Activity activity, Configuration config) {
  }

  public void onActivityCallback(int callRequest, ResultCallback callback) {
  }

  public void runOnReady(Context context, Runnable runnable) {
  }

  public void onRestoreState(Activity activity, Bundle bundle) {
  }

  public void onPreResume(Activity activity) {
  }

  public void onDestroy(Activity activity) {
  }

  public void onPreCreate(Activity activity) {
  }

  public void onNewIntent(Activity activity, Intent intent) {
  }

  /**
   * Takes a request code, the permissions and message and code strings; the outcome reaches the
   * caller only through callback.
   */
  public abstract void requestPermission(int requestCode, String[] permissions, String message, String code, ResultCallback callback);

  public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
