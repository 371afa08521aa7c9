/*
 * Connects six layout resources to their generated ViewDataBinding classes for the Android data
 * binding framework. The static layoutTypes table turns a layout resource id into a local type
 * code from 1 to 6. getDataBinder switches on that code, checks the root view's tag against a
 * decoded expected string, and builds the matching binder. getLayoutId runs the reverse lookup
 * from a tag string to a layout id through InnerLayoutIdLookup, and convertBrIdToString reads
 * names from BrIds. collectDependencies returns further mappers, so layouts not handled here can
 * be resolved by them.
 */
package app.binding.layout2;

import app.binding.modules.layout2.views.ButtonLayoutBinder;
import app.binding.modules.layout2.views.FormLayoutBinder;
import app.binding.modules.layout2.views.ImageLayoutBinder;
import app.binding.modules.layout2.views.ItemLayoutBinder;
import app.binding.modules.layout2.views.ListLayoutBinder;
import app.binding.modules.layout2.views.TextLayoutBinder;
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

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Type codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "layout not handled by this mapper".
   */
  private static final int TYPE_LAYOUT_1 = 1;

  private static final int TYPE_LAYOUT_2 = 2;

  private static final int TYPE_LAYOUT_3 = 3;

  private static final int TYPE_LAYOUT_4 = 4;

  private static final int TYPE_LAYOUT_5 = 5;

  private static final int TYPE_LAYOUT_6 = 6;

  /**
   * Keys are layout resource ids and values are the TYPE_LAYOUT codes; the keys match the six
   * values stored in InnerLayoutIdLookup.sKeys.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(6);

    static {
        layoutTypes.put(R.layout.hq1, TYPE_LAYOUT_1);
        layoutTypes.put(R.layout.yvf, TYPE_LAYOUT_2);
        layoutTypes.put(R.layout.q0r, TYPE_LAYOUT_3);
        layoutTypes.put(R.layout.q0n, TYPE_LAYOUT_4);
        layoutTypes.put(R.layout.sv1, TYPE_LAYOUT_5);
        layoutTypes.put(R.layout.spt, TYPE_LAYOUT_6);
    }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // These three mappers cover layouts and binding ids that this class does not own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
    result.add(new app.binding.BinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3, so an unknown id yields null.
    String tmpBrKey = BrIds.brNames.get(localId);
    if (tmpBrKey != null) {
      return tmpBrKey;
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.yvf maps to 2 and builds a ListLayoutBinder, while an unregistered
    // layout maps to 0, skips the switch and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so a view inflated without its binding tag fails
      // here for any of the six layouts.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 38));
      }
      switch(localizedLayoutId) {
        case  TYPE_LAYOUT_1: {
          // equals is called on the decoded string rather than on the tag, so a tag of any Object
          // type is compared without a cast; a mismatch throws with the actual tag appended to the
          // message.
          if (StringDecryptKt.decryptString(new byte[]{}, 234).equals(tag)) {
            return new ItemLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 224) + tag);
        }
        case  TYPE_LAYOUT_2: {
          if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new ListLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 10) + tag);
        }
        case  TYPE_LAYOUT_3: {
          if (StringDecoder.decode(new byte[]{}, 111).equals(tag)) {
            return new FormLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 152) + tag);
        }
        case  TYPE_LAYOUT_4: {
          if (StringDecoder.decode(new byte[]{}, 192).equals(tag)) {
            return new ButtonLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 99) + tag);
        }
        case  TYPE_LAYOUT_5: {
          if (StringDecryptKt.decryptString(new byte[]{}, 232).equals(tag)) {
            return new ImageLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 38) + tag);
        }
        case  TYPE_LAYOUT_6: {
          if (StringDecoder.decode(new byte[]{}, 56).equals(tag)) {
            return new TextLayoutBinder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 99) + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutTypes, because every case in the switch
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id, or returns 0 when the tag has no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; after the check this method returns null for
      // every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 151));
      }
    }
    return null;
  }

  /**
   * Maps each decoded tag string to one of the six layout resource ids registered in layoutTypes.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

      static {
          sKeys.put(StringDecoder.decode(new byte[]{}, 84), R.layout.hq1);
          sKeys.put(StringDecoder.decode(new byte[]{}, 216), R.layout.yvf);
          sKeys.put(StringDecoder.decode(new byte[]{}, 177), R.layout.q0r);
          sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 3), R.layout.q0n);
          sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 165), R.layout.sv1);
          sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 196), R.layout.spt);
      }

      private InnerLayoutIdLookup() {
      }
  }

    /**
     * Holds names for binding variable ids 0 to 3; convertBrIdToString reads from this table.
     */
    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(4);


        static {
            brNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 45));

            brNames.put(1, StringDecoder.decode(new byte[]{}, 24));

            brNames.put(2, StringDecryptKt.decryptString(new byte[]{}, 156));

            brNames.put(3, StringDecryptKt.decryptString(new byte[]{}, 193));

        }

        private BrIds() {
        }
    }

}
