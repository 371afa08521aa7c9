package app.service.impl;

import android.app.Activity;
import android.content.Context;

import app.plugin.lifecycle.PayCallback;

/**
 * The pay callback that com.lorveno.ServiceRegistry registers. Nothing in the tree reads that registry or
 * shows what a pay step should route to, so each step does nothing.
 */
public class RouterServiceImpl implements PayCallback {

    @Override
    public void onPayStart(Activity activity, String payType) {
    }

    @Override
    public void onPayCancel(Activity activity, String payType) {
    }

    @Override
    public void onPayResult(Context context, String payType, String payParams, String result) {
    }

    @Override
    public void onPayError(Activity activity, String payType, String error) {
    }
}
