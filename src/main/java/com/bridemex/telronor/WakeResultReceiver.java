/*
 * Handles the JPush wake callback by logging the waker's id and recording it in the scenario
 * registry under the push module's name.
 */
package com.bridemex.telronor;

import app.push.impl.PushModule;
import app.push.api.PushLogger;
import app.push.api.ScenarioRegistry;
import com.u.boh.StringDecoder;

import cn.jpush.android.service.WakedResultReceiver;


/**
 * 用于拉活之后回调
 */
public final class WakeResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int who) {
        // The base receiver runs first, then the who value is appended to both the log message and
        // the recorded entry.
        super.onWake(who);
        PushLogger.INSTANCE.info(PushModule.INSTANCE.getTag(),
                StringDecoder.decode(new byte[]{}, 180) + who, null);

        ScenarioRegistry.getInstance().record(
                PushModule.getModuleName(),
                StringDecoder.decode(new byte[]{}, 248) + who
        );
    }
}
