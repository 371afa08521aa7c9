/*
 * Data-binding mapper for this module that holds no layouts of its own. Its layout table and name
 * map are empty, so both getDataBinder overloads return null and getLayoutId returns 0. The data
 * binding library is left to consult the base adapters mapper that collectDependencies returns.
 * Only the BrIds name table carries data, and convertBrIdToString reads it.
 */
package app.feature.main.databinding;

import app.util.codec.StringDecryptKt;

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


public class AppBinderMapper extends DataBinderMapper {

    // Maps layout ids to internal ids; empty, so no layout of this module binds here.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public AppBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so the throw needs both a registered
        // layout and an untagged view. With the empty table this always returns null.
        if (layoutIdLookup.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 93));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] views, int layoutId) {
        // Guards views[0] below: a null or empty array returns null instead of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        if (layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 73));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        // The null check stops unboxing from throwing on an unknown tag, which maps to 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public String convertBrIdToString(int localId) {
        // BrIds fills ids 0 to 5, and SparseArray.get yields null for any other id.
        String tmpVal = BrIds.namesByBrId.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(44);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * The table is filled once in the static initializer when the class first loads, keyed 0
     * through 5.
     */
    public static class BrIds {
        public static final SparseArray<String> namesByBrId = new SparseArray<String>(6);

        static {
            namesByBrId.put(0, StringDecoder.decryptString(new byte[]{}, 29));
            namesByBrId.put(1, StringDecoder.decryptString(new byte[]{}, 23));
            namesByBrId.put(2, StringDecryptKt.decryptString(new byte[]{}, 98));
            namesByBrId.put(3, StringDecryptKt.decryptString(new byte[]{}, 23));
            namesByBrId.put(4, StringDecoder.decryptString(new byte[]{}, 151));
            namesByBrId.put(5, StringDecoder.decryptString(new byte[]{}, 105));

        }

        private BrIds() {}
    }

    /**
     * This public map starts empty, so a tag is found only if other code adds it.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

        private LayoutIds() {}
    }

}
