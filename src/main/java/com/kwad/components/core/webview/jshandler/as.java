package com.kwad.components.core.webview.jshandler;

/** The tips status of {@link TipsStatusHandler}, handed on as {@link a} to a listener of the scrambled form {@link b}. */
public final class as extends TipsStatusHandler {
    public as(final b listener, String url) {
        super(new TipsStatusListener() {
            @Override
            public void onTipsStatus(TipsStatus status) {
                listener.a(new a(status.status, status.errorMsg, status.url));
            }
        }, url);
    }

    public static final class a {
        public final int status;
        public final String errorMsg;
        public final String url;

        public a(int status, String errorMsg, String url) {
            this.status = status;
            this.errorMsg = errorMsg;
            this.url = url;
        }

        @Override
        public String toString() {
            return "status=" + status + ", errorMsg=" + errorMsg + ", url=" + url;
        }
    }

    public interface b {
        void a(a status);
    }
}
