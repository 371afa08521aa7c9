/*
 * Contract for printing a log line; DEFAULT forwards the message and priority to LogSink and drops
 * the tag.
 */
package app.http.logging;

import core.log.sink.LogSink;

public interface LogPrinter {
    void print(int type, String tag, String msg);

    LogPrinter DEFAULT = new LogPrinter() {
        @Override
        public void print(int type, String tag, String msg) {
            LogSink.getInstance().log(msg, type, null);
        }
    };
}
