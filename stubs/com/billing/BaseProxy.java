// Stand-in for the billing SDK's payment-proxy base class. The app's proxy (PaymentProxy) only constructs it;
// no payment goes through it, so every purchase stays unpaid.
package com.billing;

public class BaseProxy {

    public BaseProxy() {
    }
}
