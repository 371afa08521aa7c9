/*
 * Builds a minimal view tree that holds the two ids the presenter looks up, and an ad template
 * whose reward task threshold is 2. It then drives the presenter through create, bind and destroy,
 * moving time forward by advancing Robolectric's main looper by hand. The checks are that the task
 * layout turns visible on bind and is hidden again once the clock has passed the threshold.
 */
package com.kwad.components.core.page.reward;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.kwad.components.core.page.recycle.PageCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The landing page's reward task counts the ad's threshold down and then hides. */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskPresenterTest {
    @Test
    public void taskShowsOnBindAndHidesWhenTheThresholdRunsOut() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        FrameLayout taskLayout = new FrameLayout(app);
        taskLayout.setId(R.id.ksad_web_reward_task_layout);
        // Starts GONE, so the first assertion can only pass if bind itself shows the layout.
        taskLayout.setVisibility(View.GONE);
        TextView taskText = new TextView(app);
        taskText.setId(R.id.ksad_web_reward_task_text);
        taskLayout.addView(taskText);
        root.addView(taskLayout);

        AdInfo adInfo = new AdInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        // A threshold of 2, followed later by 5 idled seconds, leaves a margin past the end of the
        // countdown.
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime = 2;
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);

        RewardTaskPresenter presenter = new RewardTaskPresenter();
        // create receives the root that holds the task views by id, and bind follows with the page
        // context that carries the template.
        presenter.create(root);
        presenter.bind(new PageCallerContext(template));
        assertEquals(View.VISIBLE, taskLayout.getVisibility());

        // Runs every main-looper task due within the next 5 virtual seconds, so the delayed
        // countdown steps run without the test sleeping.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, taskLayout.getVisibility());
        presenter.destroy();
    }
}
