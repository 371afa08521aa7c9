/*
 * Copies the plugin bundled in the app's assets to pluginFile and writes a companion checksum file
 * holding the built-in plugin version and a signature. installAssetPlugin first confirms that the
 * config entry is listed under the plugin asset directory, then clears old plugins and writes the
 * checksum file. It then copies the asset either unchanged or XORed with a configured key. The
 * copy must succeed and PluginFiles.setReadOnlyForTargetSdk must return true, otherwise an
 * exception is thrown; the finally block closes the streams it opened.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class PluginAssetLoader {
    /**
     * Ignores null and swallows IOException, so cleanup in a finally block cannot replace an
     * exception already being thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    public static void installAssetPlugin(Context context, File pluginFile, File checkSumFile) throws Throwable {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean installed;
        AssetManager assets = context.getAssets();
        try {
            String[] list = assets.list(PluginFiles.getPluginLibName());
            // Arrays.binarySearch relies on the asset list being sorted; a negative result means
            // the config entry is absent, and the listed names, or a fixed text when the list is
            // empty, go into the error message.
            if (Arrays.binarySearch(list, PluginFiles.getPluginConfigName()) < 0) {
                String string = list != null && list.length > 0
                        ? TextUtils.join(app.util.codec.StringDecryptKt.decryptString(new byte[0], 142), list)
                        : app.util.codec.StringDecryptKt.decryptString(new byte[0], 91);
                String message = app.util.codec.StringDecryptKt.decryptString(new byte[0], 94) + string;
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String assetPath = PluginFiles.getPluginLibName() + File.separator + PluginFiles.getPluginConfigName();
            String assetPluginSig = Sig.ASSET_PLUGIN_SIG;
            // A null signature is treated as empty, so the checksum text never contains the word
            // null that StringBuilder.append would write.
            if (assetPluginSig == null) {
                assetPluginSig = "";
            }
            PluginFiles.clearOldPlugins(context);
            StringBuilder sb = new StringBuilder();
            sb.append(SDKStatus.getBuildInPluginVersion());
            sb.append(app.util.codec.StringDecryptKt.decryptString(new byte[0], 6));
            sb.append(assetPluginSig);
            // The checksum text is the version, a decoded separator, then the signature, which is
            // the layout PluginRecord.loadFromChecksum later splits into two parts.
            PluginFiles.writeStringToFile(sb.toString(), checkSumFile);
            boolean written;
            // With no XOR key the asset is copied by PluginFiles.writeStreamToFile, whose return
            // value alone decides success.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                written = PluginFiles.writeStreamToFile(assets.open(assetPath), pluginFile);
            } else {
                inputStream = assets.open(assetPath);
                if (!pluginFile.canWrite()) {
                    pluginFile.setWritable(true);
                }
                outputStream = new FileOutputStream(pluginFile);
                // Key bytes are cycled, and keyIndex advances only on XORed bytes, so stream byte
                // 64 uses key byte 0; with a 3-byte key, stream bytes 64, 65, 66 and 67 use key
                // bytes 0, 1, 2 and 0.
                byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(com.u.boh.StringDecoder.decode(new byte[0], 171)));
                byte[] buffer = new byte[1024];
                int length = bytes.length;
                int keyIndex = 0;
                int position = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    // the first 64 bytes are stored as is, the rest is XORed with the key
                    for (int i = 0; i < read; i++) {
                        int next = position + 1;
                        // position counts bytes across all reads, not within the buffer, so the
                        // 64-byte unchanged prefix holds even if it spans several reads.
                        if (position >= 64) {
                            buffer[i] = (byte) (buffer[i] ^ bytes[keyIndex % length]);
                            keyIndex++;
                        }
                        position = next;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Reaching end of stream counts as success; read or write errors surface as
                // exceptions instead.
                written = true;
            }
            installed = written && PluginFiles.setReadOnlyForTargetSdk(pluginFile, context);
        } catch (Throwable e) {
            // Failures are logged and rethrown, and the finally block still closes both streams.
            GDTLogger.e(com.u.boh.StringDecoder.decode(new byte[0], 150), e);
            throw e;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        // Reached only when nothing threw but the copy or the read-only step returned false.
        if (!installed) {
            throw new Exception(com.u.boh.StringDecoder.decode(new byte[0], 3));
        }
    }
}
