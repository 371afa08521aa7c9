/*
 * Reads one identifier string from a content provider by querying a URI decoded at runtime and
 * taking a named column from the first row. It returns an empty string when the query throws,
 * yields no cursor or has no rows, and the finally block hands the cursor to closeQuietly whatever
 * happens.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.u.boh.StringDecoder;

public final class OaidCursorReader {
    private Context mContext;

    public OaidCursorReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            // A null projection, selection and sort order ask the provider for its default columns
            // and ordering.
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decryptString(new byte[]{}, 160)), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // Only the first row is read, and any rows after it are ignored.
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 186)));
                StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 58));
                sb.append(str);
            }
        } catch (Exception unused) {
        } finally {
            // This runs after success or any exception, so the cursor is handed back even when
            // reading the column throws.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
