/*
 * Config holder filled from JSON: fields tagged SerializedName map to those JSON names through
 * Gson, and four fields carry single-letter AltName tags. It holds ad, message, work-control and
 * novel settings, a string parameter map, a track counter and a transient tracked flag, each with
 * a getter and setter. hasAnyConfig reports whether any of four sections is present.
 */
package app.config7;

import app.ads.config.AdCodeIds;
import app.ads.config.AdConfig;
import app.ads.config.AltName;
import app.ads.config.AppConfig;
import app.ads.config.CardGroup;
import app.ads.config.ClientProfile;
import app.ads.config.MessageConfig;
import app.ads.config.SdkConfig;
import app.ads.config.WkPakConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class BookConfig {

    @AltName("a")
    private ClientProfile typeA;

    @SerializedName("trackCtr")
    private Integer trackCounter;

    @SerializedName("msgCfg")
    private AdConfig messageConfig;


    @SerializedName("wkControl")
    private
    WkPakConfig  workControl ;

    @SerializedName("winMsg")
    private List<MessageConfig> winMessages;

    /**
     * Marked transient, so Gson skips it and it stays false after parsing until setWasTracked
     * changes it.
     */
    private transient boolean wasTracked;

    @SerializedName("novCfg")
    private AdCodeIds  novelConfig ;

    @SerializedName("params")
    private Map<String, String> params;

    @AltName("b")
    private AppConfig settings;

    @AltName("c")
    private SdkConfig typeC;

    @AltName("d")
    private CardGroup typeD;

    public final AppConfig getSettings() {
        return settings;
    }

    public final void setSettings(AppConfig appConfig) {
        this.settings = appConfig;
    }

    public final CardGroup getTypeD() {
        return typeD;
    }

    public final SdkConfig getTypeC() {
        return typeC;
    }

    public final void setWinMessages(List<MessageConfig> list) {
        this.winMessages = list;
    }

    public final void setWasTracked(boolean value) {
        this.wasTracked = value;
    }

    public final List<MessageConfig> getWinMessages() {
        return winMessages;
    }

    public final void setTrackCounter(Integer num) {
        this.trackCounter = num;
    }

    public final void setParams(Map<String, String> map) {
        this.params = map;
    }

    public final Integer getTrackCounter() {
        return trackCounter;
    }

    public final void setWorkControl(WkPakConfig   workControl) {
        this.workControl = workControl;
    }

    public final boolean hasAnyConfig() {
        // Only null is tested, so an empty params map counts as present, while a config holding
        // only messageConfig, workControl, winMessages, novelConfig, typeD or trackCounter still
        // yields false.
        return (settings != null) || (typeC != null)|| (params != null)|| (typeA != null);
    }

    public final AdCodeIds getNovelConfig() {
        return novelConfig;
    }

    public final boolean isWasTracked() {
        return wasTracked;
    }

    public final AdConfig getMessageConfig() {
        return messageConfig;
    }

    public final void setTypeD(CardGroup cardGroup) {
        this.typeD = cardGroup;
    }

    public final WkPakConfig getWorkControl() {
        return workControl;
    }

    public final void setTypeC(SdkConfig sdkConfig) {
        this.typeC = sdkConfig;
    }

    /**
     * Returns the stored map instance itself, so changes made by callers are seen by this object.
     */
    public final Map<String, String> getParams() {
        return params;
    }

    public final void setTypeA(ClientProfile clientProfile) {
        this.typeA = clientProfile;
    }

    public final ClientProfile getTypeA() {
        return typeA;
    }

    public final void setMessageConfig(AdConfig adConfig) {
        this.messageConfig = adConfig;
    }

    public final void setNovelConfig(AdCodeIds adCodeIds) {
        this.novelConfig = adCodeIds;
    }
}
