/*
 * Maps one layout, R.layout.qrn, to its binding class and lists three other mappers as
 * dependencies. getDataBinder translates the framework layout id to the local constant LAYOUT_QRN
 * through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to have a tag. It builds a
 * NestedScrollBindingImpl only when that tag equals one expected string. InnerLayoutIdLookup gives
 * the reverse path, from a tag string back to the layout id.
 */
package app.binding.layouts;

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

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get reports a missing key as 0.
   */
  final static int LAYOUT_QRN = 1;

  public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mqa.jdsjzh.R.layout.qrn, LAYOUT_QRN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.common.BindingMapper());
    result.add(new app.binding.mapper2.CalendarDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For R.layout.qrn this yields 1 and reaches the LAYOUT_QRN case; any other id yields 0 and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 242));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QRN: {
          // The tag must match this string exactly; any other tag falls through to the exception,
          // whose message ends with the tag itself.
          if(StringDecryptKt.decryptString(new byte[]{}, 136).equals(tag)) {
            return new app.ui.binding3.NestedScrollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 13) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload checks only the first view's tag and returns null even for a registered
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 128));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecryptKt.decryptString(new byte[]{}, 231));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 207), com.mqa.jdsjzh.R.layout.qrn);
    }
  }
}
