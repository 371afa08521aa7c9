package app.ui.image;

import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.o00OoOOo_2;

/**
 * The app's own request options type: {@link ImageRequestManager} copies other options into one.
 */
public class RequestListenerWrapper extends o00OoOOo_2 {

    @Override
    public RequestListenerWrapper o00O0o0o(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (RequestListenerWrapper) super.o00O0o0o(other);
    }
}
