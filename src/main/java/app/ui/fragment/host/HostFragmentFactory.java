/*
 * Singleton that picks the host fragment from the registry's default tab items. With no items it
 * throws. With more than one it returns a TabPageFragment. With exactly one it returns that item's
 * own fragment. The three checks rely on createDefaultItems giving the same count on each call.
 */
package app.ui.fragment.host;

import androidx.fragment.app.Fragment;

import app.ui.tabs.registry.TabRegistry;
import app.ui.fragment.tabs.item.TabItem;

import com.u.boh.StringDecoder;

public final class HostFragmentFactory {
    public static final HostFragmentFactory instance = new HostFragmentFactory();

    private HostFragmentFactory() {
    }

    public final Fragment createFragment() {
        if (TabRegistry.companion.getInstance().createDefaultItems().isEmpty()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 86));
        }
        if (TabRegistry.companion.getInstance().createDefaultItems().size() > 1) {
            return new TabPageFragment();
        }
        // Reached only when the list size is exactly 1, so get(0) exists; the element must be a
        // TabItem or the cast fails.
        return ((TabItem) TabRegistry.companion.getInstance().createDefaultItems().get(0)).createTabFragment();
    }
}
