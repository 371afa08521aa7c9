/*
 * Groups two reward tasks, a default task and one built from a config value, and takes the group's
 * own completion from the config task alone; the default task only affects the task list and the
 * incomplete count. Each completion method marks its task and then resyncs the group's inherited
 * completion marker through updateCompletion. JSON nests each task's own JSON under a separate
 * key, and parsing restores the tasks without resyncing that marker.
 */
package com.kwad.components.ad.reward.task.group;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.BaseTask;
import com.kwad.components.ad.reward.task.BaseTaskGroup;
import com.kwad.components.ad.reward.task.RewardStep;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RewardTaskManager extends BaseTaskGroup {
    private DefaultTask mDefaultTask = new DefaultTask();
    /**
     * The config value is read once, when the manager is built, and formatted into the config
     * task's id and name.
     */
    private final ConfigTask mConfigTask = new ConfigTask(ConfigHelper.getAwiValue());

    private void updateCompletion() {
        if (mConfigTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public boolean isCompleted() {
        // Ignores the default task: default done and config not done gives false.
        return mConfigTask.isCompleted();
    }

    @Override
    public List<RewardStep> getTasks() {
        // A fresh list on each call, always default then config, so callers cannot change the
        // group's tasks through it.
        final List<RewardStep> list = new ArrayList<>();
        list.add(mDefaultTask);
        list.add(mConfigTask);
        return list;
    }

    @Override
    public int getIncompleteCount() {
        // Ranges from 0 to 2 over the two tasks; only the default task done gives 1.
        int count = 0;
        for (RewardStep step : getTasks()) {
            if (!step.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public void completeDefaultTask() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 245));
        mDefaultTask.markCompleted();
        // Resyncs even though the default task cannot change the group result, keeping the marker
        // in step with isCompleted.
        updateCompletion();
    }

    public boolean isDefaultTaskCompleted() {
        return mDefaultTask.isCompleted();
    }

    public void markOpenNsCompleted() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 74), StringDecryptKt.decryptString(new byte[]{}, 20));
        mConfigTask.markCompleted();
        updateCompletion();

    }

    @Override
    public void parseJson(@Nullable JSONObject jsonObject) {
        try {
            // A missing key gives null, which the task's own parseJson swallows, keeping its flag;
            // a null argument throws here and is swallowed too.
            final JSONObject defaultJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 20));
            mDefaultTask.parseJson(defaultJson);

            final JSONObject configJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 154));
            mConfigTask.parseJson(configJson);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 142), mDefaultTask);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 112), mConfigTask);
        return json;
    }

    public static final class DefaultTask extends BaseTask {
        public DefaultTask() {
            taskId = StringDecoder.decode(new byte[]{}, 135);
            taskName = StringDecryptKt.decryptString(new byte[]{}, 43);
        }
    }

    public static final class ConfigTask extends BaseTask {
        public ConfigTask(int configKey) {
            // The config key is turned into a string before formatting into both the id and the
            // name patterns.
            taskId = String.format(StringDecryptKt.decryptString(new byte[]{}, 170), "" + configKey);
            taskName = String.format(StringDecoder.decode(new byte[]{}, 84), "" + configKey);
        }
    }
}
