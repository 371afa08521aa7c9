// Stand-in for the pay SDK's PaymentConfig: the order/result record the SDK hands its callers. It is the
// project's OrderPayInfo under the SDK's name (same map constructor and toMap).
package app.order.pay;

import java.util.HashMap;

public class PaymentConfig extends OrderPayInfo {

    public PaymentConfig() {
    }

    public PaymentConfig(HashMap<String, String> map) {
        super(map);
    }
}
