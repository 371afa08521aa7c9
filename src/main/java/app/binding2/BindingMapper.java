/*
 * Acts as the top-level data binding mapper for this module. Its own layout tables are empty, so
 * its getDataBinder methods return null and its getLayoutId returns 0 unless an entry is added to
 * LayoutIds. Its main work is to list, in collectDependencies, the other mappers that actually
 * build binders, among them LayoutBinderMapper. convertBrIdToString answers for binding variable
 * ids 0 to 5 from BrIds.
 */
package app.binding2;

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
  /**
   * Created empty, so get returns 0 for every layout id and the tag checks in both getDataBinder
   * methods never throw.
   */
  private static final SparseIntArray layoutFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(
      10);
    // Adds the library base adapters, the framework core mapper, the shared app mapper, the
    // generated layout mapper and LayoutBinderMapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
    result.add(new app.binding.BinderMapper());
    result.add(new app.databinding.generated.LayoutDataBinderMapper());
    result.add(new app.binding.layout2.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 have no entry, so they return null.
    String tmpBrKey = BrIds.brNames.get(localId);
    if (tmpBrKey != null) {
      return tmpBrKey;
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutFlags.get(layoutId) > 0) {
        if (view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 215));
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is created empty, so a tag gives 0 unless an entry has been put into it.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards against a null or empty views array before views[0] is read.
    if(views == null || views.length == 0) {
       return null;
    }
    if (layoutFlags.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 166));
        }
    }
    return null;
  }

    /**
     * Six binding variable names for ids 0 to 5, a larger set than the four in
     * LayoutBinderMapper.BrIds.
     */
    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(6);


        static {
            brNames.put(0, StringDecoder.decode(new byte[]{}, 51));

            brNames.put(1, StringDecoder.decode(new byte[]{}, 252));

            brNames.put(2, StringDecoder.decode(new byte[]{}, 45));

            brNames.put(3, StringDecryptKt.decryptString(new byte[]{}, 77));

            brNames.put(4, StringDecryptKt.decryptString(new byte[]{}, 38));

            brNames.put(5, StringDecoder.decode(new byte[]{}, 201));

        }

        private BrIds() {
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIds() {
        }
    }

}
