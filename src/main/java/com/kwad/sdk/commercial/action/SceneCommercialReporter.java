/*
 * Builds commercial report events about ad scenes and hands them to CommercialReporter. The scene
 * methods build an ActionEventBuilder event and pass it to sendSceneEvent. sendSceneEvent queues
 * the report on the GlobalThreadPools executor with a 0.001 sample rate. reportSceneFailure
 * reports directly on the calling thread at rate 1.0, using raw ints instead of a SceneImpl. Any
 * Throwable from building, scheduling or reporting goes to
 * ServiceProvider.reportSdkCaughtException rather than to the caller.
 */
package com.kwad.sdk.commercial.action;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

public final class SceneCommercialReporter {
    // Reports off the calling thread on the shared pool.
    private static void sendSceneEvent(SceneImpl sceneImpl, CommercialEvent event) {
        // sceneImpl.getAdStyle() is read inside the task, so the style reflects the scene when the
        // task runs, not when sendSceneEvent was called.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The 0.001 sample rate is a thousandth of the 1.0 that reportSceneFailure
                    // uses.
                    CommercialReporter.report(
                            CommercialEventBuilder.create().setAction(StringDecryptKt.decrypt(new byte[]{}, 72))
                                    .setSampleRate(0.001d)
                                    .setStyle(CommercialParamsHelper.getSceneStyle(sceneImpl.getAdStyle()))
                                    .setExtra(StringDecoder.decodeString(new byte[]{}, 115), StringDecryptKt.decrypt(new byte[]{}, 184)).setEvent(event));
                } catch (Throwable th) {
                    // The callers' try blocks only cover building and queuing the task, so a throw
                    // inside run() must be caught here or it would escape on a pool thread.
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    /**
     * Both the ad count and the position id come from the scene.
     */
    public static void reportScene(SceneImpl sceneImpl) {
        try {
            sendSceneEvent(sceneImpl,
                    ActionEventBuilder.create().setElementName(StringDecryptKt.decrypt(new byte[]{}, 84))
                            .setAdNum(sceneImpl.getAdNum())
                            .setPosId(sceneImpl.getPosId()));
        } catch (Throwable th) {
            // For example, a null sceneImpl throws at getAdNum() before anything is queued, and is
            // caught here.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportSceneAdNum(final SceneImpl sceneImpl, final int i) {
        try {
            sendSceneEvent(sceneImpl,
                    ActionEventBuilder.create().setElementName(StringDecoder.decodeString(new byte[]{}, 165)).setAdNum(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Same as reportScene, plus str as the tag and str2 as the sub-tag.
     */
    public static void reportSceneWithExtras(final SceneImpl sceneImpl, final String str, final String str2) {
        try {
            sendSceneEvent(sceneImpl,
                    ActionEventBuilder.create().setElementName(StringDecryptKt.decrypt(new byte[]{}, 61)).setAdNum(sceneImpl.getAdNum())
                            .setTag(
                                    str).setSubTag(str2).setPosId(sceneImpl.getPosId()));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Same as reportSceneWithExtras but without a sub-tag.
     */
    public static void reportSceneWithTag(final SceneImpl sceneImpl, final String str) {
        try {
            sendSceneEvent(sceneImpl,
                    ActionEventBuilder.create().setElementName(StringDecryptKt.decrypt(new byte[]{}, 181)).setAdNum(sceneImpl.getAdNum())
                            .setTag(
                                    str).setPosId(sceneImpl.getPosId()));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * i is the style value given to getSceneStyle and i2 is mapped through getErrorCode. Note the
     * argument order: str becomes the error message and str2 the tag.
     */
    public static void reportSceneFailure(final int i, final int i2, final String str, final String str2) {
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create().setAction(StringDecryptKt.decrypt(new byte[]{}, 234)).setSampleRate(1.0d)
                            .setStyle(CommercialParamsHelper.getSceneStyle(i))
                            .setExtra(StringDecoder.decodeString(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 182)).setEvent(
                            ActionEventBuilder.create().setElementName(StringDecryptKt.decrypt(new byte[]{}, 195)).setTag(str2)
                                    .setErrorCode(CommercialParamsHelper.getErrorCode(i2)).setErrorMsg(str)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
