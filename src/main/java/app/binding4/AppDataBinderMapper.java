/*
 * Resolves Android data-binding classes for three layouts. A layout resource id is first
 * translated by INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 3. getDataBinder then checks
 * the root view's tag against an expected decoded string before constructing the matching binding
 * class. getLayoutId and convertBrIdToString answer the reverse name lookups from the nested
 * tables, and collectDependencies returns the other mappers the framework consults as well.
 */
package app.binding4;

import app.binding.impl.ImageTextBinding;
import app.binding.impl.RecyclerToolbarBinding;
import app.binding.impl.TwoTextBinding;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an unregistered key, so 0 means "not this mapper's layout"
   * and the indices start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gt2, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hg4, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbo, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.layout4.LayoutBinderMapper());
    result.add(new app.databinding4.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                                           int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.hg4 maps to 2 and yields RecyclerToolbarBinding. Any other id gives 0
    // and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding is valid. A known layout with an untagged root throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 119));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decryptString(new byte[]{}, 232).equals(tag)) {
            return new TwoTextBinding(component, view);
          }
          // The tag is present but not the expected value. The message appends the actual tag.
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 15) + tag);
        }
        case  2: {
          if(StringDecoder.decryptString(new byte[]{}, 126).equals(tag)) {
            return new RecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 18) + tag);
        }
        case  3: {
          if(StringDecryptKt.decryptString(new byte[]{}, 136).equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 131) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "not found" result as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                                           int layoutId) {
    // In the multi-root variant, only views[0]'s tag is checked. Even a known, tagged layout ends
    // in null here, because no binding is constructed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 214));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from SparseArray.get.
    return BrIdLookup.namesById.get(localId);
  }

  public static class LayoutIdLookup {
    /**
     * Keys are decoded layout names. Values are the same three layout resources that are
     * registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(3);

    static {
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 115), R.layout.gt2);
      idsByName.put(StringDecoder.decryptString(new byte[]{}, 3), R.layout.hg4);
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 174), R.layout.bbo);
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, StringDecoder.decryptString(new byte[]{}, 69));
    }
  }
}
