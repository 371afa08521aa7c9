/*
 * Writes a message to the Android info log. Messages longer than 4000 characters are split into
 * chunks of up to 4000 characters, each tagged with its start offset.
 */
package ad.express;

import android.util.Log;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class LongLogger {
    public static void logLong(String tag, String msg) {
        if (msg.length() > 4000) {
            // A 9000-character message prints chunks at offsets 0, 4000 and 8000, and the last
            // chunk holds 1000 characters.
            for (int i = 0; i < msg.length(); i += 4000) {
                //当前截取的长度<总长度则继续截取最大的长度来打印
                if (i + 4000 < msg.length()) {
                    Log.i(tag + StringDecoder.decode(new byte[]{-125}, 7) + i, msg.substring(i, i + 4000));
                } else {
                    //当前截取的长度已经超了，则打印出剩下的全部信息
                    Log.i(tag + StringDecryptKt.decrypt(new byte[]{}, 227) + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            // Short messages use a fixed tag instead of the given one.
            Log.i(StringDecryptKt.decrypt(new byte[]{}, 222), msg);
        }
    }
}
