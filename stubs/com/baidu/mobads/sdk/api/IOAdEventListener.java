// Stand-in for the Baidu Mobads SDK's IOAdEventListener: the app's listener the SDK runs with an event.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
