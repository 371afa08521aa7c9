/*
 * Reads an identifier from a content provider. It queries a fixed URI, takes the first row of the
 * returned cursor and pulls the identifier column by name. Any failure is caught and the method
 * falls back to an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.u.boh.StringDecoder;

public final class OaidProviderLookup {
    private Context mContext;

    public OaidProviderLookup(Context context) {
        this.mContext = context;
    }

    /**
     * Returns an empty string for a null or already closed cursor. Otherwise it positions on the
     * first row and reads the identifier only when the column lookup returns an index greater than
     * zero.
     */
    private static String readOaid(Cursor cursor) {
        String string = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 148));
            if (columnIndex > 0) {
                string = cursor.getString(columnIndex);
            }
            int columnIndex2 = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 219));
            if (columnIndex2 > 0) {
                cursor.getInt(columnIndex2);
            }
            int columnIndex3 = cursor.getColumnIndex(StringDecryptKt.decryptString(new byte[]{}, 175));
            if (columnIndex3 > 0) {
                cursor.getLong(columnIndex3);
            }
        }
        return string;
    }

    /**
     * Closes the cursor on both the normal and the throwing path. Because Throwable is caught
     * inside, the outer catch only sees failures from those close calls.
     */
    public final String getOAID() {
        Cursor cursor = null;
        String str = "";
        try {
            try {
                Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 213));
                cursor = this.mContext.getContentResolver().query(uri, null, null, new String[0], null);
                str = readOaid(cursor);
                StringBuilder sb = new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 199));
                sb.append(str);
                IoUtils.closeQuietly(cursor);
            } catch (Throwable t) {
                t.printStackTrace();
                IoUtils.closeQuietly(cursor);
            }
        } catch (Exception ignored) {
        }
        return str;
    }
}
