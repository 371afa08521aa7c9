/*
 * Static facade between game code and the PaySdk singleton. Callers register one PayOrderCallback
 * and any number of PayEventListeners. pay wraps a parameter map in a PaymentConfig, tells the
 * callback, then hands the config to PaySdk. registerPayResultListener installs a PaySdk listener
 * that sends pay results to native VUUaZ and channel results with fee info to native tOGTRkkXeyfq,
 * then fans both out to the registered listeners. Most other methods delegate straight to PaySdk,
 * and two post work to the main thread through MainThreadHelper.
 */
package com.soldavia.billing;

import app.eventlog.config.SdkManager;
import app.util.MainThreadHelper;
import app.order.pay.BasePayChannel;
import app.order.pay.DeviceInfoUtil;
import app.order.pay.PaySdk;
import app.order.pay.PaySdk.PayEventListener;
import app.order.pay.PaySdk.PayOrderCallback;
import app.order.pay.PaymentConfig;
import com.u.boh.StringDecoder;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentBridge {

    /**
     * Holds a single delegate: setPayOrderCallback replaces any earlier one, and pay and
     * notifyPayFail skip it while it is null.
     */
    public static PayOrderCallback listener;

   /**
    * Listeners are kept in registration order and duplicates are not filtered, so a listener added
    * twice is notified twice per event.
    */
   public static List<PayEventListener> callbacks = new ArrayList<>();

    public static int getDeviceCode() {
        // Reads the SIM operator type from the application held by SdkManager.
        return DeviceInfoUtil.getSimOperatorType(SdkManager.obtainInstance().getApplication());
    }

    static public void configureInit(boolean initEmptyAd) {
        // Only true changes anything; false leaves the PaySdk init mode untouched.
        if (initEmptyAd) {
            PaySdk.getInstance()
                    .setInitMode(1);
        }
    }


    /**
     * 配置支付代理
     */
    public static void setPayOrderCallback(PayOrderCallback callback) {
        listener = callback;
    }

    /**
     * 支付回调监听
     */
    public static void addPayEventListener(PayEventListener callback) {
        // Nulls are dropped here, but the dispatch loops still skip null entries because the list
        // is public and can be filled directly.
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
    }

    public static void notifyChannelResult(BasePayChannel channel) {
        dispatchChannelResult(channel);
    }

    private static void dispatchChannelResult(BasePayChannel channel) {
        if (callbacks.isEmpty()) {
            return;
        }
        // The for-each walks the live list, so a listener must not add listeners from inside
        // onChannelResult or the ArrayList iterator throws ConcurrentModificationException.
        for (PayEventListener listener : callbacks) {
            if (listener == null) {
                continue;
            }
            listener.onChannelResult(channel);
        }
    }

    public static void notifyPayResult(PaymentConfig config) {
        dispatchPayResult(config);
    }


    private static void dispatchPayResult(PaymentConfig config) {
        if (callbacks.isEmpty()) {
            return;
        }
        for (PayEventListener callback : callbacks) {
            if (callback == null) {
                continue;
            }
            callback.onPayResult(config);
        }
    }

    /**
     * 执行支付
     */
    public static void pay(HashMap<String, String> map) {
        PaymentConfig config = new PaymentConfig(map);
        //监听接口
        if (listener != null) {
            // The callback is told about the request before PaySdk starts the payment.
            listener.onPayRequest(config);
        }
        //执行支付
        PaySdk.getInstance()
                .pay(config);
    }

    /**
     * 支付结果回调
     */
    static public void registerPayResultListener() {
        // With no application, no PaySdk listener is installed, so neither the native methods nor
        // the registered listeners hear PaySdk results; notifyPayFail still reaches the listeners.
        if (SdkManager.obtainInstance().getApplication() == null) {
            return;
        }

        PaySdk.getInstance() // 支付回调配置代理

                .setPayEventListener(new PayEventListener() {
                    @Override
                    public void onPayResult(PaymentConfig config) {
                        // The native side receives the map form of the result before the Java
                        // listeners are notified.
                        VUUaZ(PaymentConfig.toMap(config));
                        notifyPayResult(config);
                    }

                    @Override
                    public void onChannelResult(BasePayChannel channel) {
                        String feeInfoString = channel.getFeeInfoString();
                        // A null fee string skips only the native call; the Java listeners are
                        // still notified.
                        if (null != feeInfoString) {
                            tOGTRkkXeyfq(channel.getPayType(), feeInfoString);
                        }
                        PaymentBridge.notifyChannelResult(channel);
                    }
                });
    }

    //*****************************更多游戏开始

    //打开更多游戏
    static public void openMoreGame() {
        PaySdk.getInstance()
                .openMoreGame();
    }

    //判断是否是更多游戏
    static public boolean isMoreGame() {
        return PaySdk.getInstance()
                .isMoreGame();
    }

    //****************************评论分数开始

    //打开评论
    public static boolean openAppraise() {
        return PaySdk.getInstance().openAppraise();
    }

    //*******************跳转到应用市场
    static public boolean openMarket(String pkName) {
        return PaySdk.getInstance()
                .openMarket(pkName);
    }

    //获取应用市场类型
    static public int getMarketType() {
        return PaySdk.getInstance()
                .getMarketType();
    }

    public static void applyMode(int type) {
        PaySdk.getInstance().applyMode(type);
    }

    public static void dispatchAction() {
        PaySdk.getInstance().dispatchAction();
    }

    //********************游戏退出
    // 打开退出游戏
    public static void openExitGame() {
        PaySdk.getInstance()
                .openExitGame();
    }

    //判断是否退出
    public static boolean isExitGame() {
        return PaySdk.getInstance()
                .isExitGame();
    }


    public static void applyType(int type) {
        PaySdk.getInstance()
                .applyType(type);
    }

    /**
     * The call returns at once and handleAction runs later on the main thread.
     */
    public static void handleActionOnMainThread(final int text) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                PaySdk.getInstance()
                        .handleAction(text);
            }
        });
    }

    public static int getDefaultPayType() {
        return PaySdk.getInstance()
                .getDefaultPayType();
    }

    public static void showToast(final String message) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // The context is fetched when the runnable runs on the main thread, not when
                // showToast is called.
                Toast.makeText(SdkManager.obtainInstance().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void dispatchSecondaryAction() {
        PaySdk.getInstance().dispatchSecondaryAction();
    }

    /**
     * Builds a failure result locally with code -1 and dispatches it straight to the listeners,
     * bypassing PaySdk and VUUaZ.
     */
    public static void notifyPayFail() {
        if (listener != null) {
            listener.onFail();
        }
        PaymentConfig config = new PaymentConfig();
        config.setResultCode(-1);
        dispatchPayResult(config);
    }

    public static void requestOrder(String nonceStr, String productId, int channelType, String parterUserId,
                                            String partnerOrderNo, String notifyUrl, int type, int type2, String textContent) {
        PaySdk.getInstance()
                .requestOrder(nonceStr, productId, channelType, parterUserId, partnerOrderNo, notifyUrl, type, type2, textContent);
    }

    public static void requestOrderFromString(String requestData) {
        if (requestData == null) {
            return;
        }
        // Inputs of nine characters or fewer are rejected before any split.
        if (requestData.length() <= 9) {
            return;
        }
        // The limit of -1 keeps trailing empty fields, so an empty last field still counts toward
        // the nine required.
        String[] split = requestData.split(StringDecoder.decode(new byte[]{}, 98), -1);
        // Fields past the ninth are ignored.
        if (split.length < 9) {
            return;
        }
        // Fields 2, 6 and 7 must parse as ints; a value such as "abc" in field 2 throws, and every
        // exception here, including any from requestOrder, is swallowed so the request is silently
        // dropped.
        try {
            requestOrder(split[0], split[1], Integer.parseInt(split[2]),
                    split[3], split[4], split[5], Integer.parseInt(split[6]),
                    Integer.parseInt(split[7]), split[8]);
        } catch (Exception e) {
        }
    }
    // **************************************** jni相关 ****************************************

    public native static void NmDIlhMTIAWLxn(String json);

    public native static void VUUaZ(HashMap<String, String> results);

    public native static void FVoX(HashMap<String, String> result);

    public static native void WeSssw(String oldTag, int i, int mode, String selectedTag,String BackgroundTags);

    public static native void ReWqKez(String recorde);

    /**
     * Only called when the channel's fee info string is non-null.
     */
    public static native void tOGTRkkXeyfq(int payType, String feeInfoString);

    public static native void YKeLWZdrhcoGmfnbi();
}
