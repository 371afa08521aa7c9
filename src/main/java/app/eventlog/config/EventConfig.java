/*
 * Holds six boolean options that are fixed once built. Callers create a Builder, which starts with
 * verbose off and the other five on, then chain calls to turn options off or set verbose, and
 * finally call build(). build() copies each builder flag into the final fields through the static
 * getters, so changing the builder later leaves an existing config unchanged.
 */
package app.eventlog.config;

/**
 * Immutable set of boolean options, created through {@link Builder}.
 */
public final class EventConfig {

    private final boolean verbose;
    private final boolean retryOnFailure;
    private final boolean cache;
    private final boolean secure;
    private final boolean async;
    private final boolean compress;

    /**
     * Each flag is read once here, so the config is a snapshot of the builder at the moment
     * build() runs.
     */
    private EventConfig(Builder builder) {
        this.verbose = Builder.getVerbose(builder);
        this.retryOnFailure = Builder.getRetryOnFailure(builder);
        this.cache = Builder.getCache(builder);
        this.secure = Builder.getSecure(builder);
        this.async = Builder.getAsync(builder);
        this.compress = Builder.getCompress(builder);
    }

    public boolean getCache() {
        return cache;
    }

    public boolean getCompress() {
        return compress;
    }

    public boolean getAsync() {
        return async;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public boolean getSecure() {
        return secure;
    }

    public boolean getRetryOnFailure() {
        return retryOnFailure;
    }

    /**
     * Builder for {@link EventConfig}. Every option except verbose starts enabled.
     */
    public static final class Builder {
        /**
         * These stay mutable until build(). One builder can build several configs, and each one
         * reflects the settings at its own build call.
         */
        private boolean verbose;
        private boolean retryOnFailure;
        private boolean cache;
        private boolean secure;
        private boolean async;
        private boolean compress;

        public Builder() {
            this.verbose = false;
            this.retryOnFailure = true;
            this.cache = true;
            this.secure = true;
            this.async = true;
            this.compress = true;
        }

        /**
         * Example: new Builder().withoutCache().build() gives cache false, verbose false and the
         * other four true.
         */
        public EventConfig build() {
            return new EventConfig(self());
        }

        /**
         * Each without method only clears its flag. Only a new Builder brings a cleared flag back
         * to true.
         */
        public Builder withoutSecure() {
            secure = false;
            return self();
        }

        public Builder withoutRetryOnFailure() {
            retryOnFailure = false;
            return self();
        }

        public Builder withoutAsync() {
            async = false;
            return self();
        }

        public Builder withoutCache() {
            cache = false;
            return self();
        }

        public Builder withoutCompress() {
            compress = false;
            return self();
        }

        /**
         * Verbose is the only option that callers can set to either value.
         */
        public Builder setVerbose(boolean value) {
            verbose = value;
            return self();
        }

        /**
         * Returns the same instance, so chained calls all change one builder.
         */
        public Builder self() {
            return this;
        }

        public static boolean getCache(Builder builder) {
            return builder.cache;
        }

        public static boolean getRetryOnFailure(Builder builder) {
            return builder.retryOnFailure;
        }

        public static boolean getSecure(Builder builder) {
            return builder.secure;
        }

        public static boolean getVerbose(Builder builder) {
            return builder.verbose;
        }

        public static boolean getAsync(Builder builder) {
            return builder.async;
        }

        public static boolean getCompress(Builder builder) {
            return builder.compress;
        }
    }
}
