/*
 * Payment callbacks keyed by payType: start, cancel and error take an Activity; the result takes a
 * Context, params and a result string.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.content.Context;

public interface PayCallback {
    void onPayStart(Activity activity, String payType);

    void onPayCancel(Activity activity, String payType);

    void onPayResult(Context context, String payType, String payParams, String result);

    void onPayError(Activity activity, String payType, String error);


}
