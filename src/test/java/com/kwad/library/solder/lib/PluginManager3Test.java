package com.kwad.library.solder.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.utils.FileHashUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PluginManager3Test {
    private static final byte[] PLUGIN = "plugin file bytes".getBytes(StandardCharsets.UTF_8);

    private final MockWebServer server = new MockWebServer();
    private Application app;

    static final class FileTask extends PluginTask<FilePluginLoader> {
        FileTask(DownloadConfig config) {
            super(config);
        }

        @Override
        public FilePluginLoader createPlugin(String path) {
            return new FilePluginLoader(path);
        }
    }

    static final class Result extends PluginListener2.ListenerAdapter<FilePluginLoader, FileTask> {
        final CountDownLatch done = new CountDownLatch(1);
        FilePluginLoader plugin;
        PluginError error;

        @Override
        public void onLoaded(FileTask task, FilePluginLoader loaded) {
            plugin = loaded;
            done.countDown();
        }

        @Override
        public void onError(FileTask task, PluginError e) {
            error = e;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Result load(String name, String md5) throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(PLUGIN)));
        DownloadConfig config = new DownloadConfig();
        config.pluginName = name;
        config.version = "1.0";
        config.downloadUrl = server.url("/" + name + ".apk").toString();
        config.sourceName = md5;
        Result result = new Result();
        PluginManager3.getInstance().loadAsync(app, new FileTask(config), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void aDownloadedPluginWithItsMd5IsInstalledAndLoaded() throws Exception {
        File source = File.createTempFile("plugin", ".apk");
        Files.write(source.toPath(), PLUGIN);
        Result result = load("good", FileHashUtils.getHash(source));

        assertNull(result.error);
        assertTrue(result.plugin.isLoaded());
        assertArrayEquals(PLUGIN, Files.readAllBytes(result.plugin.pluginFile.toPath()));
        assertTrue(result.plugin.pluginFile.getPath().contains("good" + File.separator + "1.0"));
        assertSame(result.plugin, PluginManager3.getInstance().findPlugin(app, "good"));
    }

    @Test
    public void aPluginWhoseMd5DiffersIsRefusedAndRemoved() throws Exception {
        Result result = load("bad", "0123456789abcdef0123456789abcdef");

        assertNull(result.plugin);
        assertEquals(3003, result.error.getCode());
        assertNull(PluginManager3.getInstance().findPlugin(app, "bad"));
        String url = server.url("/bad.apk").toString();
        assertFalse(new File(app.getCacheDir(), com.kwad.library.solder.lib.util.Md5Utils.getMD5(url) + ".apk").exists());
    }
}
