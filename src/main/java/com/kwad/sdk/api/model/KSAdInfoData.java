/*
 * Holds an ad's texts, material and app details for the host, filled by chained setters after
 * obtain() and read back by the matching getters. Every setter stores its argument as given and
 * returns the same instance, so a whole record is built in one expression. Nothing is checked, and
 * a field left unset reads as null, 0 or 0L.
 */
package com.kwad.sdk.api.model;

import java.util.List;

/** What the SDK hands the host about an ad (texts, material, app) through its public API. */
public final class KSAdInfoData {

    private String adDescription;
    private String productName;
    private String adSource;
    private String videoUrl;
    /**
     * Like interactionType below, a numeric code with no mapping in this class; unset it reads 0,
     * so 0 cannot be told apart from a missing value.
     */
    private int materialType;
    private String appIconUrl;
    private String appName;
    private List<String> imageList;
    private String videoCoverImageUrl;
    private int interactionType;
    /**
     * Unset reads 0L, the same as an explicit zero id.
     */
    private long creativeId;

    /**
     * Private, so obtain() is the only way to get an instance, and each call gives a fresh empty
     * record.
     */
    private KSAdInfoData() {
    }

    public static KSAdInfoData obtain() {
        return new KSAdInfoData();
    }

    public KSAdInfoData setAdDescription(String adDescription) {
        this.adDescription = adDescription;
        return this;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public KSAdInfoData setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public KSAdInfoData setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public String getAdSource() {
        return adSource;
    }

    public KSAdInfoData setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public KSAdInfoData setMaterialType(int materialType) {
        this.materialType = materialType;
        return this;
    }

    public int getMaterialType() {
        return materialType;
    }

    public KSAdInfoData setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
        return this;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public KSAdInfoData setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Keeps the list reference itself, not a copy, so later changes to the caller's list show
     * through getImageList, which hands out that same list.
     */
    public KSAdInfoData setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public KSAdInfoData setVideoCoverImageUrl(String videoCoverImageUrl) {
        this.videoCoverImageUrl = videoCoverImageUrl;
        return this;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public KSAdInfoData setInteractionType(int interactionType) {
        this.interactionType = interactionType;
        return this;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public KSAdInfoData setCreativeId(long creativeId) {
        this.creativeId = creativeId;
        return this;
    }

    public long getCreativeId() {
        return creativeId;
    }
}
