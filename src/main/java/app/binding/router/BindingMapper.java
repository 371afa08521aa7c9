/*
 * Supplies Android data binding with binding objects for five layouts. A static table turns each
 * layout resource id into a local constant. getDataBinder looks that constant up, checks the root
 * view's tag against an expected string, and then builds the matching binding class or throws.
 * getLayoutId goes the other way, from a tag string to a layout resource through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. collectDependencies
 * lists the further mappers the framework also consults.
 */
package app.binding.router;

import app.binding.router.impl.FooterBindingImpl;
import app.binding.router.impl.ImageBindingImpl;
import app.binding.router.impl.ItemBindingImpl;
import app.binding.router.impl.TextBindingImpl;
import app.binding.router.impl.TitleBindingImpl;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * marks a layout this mapper does not handle.
     */
    private static final int LAYOUT_U73 = 3;

    private static final int LAYOUT_UJU = 4;

    private static final int LAYOUT_W1H = 2;

    private static final int LAYOUT_NC_ = 1;

    private static final int LAYOUT_PI8 = 5;

    /**
     * Keyed by layout resource id; each value is one of the five local constants above.
     */
    public static final SparseIntArray sLayoutIds = new SparseIntArray(5);

    static {
        sLayoutIds.put(R.layout.u73, LAYOUT_U73);
        sLayoutIds.put(R.layout.uju, LAYOUT_UJU);
        sLayoutIds.put(R.layout.w1h, LAYOUT_W1H);
        sLayoutIds.put(R.layout.nc_, LAYOUT_NC_);
        sLayoutIds.put(R.layout.pi8, LAYOUT_PI8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.w1h yields 2 (LAYOUT_W1H), which selects ItemBindingImpl below; an id
        // not in the table yields 0 and falls through to the null return.
        int id = sLayoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout variant, so this throws a
            // RuntimeException whose message comes from decryptString.
            if (tag == null) {
                throw new RuntimeException(
                        StringDecryptKt.decryptString(
                                new byte[]{
                                }, 217));
            }
            // Each case accepts the view only when its tag equals the string expected for that
            // layout; on a mismatch it throws an IllegalArgumentException whose message ends with
            // the actual tag.
            switch (id) {
                case LAYOUT_U73: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 193).equals(tag)) {
                        return new ImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringDecoder.decryptString(
                                    new byte[]{
                                    }, 75) + tag);
                }
                case LAYOUT_UJU: {
                    if (StringDecoder.decryptString(new byte[]{}, 207).equals(tag)) {
                        return new TitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringDecryptKt.decryptString(
                                    new byte[]{
                                    }, 10) + tag);
                }
                case LAYOUT_W1H: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 106).equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringDecoder.decryptString(
                                    new byte[]{
                                    }, 224) + tag);
                }
                case LAYOUT_NC_: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 179).equals(tag)) {
                        return new TextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringDecryptKt.decryptString(
                                    new byte[]{
                                    }, 2) + tag);
                }
                case LAYOUT_PI8: {
                    if (StringDecryptKt.decryptString(new byte[]{}, 111).equals(tag)) {
                        return new FooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            StringDecoder.decryptString(
                                    new byte[]{
                                    }, 228) + tag);
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = sLayoutIds.get(layoutId);
        // For a known layout, only the first view's tag is checked and a missing tag throws;
        // otherwise no binding is built and the method still returns null.
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        StringDecoder.decryptString(
                                new byte[]{
                                }, 39));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag missing from the table, and 0 means no
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing of the map result.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, so any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds two mappers: the library's base adapters mapper and the layout4 mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.databinding.layout4.LayoutBinderMapper());
        return result;
    }

    /**
     * Maps binding variable id 0 to its name, which is the single entry.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decryptString(
                    new byte[]{
                    }, 70));
        }
    }

    /**
     * The reverse of sLayoutIds: each tag string maps to a layout resource, and getLayoutId reads
     * it.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put(StringDecryptKt.decryptString(
                    new byte[]{
                    }, 229), R.layout.nc_);
            sKeys.put(StringDecryptKt.decryptString(
                    new byte[]{
                    }, 176), R.layout.uju);
            sKeys.put(StringDecoder.decryptString(
                    new byte[]{
                    }, 224), R.layout.w1h);
            sKeys.put(StringDecoder.decryptString(
                    new byte[]{
                    }, 63), R.layout.u73);
            sKeys.put(StringDecryptKt.decryptString(
                    new byte[]{
                    }, 65), R.layout.pi8);
        }
    }
}
