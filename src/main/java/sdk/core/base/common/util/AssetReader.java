package sdk.core.base.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads the files of an asset folder as text. */
public final class AssetReader {

    private AssetReader() {
    }

    /** The text of every file in the asset folder {@code path}; empty when the folder is missing or empty. */
    public static List<String> readAll(Context context, String path) throws IOException {
        List<String> contents = new ArrayList<>();
        String[] names = context.getAssets().list(path);
        if (names == null) {
            return contents;
        }
        for (String name : names) {
            try (InputStream in = context.getAssets().open(path + "/" + name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                contents.add(out.toString("UTF-8"));
            }
        }
        return contents;
    }
}
