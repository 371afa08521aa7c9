// Stand-in for the pay SDK's entry point: it holds the application, the pay channels that finished their
// init and the result listener, and answers every payment and order unpaid (result -1). Only a test's own
// setPaid(true) makes it answer paid. Each result goes to the listener and to PayCallbackManager. Store, exit and more-games screens belong to the SDK and are not had.
package app.order.pay;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.model3.Item;
import app.model3.Request2;
import app.model3.Response2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaySdk {

    public interface PayEventListener {
        void onPayResult(PaymentConfig config);

        void onChannelResult(BasePayChannel channel);
    }

    public interface PayOrderCallback {
        void onPayRequest(PaymentConfig config);

        void onFail();
    }

    private static final PaySdk INSTANCE = new PaySdk();

    private final List<BasePayChannel> channels = new CopyOnWriteArrayList<>();
    private volatile PayEventListener payEventListener;
    private volatile Application application;
    private volatile boolean paid = false;
    private int initMode = 0;
    private int mode = 0;
    private int defaultPayType = -1;

    public static PaySdk getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public List<BasePayChannel> getChannels() {
        return channels;
    }

    /** Tests only: make the stand-in answer paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }

    public void setPayEventListener(PayEventListener listener) {
        this.payEventListener = listener;
    }

    public void addChannel(BasePayChannel channel) {
        if (!channels.contains(channel)) {
            channels.add(channel);
        }
        PayEventListener listener = payEventListener;
        if (listener != null) {
            listener.onChannelResult(channel);
        }
    }

    /** Pays through the channel of the order's pay type (or the first one); the answer is unpaid. */
    public void pay(PaymentConfig config) {
        config.setResultCode(paid ? 0 : -1);
        BasePayChannel channel = channels.isEmpty() ? null : channels.get(0);
        for (BasePayChannel each : channels) {
            if (each.getPayType() == config.getPayType()) {
                channel = each;
                break;
            }
        }
        if (channel == null) {
            notifyPayFinish(config);
            return;
        }
        config.applyStringTable(channel);
        channel.onPayFinish(config);
    }

    /** Tells the result listener and the plug-in's PayCallbackManager (the host's pay callbacks). */
    public void notifyPayFinish(OrderPayInfo info) {
        PayEventListener listener = payEventListener;
        if (listener != null) {
            listener.onPayResult(info instanceof PaymentConfig ? (PaymentConfig) info : new PaymentConfig(OrderPayInfo.toMap(info)));
        }
        PayCallbackManager.getInstance().notifyPayResult(new Item(info.getMessage(), info.getResultCode()));
    }

    public void requestOrder(String nonceStr, String productId, int channelType, String partnerUserId,
                             String partnerOrderNo, String notifyUrl, int type, int type2, String textContent) {
        Request2 request = new Request2(productId);
        request.setCode(partnerOrderNo);
        OrderManager.getInstance2().requestOrder(request);
    }

    /** An order result from the order server: the order stays unpaid unless a test set it paid. */
    public void handleOrderResult(Response2 response, Request2 request) {
        PaymentConfig config = new PaymentConfig();
        config.setOrderId(request == null || request.getCode() == null ? "" : request.getCode());
        config.setResultCode(paid && response != null && response.isSuccess() ? 0 : -1);
        notifyPayFinish(config);
    }

    public void applyMode(int mode) {
        this.mode = mode;
    }

    public void applyType(int type) {
        this.defaultPayType = type;
    }

    public int getDefaultPayType() {
        if (defaultPayType != -1 || channels.isEmpty()) {
            return defaultPayType;
        }
        return channels.get(0).getPayType();
    }

    public boolean openMarket(String packageName) {
        Application app = application;
        if (app == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int getMarketType() {
        return 0;
    }

    public boolean openAppraise() {
        return false;
    }

    public void openMoreGame() {
    }

    public boolean isMoreGame() {
        return false;
    }

    public void openExitGame() {
    }

    public boolean isExitGame() {
        return false;
    }

    public void dispatchAction() {
    }

    public void dispatchSecondaryAction() {
    }

    public void handleAction(int action) {
    }
}
