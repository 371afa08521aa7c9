/*
 * Abstract base for payment channels: subclasses supply init, pay type, pay attribute and pay,
 * while the base loads the fee configuration, offers empty Activity lifecycle hooks and handles
 * the end of a payment. initFeeInfo installs payResultCallback into OrderManager, so later order
 * results flow into PaySdk. When a payment ends, onPayFinish records usage, logs, and for result
 * code 0 calls reportPayStatus, which may tag the order id in OrderManager's store, clear an entry
 * already stored, or schedule a delayed QueryTask whose callback records the queried order.
 * haveFeeItem(String) and getFeeInfoString expect initFeeInfo to have run first, because they read
 * mFeeInfo without a null check.
 */
package app.order.pay;

import app.callback2.RequestCallback;
import app.model3.Request2;
import app.model3.Response2;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.MainThreadHelper;
import app.toast.ToastUtils;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.u.boh.StringDecoder;

public abstract class BasePayChannel implements StringTable {

    public ConfigReader mFeeInfo = null;
    public boolean mIsInited = false;
    private boolean initFinished = false;
    private PayFinishListener payFinishListener;
    public QuotaManager mPayAgentRecord = null;

    /**
     * Volatile so a thread reading the field sees the listener as assigned; initFeeInfo hands it
     * to OrderManager, and every order result it receives is forwarded to
     * PaySdk.handleOrderResult.
     */
    private volatile OrderManager.OrderResultListener payResultCallback =
            new OrderManager.OrderResultListener() {
                @Override
                public void onOrderResult(Response2 response, Request2 request) {
                    PaySdk.getInstance().handleOrderResult(response, request);
                }
    };

    /**
     * Error codes 10 and 11 append the id under one key, while 104, 106 and 107 append it under
     * another; other codes append nothing. Example: code 106 with no stored entry and
     * shouldSkipInit true appends the id, then queries it 2000 ms later.
     */
    private void reportPayStatus(String orderId, int errorCode) {
        if (OrderManager.getInstance2().isVersionSupported()) {
            return;
        }
        switch (errorCode) {
            case 10:
            case 11:
                OrderManager.getInstance2().appendOrderId(StringDecryptKt.decryptString(new byte[]{}, 251), orderId);
                break;
            case 104:
            case 106:
            case 107:
                OrderManager.getInstance2().appendOrderId(StringDecryptKt.decryptString(new byte[]{}, 120), orderId);
                break;
        }

        OrderManager orderManager = OrderManager.getInstance2();
        boolean isStored = orderManager.isOrderStored(StringDecryptKt.decryptString(new byte[]{}, 97), orderId);
        // An id already stored under this key is removed, and no query is scheduled.
        if (isStored) {
            OrderManager.getInstance2().removeOrderIdFromStore(
                    StringDecoder.decode(new byte[]{}, 89), orderId);
            return;
        }

        // The delayed query is scheduled only when shouldSkipInit returns true.
        if (!PayUtils.shouldSkipInit()) {
            return;
        }

        QueryTask queryTask = new QueryTask(this, orderId);
        MainThreadHelper.postDelayed2(queryTask, 2000L);
    }


    /**
     * Keeps only the order id; the channel passed to the constructor is not stored.
     */
    public static class QueryTask implements Runnable {
        public final String orderId;

        public QueryTask(BasePayChannel baseOverseaPayChannel, String orderId) {
            this.orderId = orderId;
        }


        @Override
        public void run() {
            // Passes this task to the callback so the callback can reach the order id after the
            // asynchronous query.
            OrderManager.getInstance2().queryOrderAsync(this.orderId, new QueryCallback(this));
        }

        public static class QueryCallback implements RequestCallback {
            public final QueryTask queryTask;

            public QueryCallback(QueryTask queryTask) {
                this.queryTask = queryTask;
            }

