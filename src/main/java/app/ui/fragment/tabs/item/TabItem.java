package app.ui.fragment.tabs.item;

import androidx.fragment.app.Fragment;

/**
 * A tab of the main screen that can make its page.
 */
public interface TabItem {
    Fragment createTabFragment();
}
