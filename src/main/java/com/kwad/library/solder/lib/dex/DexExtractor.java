package com.kwad.library.solder.lib.dex;

import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Takes a plugin APK's dex files out: first into a temp folder, then each into the plugin's dex folder. */
public final class DexExtractor {
    private DexExtractor() {
    }

    /** Unpacks the APK's top-level *.dex entries into the temp folder and returns their names. */
    public static List<String> listEntries(File apk, File tempDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("/") || !name.endsWith(".dex")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(tempDir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    /** Moves one unpacked dex file from the temp folder into the dex folder; null when it is not there. */
    public static File extract(File tempDir, String name, File dexDir) throws IOException {
        File from = new File(tempDir, name);
        if (!from.isFile()) {
            return null;
        }
        File to = new File(dexDir, name);
        if (!from.renameTo(to)) {
            FileUtils.copyFile(from, to);
        }
        return to;
    }
}
