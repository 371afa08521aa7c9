/*
 * Maps layout resources to binding classes for the data binding framework. getDataBinder first
 * translates the resource id through layoutTypes, then requires the view's tag to match an
 * expected value before it constructs NestedScrollBinding or ConstraintLayoutBinding. getLayoutId
 * goes the other way, from a tag string to a resource id through LayoutIdMap. Unknown layouts
 * yield null or 0 rather than an exception.
 */
package app.ui.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;
import app.binding.views2.ConstraintLayoutBinding;
import app.binding.views2.NestedScrollBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_MAINLAYOUT = 1;

  private static final int LAYOUT_TITLEIMAGE = 2;

  public static final SparseIntArray layoutTypes = new SparseIntArray(2);

  static {
    layoutTypes.put(R.layout.m25, LAYOUT_MAINLAYOUT);
    layoutTypes.put(R.layout.b0h, LAYOUT_TITLEIMAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is added. The capacity of 6 is just an initial size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not in layoutTypes. The > 0 test therefore skips any
    // layout other than m25 or b0h.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a binding class, so this is treated as
      // an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 137));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINLAYOUT: {
          if(StringDecryptKt.decryptString(new byte[]{}, 144).equals(tag)) {

            return new NestedScrollBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 252) + tag);
        }
        case  LAYOUT_TITLEIMAGE: {
          if(StringDecoder.decrypt(new byte[]{}, 127).equals(tag)) {

            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 37) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For known layouts the tag check runs but no binding is built, so every path here ends in
    // null unless the tag is missing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 193));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in idByTag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only entry in tagsById.
    String tmpVal = TagNameMap.tagsById.get(localId);
    return tmpVal;
  }

  public static class TagNameMap {
    public static final SparseArray<String> tagsById;

    static {

      tagsById = new SparseArray<>(1);

      tagsById.put ( 0 , StringDecoder.decrypt( new byte[]{}, 39) );
    }
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> idByTag;

    static {

      idByTag = new HashMap<>(2);

      idByTag.put(StringDecryptKt.decryptString(new byte[]{}, 166), R.layout.m25);

      idByTag.put(StringDecoder.decrypt(new byte[]{}, 210), R.layout.b0h);
    }
  }
}
