/*
 * Base for an observable, JSON-serializable reward task holding an id, a name and a completion
 * flag. Observers are notified with the new flag value each time the flag actually flips;
 * parseJson and toJson read and write only the flag, and parsing sets it directly without
 * notifying anyone.
 */
package com.kwad.components.ad.reward.task;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

public abstract class BaseTask extends Observable implements RewardStep, JsonModel {
    public String taskId;
    public String taskName;
    private boolean completed = false;

    private boolean readCompleted() {
        return completed;
    }

    private void notifyChanged() {
        // setChanged must come first; without it Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers(completed);
    }

    @Override
    public boolean isCompleted() {
        return readCompleted();
    }

    public final void markCompleted() {
        // The guard makes repeated calls no-ops, so observers hear one notification per change,
        // not per call.
        if (!completed) {
            completed = true;
            notifyChanged();
        }
    }

    public final void markIncomplete() {
        if (completed) {
            completed = false;
            notifyChanged();
        }
    }

    @Override
    public final String getTaskId() {
        return taskId;
    }

    @Override
    public final String getTaskName() {
        return taskName;
    }

    @Override
    public void parseJson(@Nullable JSONObject jsonObject) {
        try {
            // A null object throws here and is swallowed, as is any other failure, leaving the
            // flag as it was; a missing key yields false.
            completed = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 22));
        } catch (Throwable throwable) {

        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 37), completed);
        return jsonObject;
    }
}
