/*
 * Wraps an activity in a PluginContextWrapper for a plugin name that is not loaded and checks the
 * fallback. Resources must be the activity's own instance, ContextUtils must unwrap back to the
 * activity, and the layout inflater taken from the wrapper must be bound to the wrapper itself
 * rather than to its base.
 */
package com.kwad.library.plugincontext;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.kwad.sdk.context.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginContextWrapperTest {

    @Test
    public void aWrapperWithoutALoadedPluginShowsTheHostsResourcesAndUnwrapsToItsBase() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PluginContextWrapper wrapper = new PluginContextWrapper(activity, "absent");

        assertSame(activity.getResources(), wrapper.getResources());
        assertSame(activity, ContextUtils.unwrapContextIfNeed(wrapper));
        LayoutInflater inflater = (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater must carry the wrapper itself, so views inflated through it see the wrapper
        // as their context.
        assertSame(wrapper, inflater.getContext());
    }
}
