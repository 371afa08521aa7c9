// Stand-in for Tencent Mars xlog's native Xlog appender: a plain-Java appender that writes the lines
// at or above the opened level as text to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, and on open deletes
// the day files older than the max alive time.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    /** The appender settings the app fills in before it opens the appender. */
    public static class XLogConfig {
        public int level = Log.LEVEL_INFO;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private static final String SUFFIX = ".xlog";
    private final Object lock = new Object();
    private long maxAliveSeconds = 10 * 24 * 60 * 60L;
    private int level = Log.LEVEL_INFO;
    private File dir;
    private String prefix;
    private String day;
    private Writer writer;

    /** Sets how long day files are kept; the first argument (the native instance) is unused. */
    public void setMaxAliveTime(long instance, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        synchronized (lock) {
            appenderClose();
            this.level = level;
            this.dir = new File(logDir);
            this.prefix = namePrefix;
            dir.mkdirs();
            File[] files = dir.listFiles();
            long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].getName().endsWith(SUFFIX) && files[i].lastModified() < oldest) files[i].delete();
            }
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < this.level) return;
        synchronized (lock) {
            if (dir == null) return;
            Date now = new Date();
            String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                if (writer == null || !today.equals(day)) {
                    if (writer != null) writer.close();
                    day = today;
                    writer = new FileWriter(new File(dir, prefix + "_" + today + SUFFIX), true);
                }
                writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                        + " " + "VDIWE".charAt(Math.max(0, Math.min(4, level))) + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                writer = null;
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (lock) {
            try {
                if (writer != null) writer.flush();
            } catch (IOException ignored) {
                writer = null;
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (lock) {
            try {
                if (writer != null) writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
            dir = null;
        }
    }
}
