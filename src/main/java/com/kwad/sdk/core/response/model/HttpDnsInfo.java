/*
 * Holds three lists of IP entries: recommended, backup and other.
 */
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends BaseModel {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;

    /**
     * One address string with an int weight; each list stays null until set.
     */
    public static class IpInfo extends BaseModel {
        public String ip;
        public int weight;
    }
}
