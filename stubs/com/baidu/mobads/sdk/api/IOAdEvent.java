// Stand-in for the Baidu Mobads SDK's IOAdEvent: an event the SDK hands to the app's listeners, with its type and a
// data map the listener may read and write.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
