/*
 * Acts as a data binding mapper that lists four other mappers as dependencies and never builds a
 * binding itself. Both getDataBinder overloads look the layout id up in INTERNAL_LAYOUT_ID_LOOKUP.
 * They throw when a registered layout's root view has no tag, and otherwise return null.
 * InnerBrLookup answers binding-id-to-name queries, and InnerLayoutIdLookup answers tag-to-layout
 * queries.
 */
package app.binding.common;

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

public class BindingMapper extends DataBinderMapper {
  public BindingMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
    result.add(new app.binding.BinderMapper());
    result.add(new app.databinding.generated.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so only ids put into the table pass the
    // positive check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 195));
      }
    }
    // A registered layout with a tag, or any unregistered layout, ends here with no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 216));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 through 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 203));
      sKeys.put(1, StringDecryptKt.decryptString(new byte[]{}, 241));
      sKeys.put(2, StringDecryptKt.decryptString(new byte[]{}, 57));
      sKeys.put(3, StringDecoder.decode(new byte[]{}, 86));
      sKeys.put(4, StringDecoder.decode(new byte[]{}, 41));
      sKeys.put(5, StringDecoder.decode(new byte[]{}, 35));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
