/*
 * Loads a plugin described by a task and reports each outcome to the listener from task.zm().zd().
 * g() first checks the anF cache. On a miss it either reuses a stored version from task.zz() that
 * matches the task's version, or downloads through zb().k(). It then checks the task state and
 * path and calls h() to install and load the file. Loaded results are kept in anF under the zq()
 * key, so later calls get them back without reloading, and the cancel, failure and success helpers
 * each set a numeric state with bO() before notifying the listener.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.codec.StringDecryptKt;

import com.kwad.library.solder.lib.base.a;
import com.kwad.library.solder.lib.base.c;
import com.kwad.library.solder.lib.base.d;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.w;
import com.u.boh.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 implements c {
    private final Context mContext;
    /**
     * Loaded plugins keyed by the zq() name; an entry is stored only if it was non-null and
     * isLoaded() returned true at the time it was put.
     */
    private final ConcurrentHashMap<String, a> anF = new ConcurrentHashMap();

    public d_2(Context context) {
        // Keeps the application context rather than the one passed in, since this object holds it
        // for as long as the cache lives.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized like bE(), so a store and a lookup of the same name are not interleaved.
     */
    private synchronized void a(String name, a plugin) {
        if (null != plugin && plugin.isLoaded()) {
            this.anF.put(name, plugin);
        }

    }

    /**
     * Installs and loads the file at the task's path and returns either the plugin already cached
     * for zq() or a newly loaded one; a missing source file throws LoadError code 3001. g() calls
     * this only after its state and path checks pass.
     */
    private a h(com.kwad.library.solder.lib.a.e task) throws PluginError.InstallError, PluginError.LoadError {
        // Sets state 7 and notifies the listener before any file work; each non-throwing return
        // below then calls a(task), which sets state 8.
        b(task);
        // Built from the zt() path and the zy() config; its zk() gives the file path that is
        // checked for existence below.
        a alias = task.bN(task.zt())
                .a(task.zy());
        String name = alias.zk();
        File file = new File(name);
        d context = task.zm();
        PluginError.LoadError error;
        String pluginName;
        String version;
        String log;
        a plugin;
        if (!file.exists()) {
            error = new PluginError.LoadError(StringDecoder.decryptString(new byte[]{} , 240), 3001);
            throw error;
        } else {
            pluginName = task.zq();
            version = task.getVersion();
            // A plugin already cached under this name skips install entirely; the version only
            // feeds the log string.
            plugin = this.bE(pluginName);
            if (null != plugin) {
                log = StringDecryptKt.decryptString(new byte[]{} , 78) + version;
                a(task);
                return plugin;
            } else {
                alias.bI(pluginName);
                alias.bH(version);
                // When storage already holds this name and version (checked together with zx()),
                // the installed path from E() is reused if w.gJ() accepts it, skipping a fresh
                // install.
                if (context.zc().a(pluginName, version, task.zx())) {
                    String output = context.zc().E(pluginName, version);
                    if (w.gJ(output)) {
                        alias.bJ(output);
                        alias.j(this.mContext, output);
                        this.a(pluginName, alias);
                        a(task);
                        return alias;
                    }
                }
                // Otherwise storage installs through b(alias), and the path it returns is the one
                // loaded and cached.
                String output2 = context.zc().b(alias);
                alias.bJ(output2);
                alias.j(this.mContext, output2);
                this.a(pluginName, alias);
                com.kwad.library.solder.lib.ext.c config = context.yZ();
                // The source file is deleted after install only when its name ends with the suffix
                // from config zF(); any other file is left in place.
                if (name.endsWith(config.zF())) {
                    w.delete(name);
                }
                a(task);
                return alias;
            }
        }
    }

    @Override
    public final synchronized a bE(String id) {
        a plugin = this.anF.get(id);
        return null != plugin && !plugin.isLoaded() ? null : plugin;
    }

    @Override
    public final void g(@NonNull com.kwad.library.solder.lib.a.e task) {
        task.bK(StringDecryptKt.decryptString(new byte[]{} ,245));
        // Notifies the listener that the task has started; unlike the other helpers, this one does
        // not change the task state.
        c(task);
        if (task.isCanceled()) {
            f(task);
        } else {
            String pluginName = task.zq();
            // get from cache first
            a plugin = this.anF.get(pluginName);
            // A cache hit reports success at once and skips scanning, downloading and loading.
            if (null != plugin && plugin.isLoaded()) {
                task.c(plugin);
                a(task, plugin);
            } else {
                b config = task.zy();
                // Without a zy() config the task fails with LoadError 2006 before any scan or
                // download.
                if (null == config) {
                    String log = StringDecoder.decryptString(new byte[]{} ,4);
                    PluginError.LoadError error = new PluginError.LoadError(log, 2006);
                    b(task, error);
                } else {

                    // scan plugins and check another version first
                    com.kwad.library.solder.lib.c.a ver = null;
                    List<com.kwad.library.solder.lib.c.a> dependencies = (List<com.kwad.library.solder.lib.c.a>) task.zz();
                    if (null != dependencies && !dependencies.isEmpty()) {
                        // Each zz() entry whose version equals the task's version is remembered,
                        // and the last match wins. Every other version is passed to storage C()
                        // together with the task's name.
                        for (com.kwad.library.solder.lib.c.a version : dependencies) {
                            if (task.getVersion().equals(version.version)) {
                                ver = version;
                            } else {
                                task.zm().zc().C(task.zq(), version.version);
                            }
                        }
                    }

                    // A matching stored version skips the download. Its E() path is set through
                    // bL() and bM(), the state is set to 2 (which the check below accepts) and the
                    // version is set through bH().
                    if (null != ver) {
                        String path = task.zm().zc().E(ver.aoM, ver.version);
                        String log = StringDecryptKt.decryptString(new byte[]{} ,238) + path;
                        task.bL(path);
                        task.bM(path);
                        task.bO(2);
                        task.bH(ver.version);
                    } else {
                        // filter non-wifi
                        if (!an.isWifiConnected(this.mContext) && (config.aoQ ||  config.aoR && task.zs() > 0)) {
                            String log = StringDecoder.decryptString(new byte[]{} ,137);
                            PluginError.NotWifiDownloadError error = new PluginError.NotWifiDownloadError(log, 2007);
                            b(task, error);
                            return;
                        }

                        // download from remote
                        try {
                            // A false return ends g() silently; any Throwable from the download is
                            // wrapped as UpdateError 2006.
                            boolean installed = task.zm().zb().k(task);
                            if (!installed) {
                                return;
                            }
                        } catch (Throwable error) {
                            PluginError.UpdateError e = new PluginError.UpdateError(error, 2006);
                            b(task, e);
                            return;
                        }
                    }

                    // Only states 2, 3 or 4 go on to loading; any other state here fails with
                    // InstallError 2002.
                    if (task.getState() != 2 && task.getState() != 3 && task.getState() != 4) {
                        String log = StringDecoder.decryptString(new byte[]{} ,161);
                        PluginError.InstallError error = new PluginError.InstallError(log, 2002);
                        b(task, error);
                    } else {
                        String updateUrl = task.zt();
                        // An empty zt() path fails with LoadError 2009 here, before h() builds a
                        // file from it.
                        if (TextUtils.isEmpty(updateUrl)) {
                            String log = StringDecoder.decryptString(new byte[]{} ,249);
                            PluginError.LoadError error = new PluginError.LoadError(log, 2009);
                            b(task, error);
                            return;
                        }

                        // Cancellation is checked a second time after the download step, so a task
                        // cancelled meanwhile is reported through f() instead of being loaded.
                        if (task.isCanceled()) {
                            f(task);
                        } else {
                            // load plugin
                            try {
                                plugin = this.h(task);
                                task.c(plugin);
                                String log = StringDecoder.decryptString(new byte[]{28, 115, 16, 121, 81, 31, 97, -65, -8, -3, -95, 24, 35, 28, 29, -23, 12, -25, 54, 115, -53, -79, 54, -110, -37, 49, 42, 63, -115, 15} ,174) + task.zq() + StringDecoder.decryptString(new byte[]{} ,204) + updateUrl;
                                a(task, plugin);
                            } catch (PluginError.LoadError error) {
                                b(task, error);
                            } catch (PluginError.InstallError error) {
                                b(task, error);
                            } catch (Throwable error) {
                                a_2.e(StringDecryptKt.decryptString(new byte[]{}, 134), StringDecoder.decryptString(new byte[]{}, 97) + updateUrl, error);
                                PluginError.InstallError e = new PluginError.InstallError(StringDecryptKt.decryptString(new byte[]{} ,29) + error.getMessage(), 4004);
                                b(task, e);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void f(com.kwad.library.solder.lib.a.e task) {
        // Cancel path: sets state 0 and then notifies the listener through n().
        task.bO(0);
        task.zm().zd().n(task);
    }

    private static void b(com.kwad.library.solder.lib.a.e task, PluginError error) {
        // Failure path: sets state 6 and stores the error on the task before the listener's c()
        // receives it.
        task.bO(6);
        task.j(error);
        task.zm().zd().c(task, error);
    }

    private static void a(com.kwad.library.solder.lib.a.e task) {
        task.bO(8);
        task.zm().zd().a(task);
    }

    private static void a(com.kwad.library.solder.lib.a.e task, a plugin) {
        // Success path: sets state 5 and then hands the plugin to the listener's b().
        task.bO(5);
        task.zm().zd().b(task, plugin);
    }

    private static void c(com.kwad.library.solder.lib.a.e task) {
        task.zm().zd().q(task);
    }

    private static void b(com.kwad.library.solder.lib.a.e task) {
        task.bO(7);
        task.zm().zd().r(task);
    }
}
