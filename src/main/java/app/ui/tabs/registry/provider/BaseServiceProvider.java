package app.ui.tabs.registry.provider;

import androidx.fragment.app.Fragment;

import app.ui.fragment.tabs.item.TabItem;

/**
 * A tab of the main screen: its title, icons, type and priority, and the page it makes, kept once made.
 * Priority 1 marks a tab hidden while the session is blocked, 2 one shown only while it is.
 */
public abstract class BaseServiceProvider implements TabItem {

    private final int priority;
    private Fragment fragment;

    public BaseServiceProvider(int priority) {
        this.priority = priority;
    }

    public abstract Fragment createFragment();

    public abstract String getTitle();

    public abstract int getIconRes();

    public abstract int getSelectedIconRes();

    public abstract int getType();

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return true;
    }

    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment existingFragment() {
        return fragment;
    }

    public Fragment newFragment() {
        fragment = createFragment();
        return fragment;
    }

    @Override
    public Fragment createTabFragment() {
        return newFragment();
    }
}
