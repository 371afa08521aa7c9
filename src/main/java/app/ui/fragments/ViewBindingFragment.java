/*
 * Binds the dgw layout through the base binding fragment with a LaunchViewModel it builds itself.
 * It keeps a cache of child views by id, filled lazily from the root view and emptied when that
 * view is destroyed.
 */
package app.ui.fragments;

import app.ui.fragment.base.BaseBindingFragment;
import app.databinding.layout4.viewmodel.LaunchViewModel;
import app.ui.binding.layout.DgwBinding;

import android.view.View;

import com.mqa.jdsjzh.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视图绑定 Fragment
 */
public final class ViewBindingFragment extends BaseBindingFragment<DgwBinding, LaunchViewModel> {
    /**
     * Holds views of the current root only, so stale entries must be cleared with the view.
     */
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

    /**
     * 构造函数，传入布局资源 ID
     */
    public ViewBindingFragment() {
        super(R.layout.dgw);
    }

    @Override
    public LaunchViewModel createViewModel() {
        return new LaunchViewModel();
    }

    @Override
    public void initViews() {
        
    }

    /**
     * 根据视图 ID 获取缓存的 View，未缓存时查找并缓存
     */
    @Override
    public View getCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache2;

        View cachedView = cache.get(viewId);
        if (cachedView == null) {
            View root = this.getView();
            // With no root view, such as after destruction, the lookup yields null.
            cachedView = root != null ? root.findViewById(viewId) : null;
            if (cachedView == null) {
                // Misses are not cached, so a later call searches the root again.
                return null;
            }
            cache.put(viewId, cachedView);
        }

        return cachedView;
    }

    /**
     * 清空视图缓存
     */
    @Override
    public void clearViewCache() {
        this.viewCache2.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view is searched afresh.
        this.clearViewCache();
    }
}
