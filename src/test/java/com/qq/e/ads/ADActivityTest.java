/*
 * Builds ADActivity through onCreate only and checks that, with no plugin delegate present, it has
 * already asked to finish.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADActivityTest {

    @Test
    public void adPageWithoutAPluginDelegateClosesAtOnce() {
        ADActivity activity = Robolectric.buildActivity(ADActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
