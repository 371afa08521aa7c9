/*
 * Data binding mapper that turns a layout resource id and its root view into a binding object,
 * though its layout tables are empty and each getDataBinder path ends in null or an exception.
 * Both getDataBinder overloads look the layout id up in LAYOUT_IDS. They throw only when the id is
 * mapped and the root view has no tag. getLayoutId and convertBrIdToString read the nested static
 * maps. collectDependencies hands the runtime the library's base-adapter mapper.
 */
package app.notify.receiver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视图绑定映射器
 **/
@SuppressWarnings("all")
public class LegacyBindingMapper extends DataBinderMapper {

    /**
     * Maps layout resource ids to local layout types; SparseIntArray.get yields 0 for an absent
     * key, which equals LAYOUT_TYPE_NONE.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    private static final int LAYOUT_TYPE_NONE = 0;

    @Override
    @SuppressWarnings("rawtypes")
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout id gives 0 here, so the tag check is skipped and the method falls
        // through to return null.
        final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > LAYOUT_TYPE_NONE) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 135));
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                         int layoutId) {
        // A null or empty array returns null before view[0] is read, so no index error can occur.
        if (view == null || view.length == 0) {
            return null;
        }
        final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > LAYOUT_TYPE_NONE) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 247));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only key put in BR_ID_NAMES.
        return BrIdMap.BR_ID_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl()); // library dependencies
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same result as a null tag, so callers cannot tell the two
        // apart.
        final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdMap {

        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(1);

        static {
            BR_ID_NAMES.put(0, StringDecoder.decode(new byte[0], 224));
        }

        private BrIdMap() {
            //empty
        }
    }

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);

        private LayoutIdMap() {
            //empty
        }
    }
}
