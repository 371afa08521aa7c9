/*
 * Holds global settings as BaseModel fields: an int, a boolean and three nested models, two of
 * them declared in this class. Each nested object is null on a new instance.
 */
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends BaseModel {
    public int neoPageType;
    public boolean uaidEnable;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;

    /**
     * Separate from the cycleAggregate fields of AdInfo.AdInsertScreenInfo; the spellings differ
     * and the values are not linked.
     */
    public static class CycleAggregationInfo extends BaseModel {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }

    public static class NeoScanAggregationSceneInfo extends BaseModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
