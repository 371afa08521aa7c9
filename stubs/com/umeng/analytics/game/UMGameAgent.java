// Stand-in for the Umeng game analytics SDK's UMGameAgent: there is no Umeng server here, so each call is
// written to logcat (tag "UMGameAgent") and nothing is sent.
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    private UMGameAgent() {
    }

    public static void buy(String item, int amount, double price) {
        Log.d(TAG, "buy " + item + " x" + amount + " @" + price);
    }

    public static void use(String item, int amount, double price) {
        Log.d(TAG, "use " + item + " x" + amount + " @" + price);
    }

    public static void bonus(String item, int amount, double price, int trigger) {
        Log.d(TAG, "bonus " + item + " x" + amount + " @" + price + " trigger " + trigger);
    }

    public static void bonus(double coin, int trigger) {
        Log.d(TAG, "bonus " + coin + " trigger " + trigger);
    }

    /**
     * Only logs; no payment is counted, where Umeng records it for revenue statistics.
     */
    public static void pay(double money, double coin, int source) {
        Log.d(TAG, "pay " + money + " coin " + coin + " source " + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.d(TAG, "pay " + money + " " + item + " x" + number + " @" + price + " source " + source);
    }

    public static void setPlayerLevel(int level) {
        Log.d(TAG, "player level " + level);
    }

    public static void startLevel(String level) {
        Log.d(TAG, "start level " + level);
    }

    public static void finishLevel(String level) {
        Log.d(TAG, "finish level " + level);
    }

    public static void failLevel(String level) {
        Log.d(TAG, "fail level " + level);
    }
}
