/*
 * Maps layout ids to binding classes for the data binding runtime. Only R.layout.zq9 is
 * registered. For it, a single root view whose tag equals the string from
 * StringDecoder.decryptString yields a ZqBinding. collectDependencies adds the base adapters
 * mapper and the layout4 mapper alongside this one. Tag-to-layout and BR id-to-name lookups come
 * from the nested static maps.
 */
package app.main.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.layout3.ZqBinding;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_ZQ9 = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.zq9, LAYOUT_ZQ9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.layout4.LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for unregistered ids, so any layout other than zq9 falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 
            224));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZQ9: {
          if (StringDecoder.decryptString(new byte[]{}, 62).equals(tag)) {
            return new ZqBinding(component, view);
          }
          // A tag that differs from the expected string is rejected, with the tag appended to the
          // message.
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 130) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 45));
      }
      // Past the null-tag check, this overload builds no binding for any layout and returns null.
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags also give 0, the same result as a null tag.
    Integer tmpVal = LayoutIdMap.idMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only entry in BrIdMap.
    String tmpVal = BrIdMap.names.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, StringDecoder.decryptString(new byte[]{}, 63));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(1);

    static {
      idMap.put(StringDecryptKt.decryptString(new byte[]{}, 165), 
          R.layout.zq9);
    }
  }
}
