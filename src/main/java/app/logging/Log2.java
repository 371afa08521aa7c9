/*
 * Routes log calls to Logger2: each Log2.TaggedLogger wraps a Logger2 printer bound to its tag,
 * and the static methods forward either to a per-tag cached logger or to one default logger held
 * in currentLogger. Tags pass through trimTag, which caches the trimmed form of each raw tag.
 * getDefaultLogger creates the default logger lazily through setTag, and setTag or setLogger can
 * replace it later. The int-returning static methods fill a decoded format string with the tag and
 * text, log it on the default logger, and always return 0.
 */
package app.logging;

import android.text.TextUtils;

import app.log.Logger2;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * Static logging facade that caches one logger per tag.
 */
public class Log2 {
    /**
     * Default logger for the static methods; it is null until getDefaultLogger, setTag or
     * setLogger assigns it, and setLogger never resets it to null.
     */
    private static TaggedLogger currentLogger = null;
    /**
     * Cache keyed by trimmed tag; entries are never removed, so each distinct tag keeps its logger
     * for the life of the process.
     */
    private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);
    /**
     * Maps each raw tag to its trimmed form; this cache is also never emptied.
     */
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);

    private Log2() {

    }

    public static void debug(String msg) {
        Log2.getDefaultLogger().debug(msg);
    }

    public static void log(app.log.TaggedLogger logger, String category, String msg) {
        TaggedLogger.log(logger, category, msg);
    }

    public static void debug(String tag, String msg) {
        Log2.getTaggedLogger(tag).debug(msg);
    }

    /**
     * Like the other int-returning forms, tag and text become the two arguments of a decoded
     * format string and go to the default logger at the matching level; the return value is always
     * 0.
     */
    public static int warnFormat(String tag, String text) {
        Log2.getDefaultLogger().warnFormat(StringDecryptKt.decryptString(new byte[]{},
                109), tag, text);
        return 0;
    }

    public static int warn(String msg, Throwable tr) {
        Log2.getDefaultLogger().warnWithCause(StringDecryptKt.decryptString(new byte[]{},
                209), msg, tr);
        return 0;
    }

    public static void error(Throwable tr, String format, Object... args) {
        Log2.getDefaultLogger().errorWithCause(tr, format, args);
    }

    @Deprecated
    public static int debugFormat(String tag, String text) {
        Log2.getDefaultLogger().debugFormat(StringDecryptKt.decryptString(new byte[]{},
                45), tag, text);
        return 0;
    }

    /**
     * The map is read without a lock first, and the lock is taken only on a miss; the second
     * lookup inside the lock ensures that two threads missing at once still store only one logger
     * per tag. For example, " net" and "net" both trim to "net" and share one logger.
     */
    public static TaggedLogger getTaggedLogger(String tag) {
        tag = trimTag(tag);
        TaggedLogger logger = loggers.get(tag);
        if (logger != null) {
            return logger;
        }
        synchronized (loggers) {
            logger = loggers.get(tag);
            if (logger != null) {
                return logger;
            }
            logger = new TaggedLogger(tag);
            loggers.put(tag, logger);
            return logger;
        }
    }

    /**
     * Logs at info level through infoFormat; the cause appears only as its toString() after a
     * newline, not as a stack trace.
     */
    public static int fatalWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().infoFormat(StringDecoder.decode(new byte[]{},
                240), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * type is not used; prio and the trimmed tag go straight to Logger2.println with a null
     * throwable.
     */
    public static int printLog(int type, int prio, String tag, String userMsg) {
        Logger2.getInstance().println(prio, trimTag(tag), userMsg, null);
        return 0;
    }

    @Deprecated
    public static int errorFormat(String tag, String text) {
        Log2.getDefaultLogger().errorFormat(StringDecryptKt.decryptString(new byte[]{},
                244), tag, text);
        return 0;
    }

    /**
     * Passes 0 for the unused type argument.
     */
    public static int log(int prio, String tag, String msg) {
        return Log2.printLog(0, prio, tag, msg);
    }

    /**
     * Trims tag
     */
    private static String trimTag(String tag) {
        // Null and empty tags map to "" without touching the cache.
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String trimmedTag = trimmedTags.get(tag);
        // A cached value that is itself empty, as for a tag made only of spaces, fails this check,
        // so such tags are trimmed again on every call.
        if (!TextUtils.isEmpty(trimmedTag)) {
            return trimmedTag;
        }
        // Example: "  net " is stored as "net"; the lock only serializes the put, so concurrent
        // callers may trim the same tag twice, with the same result.
        synchronized (trimmedTags) {
            trimmedTag = tag.trim();
            trimmedTags.put(tag, trimmedTag);
            return trimmedTag;
        }
    }

    @Deprecated
    public static int infoFormat(String tag, String text) {
        Log2.getDefaultLogger().infoFormat(StringDecoder.decode(new byte[]{},
                169), tag, text);
        return 0;
    }

    /**
     * The cause is appended as tr.toString() after a newline, and string concatenation renders a
     * null tr as "null".
     */
    public static int infoWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().infoFormat(StringDecoder.decode(new byte[]{},
                10), tag, msg + "\n" + tr);
        return 0;
    }

    public static int warnWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().warnFormat(StringDecryptKt.decryptString(new byte[]{},
                55), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Gets tagged logger for given tag
     *
     * @param tag tag
     * @return logger
     */
    public static TaggedLogger getLoggerForTag(String tag) {
        return Log2.getTaggedLogger(tag);
    }

    public static void info(String msg) {
        // Passes an empty tag; info(tag, msg) passes the given tag to the same default logger.
        Log2.getDefaultLogger().info("", msg);
    }

    public static void info(String tag, String msg) {
        Log2.getDefaultLogger().info(tag, msg);
    }

    public static void verbose(String msg) {
        Log2.getDefaultLogger().verbose(msg);
    }

    @Deprecated
    public static int wtfFormat(String tag, String text) {
        Log2.getDefaultLogger().fatalFormat(StringDecryptKt.decryptString(new byte[]{},
                160), tag, text);
        return 0;
    }

    public static int verboseWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().verboseFormat(StringDecoder.decode(new byte[]{},
                203), tag, msg + "\n" + tr);
        return 0;
    }

    public static void warnMessage(String msg) {
        Log2.getDefaultLogger().warnTagged("", msg);
    }

    public static void fatal(String msg) {
        Log2.getDefaultLogger().fatal(msg);
    }

    public static void weird(String msg) {
        Log2.getDefaultLogger().wtf(msg);
    }

    public static int wtfWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().fatalFormat(StringDecoder.decode(new byte[]{},
                251), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Returns true for every tag and level.
     */
    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    /**
     * A null argument is ignored, so the current default logger stays in place.
     */
    public static synchronized void setLogger(TaggedLogger logger) {
        if (logger != null) {
            currentLogger = logger;
        }
    }

    @Deprecated
    public static int verboseFormat(String tag, String text) {
        Log2.getDefaultLogger().verboseFormat(StringDecoder.decode(new byte[]{},
                80), tag, text);
        return 0;
    }

    public static int errorWithCause(String tag, String msg, Throwable tr) {
        Log2.getDefaultLogger().errorFormat(StringDecoder.decode(new byte[]{},
                196), tag, msg + "\n" + tr);
        return 0;
    }

    /**
     * Replaces the default logger when there is none, or when the trimmed tag is non-empty and
     * differs from the current one; an empty tag keeps the existing logger. The new logger is
     * built directly and is not put into the loggers cache, so getTaggedLogger with the same tag
     * returns a different instance.
     */
    public static synchronized void setTag(String tag) {
        tag = trimTag(tag);
        // 替换currentLogger
        if (currentLogger == null ||
                (!TaggedLogger.getTag(currentLogger).equals(tag) && !TextUtils.isEmpty(tag))) {
            currentLogger = new TaggedLogger(tag);
        }
    }

    /**
     * @return logger
     */
    public static TaggedLogger getDefaultLogger() {
        // On first use the default logger is created under a decoded tag through setTag.
        if (Log2.currentLogger == null) {
            Log2.setTag(StringDecoder.decode(new byte[]{}, 119));
        }
        return currentLogger;
    }

    /**
     * Each instance is bound to one tag through its Logger2 printer; the tag argument of the
     * instance methods is passed to the printer as a second, per-call tag.
     */
    public static class TaggedLogger {

        private final app.log.TaggedLogger printer;

        private final String tag;

        private TaggedLogger(final String tag) {
            this.tag = tag;
            // The printer is fetched once here, so a tag's printer is fixed when its TaggedLogger
            // is created.
            this.printer = Logger2.getInstance().withTag(tag);
        }

        public static String getTag(TaggedLogger input) {
            return input.tag;
        }

        public void debugWithCause(String tag, String msg, Throwable tr) {
            this.printer.debug(tag, msg, tr);
        }
        /**
         * The verbose, debug, info and warn forms each end in one printer call at the matching
         * level, and the single-argument forms pass an empty tag.
         */
        public void verbose(String msg) {
            this.verboseTagged("", msg);
        }

        public void debug(String msg) {
            this.debugTagged("", msg);
        }

        /**
         * String.format throws IllegalFormatException when format and args do not match; the same
         * applies to every Format method in this class.
         */
        public void debugFormat(String format, Object... args) {
            this.debug(String.format(format, args));
        }

        public void warnFormat(String format, Object... args) {
            this.warnTagged("", String.format(format, args));
        }

        public void errorFormat(String format, Object... args) {
            // Goes to the printer's error level with an empty tag and no cause.
            this.printer.error("", String.format(format, args), null);
        }

        public void errorWithCause(Throwable tr, String format, Object... args) {
            String msg = String.format(format, args);
            this.printer.error("", msg, tr);
        }

        public void info(String tag, String msg) {
            this.infoWithCause(tag, msg, null);
        }

        public void infoWithCause(String tag, String msg, Throwable tr) {
            this.printer.info(tag, msg, tr);
        }

        public void infoFormat(String format, Object... args) {
            this.infoTagged("", String.format(format, args));
        }

        /**
         * wtf, wtfMessage, fatal and fatalFormat all reach fatalWithCause, which writes at the
         * printer's error level.
         */
        public void wtf(String msg) {
            this.fatal(msg);
        }

        public void fatal(String msg) {
            this.fatalWithCause("", msg, null);
        }

        public void debugTagged(String tag, String msg) {
            this.debugWithCause(tag, msg, null);
        }

        public void verboseFormat(String format, Object... args) {
            this.verbose(String.format(format, args));
        }

        public void fatalFormat(String format, Object... args) {
            this.fatal(String.format(format, args));
        }

        public void warnWithCause(String tag, String msg, Throwable tr) {
            this.printer.warn(tag, msg, tr);
        }

        public void warnTagged(String tag, String msg) {
            this.warnWithCause(tag, msg, null);
        }

        public void verboseTagged(String tag, String msg) {
            this.printer.verbose(tag, msg, null);
        }

        public void wtfMessage(String msg) {
            this.fatal(msg);
        }

        public void fatalWithCause(String tag, String msg, Throwable tr) {
            this.printer.error(tag, msg, tr);
        }

        public void infoTagged(String tag, String msg) {
            this.infoTaggedWithCause(tag, msg, null);
        }

        public void infoTaggedWithCause(String tag, String msg, Throwable tr) {
            this.printer.info(tag, msg, tr);
        }

        // The static forms the ad glue calls: a debug line under the given tag.
        public static void log(String tag, String msg) {
            Log2.getTaggedLogger(tag).debug(msg);
        }

        public static void log(int priority, String tag, String msg) {
            Log2.log(priority, tag, msg);
        }

        public static void debug(String tag, String msg) {
            Log2.getTaggedLogger(tag).debug(msg);
        }

        /**
         * Bypasses Log2 and its caches, writing at debug level directly to the given printer with
         * no cause.
         */
        public static void log(app.log.TaggedLogger logger, String category, String msg) {
            logger.debug(category, msg, null);
        }

        public static void debug(app.log.TaggedLogger logger, String category, String msg) {
            logger.debug(category, msg, null);
        }
    }

    /**
     * Returns the printed stack trace of tr, or an empty string when tr is null.
     */
    public static String stackTraceOf(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // No stack trace when any cause in the chain is an UnknownHostException
        Throwable t = tr;
        // Example: an IOException caused by an UnknownHostException yields "", while an
        // IOException with no cause yields its full trace.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also prints the causes, so the returned text covers the whole chain.
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

}
