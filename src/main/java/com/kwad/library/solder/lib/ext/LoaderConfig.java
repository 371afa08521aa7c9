package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

/** The plugin loader's settings: its root folder name, retries, thread pool, and the file names under the root. */
public final class LoaderConfig {
    private String rootName;
    private int retryCount;
    private boolean debugEnabled;
    private boolean backgroundEnabled;
    private ExecutorService executor;
    private int corePoolSize;

    private LoaderConfig() {
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    /** The loader's status the component reports send: 1 when loads may run in the background, else 0. */
    public int getStatus() {
        return backgroundEnabled ? 1 : 0;
    }

    /** The app-private folder the installed plugins live in. */
    public String getPluginDirName() {
        return rootName;
    }

    public String getPluginFileName() {
        return "plugin.apk";
    }

    public String getFileSuffix() {
        return ".apk";
    }

    public String getOptDirName() {
        return "dex";
    }

    public String getOptimizedDirName() {
        return getOptDirName();
    }

    public String getTempDirName() {
        return "temp";
    }

    /** A debug loader installs each plugin afresh. */
    public boolean forceReinstall() {
        return debugEnabled;
    }

    /** Downloads go to a file named by the url, so a finished one with the right hash is not fetched again. */
    public boolean isDownloadCacheEnabled() {
        return true;
    }

    public static final class LoaderConfigBuilder {
        private final LoaderConfig config = new LoaderConfig();

        public LoaderConfigBuilder setRootName(String rootName) {
            config.rootName = rootName;
            return this;
        }

        public LoaderConfigBuilder setRetryCount(int retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public LoaderConfigBuilder setDebugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        public LoaderConfigBuilder setBackgroundEnabled(boolean backgroundEnabled) {
            config.backgroundEnabled = backgroundEnabled;
            return this;
        }

        public LoaderConfigBuilder setExecutor(ExecutorService executor) {
            config.executor = executor;
            return this;
        }

        public LoaderConfigBuilder setCorePoolSize(int corePoolSize) {
            config.corePoolSize = corePoolSize;
            return this;
        }

        public LoaderConfig build() {
            return config;
        }
    }
}
