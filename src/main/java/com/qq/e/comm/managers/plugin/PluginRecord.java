/*
 * Holds a plugin file together with its checksum file and validates them as a pair.
 * loadFromChecksum reads the checksum text and splits it into a version and a signature. It
 * accepts them only when SignatureVerifier confirms the signature against the plugin file's
 * digest, and on newer Android targets it can also require the plugin to be read-only. checkFiles
 * moves both files to given destinations unless they are already there.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class PluginRecord {
    public final File checksumFile;
    public final File pluginFile;
    /**
     * rawContent, signature and version are filled in by loadFromChecksum; signature and version
     * are set only after the signature check passes.
     */
    public String rawContent;
    public String signature;
    public int version;

    public String getRawContent() {
        return this.rawContent;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getVersion() {
        return this.version;
    }

    public PluginRecord(File pluginFile, File checksumFile) {
        this.pluginFile = pluginFile;
        this.checksumFile = checksumFile;
    }

    /**
     * Catches any Throwable, so null or non-numeric text such as "abc" returns defaultValue.
     */
    public final int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public boolean loadFromChecksum(Context context, boolean readOnly) {
        try {
            if (this.checksumFile.exists() && this.pluginFile.exists()) {
                if (TextUtils.isEmpty(this.rawContent = PluginFiles.readFileContent(this.checksumFile))) {
                    return false;
                }
                // the checksum file holds the version followed by the plugin signature
                String[] parts = this.rawContent.split(app.util.codec.StringDecryptKt.decryptString(new byte[0], 44));
                // Exactly two parts are required; a version that fails to parse becomes 0 rather
                // than rejecting the record.
                if (parts.length == 2) {
                    String fileSignature = parts[1];
                    int parsedVersion = parseIntOrDefault(parts[0], 0);
                    if (SignatureVerifier.getInstance().verifyFileSignature(fileSignature, this.pluginFile)) {
                        this.signature = fileSignature;
                        this.version = parsedVersion;
                        // On API 34+ with a target of 34+ and readOnly requested, a file that is
                        // neither writable nor executable only needs to be readable; otherwise
                        // setReadOnly must succeed.
                        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null
                                && context.getApplicationInfo().targetSdkVersion >= 34 && readOnly) {
                            if (!this.pluginFile.canWrite() && !this.pluginFile.canExecute()) {
                                return this.pluginFile.canRead();
                            }
                            return this.pluginFile.setReadOnly();
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
        }
        // Missing files, empty content, a wrong part count, a failed signature check or any thrown
        // error all end here with false.
        return false;
    }

    /**
     * Short-circuits in order: the checksum file is moved only if the plugin file was already in
     * place or moved successfully, and movePluginFile gets true for the plugin and false for the
     * checksum.
     */
    public boolean checkFiles(File file, File file2, Context context) {
        return file != null && file2 != null && (file.equals(this.pluginFile) || PluginFiles.movePluginFile(this.pluginFile, file, context, true)) && (file2.equals(this.checksumFile) || PluginFiles.movePluginFile(this.checksumFile, file2, context, false));
    }
}
