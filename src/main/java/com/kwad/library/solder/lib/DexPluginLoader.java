/*
 * Loads a plugin file as dex code in four steps run by doLoad: the parent's existence check,
 * creating an output directory next to the plugin file, filling it with dex files extracted from
 * the plugin (or reusing files already there), checking those files against the source's expected
 * hashes, and injecting the directory into a class loader. optDir is set during doLoad and then
 * read for the injection. Each stage that fails turns its failure into a LoadError with its own
 * code.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.dex.DexExtractor;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends FilePluginLoader {
    /**
     * Directory that holds the extracted dex files; it is null until doLoad assigns it, before
     * extraction starts.
     */
    private File optDir;

    public DexPluginLoader(String str) {
        super(str);
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileUtils.delete(file);
        }
    }

    /**
     * The output directory sits beside the plugin file and takes its name from config; a mkdirs
     * failure comes out as IOException, which doLoad maps to code 4003.
     */
    private File createOptDir(File file) throws IOException {
        File file2 = new File(file.getParentFile(), this.config.getOptDirName());
        FileUtils.mkdirs(file2);
        return file2;
    }

    @Override // com.kwad.library.solder.lib.FilePluginLoader, com.kwad.library.solder.lib.base.PluginBase
    public void doLoad(Context context, String str) throws PluginError.LoadError {
        // Runs first so a missing plugin file fails with 4001 before any directory is created.
        super.doLoad(context, str);
        String str2 = StringDecryptKt.decrypt(new byte[]{}, 121) + getId();
        File file = new File(str);
        File pluginFile;
        try {
            pluginFile = this.optDir = createOptDir(file);
        } catch (IOException e3) {
            throw new PluginError.LoadError(e3, 4003);
        }
        Set<File> extractDexFiles;
        try {
            extractDexFiles = extractDexFiles(context, file, pluginFile);
        } catch (IOException e2) {
            throw new PluginError.LoadError(e2, 4004);
        }
        try {
            verifyChecksums(extractDexFiles);
        } catch (PluginError.LoadError e) {
            // verifyChecksums has already deleted the extracted files on a hash mismatch; deleting
            // the plugin file as well means the next load cannot reuse it.
            FileUtils.delete(file);
            throw e;
        }
        ClassLoader classLoader = this.source != null ? this.source.classLoader : null;
        // Uses the source's class loader, and falls back to this class's own loader when there is
        // no source or its loader is null.
        ClassLoader classLoader2 = classLoader == null ? getClass().getClassLoader() : classLoader;
        // Locking the process-wide Runtime object serializes injections done by loaders that take
        // the same lock.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInjector.inject(classLoader2, this.optDir);
            } catch (Throwable th) {
                throw new PluginError.LoadError(th, 4004);
            }
        }
    }

    /**
     * When file2 already exists and has entries, every entry is returned as it stands and nothing
     * is re-extracted, so stale contents are caught only by verifyChecksums. Otherwise the
     * plugin's entries are listed through a temporary directory and extracted one by one.
     */
    private Set<File> extractDexFiles(Context context, File file, File file2) throws IOException {
        String str = StringDecoder.decode(new byte[]{}, 75) + file2;
        HashSet hashSet = new HashSet();
        if (file2.exists()) {
            String[] list = file2.list();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    String str2 = list[i];
                    hashSet.add(new File(file2.getAbsolutePath() + File.separator + str2));
                }
                return hashSet;
            }
        }
        // The temporary directory is a sibling of the output directory and is removed once all
        // entries are extracted.
        File file3 = new File(file2.getParentFile(), this.config.getTempDirName());
        FileUtils.mkdirs(file3);
        String str3 = "";
        for (String str4 : DexExtractor.listEntries(file, file3)) {
            str3 = StringDecryptKt.decrypt(new byte[]{}, 148) + str4;
            File extract = DexExtractor.extract(file3, str4, file2);
            // Entries that extract to null are left out, so the set can be smaller than the entry
            // list, or empty.
            if (extract != null) {
                hashSet.add(extract);
            }
        }
        FileUtils.delete(file3);
        return hashSet;
    }

    /**
     * Each expected name→hash pair with a non-empty hash must match a file with exactly that name.
     * A wrong hash deletes every file in the set and throws 4008. A missing name throws 4001 and
     * deletes nothing. Files that the map does not name are never checked, and nothing is checked
     * when there is no source or the map is empty.
     */
    private void verifyChecksums(Set<File> set) throws PluginError.LoadError {
        if (this.source == null || this.source.checksums.size() <= 0 || set == null) {
            return;
        }
        for (Map.Entry<String, String> entry : this.source.checksums.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                boolean z = false;
                for (File file : set) {
                    String hash = FileHashUtils.getHash(file);
                    if (file.getName().equals(key)) {
                        z = true;
                        if (!TextUtils.equals(hash, value)) {
                            deleteFiles(set);
                            throw new PluginError.LoadError(new Exception(file.getName() + StringDecryptKt.decrypt(new byte[]{}, 189) + hash + StringDecryptKt.decrypt(new byte[]{}, 131) + value), 4008);
                        }
                        break;
                    }
                }
                if (!z) {
                    throw new PluginError.LoadError(new Exception(key + StringDecryptKt.decrypt(new byte[]{}, 201)), 4001);
                }
            }
        }
    }
}
