/*
 * Exposes a DownloadEventConfig through the same integer-keyed Bridge and Function protocol.
 * Getters fall back to null, 0 or false when the config is null, and values() packs fifteen of
 * them under keys 223500 to 223514. call() and dispatch() route two setter requests, and
 * dispatch() also answers a full-snapshot request with the values() contents as a SparseArray.
 */
package com.bytedance.sdk.openadsdk.api.download;

import app.proto.values.set.builder.impl.AppContextHolder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge, Function {

    /**
     * May be null; reads then return defaults and the two setters do nothing.
     */
    private DownloadEventConfig config;

    public DownloadEventConfigBridge(DownloadEventConfig config) {
        this.config = config;
    }

    /**
     * Code 223517 sets the refer string from key 223518 and 223515 sets the download scene from
     * key 223516; other codes are ignored and the result is always null whatever valueType is.
     */
    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> valueType) {
        switch (type) {
            case 223517:
                if (valueSet != null)
                    setRefer(valueSet.objectValue(223518, String.class));
                break;
            case 223515:
                if (valueSet != null)
                    setDownloadScene(valueSet.objectValue(223516, Integer.class));
                break;
            default:
                break;
        }
        return null;
    }

    public String getRefer() {
        return config != null ? config.getRefer() : null;
    }

    public String getClickButtonTag() {
        return config != null ? config.getClickButtonTag() : null;
    }

    public String getClickItemTag() {
        return config != null ? config.getClickItemTag() : null;
    }

    public String getClickLabel() {
        return config != null ? config.getClickLabel() : null;
    }

    public String getClickStartLabel() {
        return config != null ? config.getClickStartLabel() : null;
    }

    public String getClickPauseLabel() {
        return config != null ? config.getClickPauseLabel() : null;
    }

    public String getClickContinueLabel() {
        return config != null ? config.getClickContinueLabel() : null;
    }

    public String getClickInstallLabel() {
        return config != null ? config.getClickInstallLabel() : null;
    }

    public String getStorageDenyLabel() {
        return config != null ? config.getStorageDenyLabel() : null;
    }

    public Object getExtraEventObject() {
        return config != null ? config.getExtraEventObject() : null;
    }

    public int getDownloadScene() {
        // 0 is also returned when the config is null, so callers cannot tell a missing config from
        // scene 0.
        return config != null ? config.getDownloadScene() : 0;
    }

    public boolean isEnableClickEvent() {
        return config != null ? config.isEnableClickEvent() : false;
    }

    public boolean isEnableV3Event() {
        return config != null ? config.isEnableV3Event() : false;
    }

    public JSONObject getExtraJson() {
        return config != null ? config.getExtraJson() : null;
    }

    public JSONObject getParamsJson() {
        return config != null ? config.getParamsJson() : null;
    }

    @Override
    public ValueSet values() {
        // A new ValueSet is built on each call from the current getter results, so it is a
        // snapshot rather than a live view.
        AppContextHolder valueSet = AppContextHolder.create();
        valueSet.putString(223500, getRefer());
        valueSet.putString(223501, getClickButtonTag());
        valueSet.putString(223502, getClickItemTag());
        valueSet.putString(223503, getClickLabel());
        valueSet.putString(223504, getClickStartLabel());
        valueSet.putString(223505, getClickPauseLabel());
        valueSet.putString(223506, getClickContinueLabel());
        valueSet.putString(223507, getClickInstallLabel());
        valueSet.putString(223508, getStorageDenyLabel());
        valueSet.putObject(223509, getExtraEventObject());
        valueSet.putInt(223510, getDownloadScene());
        valueSet.putBoolean(223511, isEnableClickEvent());
        valueSet.putBoolean(223512, isEnableV3Event());
        valueSet.putObject(223513, getExtraJson());
        valueSet.putObject(223514, getParamsJson());
        return valueSet.build();
    }

    /**
     * No-op when the config is null, as with setRefer below.
     */
    public void setDownloadScene(int i) {
        if (config != null) {
            config.setDownloadScene(i);
        }
    }

    public void setRefer(String str) {
        if (config != null) {
            config.setRefer(str);
        }
    }

    /**
     * Unchecked cast: a non-SparseArray argument throws ClassCastException, and a null argument
     * reaches dispatch and returns null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        return dispatch(((SparseArray<Object>) o));
    }

    public Object dispatch(SparseArray<Object> data) {
        if (data == null) {
            return null;
        }
        // The type code and any setter argument travel in the same array, the type under key
        // -99999987.
        ValueSet values = AppContextHolder.from(data).build();
        int type = values.intValue(-99999987);
        switch (type) {
            case 223517:
                if (values != null)
                    setRefer(values.objectValue(223518, String.class));
                break;
            case 223515:
                if (values != null)
                    setDownloadScene(values.objectValue(223516, Integer.class));
                break;
            // request for all values
            case -99999986:
                // Code -99999986 returns the whole values() snapshot as a SparseArray; setter
                // codes and unknown codes fall through to null.
                return values().sparseArray();

        }
        return null;
    }
}
