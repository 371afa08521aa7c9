package com.kwad.sdk.core.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves bytes a page hands over as a file in the app's download folder (its files folder when there is none). */
public final class LocalFileWriter {
    private LocalFileWriter() {
    }

    public static File getDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : context.getFilesDir();
    }

    /** Writes the data under the name, or under the fallback name when the name is empty. */
    public static LocalWriteResult write(Context context, String name, byte[] data, String fallbackName) {
        if (data == null || data.length == 0) {
            return LocalWriteResult.EMPTY;
        }
        File dir = getDirectory(context);
        File file = new File(dir, new File(TextUtils.isEmpty(name) ? fallbackName : name).getName());
        if (!dir.exists() && !dir.mkdirs()) {
            return LocalWriteResult.FAIL;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return LocalWriteResult.SUCCESS;
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return LocalWriteResult.FAIL;
        }
    }
}
