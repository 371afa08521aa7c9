package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

/** A JSON-object config value declared without a key (see JsonConfigItem). */
public class InstallActivateReminderConfigItem extends JsonConfigItem {

    public static class InstallActivateReminderConfig extends BaseModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
