// Stand-in for the ByteDance AppLog SDK's LogInfo: one log entry (app id, level, thread, message),
// built with LogInfo.builder().
package com.bytedance.applog.log;

public final class LogInfo {
    private final String appId;
    private final int level;
    private final String thread;
    private final String message;

    private LogInfo(Builder builder) {
        appId = builder.appId;
        level = builder.level;
        thread = builder.thread;
        message = builder.message;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    /** The error logged with the entry; the builder's callers attach none. */
    public Throwable getThrowable() {
        return null;
    }

    /** The entry on one line: app id and thread in brackets, then the message. */
    public String toLiteString() {
        return "[" + appId + "][" + thread + "] " + message;
    }

    public static final class Builder {
        private String appId;
        private int level;
        private String thread;
        private String message;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder thread(String thread) {
            this.thread = thread;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public LogInfo build() {
            return new LogInfo(this);
        }
    }
}
