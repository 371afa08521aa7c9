package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

public class InstallActivateReminderConfigItem {

    public static class InstallActivateReminderConfig extends BaseModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
