package app.binding.views;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import app.databinding.layout4.LayoutBinderMapper;
import app.ui.binding.layout.DgwBindingImpl;
import app.util.codec.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ViewBinderRegistry 实现类，继承自 DataBinderMapper。
 * 用于将 XML 布局文件绑定到数据对象。
 */
public class ViewBinderRegistry extends DataBinderMapper {

    private static final int LAYOUT_ID = 1; // 布局 ID
    private static final SparseIntArray layoutIdsByView = new SparseIntArray(1); // 布局 ID 缓存数组

    static {
        layoutIdsByView.put(R.layout.dgw, LAYOUT_ID); // 将布局 ID 与对应的 ID 加入缓存数组中
    }

    /**
     * 获取依赖的 DataBinderMapper 列表。
     * @return 依赖的 DataBinderMapper 列表
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        return result;
    }

    /**
     * 根据 ID 转换为字符串。
     * @param id ID
     * @return 转换后的字符串
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrNameMap.namesById.get(id);
    }

    /**
     * 获取数据绑定器。
     * @param bindingComponent 数据绑定组件
     * @param view 视图
     * @param layoutId 布局 ID
     * @return 数据绑定器
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdsByView.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 107));
            }
            switch (localizedLayoutId) {
                case LAYOUT_ID: {
                    if ((StringDecryptKt.decryptString(new byte[]{}, 198)).equals(tag)) {
                        return new DgwBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 178) + tag);
                }
            }
        }
        return null;
    }

    /**
     * 根据 tag 获取布局 ID。
     * @param tag tag
     * @return 布局 ID
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTagMap.idsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * 获取数据绑定器。
     * @param bindingComponent 数据绑定组件
     * @param views 视图数组
     * @param layoutId 布局 ID
     * @return 数据绑定器
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByView.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 3));
            }
        }
        return null;
    }

    public static class LayoutTagMap {

        /**
         * 存储 tag 与布局 ID 的映射。
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(1);

        static {
            idsByTag.put(StringDecoder.decode(new byte[]{}, 71), com.mqa.jdsjzh.R.layout.dgw);
        }

        private LayoutTagMap() {}
    }

    /**
     * BR ID 名称映射类。
     */
    public static class BrNameMap {

        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, StringDecoder.decode(new byte[]{}, 241));
        }

        private BrNameMap() {}
    }
}
