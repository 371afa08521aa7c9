/*
 * Builds by hand the landing-page tip layout that RewardCountdownPresenter looks up by id. It
 * binds the presenter to a page for an empty AdTemplate, then advances the main looper to run the
 * countdown. In the process-wide ComponentsManager, the reward component is swapped for a lambda
 * that counts calls in verified. The @After method puts the earlier component back so other tests
 * see the original registry.
 */
package com.kwad.components.core.page.reward;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.api.RewardComponents;
import com.kwad.components.core.page.recycle.PageCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The landing page counts the configured stay (15 s by default) down, then tells the reward component once. */
@RunWith(RobolectricTestRunner.class)
public class RewardCountdownPresenterTest {
    private int verified;
    /**
     * Captured when the test instance is built, before the test registers its own component.
     */
    private final RewardComponents registered = ComponentsManager.get(RewardComponents.class);

    /** The component registry is process-wide: put back the reward component this test replaced. */
    @After
    public void restoreRewardComponent() {
        // The static map is read by field name through reflection; a null registered means no
        // component existed before, so the entry is removed.
        Map<Class<?>, Object> components = ReflectionHelpers.getStaticField(ComponentsManager.class, "COMPONENTS");
        if (registered == null) {
            components.remove(RewardComponents.class);
        } else {
            components.put(RewardComponents.class, registered);
        }
    }

    /**
     * Adds a TextView with the given id to parent, so the presenter can find it by id.
     */
    private TextView text(LinearLayout parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void countsDownThenVerifiesTheRewardOnce() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout tip = new LinearLayout(app);
        tip.setId(R.id.ksad_reward_land_page_open_tip);
        // Starts hidden; binding must make it visible.
        tip.setVisibility(View.GONE);
        TextView desc = text(tip, R.id.ksad_reward_land_page_open_desc);
        TextView minute = text(tip, R.id.ksad_reward_land_page_open_minute);
        // The colon view is only added for completeness and is not checked.
        text(tip, R.id.ksad_reward_land_page_open_colon);
        TextView second = text(tip, R.id.ksad_reward_land_page_open_second);
        LinearLayout root = new LinearLayout(app);
        root.addView(tip);
        ComponentsManager.register(RewardComponents.class, () -> verified++);

        DefaultConfigItems.awi.setValue(DefaultConfigItems.awi.getDefaultValue()); // other tests load SDK configs
        RewardCountdownPresenter presenter = new RewardCountdownPresenter();
        presenter.create(root);
        presenter.bind(new PageCallerContext(new AdTemplate()));
        // Right after bind, the tip shows the token(165) prefix followed by 0 for minutes and 15
        // seconds, the default stay.
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(token(165) + 0, minute.getText().toString());
        assertEquals("15", second.getText().toString());

        // Six seconds later the seconds field reads 10 and the reward has not been verified yet.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals("10", second.getText().toString());
        assertEquals(0, verified);

        // Twenty more seconds runs well past the end. The description changes to the token(3)
        // text, the minute field hides, and the reward component has been called exactly once
        // despite the extra time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        assertEquals(token(3), desc.getText().toString());
        assertEquals(View.GONE, minute.getVisibility());
        assertEquals(1, verified);
        presenter.destroy();
    }
}
