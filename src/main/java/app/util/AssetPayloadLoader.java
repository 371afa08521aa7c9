package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads page payloads shipped as asset files. A payload that starts as markup is stored plain (load mode 3);
 * any other is stored encrypted (load mode 1) and its reader decrypts it.
 */
public final class AssetPayloadLoader {

    private static final int MODE_ENCRYPTED = 1;
    private static final int MODE_PLAIN = 3;

    private static volatile int loadMode = MODE_ENCRYPTED;

    private AssetPayloadLoader() {
    }

    /** The texts of the asset file {@code name} in folder {@code dir} (the asset root when empty); none if it is missing. */
    public static List<String> loadPayloadFiles(Context context, String dir, String name) {
        List<String> payloads = new ArrayList<>();
        String path = dir == null || dir.isEmpty() ? name : dir + "/" + name;
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8");
            loadMode = text.trim().startsWith("<") ? MODE_PLAIN : MODE_ENCRYPTED;
            payloads.add(text);
        } catch (IOException e) {
            LogUtils.logDebug("AssetPayloadLoader", "no payload " + path);
        }
        return payloads;
    }

    /** How the last payload read was stored. */
    public static int getLoadMode() {
        return loadMode;
    }
}
