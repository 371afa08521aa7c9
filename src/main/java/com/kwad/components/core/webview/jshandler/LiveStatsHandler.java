/*
 * Only holds a nested BaseModel of live stats: a status, watch and live durations, and watcher and
 * like counts as ints and display strings.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class LiveStatsHandler {

    public static class LiveStatsInfo extends BaseModel {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
