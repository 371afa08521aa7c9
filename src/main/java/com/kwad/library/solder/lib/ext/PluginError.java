/*
 * One checked exception type carries the numeric code, and its four nested subclasses mark the
 * stage that failed. A catch of PluginError gets them all, while a handler can still match a
 * single stage.
 */
package com.kwad.library.solder.lib.ext;

/** A failure of a plugin task, with its code (2xxx update/download, 3xxx install, 4xxx load). */
public class PluginError extends Exception {
    /**
     * The code is fixed at construction, and getCode is final, so no subclass reports another
     * value.
     */
    private final int code;

    public PluginError(String message, int code) {
        super(message);
        this.code = code;
    }

    public PluginError(Throwable cause, int code) {
        // Exception(Throwable) sets the message to the cause's toString(), so a wrapped failure
        // keeps its description.
        super(cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static class UpdateError extends PluginError {
        public UpdateError(String message, int code) {
            super(message, code);
        }

        public UpdateError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class InstallError extends PluginError {
        public InstallError(String message, int code) {
            super(message, code);
        }

        public InstallError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class LoadError extends PluginError {
        public LoadError(String message, int code) {
            super(message, code);
        }

        public LoadError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    /**
     * Has only the message constructor, so a cancel cannot wrap a cause.
     */
    public static class CancelError extends PluginError {
        public CancelError(String message, int code) {
            super(message, code);
        }
    }
}
