/*
 * Checks DisplayUtils.fitViewToParentAspect against a 200x100 parent. A 90x160 video is fitted to
 * the parent's height: 100 * 90 / 160 = 56.25, which is truncated to a width of 56, with height
 * 100. A 160x90 video ends with its width set to MATCH_PARENT.
 */
package com.kwad.sdk.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.view.display.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void aPortraitVideoInALandscapeParentKeepsItsAspectAtTheParentsHeight() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View video = new View(parent.getContext());
        parent.addView(video, new FrameLayout.LayoutParams(10, 10));
        // Laying out the parent directly gives it a 200x100 size without a measure pass.
        parent.layout(0, 0, 200, 100);
        DisplayUtils.fitViewToParentAspect(video, 90, 160);
        assertEquals(56, video.getLayoutParams().width);
        assertEquals(100, video.getLayoutParams().height);
        DisplayUtils.fitViewToParentAspect(video, 160, 90);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
    }
}
