/*
 * Acts as a data binding mapper that owns no layouts and mainly chains other mappers. Its layout
 * table and name map are empty, so both getDataBinder overloads return null and getLayoutId
 * returns 0 for every input. collectDependencies returns the library mapper and
 * AppDataBinderMapper for the framework to consult.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.activity.tracker.AppDataBinderMapper;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapperRegistry extends DataBinderMapper {
  private static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {

    // With the table empty, get yields 0 for every id, so the tag is never read and null is
    // returned.
    if (emptyLayoutIds.get(id) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 6));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
    // A null or empty array is rejected before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }

    if (emptyLayoutIds.get(id) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 84));
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {

    if (tag == null) return 0;

    Integer layoutId = LayoutIdMap.layoutIdByName.get(tag);

    if (layoutId != null) return layoutId;

    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, the only entry.
    return BrIdMap.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    var list = new ArrayList<DataBinderMapper>(2);
    list.add(new DataBinderMapperImpl());
    list.add(new AppDataBinderMapper());
    return list;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      // Index 0 is the one BR id this mapper can name.
      brIdNames.put(0, StringDecryptKt.decryptString(new byte[]{}, 54));
    }

    private BrIdMap() {
    }
  }

  /**
   * Maps layout tag names to layout ids.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);

    private LayoutIdMap() {
    }
  }
}
