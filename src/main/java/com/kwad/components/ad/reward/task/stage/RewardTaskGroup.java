/*
 * Tracks a reward made of three stages (open, install and play) and derives the group's own
 * completed state from them. Each complete method marks one stage and then calls
 * refreshCompletion, which marks the group completed when all three stages are completed and
 * incomplete otherwise. handleInstallCheck asks the system whether the ad's package is installed
 * and then completes or clears the install stage. parseJson restores the open and play stages,
 * while toJson writes all three.
 */
package com.kwad.components.ad.reward.task.stage;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.task.BaseTask;
import com.kwad.components.ad.reward.task.BaseTaskGroup;
import com.kwad.components.ad.reward.task.RewardStep;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The stages are created once per group, and the play stage's id and name include the configured
 * play duration.
 */
public final class RewardTaskGroup extends BaseTaskGroup {
    private final OpenStage openStage;
    private final InstallStage installStage;
    private final PlayStage playStage;

    public RewardTaskGroup() {
        openStage = new OpenStage();
        installStage = new InstallStage();
        playStage = new PlayStage(RewardConfig2.getPlayDuration());
    }

    /**
     * Within this class, the install stage is cleared only here, through onNotInstalled, when the
     * package is absent.
     */
    public static void handleInstallCheck(RewardTaskGroup rewardTaskGroup, Context context, AdTemplate adTemplate) {
        String appPackageName = AdInfoUtils.getAppPackageName(AdInfoHelper.getAdInfo(adTemplate));
        if (AppUtils.isAppInstalled(context, appPackageName)) {
            rewardTaskGroup.completeInstallStage();
        } else {
            rewardTaskGroup.onNotInstalled();
        }
    }

    private void refreshCompletion() {
        // Example: with open and play completed but install not, the group is marked incomplete.
        boolean allCompleted = openStage.isCompleted() && installStage.isCompleted()
        && playStage.isCompleted();
        if (allCompleted) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    private void onNotInstalled() {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 133), StringDecryptKt.decrypt(new byte[]{}, 93));
        installStage.markIncomplete();
        refreshCompletion();
    }

    @Override
    public final boolean isCompleted() {
        // Only the install and play stages are checked; unlike refreshCompletion, the open stage
        // plays no part in this result.
        return installStage.isCompleted() && playStage.isCompleted();
    }

    @Override
    public final List<RewardStep> getSubTasks() {
        // Returns a new list on each call holding the open and play stages; the install stage is
        // not included.
        ArrayList<RewardStep> subTasks = new ArrayList<>();
        subTasks.add(openStage);
        subTasks.add(playStage);
        return subTasks;
    }

    @Override
    public final int countIncomplete() {
        int incompletedCount = 0;
        for (RewardStep subTask : getSubTasks()) {
            if (!subTask.isCompleted()) {
                incompletedCount++;
            }
        }
        return incompletedCount;
    }

    public final void completeOpenStage() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 30), StringDecryptKt.decrypt(new byte[]{}, 128));
        openStage.markCompleted();
        refreshCompletion();
    }

    public final boolean isOpenStageCompleted() {
        return openStage.isCompleted();
    }

    public final void completeInstallStage() {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 189), StringDecryptKt.decrypt(new byte[]{}, 74));
        installStage.markCompleted();
        refreshCompletion();
    }

    public final void completePlayStage() {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 213), StringDecryptKt.decrypt(new byte[]{}, 136));
        playStage.markCompleted();
        refreshCompletion();
    }

    public final boolean isInstallStageCompleted() {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 74), StringDecryptKt.decrypt(new byte[]{}, 80));
        return installStage.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        // A null argument throws inside the try and the exception is swallowed, as is any failure
        // in the stage parsers; the stages then keep their current state. The install stage is not
        // read here.
        try {
            JSONObject json1 = jsonObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 78));
            openStage.parseJson(json1);
            JSONObject json2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 243));
            playStage.parseJson(json2);
        } catch (Throwable ignored) {
            // missing or malformed data is ignored
        }
    }

    @Override
    public final JSONObject toJson() {
        // Each stage is passed to JsonUtils.putValue as an object.
        JSONObject result = new JSONObject();
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 179), openStage);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 67), installStage);
        JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 249), playStage);
        return result;
    }

    /**
     * The stage types only set taskId and, except for InstallStage, taskName; completion state is
     * handled by BaseTask.
     */
    public static final class OpenStage extends BaseTask {
        public OpenStage() {
            taskId = StringDecoder.decode(new byte[]{}, 173);
            taskName = StringDecryptKt.decrypt(new byte[]{}, 46);
        }
    }

    public static final class InstallStage extends BaseTask {
        public InstallStage() {
            taskId = StringDecryptKt.decrypt(new byte[]{}, 176);
        }
    }

    public static final class PlayStage extends BaseTask {
        public PlayStage(int duration) {
            // The duration is turned into a string before formatting, so the placeholder receives
            // text; for example, 30 becomes "30".
            taskId = String.format(StringDecryptKt.decrypt(new byte[]{}, 221), duration + "");
            taskName = String.format(StringDecoder.decode(new byte[]{}, 178), duration + "");
        }
    }
}
