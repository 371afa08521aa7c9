/*
 * Serves as a data binding mapper that turns layout tags into layout ids and BR ids into names,
 * and lists two more mappers the framework also consults. Both getDataBinder overloads return null
 * on every shown path. They throw only when bindingIds holds a positive entry for the layout and
 * the first view carries no tag. All lookup tables are static and shared by every instance.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get yields 0 for an absent key, so a layout id counts as bound only when it
     * maps to a value above 0.
     */
    public final static SparseIntArray bindingIds = new SparseIntArray(0);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecryptKt.decrypt(new byte[]{}, 241));
        }

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.layout4.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for unknown keys, and only id 0 has a name here.
        return BrIdMap.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        if (bindingIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 44));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        if (tag == null) {
            return 0;
        }
        // A null result means the tag is not registered. It maps to 0, like a null tag, instead of
        // being unboxed.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {

        if (view == null || view.length == 0) {

            return null;

        }
        if (bindingIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 201));
        }
        return null;
    }

}
