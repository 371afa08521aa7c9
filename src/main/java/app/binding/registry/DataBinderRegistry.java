package app.binding.registry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.u.boh.StringDecoder;

import app.ui.binding2.BindingMapper;
import app.util.codec.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper 实现，用于将 XML 布局文件绑定到数据。
 */
public class DataBinderRegistry extends DataBinderMapper {

    private static final SparseIntArray emptyViewIds = new SparseIntArray(0);

    /**
     * 返回依赖的 DataBinderMapper 列表。
     * @return 依赖的 DataBinderMapper 列表
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BindingMapper());
        return result;
    }

    /**
     * 根据 br ID 返回对应的字符串名称。
     * @param id br ID
     * @return 对应的字符串名称
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIdMap.namesById.get(id);
    }

    /**
     * 根据 layout ID 返回对应的 ViewDataBinding。
     * @param component DataBindingComponent
     * @param view View
     * @param layoutId layout ID
     * @return 对应的 ViewDataBinding
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int bindingKind = emptyViewIds.get(layoutId);
        if (bindingKind > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 86));
            }
        }
        return null;
    }

    /**
     * 根据 layout 名称返回对应的 layout ID。
     * @param tag layout 名称
     * @return 对应的 layout ID，如果不存在则返回 0
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * 根据 layout ID 返回对应的 ViewDataBinding。
     * @param component DataBindingComponent
     * @param views View 数组
     * @param layoutId layout ID
     * @return 对应的 ViewDataBinding
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        final int bindingKind = emptyViewIds.get(layoutId);
        if (bindingKind > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 100));
            }
        }
        return null;
    }

    public static class LayoutIdMap {

        /**
         * 存储 layout ID 的映射
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<>(0);

        private LayoutIdMap() {}
    }

    public static class BrIdMap {

        /**
         * 存储 br ID 的映射
         */
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, StringDecryptKt.decryptString(new byte[]{}, 96));
        }

        private BrIdMap() {}
    }
}
