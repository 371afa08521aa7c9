/*
 * Tests the TK offline component's load path from three sides. initOC starts a real plugin load
 * that must end in a KsCommercialLog line naming the component with kind 7. onComponentLoaded with
 * a fake engine must register TkComponentsImpl and tell LoadListeners the so and offline sources,
 * including listeners added after the load. TkInitParams' so loader must report onPreUpdate and
 * then a failure whose code lies in the 2000 or 3000 range.
 */
package com.kwad.components.offline.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.kwad.components.core.offline.api.tk.ComponentInterface;
import com.kwad.components.core.offline.api.tk.LoadListener;
import com.kwad.components.core.plugin.CompoInvoker;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.components.ComponentsManager;
import com.u.boh.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OfflineCompoManagerTest {

    @Test
    public void initOcStartsTheTkPluginLoadAndReportsAPluginThatFailsItsCheck() throws Exception {
        // Clears earlier log lines, so only lines from this initOC run can match.
        ShadowLog.reset();
        // the plugin url and md5 are hidden-string tokens: the download or the md5 check fails
        CompoInvoker.initOC(RuntimeEnvironment.getApplication());
        // token(168) is the component name that the report must contain.
        String compo = StringDecoder.token(168);
        long end = System.currentTimeMillis() + 10_000;
        String error = null;
        // Scans the captured log every 50 ms for up to 10 seconds; the list is copied on each pass
        // so that lines added during the scan do not disturb the loop.
        while (error == null && System.currentTimeMillis() < end) {
            for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogs())) {
                // A match needs the tag, the component name and the field "kind":7 in the message
                // JSON.
                if ("KsCommercialLog".equals(item.tag) && item.msg.contains(compo) && item.msg.contains("\"kind\":7")) {
                    error = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue("no error report for the TK plugin", error != null);
    }

    @Test
    public void loadedTkEngineIsRegisteredAndListenersHearWhereItCameFrom() {
        Application app = RuntimeEnvironment.getApplication();
        PluginManager3.getInstance().findPlugin(app, "none");
        final List<long[]> heard = new ArrayList<>();
        OfflineCompoManager manager = OfflineCompoManager.getInstance();
        LoadListener whereFrom = (soSource, offlineSource, soLoadTime, offlineLoadTime) ->
                heard.add(new long[]{soSource, offlineSource});
        // Records -1 so its entry can be told apart from whereFrom's.
        LoadListener late = (soSource, offlineSource, soLoadTime, offlineLoadTime) -> heard.add(new long[]{-1});
        manager.addListener(whereFrom);
        // Counted before the load, because if an earlier test already loaded the shared manager,
        // addListener may have called whereFrom at once.
        int before = heard.size();
        try {
            manager.onComponentLoaded(app, true, new ITkOfflineCompo() {
                @Override
                public void init(Context context, TkInitParams initConfig, InitCallBack callBack) {
                    callBack.onSuccess(false);
                }

                @Override
                public void setRequestParams(JSONObject params) {
                }
            });

            assertTrue(ComponentsManager.get(ComponentInterface.class) instanceof TkComponentsImpl);
            assertEquals(before + 1, heard.size());
            // Exactly one new report from this load, with so source 1 and offline source 2.
            assertArrayEquals(new long[]{1, 2}, heard.get(heard.size() - 1));
            // a listener added after the load hears at once
            manager.addListener(late);
            assertArrayEquals(new long[]{-1}, heard.get(heard.size() - 1));
        } finally { // the manager is process-wide: take this test's listeners off again
            manager.removeListener(whereFrom);
            manager.removeListener(late);
        }
    }

    @Test
    public void tkEngineLoadsItsSoThroughItsInitConfigAndHearsTheFailedCheck() throws Exception {
        final List<String> heard = new ArrayList<>();
        final CountDownLatch failed = new CountDownLatch(1);
        // the .so package's url and checksum are hidden-string tokens: the download or the checksum fails
        new TkInitParams().soLoader().loadSo(RuntimeEnvironment.getApplication(), new SoLoadListener() {
            @Override
            public void onPreUpdate() {
                heard.add("pre");
            }

            @Override
            public void onLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onFailed(int code, Throwable error) {
                // code / 1000 keeps only the thousands digit, so 3003 becomes "failed 3" and any
                // 2xxx code becomes "failed 2".
                heard.add("failed " + (code / 1000));
                failed.countDown();
            }
        });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals("pre", heard.get(0));
        // The failure follows onPreUpdate and must fall in the 2000 or 3000 range; if it does not,
        // the assertion message shows the actual entry.
        assertTrue(heard.get(1), heard.get(1).equals("failed 2") || heard.get(1).equals("failed 3"));
    }
}
