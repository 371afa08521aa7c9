/*
 * Maps three layout resource IDs to their binding classes for the data binding library, and maps
 * tag strings back to those layouts. A static table gives each layout an internal type from 1 to
 * 3. getDataBinder looks up that type, requires the root view's tag to equal a decoded string for
 * the type, and then builds the matching binder. getLayoutId and convertBrIdToString read the two
 * nested tables, which are filled by static initializers, so callers need no setup step.
 */
package app.databinding.layout4;

import app.databinding.layout4.binders.ChatLayoutBinder;
import app.databinding.layout4.binders.HomeLayoutBinder;
import app.databinding.layout4.binders.SettingsLayoutBinder;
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
  /**
   * SparseIntArray.get returns 0 for a missing key, so types start at 1 and 0 means the layout is
   * not handled here.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(3);

  static {
    layoutTypes.put(R.layout.pmq, 1);

    layoutTypes.put(R.layout.pq3, 2);

    layoutTypes.put(R.layout.fxa, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Layouts owned by the base adapters library are resolved by its own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pq3 gives 2 and selects the ChatLayoutBinder case, while an unknown ID
    // gives 0 and falls through to null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag fails here, before any type-specific comparison.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 45));
      }
      switch(localizedLayoutId) {
        case  1: {
          if (StringDecryptKt.decrypt(new byte[]{}, 198).equals(tag)) {
            return new HomeLayoutBinder(component, view);
          }
          // The tag must match exactly; any other tag throws, with the tag appended to the
          // message.
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[]{}, 3) + tag);
        }
        case  2: {
          if (StringDecryptKt.decrypt(new byte[]{}, 254).equals(tag)) {
            return new ChatLayoutBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 120) + tag);
        }
        case  3: {
          if (StringDecoder.decode(new byte[]{}, 146).equals(tag)) {
            return new SettingsLayoutBinder(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decrypt(new byte[]{}, 87) + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binder for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binder from several root views,
      // so this returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 183));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as an unhandled layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and only ID 0 is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 199));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These three entries point at the same layouts as layoutTypes, so each tag leads back to a
     * layout that getDataBinder handles.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringDecryptKt.decrypt(new byte[]{}, 115), R.layout.pmq);
      sKeys.put(StringDecryptKt.decrypt(new byte[]{}, 6), R.layout.pq3);
      sKeys.put(StringDecryptKt.decrypt(new byte[]{}, 65), R.layout.fxa);
    }
  }
}
