/*
 * Holds the native ad's monitor report model: a state plus the container's type and name.
 */
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class NativeAdMonitor {

    public static class NativeReportMsg extends BaseModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
