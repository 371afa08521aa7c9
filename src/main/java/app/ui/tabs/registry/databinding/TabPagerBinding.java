/*
 * Finds the page pager and the tab bar in an inflated root once, by id, and keeps them as final
 * fields; the public constructor has mapBindings gather the views into a three-slot array that the
 * private constructor casts.
 */
package app.ui.tabs.registry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout d1g (TabPagerLayout's content: the page pager above the tab bar); it binds no variables.
 */
public class TabPagerBinding extends RootOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array's length and must stay above the highest slot number put in
        // sViewsWithIds, here 2, so that slots 1 and 2 both exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (ViewPager2) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
    }
}
