/*
 * Data-binding mapper that resolves no layouts itself: it chains three other mappers through
 * collectDependencies, and its layout and BR lookups read an empty layout table and a one-entry
 * name table. getLayoutId returns 0 for null or unknown tags. Both getDataBinder overloads return
 * null, throwing only when a layout listed in requiredTags has an untagged root view.
 */
package app.framework.mvvm.binding.core;

import app.activity.tracker.AppDataBinderMapper;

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

public class BaseBinderMapper extends DataBinderMapper {
    private static final SparseIntArray requiredTags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The data-binding runtime consults the returned mappers alongside this one, so layouts
        // unknown here are resolved by them.
        ArrayList<DataBinderMapper> res = new ArrayList<DataBinderMapper>(4);
        res.add(new DataBinderMapperImpl());
        res.add(new app.binding.BinderMapper());
        res.add(new AppDataBinderMapper());
        return res;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not stored in brIdNames.
        return BrIdMap.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // requiredTags.get returns 0 for unlisted layouts, so the tag check applies only to ids
        // stored with a positive value.
        if (requiredTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 160));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null from the map and is turned into 0, avoiding a
        // NullPointerException on unboxing.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, which would otherwise throw.
        if (view == null || view.length == 0) {
            return null;
        }
        if (requiredTags.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 201));
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIdMap() {}
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray(1);

        static {
            brIdNames.put(
                    0,
                    StringDecoder.decryptString(
                            new byte[] {},
                            213
                    )
            );
        }
        private BrIdMap() {}
    }
}
