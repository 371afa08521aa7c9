/*
 * Checks that DialogActivity ignores back and finishes when its view R.id.uit is clicked.
 */
package com.talmetec.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.crypto.AppHolder;

import com.mqa.jdsjzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    @Test
    public void backIsIgnoredAndTheCloseButtonFinishes() {
        // init must come first, since setup already runs onCreate.
        AppHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();

        // onBackPressed is called directly. isFinishing staying false shows the press was
        // swallowed rather than closing the page.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.uit).performClick();
        assertTrue(activity.isFinishing());
    }
}
