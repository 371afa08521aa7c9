/*
 * Builds the files and directories of the plugin store under the app's private storage and moves
 * plugin data into them. The directory names get a per-process suffix once, at class load, from
 * the name ProcessUtil has cached by then. Plugin files are copied in by rename or by stream copy
 * and may be made read-only. A stored SDK version marker lets refreshPluginVersion detect an SDK
 * change and then empty the old plugin directories through deleteDir.
 */
package com.qq.e.comm.managers.plugin;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PluginFiles {
    /**
     * Computed once when the class loads, so the suffix depends on ProcessUtil.processName already
     * being set at that moment; if it is still empty, the name stays unsuffixed for the life of
     * the process.
     */
    public static String pluginDirName = ProcessUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 98));
    public static String legacyPluginDirName = ProcessUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 135));

    /**
     * Deletes everything below dir depth-first. The directory itself goes only when self is true,
     * so callers can empty a directory but keep it. A null dir, a non-directory or an unlistable
     * dir is ignored, and failed deletes are not reported.
     */
    public static void deleteDir(File dir, boolean self) {
        File[] listFiles;
        if (dir == null || !dir.isDirectory() || (listFiles = dir.listFiles()) == null) {
            return;
        }
        for (File file : listFiles) {
            if (file.isDirectory()) {
                deleteDir(file, true);
            } else {
                file.delete();
            }
        }
        if (self) {
            dir.delete();
        }
    }

    // Only made read-only when both the device and the app's target SDK are API 34 or later.
    public static boolean setReadOnlyForTargetSdk(File file, Context context) {
        if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < 34) {
            // Skipping counts as success, so callers that combine this result with a copy result
            // do not fail on older devices or targets.
            return true;
        }
        boolean readOnly = file.setReadOnly();
        return readOnly;
    }

    public static String getPluginLibName() {
        return StringDecoder.decode(new byte[]{}, 167);
    }

    public static String getPluginConfigName() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    public static File getPluginDir(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory when it does not yet
        // exist, so every path built from it has an existing parent.
        return context.getDir(pluginDirName, 0);
    }

    public static File getLegacyPluginDir(Context context) {
        return context.getDir(legacyPluginDirName, 0);
    }

    public static File getPluginOptimizedDir(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 16));
    }

    public static File getPluginConfigFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 24));
    }

    public static File getPluginTempFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 55));
    }

    public static File getPluginDexFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 239));
    }

    public static File getPluginFlagFile(Context context) {
        return new File(getPluginDir(context), StringDecryptKt.decryptString(new byte[]{}, 246));
    }

    /**
     * Truncates and rewrites the file with the given charset name. Missing parent directories are
     * created first, and the result of mkdirs is not checked.
     */
    public static void writeStringToFile(String content, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 231));
        }
        OutputStreamWriter outputStreamWriter = null;
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(new byte[]{}, 181));
            outputStreamWriter.write(content);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    /**
     * Returns null, not an empty string, when the file is missing, so callers can compare it
     * against a real value. The lines are joined with no separator, so a file holding "a", a
     * newline and "b" reads back as "ab".
     */
    public static String readFileContent(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), StringDecoder.decode(new byte[]{}, 123));
            reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            return sb.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A rename is tried first because it is a cheap move. If it fails, the bytes are copied
     * instead and the source file stays in place. Any error in the copy path, including the one
     * rethrown by writeStreamToFile, gives false.
     */
    public static boolean movePluginFile(File file, File destination, Context context, boolean makeReadOnly) {
        if (file != null && destination != null && file.exists()) {
            if (file.renameTo(destination)) {
                return makeReadOnly ? setReadOnlyForTargetSdk(destination, context) : true;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                boolean written = writeStreamToFile(fileInputStream, destination);
                if (makeReadOnly) {
                    return written && setReadOnlyForTargetSdk(destination, context);
                }
                return written;
            } catch (Throwable ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * Closes the input stream in every case, so the caller gives up ownership of it. The copy ends
     * at the first read that returns zero or less. Errors are logged and rethrown to the caller.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File file) throws Throwable {
        if (inputStream == null || file == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 49) + parentFile.getAbsolutePath());
                return false;
            }
            // An existing file may have been made read-only by setReadOnlyForTargetSdk, so it is
            // made writable again before it is overwritten.
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (Throwable th) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 32), th);
            throw th;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * If the marker file is missing, readFileContent gives null, which never equals the SDK
     * version, so the marker is written and old plugins are cleared. A matching value returns
     * early with no changes. Errors are only logged.
     */
    public static void refreshPluginVersion(Context context) {
        try {
            File file = new File(getPluginDir(context), StringDecryptKt.decryptString(new byte[]{}, 61));
            if (TextUtils.equals(readFileContent(file), SDKStatus.getSDKVersion())) {
                return;
            }
            writeStringToFile(SDKStatus.getSDKVersion(), file);
            clearOldPlugins(context);
        } catch (Throwable th) {
            GDTLogger.w(th.getMessage(), th);
        }
    }

    /**
     * The existence of a named file in the plugin directory blocks all cleanup. Otherwise the
     * legacy directory and a subdirectory of the plugin directory are emptied, and both
     * directories are kept.
     */
    public static void clearOldPlugins(Context context) {
        try {
            File pluginDir = getPluginDir(context);
            if (new File(pluginDir, StringDecryptKt.decryptString(new byte[]{}, 182)).exists()) {
                return;
            }
            deleteDir(getLegacyPluginDir(context), false);
            deleteDir(new File(pluginDir, StringDecoder.decode(new byte[]{}, 96)), false);
        } catch (Throwable th) {
            GDTLogger.w(th.getMessage(), th);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
