/*
 * Feeds a hand-written player component to the loaded callback of b.a.vH() and checks two effects.
 * First, ComponentsManager's entry for the com.kwad.components.core.n.a.a.a class then holds an
 * a_2. Second, the init config that the component receives can start a .so load through the plugin
 * manager. That load is expected to fail within 10 seconds, with the failure as the listener's
 * first event; a latch lets the test wait for the asynchronous result.
 */
package com.kwad.components.offline.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.components.ComponentsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdWaynePlayerCompoTest {

    @Test
    public void loadedPlayerIsRegisteredAndItsInitConfigLoadsItsSoThroughThePluginManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginManager3.getInstance().findPlugin(app, "none");
        final List<String> heard = new ArrayList<>();
        // Counted down only by onFailed, so await returns true only if the failure callback runs.
        final CountDownLatch failed = new CountDownLatch(1);
        final SoLoadListener soListener = new SoLoadListener() {
            @Override
            public void onPreUpdate() {
            }

            @Override
            public void onLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onFailed(int code, Throwable error) {
                heard.add("failed");
                failed.countDown();
            }
        };

        b.a.vH().a(app, true, new IAdWaynePlayerOfflineCompo() {
            @Override
            public void init(Context context, IAdWaynePlayerOfflineCompoInitConfig initConfig, InitCallBack callBack) {
                // The component starts a load through the so loader from its init config, then
                // reports success so that registration can go ahead.
                initConfig.soLoader().loadSo(context, soListener);
                callBack.onSuccess(true);
            }
        });

        assertTrue(ComponentsManager.get(com.kwad.components.core.n.a.a.a.class) instanceof a_2);
        // the .so package's url and checksum are hidden-string tokens: the download or the checksum fails
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        // Nothing was heard before the failure, because the first entry is "failed".
        assertEquals("failed", heard.get(0));
    }
}
