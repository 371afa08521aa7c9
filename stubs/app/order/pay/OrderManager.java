// Stand-in for the pay SDK's order manager and its order server: it keeps the order ids the channels file
// under a key and the order bodies it records, in memory; no order server can be had, so every query
// answers "no such paid order".
package app.order.pay;

import app.callback2.RequestCallback;
import app.model3.Request2;
import app.model3.Response2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OrderManager {

    public interface OrderResultListener {
        void onOrderResult(Response2 response, Request2 request);
    }

    private static final OrderManager INSTANCE = new OrderManager();

    private final Map<String, Set<String>> orderIds = new HashMap<>();
    private final Map<String, String> records = new HashMap<>();
    private volatile OrderResultListener listener;

    public static OrderManager getInstance2() {
        return INSTANCE;
    }

    public void setListener(OrderResultListener listener) {
        this.listener = listener;
    }

    /** Places an order with the order server; there is none, so the listener hears an unpaid result. */
    public void requestOrder(Request2 request) {
        OrderResultListener current = listener;
        if (current != null) {
            current.onOrderResult(new Response2.Builder().setSuccess(false).setCode(-1).setMessage("no order server").build(), request);
        }
    }

    /** True where the server reports pay status itself; this stand-in's server does not. */
    public boolean isVersionSupported() {
        return false;
    }

    public synchronized void appendOrderId(String key, String orderId) {
        Set<String> ids = orderIds.get(key);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            orderIds.put(key, ids);
        }
        ids.add(orderId);
    }

    public synchronized boolean isOrderStored(String key, String orderId) {
        Set<String> ids = orderIds.get(key);
        return ids != null && ids.contains(orderId);
    }

    public synchronized void removeOrderIdFromStore(String key, String orderId) {
        Set<String> ids = orderIds.get(key);
        if (ids != null) {
            ids.remove(orderId);
        }
    }

    public void queryOrderAsync(String orderId, RequestCallback callback) {
        Response2 response = new Response2.Builder().setSuccess(false).setCode(-1).setMessage("no order server").build();
        callback.handle(response, new Request2(orderId));
    }

    public synchronized void recordOrder(String body, String orderId) {
        records.put(orderId, body);
    }
}
