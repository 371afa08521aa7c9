/*
 * Robolectric tests of what KsAdSDK.init leaves behind in the process: the app-context service
 * registered with ServiceProvider, the context helpers, the config store's JSON, save and load
 * path, and the keyword filter on detailed commercial events. setUp runs the init with the
 * Robolectric application before each test, so each test starts from an initialized SDK. The
 * config items and the captured log are shared by the whole process. For that reason the config
 * test puts its value back and the filter test clears the log before reporting.
 */
package com.kwad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.commercial.filter.FilteredReporter;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.config.ConfigStore;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KsAdSdkInitTest {

    private Application app;

    @Before
    public void setUp() {
        // The application Robolectric provides for this test is passed to init together with the
        // app id that the first test reads back from the context service.
        app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
    }

    @Test
    public void initRegistersTheContextServiceAndTheContextHelpersFindTheApplication() {
        assertEquals("app-1", ServiceProvider.get(AppContextService.class).getAppId());
        assertSame(ServiceProvider.getContext(), ContextUtils2.getApplication2());
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // For a context that already is an Activity, unwrapping and the activity lookup are both
        // expected to return that same instance.
        assertSame(activity, ContextUtils2.unwrapContext(activity));
        assertSame(activity, ContextUtils2.getActivity(activity));
    }

    @Test
    public void configValuesFromTheServerJsonSurviveSaveAndLoad() throws Exception {
        String key = DefaultConfigItems.ayT.getKey();
        Integer before = DefaultConfigItems.ayT.getValue(); // the config is process-wide: put it back afterwards
        try {
            ConfigStore.loadFromJson(new JSONObject().put(key, 42));
            assertEquals(42, DefaultConfigItems.ayT.getIntValue());
            ConfigStore.saveAll(app);
            // Setting 0 between save and load shows that the 42 read afterwards comes from loadAll
            // reading storage, not from the value still held in memory.
            DefaultConfigItems.ayT.setValue(0);
            ConfigStore.loadAll(app);
            assertEquals(42, DefaultConfigItems.ayT.getIntValue());
        } finally {
            DefaultConfigItems.ayT.setValue(before);
        }
    }

    @Test
    public void aDetailedEventPassesTheKeywordFilterOfTheRegisteredBrowseService() {
        // Clearing first makes the size check count only the line written by this report call.
        ShadowLog.clear();
        FilteredReporter.reportEventDetailed(new AdTemplate(), 1, "track-77", "panel", 2, "sub", 3);
        java.util.List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("KsCommercialLog");
        assertEquals(1, sent.size());
        // The sent message must contain the text of decoder token 173, which is compared as
        // returned and not spelled out here.
        assertTrue(sent.get(0).msg.contains(com.u.boh.StringDecoder.token(173)));
    }
}
