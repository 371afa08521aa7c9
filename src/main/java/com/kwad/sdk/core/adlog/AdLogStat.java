package com.kwad.sdk.core.adlog;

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
    }

    public static class StatInfo extends BaseModel {
    }
}
