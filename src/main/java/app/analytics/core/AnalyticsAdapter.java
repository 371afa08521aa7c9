/*
 * Abstract contract for an analytics backend: init reports success as a boolean, two pay overloads
 * record purchases, event overloads take no, string or map parameters, and the rest mirror
 * Activity lifecycle and result callbacks.
 */
package app.analytics.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class AnalyticsAdapter {

  public abstract boolean init(Context context);

  public abstract void onCreate(Activity activity);

  public abstract void pay(double orderId, String currency, int amount, double price, int quantity);

  public abstract void pay(double orderId, double price, int quantity);

  /**
   * The only non-abstract hook; it does nothing unless a subclass overrides it, so callers get no
   * tracking from it by default.
   */
  public void trackEvent(Context context, String eventName, HashMap<String, String> params) {
  }

  public abstract void event(Context context, String eventName);

  public abstract void event(Context context, String eventName, String params);

  public abstract void event(Context context, String eventName, HashMap<String, String> params);

  public abstract void onResume(Activity activity);

  public abstract void onPause(Activity activity);

  public abstract void onDestroy(Activity activity);

  public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
