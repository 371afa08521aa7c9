/*
 * Manages plugin files on disk under a private app directory laid out as
 * base/id/version/pluginFileName, plus scratch files in the app cache directory. installPlugin is
 * the main path: it reuses an already installed file when its hash checks out, otherwise verifies
 * the downloaded source file, then moves it into place by rename or, failing that, by a free-space
 * check, a copy and a delete. verifyFile is shared by install and verifyPlugin: a missing file
 * fails, an empty expected hash passes, and a mismatching file is deleted. The config's
 * forceReinstall flag makes every existing install count as invalid.
 */
package com.kwad.library.solder.lib;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginStore;
import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.LoaderConfig;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.io.IOException;

public final class FilePluginStore implements PluginStore {
    private final LoaderConfig config;
    private final File cacheDir;
    private final Context mContext;
    /**
     * Root of all installed plugins; Context.getDir creates it in private mode if it does not
     * exist, and every path this store builds starts here.
     */
    private final File pluginDir;

    public FilePluginStore(Context context, LoaderConfig loaderConfig) {
        // Keeps the application context so the store does not hold a shorter-lived context.
        this.mContext = context.getApplicationContext();
        this.config = loaderConfig;
        this.pluginDir = this.mContext.getDir(loaderConfig.getPluginDirName(), 0);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * Gives base/id/version without the plugin file name, the directory holding a single version,
     * which removePluginDir deletes as a whole.
     */
    private String buildPath(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(getBaseDir());
        String str3 = File.separator;
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        return sb.toString();
    }

    private static void delete(String str) {
        FileUtils.delete(str);
    }

    private String getBaseDir() {
        return this.pluginDir.getAbsolutePath();
    }

    @Nullable
    private String resolveInstallPath(PluginBase pluginBase) {
        return getPluginFilePath(pluginBase.getId(), pluginBase.getVersion());
    }

    /**
     * The expected hash str2 is compared with FileHashUtils' hash of the file; null or empty means
     * no check, so mere existence passes. The third argument is not read.
     */
    private boolean verifyFile(String str, String str2, boolean z) {
        if (!FileUtils.isFileExist(str)) {
            return false;
        }
        if (TextUtils.isEmpty(str2)) {
            return true;
        }
        String fileHash = FileHashUtils.getFileHash(str);
        if (!TextUtils.equals(str2, fileHash)) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 213));
            sb.append(str2);
            sb.append(StringDecoder.decode(new byte[]{}, 70));
            sb.append(str);
            // A file that fails the hash check is deleted here, so callers that retry start from a
            // clean slate; this also removes a rejected download source.
            delete(str);
            return false;
        }
        return true;
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final File createCacheFile(String str, boolean z) throws IOException {
        if (str == null) {
            return null;
        }
        String md5 = Md5Utils.getMD5(str);
        if (md5 == null) {
            return null;
        }
        // With z set the name is stable (md5 plus suffix), so the same key always maps to the same
        // cache file and an existing one is reused as is.
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(md5);
            if (this.config.getFileSuffix() != null) {
                sb.append(this.config.getFileSuffix());
            }
            File file = new File(this.cacheDir, sb.toString());
            if (file.exists() || file.createNewFile()) {
                return file;
            }
            return null;
        }
        // Otherwise a fresh unique file: the millisecond time is appended to the MD5 prefix, and
        // File.createTempFile uses ".tmp" when the suffix is null.
        File createTempFile = File.createTempFile(md5 + System.currentTimeMillis(), this.config.getFileSuffix(), this.cacheDir);
        return createTempFile;
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final void checkFreeSpace() throws IOException {
        // Requires about 10 MB of free space in the plugin directory.
        if (this.pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 6));
        }
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final String getFilePath(@NonNull String str) {
        return getBaseDir() + File.separator + str;
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final String getPluginFilePath(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(getBaseDir());
        String str3 = File.separator;
        sb.append(str3);
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        sb.append(str3);
        sb.append(this.config.getPluginFileName());
        return sb.toString();
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final String installPlugin(PluginBase pluginBase) throws PluginError.InstallError {
        String resolveInstallPath = resolveInstallPath(pluginBase);
        if (TextUtils.isEmpty(resolveInstallPath)) {
            throw new PluginError.InstallError(StringDecryptKt.decryptString(new byte[]{}, 233), 3006);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 122));
        sb.append(pluginBase.getId());
        sb.append(StringDecoder.decode(new byte[]{}, 13));
        sb.append(resolveInstallPath);
        File file = new File(resolveInstallPath);
        // Fast path: a valid existing install is returned without touching the source. If the
        // check fails, verifyFile has already deleted the stale target.
        if (file.exists() && !this.config.forceReinstall() && verifyFile(file.getAbsolutePath(), pluginBase.getSourceName(), true)) {
            return resolveInstallPath;
        }
        String name = pluginBase.getName();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecryptKt.decryptString(new byte[]{}, 58));
        sb2.append(pluginBase.getId());
        sb2.append(StringDecryptKt.decryptString(new byte[]{}, 23));
        sb2.append(name);
        File file3 = new File(name);
        if (!file3.exists()) {
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 156), 3001);
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(StringDecryptKt.decryptString(new byte[]{}, 248));
        sb3.append(pluginBase.getId());
        // On mismatch verifyFile has also deleted the source file before the error is thrown.
        if (!verifyFile(name, pluginBase.getSourceName(), true)) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(StringDecryptKt.decryptString(new byte[]{}, 117));
            sb4.append(pluginBase.getSourceName());
            sb4.append(StringDecoder.decode(new byte[]{}, 215));
            sb4.append(name);
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 82) + pluginBase.getSourceName() + StringDecoder.decode(new byte[]{}, 30) + name, 3003);
        } else if (file3.renameTo(file)) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(StringDecryptKt.decryptString(new byte[]{}, 191));
            sb5.append(pluginBase.getId());
            return resolveInstallPath;
        } else {
            try {
                // Space is only checked on the copy path, since a copy needs room for a second
                // full file while a rename does not.
                checkFreeSpace();
            } catch (Throwable th) {
                PluginLog.e(StringDecoder.decode(new byte[]{}, 7), th);
                throw new PluginError.InstallError(th, 3005);
            }
            try {
                // The source is deleted only after a successful copy; if the copy throws, the
                // source stays in place.
                FileUtils.copyFile(file3, file);
                FileUtils.deleteFileOrDir(file3);
                return resolveInstallPath;
            } catch (Throwable th2) {
                PluginLog.e(StringDecryptKt.decryptString(new byte[]{}, 226), th2);
                throw new PluginError.InstallError(th2, 3004);
            }
        }
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final void removePluginDir(String str, String str2) {
        File file = new File(buildPath(str, str2));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFileOrDir(file);
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final void removePluginFile(String str) {
        File file = new File(getFilePath(str));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFileOrDir(file);
    }

    @Override // com.kwad.library.solder.lib.base.PluginStore
    public final boolean verifyPlugin(String str, String str2, String str3) {
        if (this.config.forceReinstall()) {
            return false;
        }
        return verifyFile(getPluginFilePath(str, str2), str3, true);
    }
}
