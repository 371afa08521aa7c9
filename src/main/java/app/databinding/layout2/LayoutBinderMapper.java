/*
 * Resolves data-binding classes for four layouts. A static table maps each layout resource to a
 * type number from 1 to 4, and getDataBinder switches on that number to decide which binding class
 * to build for a tagged view. getLayoutId and convertBrIdToString are plain lookups in the nested
 * LayoutIdMap and ViewIdMap tables. collectDependencies returns two further mappers. Every table
 * is filled in a static initializer, so it is ready before any method runs.
 */
package app.databinding.layout2;

import app.module.fontsize.ui.databinding.ItemBinding;
import app.feature.tools.gallery.databinding.GalleryBinding;
import app.databinding.layout2.page.PageBinding;
import app.databinding.layout2.dialog.DialogBinding;

import app.util.codec.StringDecryptKt;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int typeOne = 1;

  private static final int typeTwo = 2;

  private static final int typeThree = 3;

  private static final int typeFour = 4;

  /**
   * Keys are layout resource ids and values are the type numbers above; SparseIntArray.get returns
   * 0 for an unlisted id.
   */
  private static final SparseIntArray layoutTypes;

  public LayoutBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 8 is only the initial capacity; the list holds just the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.activity.tracker.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    // An unmapped layoutId yields 0, skips the switch and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't be matched, so a mapped layout throws here rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[] {}, 187));
      }
      switch(localizedLayoutId) {
        // Each case accepts the view only when its tag equals the string expected for that layout;
        // any other tag is appended verbatim to the IllegalArgumentException message.
        case  typeOne: {
          if(StringDecryptKt.decryptString(new byte[] {}, 235).equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[] {}, 232) + tag);
        }
        case  typeTwo: {
          if(StringDecoder.decryptString(new byte[] {}, 62).equals(tag)) {
            return new PageBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[] {}, 152) + tag);
        }
        case  typeThree: {
          if(StringDecoder.decryptString(new byte[] {}, 20).equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[] {}, 159) + tag);
        }
        case  typeFour: {
          if(StringDecryptKt.decryptString(new byte[] {}, 82).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[] {}, 46) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] from being read on an empty array, where it would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[] {}, 186));
      }
    }
    // Once the null-tag check passes, this overload returns null whether or not the layout is
    // mapped.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, and the null check on tmpVal avoids unboxing a null
    // Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than key 0, the only key stored in ViewIdMap.
    String tmpVal = ViewIdMap.idNames.get(localId);
    return tmpVal;
  }
  static {
    // One entry per layout, so a capacity of 4 exactly fits.
    layoutTypes = new SparseIntArray(4);
    layoutTypes.put(R.layout.u7n, typeOne);
    layoutTypes.put(R.layout.lrd, typeTwo);
    layoutTypes.put(R.layout.shf, typeThree);
    layoutTypes.put(R.layout.han, typeFour);
  }

  public static class ViewIdMap {
    public static final SparseArray<String> idNames = new SparseArray<String>(1);
    static {
      idNames.put(0, StringDecryptKt.decryptString(new byte[] {}, 138));
    }

    private ViewIdMap() {
    }
  }
  /**
   * Works in the opposite direction from layoutTypes, mapping a tag string to a layout resource id
   * for getLayoutId; the private constructor leaves it a static holder.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
    static {
      layoutIds.put(StringDecryptKt.decryptString(new byte[] {}, 179), R.layout.u7n);
      layoutIds.put(StringDecoder.decryptString(new byte[] {}, 237), R.layout.lrd);
      layoutIds.put(StringDecryptKt.decryptString(new byte[] {}, 101), R.layout.shf);
      layoutIds.put(StringDecryptKt.decryptString(new byte[] {}, 72), R.layout.han);
    }

    private LayoutIdMap() {
    }
  }
}