            @Override
            public void handle(Response2 rep, Request2 req) {
                // A null or failed response leaves the stored id in place, and nothing here
                // retries.
                if (rep == null || !rep.isSuccess()) {
                    return;
                }
                // The id is removed from the store before the response body is recorded against
                // it.
                OrderManager.getInstance2().removeOrderIdFromStore(
                        StringDecryptKt.decryptString(new byte[]{}, 209), this.queryTask.orderId);
                OrderManager.getInstance2().recordOrder(rep.getBody(), this.queryTask.orderId);
            }
        }
    }


    public abstract String getFeeInfoFileName();

    public String getFeeInfoString() {
        return mFeeInfo.getRawXml();
    }

    /**
     * A null context returns false and leaves both the listener and mFeeInfo untouched. Otherwise
     * any previous ConfigReader is replaced, and true is returned whatever load does with xml.
     */
    public boolean initFeeInfo(Context context, String xml) {
        if (context == null) {
            return false;
        }

        OrderManager.getInstance2().setListener(payResultCallback);

        mFeeInfo = new ConfigReader();
        mFeeInfo.load(context, xml);
        mFeeInfo.getItemCount();
        return true;
    }

    /**
     * Loads the file name that the subclass supplies.
     */
    public boolean initFeeInfo(Context context) {
        return initFeeInfo(context, getFeeInfoFileName());
    }

    public boolean haveFeeItem(String key) {
        return mFeeInfo.getItemsByName(key) != null;
    }

    /**
     * Null-safe form: returns false until initFeeInfo has run.
     */
    public boolean haveFeeItem(String key, int priority) {
        if (mFeeInfo == null) {
            return false;
        }
        return mFeeInfo.findItemByNamePriority(key, priority) != null;
    }

    /**
     * Sets both flags, so isInited and isInitFinished report true, and registers this channel with
     * PaySdk.
     */
    public void onInitFinish() {
        mIsInited = true;
        initFinished = true;
        PaySdk.getInstance().addChannel(this);
    }

    public boolean isSupportLogin() {
        return false;
    }

    public ConfigReader getFeeInfo() {
        return mFeeInfo;
    }

    abstract public boolean init(Context context);

    abstract public int getPayType();

    abstract public int getPayAttribute();

    abstract public void pay(Activity activity, OrderPayInfo payInfo);

    public void onNewIntent(Activity activity, Intent intent) {

    }

    public void onNewIntent(Intent intent) {

    }

    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {

    }

    public void reportUserGameInfo(String id, String uid, int level, String zoneID, String zoneName, String vipLevel, int exp, int rank, String extra) {

    }


    public void onCreate(Activity activity) {

    }

    public void onStart(Activity activity) {

    }

    public void onPause(Activity activity) {

    }

    public void onResume(Activity activity) {

    }

    public void onStop(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    /**
     * Posts the toast to the main thread, so callers on any thread can use it; it uses the SDK's
     * context, not an Activity.
     */
    public void showText(String text) {
        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(SdkManager.obtainInstance().getContext(), text);
            }
        });

    }

    public String getMarketPackage() {
        return "";
    }

    public boolean isInited() {
        return mIsInited;
    }

    public boolean isInitFinished() {
        return initFinished;
    }

    public void setOnBasePayFinish(PayFinishListener listener) {
        payFinishListener = listener;
    }

    public PayFinishListener getOnBasePayFinish() {
        return payFinishListener;
    }

    /**
     * Order of steps: usage is recorded first, status reporting runs only for result code 0, then
     * PaySdk is notified, and the listener set through setOnBasePayFinish is called last. A null
     * info fails at getOrderId.
     */
    public void onPayFinish(OrderPayInfo info) {
        if (this.mPayAgentRecord != null) {
            this.mPayAgentRecord.recordUsage(info);
        }
        String orderId = info.getOrderId();
        int errorCode = info.getErrorCode();
        String
            msg = StringDecryptKt.decryptString(new byte[]{}, 31) + errorCode;
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 255), msg);
        if (info.getResultCode() == 0) {
            reportPayStatus(orderId, errorCode);
        }
        PaySdk.getInstance().notifyPayFinish(info);
        if (payFinishListener != null) {
            payFinishListener.onFinish(info);
        }
    }

    public interface PayFinishListener {
        void onFinish(OrderPayInfo orderPayInfo);
    }

}
