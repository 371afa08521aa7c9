/*
 * Drives PluginManager3.loadAsync against a local MockWebServer. Each test queues one response
 * body, points a DownloadConfig at it, and waits on the Result listener's latch for onLoaded or
 * onError. A matching md5 gives a loaded plugin stored under name and version and returned by
 * findPlugin. A wrong md5 gives error 3003 and deletes the cached download. A dex plugin with a
 * wrong per-entry checksum gives 4008 and deletes its installed files.
 */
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PluginManager3Test {
    private static final byte[] PLUGIN = "plugin file bytes".getBytes(StandardCharsets.UTF_8);

    private final MockWebServer server = new MockWebServer();
    private Application app;

    /**
     * The dex flag picks the loader created for the installed path: DexPluginLoader or the plain
     * FilePluginLoader.
     */
    static final class FileTask extends PluginTask<FilePluginLoader> {
        private final boolean dex;

        FileTask(DownloadConfig config, boolean dex) {
            super(config);
            this.dex = dex;
        }

        @Override
        public FilePluginLoader createPlugin(String path) {
            return dex ? new DexPluginLoader(path) : new FilePluginLoader(path);
        }
    }

    static final class Result extends PluginListener2.ListenerAdapter<FilePluginLoader, FileTask> {
        /**
         * Counted down by either callback, so await ends on the first outcome, success or failure.
         */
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

    /**
     * Hashes through a temp file, because FileHashUtils.getHash takes a File.
     */
    private static String md5(byte[] bytes) throws Exception {
        File file = File.createTempFile("plugin", ".apk");
        Files.write(file.toPath(), bytes);
        return FileHashUtils.getHash(file);
    }

    /**
     * Queues one response per call for the single download; the expected md5 travels in
     * sourceName, and the url path is named after the plugin.
     */
    private Result load(String name, byte[] body, String md5, DownloadConfig config, boolean dex) throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        config.pluginName = name;
        config.version = "1.0";
        config.downloadUrl = server.url("/" + name + ".apk").toString();
        config.sourceName = md5;
        Result result = new Result();
        PluginManager3.getInstance().loadAsync(app, new FileTask(config, dex), result);
        // Waits up to 10 seconds, so a load that never finishes fails the test instead of hanging
        // it.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void aDownloadedPluginWithItsMd5IsInstalledAndLoaded() throws Exception {
        Result result = load("good", PLUGIN, md5(PLUGIN), new DownloadConfig(), false);

        assertNull(result.error);
        assertTrue(result.plugin.isLoaded());
        assertArrayEquals(PLUGIN, Files.readAllBytes(result.plugin.pluginFile.toPath()));
        // The installed path contains name and version, here good/1.0.
        assertTrue(result.plugin.pluginFile.getPath().contains("good" + File.separator + "1.0"));
        // findPlugin returns the very loader that was passed to onLoaded.
        assertSame(result.plugin, PluginManager3.getInstance().findPlugin(app, "good"));
    }

    @Test
    public void aPluginWhoseMd5DiffersIsRefusedAndRemoved() throws Exception {
        // A fixed 32-character hex string that does not match the body's hash.
        Result result = load("bad", PLUGIN, "0123456789abcdef0123456789abcdef", new DownloadConfig(), false);

        assertNull(result.plugin);
        assertEquals(3003, result.error.getCode());
        assertNull(PluginManager3.getInstance().findPlugin(app, "bad"));
        String url = server.url("/bad.apk").toString();
        // The download cache file is named by the md5 of the url plus ".apk"; its absence shows
        // the rejected file was deleted.
        assertFalse(new File(app.getCacheDir(), com.kwad.library.solder.lib.util.Md5Utils.getMD5(url) + ".apk").exists());
    }

    @Test
    public void aDexWhoseChecksumDiffersIsRefusedAndItsFilesRemoved() throws Exception {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        // Builds an apk-shaped zip with one classes.dex entry, so the outer md5 matches and only
        // the per-entry checksum can fail.
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(PLUGIN);
            zip.closeEntry();
        }
        DownloadConfig config = new DownloadConfig();
        // An expected checksum for classes.dex that the entry's bytes do not match.
        config.checksums.put("classes.dex", "0123456789abcdef0123456789abcdef");
        Result result = load("dex", apk.toByteArray(), md5(apk.toByteArray()), config, true);

        // 4008, unlike the 3003 above, marks a per-entry checksum failure after the whole file
        // passed its md5.
        assertEquals(4008, result.error.getCode());
        // Installed files sit under the manager's plugin directory at name/version; both the apk
        // and its extracted dex must be gone.
        File installed = new File(app.getDir(PluginManager3.getInstance().getConfig().getPluginDirName(), 0), "dex/1.0");
        assertFalse(new File(installed, "plugin.apk").exists());
        assertFalse(new File(installed, "dex/classes.dex").exists());
    }
}
