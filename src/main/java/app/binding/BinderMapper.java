/*
 * Data-binding mapper for this module that builds no bindings of its own: it lists the mappers it
 * delegates to and answers lookups from static tables. Both binder methods only check for a
 * required root tag and then return null. Layout names and binding-resource ids are resolved
 * through the nested LayoutIds and BrIds maps.
 */
package app.binding;

import app.activity.tracker.AppDataBinderMapper;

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

/**
 * DataBinderMapper for the application module.
 * Provides layout ID to ViewDataBinding mapping.
 */
public class BinderMapper extends DataBinderMapper {

    /**
     * Layout ids whose root view must carry a tag; empty for this module.
     */
    private static final SparseIntArray requiredTags = new SparseIntArray(0);

    // ---- Dependencies ----

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts that this mapper does not handle are resolved through the two mappers added
        // below.
        ArrayList<DataBinderMapper> deps = new ArrayList<>(3);
        // Framework base mapper
        deps.add(new DataBinderMapperImpl());
        // Dialog module mapper
        // Activity tracker module mapper
        deps.add(new AppDataBinderMapper());
        return deps;
    }

    // ---- Layout ID Resolution ----

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so only layouts stored with a positive
        // value require a tag on the root view.
        if (requiredTags.get(layoutId) > 0) {
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(
                        new byte[]{}, 123));
            }
        }
        // Returning null, even when the tag is present, means no binding is produced for this
        // layout here.
        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // A null name and a name missing from layoutIds both yield 0.
        if (layoutName == null) {
            return 0;
        }
        Integer id = LayoutIds.layoutIds.get(layoutName);
        return id != null ? id : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, using the same positive-value rule as the
        // single-view overload.
        if (requiredTags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(
                    new byte[]{}, 67));
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id without an entry; this class only puts id 0.
        return BrIds.brNames.get(brId);
    }

    // ---- ID Maps ----

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, StringDecoder.decode(new byte[]{},
                    25));
        }

        private BrIds() {
        }
    }

    public static class LayoutIds {
        /**
         * The map starts empty and this class puts nothing into it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }
}
