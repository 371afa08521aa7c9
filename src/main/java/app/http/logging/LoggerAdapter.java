/*
 * Prints through a Log2 logger whose tag is a decoded prefix plus the given tag; both branches end
 * in Log2 fatal, so every message is written at error level.
 */
package app.http.logging;

import android.util.Log;

import app.logging.Log2;

import app.util.codec.StringDecryptKt;

public class LoggerAdapter implements LogPrinter {
    @Override
    public void print(int type, String tag, String msg) {
        Log2.TaggedLogger logger = Log2.getLoggerForTag(StringDecryptKt.decryptString(new byte[]{},
                238) + tag);
        if (type != Log.INFO) {
            logger.wtfMessage(msg);
        } else {
            logger.wtf(msg);
        }
    }
}
