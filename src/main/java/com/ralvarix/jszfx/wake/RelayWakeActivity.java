/*
 * Acts as a transient screen. Each time it is launched or re-delivered an intent, it passes the
 * intent extras to JPush as wake data, records a scenario for the push module and logs success.
 * Then it finishes. If reporting throws, the error is logged with the push tag, and the separate
 * finish step still runs afterwards.
 */
package com.ralvarix.jszfx.wake;

import app.push.api.PushLogger;
import app.push.api.ScenarioRegistry;
import app.push.impl.PushModule;
import app.util.codec.StringDecryptKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.u.boh.StringDecoder;

/**
 * 上报 JPush 唤醒数据后立即关闭的中转 Activity。
 */
public final class RelayWakeActivity extends FragmentActivity {
    /**
     * Reporting happens during creation, and reportWake closes the activity, so nothing is shown.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportWake();
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent, so the wake report uses its extras
        // rather than the original launch's.
        setIntent(intent);
        reportWake();
    }

    private void reportWake() {
        try {
            Bundle extras = getIntent().getExtras();
            // A null extras bundle, from an intent without extras, is handed over unchanged.
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            ScenarioRegistry.getInstance().record(PushModule.getModuleName(), StringDecryptKt.decryptString(new byte[]{}, 149));
            PushLogger.INSTANCE.info(PushModule.INSTANCE.getTag(), StringDecoder.decode(new byte[]{}, 108), null);
        } catch (Throwable t) {
            PushLogger.INSTANCE.error(PushModule.INSTANCE.getTag(), StringDecoder.decode(new byte[]{}, 119), t);
        }
        // Separate try so a failed report cannot skip finish, and an exception from finish is
        // swallowed.
        try {
            finish();
        } catch (Throwable ignored) {
        }
    }
}
