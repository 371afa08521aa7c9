/*
 * Finds the tab page's pager view by id once, at construction, and exposes it as tabPager;
 * TabPageAltBinding reuses this constructor for another layout holding the same pager.
 */
package app.ui.fragment.host.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mqa.jdsjzh.R;
import com.telronor.eyaq.TabPagerLayout;

import app.ui.binding.RootOnlyBinding;

/**
 * Binding of layout tab_page (the tab page: its tab pager); it binds no variables.
 */
public class TabPageBinding extends RootOnlyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager takes slot 1, leaving slot 0 for the root, so mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.tab_pager, 1);
    }

    @NonNull
    public final TabPagerLayout tabPager;

    public TabPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TabPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabPager = (TabPagerLayout) bindings[1];
    }

    @NonNull
    public static TabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The mapper, not this method, decides the class built for tab_page; the return type
        // assumes it is this one.
        return DataBindingUtil.inflate(inflater, R.layout.tab_page, root, attachToRoot);
    }
}
