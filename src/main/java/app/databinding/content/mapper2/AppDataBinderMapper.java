/*
 * Turns a layout resource id and the tag on its root view into the matching binding object for two
 * layouts, and maps binding variable ids to names. getDataBinder converts the layout id to a local
 * code through layoutIds, checks the root view's tag against the string expected for that layout,
 * and then constructs Ed9BindingImpl or Z42BindingImpl. getLayoutId goes the other way, from a tag
 * to a layout id, through LayoutIdLookup. All three tables are filled once when their class loads
 * and are only read afterwards.
 */
package app.databinding.content.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.layout2.LayoutBinderMapper;
import app.databinding.layouts.Ed9BindingImpl;
import app.databinding.layouts.Z42BindingImpl;
import app.util.codec.StringDecryptKt;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays free
   * to mean that a layout is not one of this mapper's.
   */
  private static final int LAYOUT_ED9 = 1;

  private static final int LAYOUT_Z42 = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.ed9, LAYOUT_ED9);
    layoutIds.put(R.layout.z42, LAYOUT_Z42);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the two other mappers to be consulted alongside this one, so layouts and ids that
    // this class does not list can still be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3, the only keys that BrIdLookup fills.
    String id = BrIdLookup.brNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Example: R.layout.ed9 maps to 1 and takes the LAYOUT_ED9 branch, while an unlisted layout id
    // maps to 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 139));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ED9: {
          // The tag must equal the expected string exactly; any other value ends in the
          // IllegalArgumentException below, with the tag appended to its message.
          if (StringDecryptKt.decryptString(new byte[]{}, 152).equals(tag)) {
              return new Ed9BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 12) + tag);
        }
        case  LAYOUT_Z42: {
          if (StringDecoder.decode(new byte[]{}, 219).equals(tag)) {
              return new Z42BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 84) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that layoutIds uses for "no layout here".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before any table is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check no branch builds a binding, so
      // these layouts also return null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 249));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * Keyed by binding variable id and read only through convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 32));
      brNames.put(1, StringDecryptKt.decryptString(new byte[]{}, 16));
      brNames.put(2, StringDecryptKt.decryptString(new byte[]{}, 148));
      brNames.put(3, StringDecoder.decode(new byte[]{}, 200));
    }

    private BrIdLookup() {}
  }

  public static class LayoutIdLookup {
    /**
     * Works in the opposite direction to the tag checks in getDataBinder, from a tag string to a
     * layout resource id.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);
    static {
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 7), R.layout.ed9);
      layoutIdsByTag.put(StringDecryptKt.decryptString(new byte[]{}, 51), R.layout.z42);
    }

    private LayoutIdLookup() {}
  }
}
