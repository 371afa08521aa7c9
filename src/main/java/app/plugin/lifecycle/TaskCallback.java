/*
 * Task contract: init, an AdLiveResult setter, start, progress, success and failure with a String,
 * completion and cancel.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AdLiveResult;

/**
 * 任务回调接口
 */
public interface TaskCallback {
    void init();

    void setResult(AdLiveResult result);

    void start();

    void onProgress(String progressType);

    void onSuccess(String falseresult);

    void onFailure(String params);

    void onComplete();


    void cancel();
}
