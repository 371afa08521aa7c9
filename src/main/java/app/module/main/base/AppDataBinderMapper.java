/*
 * Supplies data binding with a lookup table for this module: layout tags to layout ids,
 * binding-variable ids to names, and the list of other mappers to consult. The layout tables start
 * out empty, so both getDataBinder overloads either return null or throw, and never build a
 * binding themselves. Lookups for real layouts go to the mappers that collectDependencies returns.
 */
package app.module.main.base;

import app.binding.layout2.LayoutBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * A positive value for a layout id means its root view must carry a tag; SparseIntArray.get
     * returns 0 for absent keys, so unlisted layouts skip the tag check.
     */
    private static final SparseIntArray layoutTagFlags;

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        /**
         * Holds exactly four entries under keys 0 to 3; convertBrIdToString returns null for any
         * other id, because SparseArray.get gives null for a missing key.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(4);

        static {
            brIdNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 93));
            brIdNames.put(1, StringDecoder.decryptString(new byte[]{}, 137));
            brIdNames.put(2, StringDecoder.decryptString(new byte[]{}, 77));
            brIdNames.put(3, StringDecryptKt.decryptString(new byte[]{}, 229));
        }

        private BrIdNames() {
        }
    }

    static {
        layoutTagFlags = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Throws only for a flagged layout whose view has no tag; every other case returns null,
        // which tells the caller this mapper has no binding for that layout.
        if (layoutTagFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 134));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is inspected: a null or empty array, an unflagged layout, or a tagged
        // first view all return null, and only an untagged first view of a flagged layout throws.
        if (views == null || views.length == 0 || layoutTagFlags.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 142));
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, which callers read as no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String id = BrIdNames.brIdNames.get(localId);
        return id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list's capacity is 12, but seven mappers are added, and they are returned in the
        // order added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(12);
        result.add(new DataBinderMapperImpl());
        result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
        result.add(new app.binding.BinderMapper());

        result.add(new app.binding.generated.AppBinderMapper());

        result.add(new app.notify.receiver.LegacyBindingMapper());
        result.add(new app.ui.binding2.BindingMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }
}
