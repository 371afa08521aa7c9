/*
 * Defines ad-log stat records as BaseModel data classes. Data2 carries an event's fields, and its
 * track method fills some of them from an AdTrackLog that a caller-supplied producer populates.
 * StatInfo declares no fields of its own.
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.Consumer2;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLogStat {

    public static class Data2 extends BaseModel {
        public int type;
        public String templateId;
        public String scene;
        public String rule;
        public String tag;
        public int count;
        public int status;
        public int position;
        public int level;
        public int group;
        public boolean flag;
        public String desc;
        public int mode;
        public int index;
        public int offset;

        /** Records a track event: its name and label, and the track log the producer fills in. */
        public void track(AdTemplate adTemplate, String eventName, String label, Consumer2<AdTrackLog> extraProducer) {
            // A fresh log is made on each call, so values from an earlier call never reach
            // templateId or desc.
            AdTrackLog log = new AdTrackLog();
            if (extraProducer != null) {
                extraProducer.accept(log);
            }
            // Only scene, tag, templateId and desc are overwritten; every other field keeps the
            // value it already had.
            scene = eventName;
            tag = label;
            templateId = log.templateId;
            // desc holds the whole log as JSON text, including whatever the producer set on it.
            desc = log.toJson().toString();
        }
    }

    public static class StatInfo extends BaseModel {
    }
}
