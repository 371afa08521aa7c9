/*
 * Static facade that forwards game and app analytics calls (levels, payments, purchases, item use,
 * bonuses, profile sign-in and sign-out, page timing and custom events) to the AnalyticsManager
 * singleton. Event methods that need an Android context read it from the SdkManager instance at
 * each call rather than storing one. The only local logic is parseParams, which flattens a JSON
 * object string into a string map for trackEventJson. Every other method passes its arguments
 * through unchanged.
 */
package com.ixletro;

import app.eventlog.config.SdkManager;
import app.monitor.bridge.AnalyticsManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {

  /**
   * Item-based bonus overload; trackCurrencyBonus forwards the amount-only variant of the same
   * manager call.
   */
  public static void trackBonus(String paramString, int paramInt1, double paramDouble, int paramInt2)
  {
    AnalyticsManager.getInstance().bonus(paramString, paramInt1, paramDouble, paramInt2);
  }

  public static void signInProfile(String paramString)
  {
    AnalyticsManager.getInstance().profileSignIn(paramString);
  }

  public static void trackLevelFinish(String paramString1, String paramString2)
  {
    AnalyticsManager.getInstance().finishLevel(paramString1, paramString2);
  }

  /**
   * A null or empty JSON string sends no event at all. Otherwise the string is flattened by
   * parseParams. Malformed JSON still sends the event, carrying whichever pairs were read before
   * parsing failed, possibly none.
   */
  public static void trackEventJson(String paramString1, String paramString2)
  {
    if (TextUtils.isEmpty(paramString2)) {
      return;
    }
    HashMap<String, String> localHashMap = parseParams(paramString2);
    AnalyticsManager.getInstance().event(SdkManager.obtainInstance().getContext(), paramString1, localHashMap);
  }

  public static void trackLevelFail(String paramString1, String paramString2)
  {
    AnalyticsManager.getInstance().failLevel(paramString1, paramString2);
  }

  public static void trackPayment(double paramDouble1, double paramDouble2, int paramInt)
  {
    AnalyticsManager.getInstance().pay(paramDouble1, paramDouble2, paramInt);
  }

  public static void trackLevelStart(String paramString)
  {
    AnalyticsManager.getInstance().startLevel(paramString);
  }

  /**
   * Label variant: the second argument goes to the manager as a plain string, not parsed as JSON.
   */
  public static void trackEvent(String paramString1, String paramString2)
  {
    AnalyticsManager.getInstance().event(SdkManager.obtainInstance().getContext(), paramString1, paramString2);
  }

  public static void signOutProfile()
  {
    AnalyticsManager.getInstance().profileSignOff();
  }

  public static void trackPurchase(String paramString, int paramInt, double paramDouble)
  {
    AnalyticsManager.getInstance().buy(paramString, paramInt, paramDouble);
  }

  /**
   * Name-only variant, with no attributes attached.
   */
  public static void trackEventName(String paramString)
  {
    AnalyticsManager.getInstance().event(SdkManager.obtainInstance().getContext(), paramString);
  }

  public static void trackCurrencyBonus(double paramDouble, int paramInt)
  {
    AnalyticsManager.getInstance().bonus(paramDouble, paramInt);
  }

  public static void trackEventWithParams(String paramString, HashMap<String, String> paramHashMap)
  {
    AnalyticsManager.getInstance().event(SdkManager.obtainInstance().getContext(), paramString, paramHashMap);
  }

  /**
   * Detailed payment overload that also carries a string argument; the plain trackPayment forwards
   * only the numeric values.
   */
  public static void trackPaymentDetailed(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2)
  {
    AnalyticsManager.getInstance().pay(paramDouble1, paramString, paramInt1, paramDouble2, paramInt2);
  }

  public static void signInProfileWithProvider(String paramString1, String paramString2)
  {
    AnalyticsManager.getInstance().profileSignIn(paramString1, paramString2);
  }

  /**
   * Only the map's keys are used and its values are ignored. The keys are copied into a new
   * ArrayList because the manager takes a list. Their order is the HashMap's unspecified iteration
   * order.
   */
  public static void setFirstLaunchEvents(HashMap<String, String> paramHashMap)
  {
    Set<String> localSet = paramHashMap.keySet();
    ArrayList<String> localArrayList = new ArrayList<>();
    localArrayList.addAll(localSet);
    AnalyticsManager.getInstance().setFirstLaunchEvent(SdkManager.obtainInstance().getContext(), localArrayList);
  }

  public static void trackPageStart(String paramString)
  {
    AnalyticsManager.getInstance().onPageStart(paramString);
  }

  /**
   * Like trackEventWithParams, but also forwards an integer value alongside the attribute map.
   */
  public static void trackEventValue(String paramString, HashMap<String, String> paramHashMap, int paramInt)
  {
    AnalyticsManager.getInstance().eventValue(SdkManager.obtainInstance().getContext(), paramString, paramHashMap, paramInt);
  }

  /**
   * Turns a flat JSON object into a string map. For example, {"a":"x","b":2} gives {a=x, b=2},
   * because getString turns non-string values into their text; nested objects and arrays become
   * their JSON text. Empty input or an empty object gives an empty map. The map is never null.
   */
  private static HashMap<String, String> parseParams(String paramString)
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    try
    {
      boolean bool = TextUtils.isEmpty(paramString);
      if (bool) {
        return localHashMap;
      }
      JSONObject localJSONObject = new JSONObject(paramString);
      JSONArray localJSONArray = localJSONObject.names();
      // names() is null for an empty object
      if (localJSONArray == null) {
        return localHashMap;
      }
      int i = 0;
      // The keys come from names(), so every lookup below finds a value. Duplicate keys in the
      // source text cannot occur here because JSONObject keeps one value per name.
      while (i < localJSONArray.length())
      {
        localHashMap.put(localJSONArray.getString(i), localJSONObject.getString(localJSONArray.getString(i)));
        i += 1;
      }
      return localHashMap;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localHashMap;
  }

  public static void trackItemUse(String paramString, int paramInt, double paramDouble)
  {
    AnalyticsManager.getInstance().use(paramString, paramInt, paramDouble);
  }

  public static void setPlayerLevel(int paramInt)
  {
    AnalyticsManager.getInstance().setPlayerLevel(paramInt);
  }

  /**
   * Counterpart of trackPageStart, forwarding the page name to the manager's page-end call.
   */
  public static void trackPageEnd(String paramString)
  {
    AnalyticsManager.getInstance().onPageEnd(paramString);
  }
}
