package com.kwad.components.offline.api;

/** The end of an offline component's init: success (whether its native part came from the plugin), or an error code. */
public interface InitCallBack {
    void onSuccess(boolean soSourceFlag);

    void onError(int errorCode);
}
