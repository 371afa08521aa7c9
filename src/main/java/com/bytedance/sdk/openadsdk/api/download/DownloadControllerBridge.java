/*
 * Wraps a DownloadController so it can be read and changed through integer-keyed messages. Each
 * getter forwards to the controller or returns 0, false or null when it is null, and each setter
 * forwards or does nothing. values() gathers the getters into a ValueSet, while call() and
 * dispatch() pick a setter by type code and read its argument under a matching key. apply() lets
 * the same dispatch run as a Function that takes a SparseArray.
 */
package com.bytedance.sdk.openadsdk.api.download;

import app.proto.values.set.builder.impl.AppContextHolder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge, Function {

    /**
     * May be null; every accessor checks it, so a null controller gives defaults on read and
     * ignores writes.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Type codes 223311, 223312, 223313 and 223317 map to the four setters, whose arguments come
     * from keys 223320 to 223323; other codes are ignored, valueType is unused and the result is
     * always null.
     */
    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> valueType) {
        switch (type) {
            case 223311:
                if (valueSet != null)
                    setDownloadMode(valueSet.objectValue(223320, Integer.class));
                break;
            case 223312:
                if (valueSet != null)
                    setLinkMode(valueSet.objectValue(223321, Integer.class));
                break;
            case 223313:
                if (valueSet != null)
                    setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class));
                break;
            case 223317:
                if (valueSet != null)
                    setEnableNewActivity(valueSet.objectValue(223323, Boolean.class));
                break;
            default:
                break;
        }
        return null;
    }

    public int getDownloadMode() {
        return controller != null ? controller.getDownloadMode() : 0;
    }

    public int getLinkMode() {
        return controller != null ? controller.getLinkMode() : 0;
    }

    public boolean isEnableBackDialog() {
        return controller != null ? controller.isEnableBackDialog() : false;
    }

    public boolean isAddToDownloadManage() {
        return controller != null ? controller.isAddToDownloadManage() : false;
    }

    public boolean isEnableMultipleDownload() {
        return controller != null ? controller.isEnableMultipleDownload() : false;
    }

    public int getDownloadChunkCount() {
        return controller != null ? controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraClickOperation() {
        return controller != null ? controller.getExtraClickOperation() : null;
    }

    public boolean shouldUseNewWebView() {
        return controller != null ? controller.shouldUseNewWebView() : false;
    }

    public int getInterceptFlag() {
        return controller != null ? controller.getInterceptFlag() : 0;
    }

    public JSONObject getExtraJson() {
        return controller != null ? controller.getExtraJson() : null;
    }

    public Object getExtraObject() {
        return controller != null ? controller.getExtraObject() : null;
    }

    public boolean enableShowComplianceDialog() {
        return controller != null ? controller.enableShowComplianceDialog() : false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return controller != null ? controller.isAutoDownloadOnCardShow() : false;
    }

    public boolean enableNewActivity() {
        return controller != null ? controller.enableNewActivity() : false;
    }

    public boolean enableAH() {
        return controller != null ? controller.enableAH() : false;
    }

    public boolean enableAM() {
        return controller != null ? controller.enableAM() : false;
    }

    /**
     * Builds a fresh snapshot on each call from the current getter results, so later controller
     * changes do not appear in an earlier result; readers must use these same numeric keys.
     */
    @Override
    public ValueSet values() {
        AppContextHolder valueSet = AppContextHolder.create();
        valueSet.putInt(223300, getLinkMode());
        valueSet.putInt(223301, getDownloadMode());
        valueSet.putBoolean(223302, isEnableBackDialog());
        valueSet.putBoolean(223303, isAddToDownloadManage());
        valueSet.putBoolean(223304, isEnableMultipleDownload());
        valueSet.putInt(223305, getDownloadChunkCount());
        valueSet.putObject(223306, getExtraClickOperation());
        valueSet.putBoolean(223307, shouldUseNewWebView());
        valueSet.putInt(223308, getInterceptFlag());
        valueSet.putObject(223309, getExtraJson());
        valueSet.putObject(2233010, getExtraObject());
        valueSet.putObject(223309, getExtraJson());
        valueSet.putBoolean(223314, enableShowComplianceDialog());
        valueSet.putBoolean(223315, isAutoDownloadOnCardShow());
        valueSet.putBoolean(223316, enableNewActivity());

        valueSet.putBoolean(223318, enableAH());
        valueSet.putBoolean(223319, enableAM());
        return valueSet.build();
    }

    /**
     * Setters are no-ops when the controller is null, matching the defaults the getters return.
     */
    public void setDownloadMode(int i) {
        if (controller != null) {
            controller.setDownloadMode(i);
        }
    }

    public void setLinkMode(int i) {
        if (controller != null) {
            controller.setLinkMode(i);
        }
    }

    public void setEnableShowComplianceDialog(boolean z) {
        if (controller != null) {
            controller.setEnableShowComplianceDialog(z);
        }
    }

    public void setEnableNewActivity(boolean z) {
        if (controller != null) {
            controller.setEnableNewActivity(z);
        }
    }

    /**
     * The cast is unchecked: a non-SparseArray argument throws ClassCastException, while null
     * passes the cast and makes dispatch return null.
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
        // The request type and any setter argument travel in the same array, the type under key
        // -99999987.
        ValueSet values = AppContextHolder.from(data).build();
        int type = values.intValue(-99999987);
        switch (type) {
            case 223311:
                // The type codes and argument keys here match those in call(), so both entry
                // points change the controller the same way.
                if (values != null)
                    setDownloadMode(values.objectValue(223320, Integer.class));
                break;
            case 223312:
                if (values != null)
                    setLinkMode(values.objectValue(223321, Integer.class));
                break;
            case 223313:
                if (values != null)
                    setEnableShowComplianceDialog(values.objectValue(223322, Boolean.class));
                break;
            case 223317:
                if (values != null)
                    setEnableNewActivity(values.objectValue(223323, Boolean.class));
                break;
            // request for all values
            case -99999986:
                // Code -99999986 asks for every value: the whole values() snapshot comes back as a
                // SparseArray, while setter codes and unknown codes return null.
                return values().sparseArray();

        }
        return null;
    }
}
