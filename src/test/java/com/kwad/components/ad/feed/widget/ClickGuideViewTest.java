/*
 * Starts a ClickGuideView's guide, stops its animations, and then reads the private handUpAnimator
 * and handDownAnimator fields by reflection to check that neither animator is still started.
 */
package com.kwad.components.ad.feed.widget;

import static org.junit.Assert.assertFalse;

import android.animation.Animator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ClickGuideViewTest {
    @Test
    public void stoppingTheGuideLeavesNoHandAnimationRunning() throws Exception {
        ClickGuideView view = new ClickGuideView(RuntimeEnvironment.getApplication());
        view.startGuide();
        view.stopAnimations();
        // The fields are looked up by name as strings, so renaming either one makes
        // getDeclaredField throw here.
        for (String name : new String[]{"handUpAnimator", "handDownAnimator"}) {
            Field field = ClickGuideView.class.getDeclaredField(name);
            field.setAccessible(true);
            assertFalse(name, ((Animator) field.get(view)).isStarted());
        }
    }
}
