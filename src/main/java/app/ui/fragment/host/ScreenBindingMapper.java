/*
 * Data binding mapper for the two tab page layouts. It maps a layout resource id to a local type,
 * then checks the root view's tag before creating TabPageBinding or TabPageAltBinding. Static
 * initializers fill the layout table, the tag-to-layout table and the four BR names when the class
 * loads, before any method reads them. collectDependencies returns five further mappers, so the
 * data binding runtime can resolve layouts and BR ids that this mapper does not hold.
 */
package app.ui.fragment.host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.layout2.LayoutBinderMapper;
import app.util.codec.StringDecryptKt;
import app.ui.fragment.host.databinding.TabPageAltBinding;
import app.ui.fragment.host.databinding.TabPageBinding;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视图绑定映射器
 **/
@SuppressWarnings("all")
public class ScreenBindingMapper extends DataBinderMapper {

    /**
     * After the static block, tab_page reads as type 1 and tab_page_alt as type 2; any other id
     * reads as 0.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    private static final int LAYOUT_TYPE_NONE = 0;

    private static final int LAYOUT_TYPE_FIRST = 1;

    private static final int LAYOUT_TYPE_COUNT = 2;

    static {
        LAYOUT_IDS.put(R.layout.tab_page, LAYOUT_TYPE_FIRST);
        LAYOUT_IDS.put(R.layout.tab_page_alt, LAYOUT_TYPE_COUNT);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For R.layout.tab_page this gives 1, which selects the LAYOUT_TYPE_FIRST case; an id
        // missing from the table gives 0 and goes straight to return null.
        final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > LAYOUT_TYPE_NONE) {
            // The root view's tag decides which binding is built, so a missing tag on a mapped
            // layout throws rather than guessing.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 18));
            }
            switch (localizedLayoutId) {
                case LAYOUT_TYPE_FIRST:
                    // The tag must equal the decoded expected string exactly; any other tag is
                    // appended to the IllegalArgumentException message.
                    if (StringDecryptKt.decryptString(new byte[]{}, 63).equals(tag)) {
                        return new TabPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 205) + tag);
                case LAYOUT_TYPE_COUNT:
                    // Same check for the second layout, against its own decoded tag, before
                    // TabPageAltBinding is created.
                    if (StringDecryptKt.decryptString(new byte[]{}, 131).equals(tag)) {
                        return new TabPageAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 136) + tag);
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                         int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        // This overload only checks the first view's tag for a mapped layout; it builds no binding
        // and returns null whenever that tag is present.
        final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > LAYOUT_TYPE_NONE) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 235));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.BR_ID_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The dependency mappers are returned in insertion order; capacity 16 only presizes the
        // list for these five entries.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new DataBinderMapperImpl()); // library dependencies
        result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
        result.add(new app.binding.BinderMapper());
        result.add(new app.binding.generated.AppBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class BrIdMap {

        /**
         * Holds BR ids 0 through 3, each paired with a decoded name; convertBrIdToString returns
         * null for any other id.
         */
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(4);

        static {
            BR_ID_NAMES.put(0, StringDecryptKt.decryptString(new byte[]{}, 215));
            BR_ID_NAMES.put(1, StringDecryptKt.decryptString(new byte[]{}, 158));
            BR_ID_NAMES.put(2, StringDecoder.decode(new byte[0], 59));
            BR_ID_NAMES.put(3, StringDecryptKt.decryptString(new byte[]{}, 188));
        }

        private BrIdMap() {
            //empty
        }
    }

    public static class LayoutIdMap {

        /**
         * Reverse lookup for getLayoutId, from decoded tag strings to layout resource ids; a null
         * or unknown tag yields 0 there.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(2);

        static {
            LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 144), R.layout.tab_page);
            LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 7), R.layout.tab_page_alt);
        }

        private LayoutIdMap() {
            //empty
        }
    }
}
