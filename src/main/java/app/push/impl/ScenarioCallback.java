/*
 * Handles push scenario callbacks. Each handler first calls the superclass and then writes a debug
 * log under the push module's tag. onScenarios also records an event through the shared tracker,
 * named after the push module. The event is recorded on every call, whatever resultCode is.
 * onFenceIdInfo only logs.
 */
package app.push.impl;

import app.push.api.PushLogger;
import app.push.api.ScenarioRegistry;

import android.content.Context;

import cn.jpush.android.scenarios.api.JScenarios;

import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

/**
 * 极光推送场景回调处理器
 *
 * <p>记录回调结果，并上报场景回调事件</p>
 *
 */
public final class ScenarioCallback extends JScenarios.JCallBack {

    @Override
    public void onFenceIdInfo(Context context, int code, String onSceneId, String content, FenceIdInfo extra) {
        super.onFenceIdInfo(context, code, onSceneId, content, extra);
        PushLogger.INSTANCE.debug(PushModule.INSTANCE.getTag(),
                StringDecryptKt.decrypt(new byte[]{}, 176), null);
    }

    @Override
    public void onScenarios(Context context, Scenarios data, int resultCode, String message) {
        super.onScenarios(context, data, resultCode, message);
        // The log line joins data, resultCode and message with decoded separators, so data appears
        // through its string form.
        PushLogger.INSTANCE.debug(PushModule.INSTANCE.getTag(),
                StringDecoder.decode(new byte[]{}, 136) + data
                        + StringDecryptKt.decrypt(new byte[]{}, 77) + resultCode
                        + StringDecoder.decode(new byte[]{}, 66) + message, null);
        // The event is recorded only after the log call has returned.
        ScenarioRegistry.getInstance().recordEvent(PushModule.getModuleName(),
                StringDecoder.decode(new byte[]{}, 150));
    }

}
