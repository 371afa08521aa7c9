/*
 * Resolves this module's layout ids to concrete binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a local code from 1 to 3 via LAYOUT_IDS. It then
 * compares the root view's tag with strings produced at run time by StringDecoder.decode and
 * StringDecryptKt.decryptString to choose the class, and rjs has two candidate classes.
 * getLayoutId and convertBrIdToString answer reverse lookups from the two static tables at the
 * end. collectDependencies lists the mappers of other modules to consult.
 */
package app.feature.host.ui;

import app.binding.layout.ContainerBinding;
import app.binding.layout.ImageBinding;
import app.binding.layout.ImageTextBindingAltImpl;
import app.binding.layout.ImageTextBindingImpl;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_RJS = 1;

  private static final int LAYOUT_CT2 = 2;

  private static final int LAYOUT_NAA = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 means the
   * layout is not this module's.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.rjs, LAYOUT_RJS);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.ct2, LAYOUT_CT2);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.naa, LAYOUT_NAA);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 only presizes the list; six mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
    result.add(new app.binding.BinderMapper());
    result.add(new app.binding.generated.AppBinderMapper());
    result.add(new app.notify.receiver.LegacyBindingMapper());
    result.add(new app.databinding.generated.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.ct2 yields 2 and reaches the LAYOUT_CT2 case. An id from another
    // module yields 0, and the method returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a class, so this throws a RuntimeException instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 183));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RJS: {
          // For rjs, the first accepted tag yields ImageTextBindingImpl and the second
          // ImageTextBindingAltImpl. Any other tag is rejected with the tag appended to the
          // message.
          if(StringDecryptKt.decryptString(new byte[] {}, 100).equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          if(StringDecoder.decode(new byte[] {}, 134).equals(tag)) {
            return new ImageTextBindingAltImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[] {}, 185) + tag);
        }
        case  LAYOUT_CT2: {
          if(StringDecryptKt.decryptString(new byte[] {}, 129).equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 167) + tag);
        }
        case  LAYOUT_NAA: {
          if(StringDecryptKt.decryptString(new byte[] {}, 156).equals(tag)) {
            return new ImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 204) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged first view throws. Every other path falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 66));
      }
    }
    // None of this module's layouts is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and gives 0.
    if(tag == null) {
      return 0;
    }
    // Two distinct keys resolve to rjs, and one key each to ct2 and naa. Any other key gives 0.
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids outside 0 to 5.
    return BrIdNames.names.get(id);
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

    static {
      idsByName.put(StringDecoder.decode(new byte[] {}, 4), com.mqa.jdsjzh.R.layout.rjs);
      idsByName.put(StringDecryptKt.decryptString(new byte[] {}, 248), com.mqa.jdsjzh.R.layout.rjs);
      idsByName.put(StringDecryptKt.decryptString(new byte[] {}, 36), com.mqa.jdsjzh.R.layout.ct2);
      idsByName.put(StringDecryptKt.decryptString(new byte[] {}, 39), com.mqa.jdsjzh.R.layout.naa);
    }

    /**
     * The private constructor keeps this holder uninstantiable. Its map is filled once by the
     * static block when the class is first used.
     */
    private LayoutIdLookup() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(6);

    static {
      names.put(0, StringDecoder.decode(new byte[] {}, 206));
      names.put(1, StringDecryptKt.decryptString(new byte[] {}, 68));
      names.put(2, StringDecoder.decode(new byte[] {}, 80));
      names.put(3, StringDecoder.decode(new byte[] {}, 186));
      names.put(4, StringDecoder.decode(new byte[] {}, 241));
      names.put(5, StringDecryptKt.decryptString(new byte[] {}, 138));
    }

    /**
     * Holds only the static names table, which is built once on first use.
     */
    private BrIdNames() {}
  }
}
