/*
 * Gives static access to app.logging.Log2: each method hands its arguments straight to the
 * matching Log2 call and returns its result, with no formatting or filtering of its own. d and log
 * both go to debugFormat and i goes to infoFormat. The nested Log2 repeats a subset under the same
 * names for code that imports it by that name.
 */
package app.binding;

/**
 * The binding layer's name for the app logger {@link app.logging.Log2}: the static calls and the nested
 * {@link Log2} hand on to it.
 */
public final class DebugLog {

    /**
     * The private constructor leaves only the static methods in use.
     */
    private DebugLog() {
    }

    public static int d(String tag, String msg) {
        return app.logging.Log2.debugFormat(tag, msg);
    }

    public static int i(String tag, String msg) {
        return app.logging.Log2.infoFormat(tag, msg);
    }

    public static int log(String tag, String msg) {
        return app.logging.Log2.debugFormat(tag, msg);
    }

    public static void debug(String msg) {
        app.logging.Log2.debug(msg);
    }

    public static int infoFormat(String tag, String text) {
        return app.logging.Log2.infoFormat(tag, text);
    }

    public static int debugFormat(String tag, String text) {
        return app.logging.Log2.debugFormat(tag, text);
    }

    public static int errorFormat(String tag, String text) {
        return app.logging.Log2.errorFormat(tag, text);
    }

    public static int wtfFormat(String tag, String text) {
        return app.logging.Log2.wtfFormat(tag, text);
    }

    public static void fatal(String msg) {
        app.logging.Log2.fatal(msg);
    }

    /**
     * tag and getLoggerForTag make the same getLoggerForTag call, so either name returns the same
     * kind of TaggedLogger.
     */
    public static app.logging.Log2.TaggedLogger tag(String tag) {
        return app.logging.Log2.getLoggerForTag(tag);
    }

    public static app.logging.Log2.TaggedLogger getLoggerForTag(String tag) {
        return app.logging.Log2.getLoggerForTag(tag);
    }

    /** The same logger under the name the ad and config classes import. */
    public static final class Log2 {

        private Log2() {
        }

        public static int d(String tag, String msg) {
            return app.logging.Log2.debugFormat(tag, msg);
        }

        public static void debug(String msg) {
            app.logging.Log2.debug(msg);
        }

        public static int debugFormat(String tag, String text) {
            return app.logging.Log2.debugFormat(tag, text);
        }

        public static int infoFormat(String tag, String text) {
            return app.logging.Log2.infoFormat(tag, text);
        }

        public static int wtfFormat(String tag, String text) {
            return app.logging.Log2.wtfFormat(tag, text);
        }

        public static void warnMessage(String msg) {
            app.logging.Log2.warnMessage(msg);
        }

        public static void fatal(String msg) {
            app.logging.Log2.fatal(msg);
        }

        /**
         * The varargs array is passed on whole, so args reach Log2.error as its own format
         * arguments rather than as a single nested array.
         */
        public static void error(Throwable tr, String format, Object... args) {
            app.logging.Log2.error(tr, format, args);
        }

        public static app.logging.Log2.TaggedLogger getLoggerForTag(String tag) {
            return app.logging.Log2.getLoggerForTag(tag);
        }
    }
}
