/*
 * Starts a one-time install of a native-library plugin through Solder and reports the outcome to
 * the caller's SoLoadListener. The first call picks an ABI-specific identifier, plugin name,
 * source name and key/value map, then puts them into a DownloadConfig with an optional plugin
 * class loader and hands that config to Solder.install. The static flag agO is shared by all calls
 * and is only ever set to true, so every call after the first returns at once, whether or not the
 * first install succeeded. All identifiers, keys and values are produced at run time by the decode
 * and decryptString helpers.
 */
package com.kwad.components.offline.b.a;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.kwad.sdk.utils.StringFormatter.format;
import static com.u.boh.StringDecoder.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SO 加载器
 */
public final class a {

    /**
     * 是否已开始加载
     */
    private static final AtomicBoolean agO = new AtomicBoolean(false);

    /**
     * 配置 Key 列表
     */
    private static final String agP = format(decode(new byte[]{}, 136), decryptString(new byte[]{}, 84));
    /**
     * These keys are computed once, when the class is initialised, and both branches of a() fill
     * one entry for each of the sixteen keys; if two keys decode to equal strings, the HashMap
     * keeps only the value put last.
     */
    private static final String agT = format(decryptString(new byte[]{}, 88), decode(new byte[]{}, 126));
    private static final String aha = format(decode(new byte[]{}, 235), decryptString(new byte[]{}, 9));
    private static final String ahb = format(decryptString(new byte[]{}, 202), decode(new byte[]{}, 135));
    private static final String ahc = format(decode(new byte[]{}, 244), decryptString(new byte[]{}, 32));
    private static final String agS = format(decryptString(new byte[]{}, 202), decode(new byte[]{}, 144));
    private static final String ahd = format(decode(new byte[]{}, 207), decryptString(new byte[]{}, 27));
    private static final String ahe = format(decode(new byte[]{}, 29), decode(new byte[]{}, 220));
    private static final String ahf = format(decryptString(new byte[]{}, 22), decryptString(new byte[]{}, 43));
    private static final String ahg = format(decode(new byte[]{}, 6), decryptString(new byte[]{}, 210));
    private static final String ahh = format(decode(new byte[]{}, 255), decryptString(new byte[]{}, 17));
    private static final String ahi = format(decode(new byte[]{}, 245), decryptString(new byte[]{}, 201));
    private static final String ahj = format(decryptString(new byte[]{}, 173), decryptString(new byte[]{}, 94));
    private static final String ahk = format(decryptString(new byte[]{}, 109), decryptString(new byte[]{}, 132));
    private static final String ahl = format(decode(new byte[]{}, 59), decryptString(new byte[]{}, 108));
    private static final String ahm = format(decode(new byte[]{}, 233), decryptString(new byte[]{}, 239));

    /**
     * Returns without waiting for the install: the result arrives later through listener.onLoaded
     * or listener.onFailed, and the listener must not be null because both callbacks call it
     * directly.
     */
    public static void a(Context context, @NonNull SoLoadListener listener) {
        // A caller that arrives after the flag is set gets no callback at all, so only the first
        // caller's listener is ever notified.
        if (agO.get()) {
            return;
        }
        // 只加载一次
        agO.set(true);

        String id;
        String name;
        String path;
        HashMap<String, String> extras = new HashMap<>();
        // Only arm64 takes the first branch; every other ABI falls into the else branch, which
        // uses a different id, name, value set and source name.
        if (AbiUtil.isArm64(context)) {
            id = decode(new byte[]{}, 175);
            name = decode(new byte[]{}, 207);
            extras.put(agT, decode(new byte[]{}, 113));
            extras.put(aha, decode(new byte[]{}, 236));
            extras.put(ahb, decode(new byte[]{}, 21));
            extras.put(agP, decryptString(new byte[]{}, 194));
            extras.put(ahc, decryptString(new byte[]{}, 70));
            extras.put(agS, decode(new byte[]{}, 6));
            extras.put(ahd, decryptString(new byte[]{}, 201));
            extras.put(ahe, decryptString(new byte[]{}, 199));
            extras.put(ahf, decryptString(new byte[]{}, 13));
            extras.put(ahg, decryptString(new byte[]{}, 191));
            extras.put(ahh, decryptString(new byte[]{}, 28));
            extras.put(ahi, decryptString(new byte[]{}, 244));
            extras.put(ahj, decryptString(new byte[]{}, 148));
            extras.put(ahk, decode(new byte[]{}, 118));
            extras.put(ahl, decryptString(new byte[]{}, 15));
            extras.put(ahm, decode(new byte[]{}, 246));
            path = decryptString(new byte[]{}, 156);
        } else {
            id = decryptString(new byte[]{}, 84);
            name = decryptString(new byte[]{}, 46);
            extras.put(agT, decode(new byte[]{}, 220));
            extras.put(aha, decryptString(new byte[]{}, 10));
            extras.put(ahb, decryptString(new byte[]{}, 26));
            extras.put(agP, decryptString(new byte[]{}, 16));
            extras.put(ahc, decryptString(new byte[]{}, 157));
            extras.put(agS, decryptString(new byte[]{}, 112));
            extras.put(ahd, decode(new byte[]{}, 239));
            extras.put(ahe, decode(new byte[]{}, 196));
            extras.put(ahf, decode(new byte[]{}, 53));
            extras.put(ahg, decryptString(new byte[]{}, 169));
            extras.put(ahh, decode(new byte[]{}, 181));
            extras.put(ahi, decryptString(new byte[]{}, 101));
            extras.put(ahj, decryptString(new byte[]{}, 201));
            extras.put(ahk, decode(new byte[]{}, 209));
            extras.put(ahl, decryptString(new byte[]{}, 227));
            extras.put(ahm, decode(new byte[]{}, 26));
            path = decryptString(new byte[]{}, 79);
        }

        DownloadConfig config = new DownloadConfig();
        // A missing plugin gives a null apk, and instanceof is false for null, so the config's
        // class loader is then left at its default.
        PluginApk apk = Solder.getPlugin(context, decryptString(new byte[]{}, 80));
        // apk is joined by string concatenation, so a null result prints as the text null instead
        // of throwing.
        com.kwad.sdk.core.d.c.d(decryptString(new byte[]{}, 21), decryptString(new byte[]{}, 27) + apk);
        if (apk instanceof PluginApk) {
            config.classLoader = apk.getPluginClassLoader();
        }
        // The download address comes from IdcManager resolving the branch-specific id, not from
        // the id itself.
        config.downloadUrl = IdcManager.getInstance().resolveUrl(id);
        config.enable = true;
        config.pluginName = name;
        config.version = decryptString(new byte[]{}, 199);
        // The map built above is stored as the config's checksums, one entry for each of the
        // sixteen keys.
        config.checksums = extras;
        config.sourceName = path;
        // With enable and autoUpdate both true, the install is switched on and allowed to update
        // itself.
        config.autoUpdate = true;
        // The adapter overrides only onLoaded and onFailed; any other callback keeps the adapter's
        // default behaviour.
        Solder.install(context, config, new PluginListenerAdapter() {
            private void vF() {
                listener.onLoaded();
            }

            @Override
            public final void onLoaded(PluginTask task, PluginBase plugin) {
                vF();
            }

            private void a(PluginError error) {
                // Both the numeric code and the error object are passed on, so the caller can
                // branch on the code and still inspect the full error.
                listener.onFailed(error.getCode(), error);
            }

            @Override
            public final void onFailed(PluginTask task, PluginError error) {
                a(error);
            }
        });
    }
}
