/*
 * Resolves data-binding objects for five layouts. A layout resource id is first translated to a
 * small local constant through LAYOUT_IDS. The root view's tag is then checked against the
 * expected tag text before the matching binding class is built. The nested tables serve reverse
 * lookups (tag name to layout id, binding id to name), and collectDependencies adds the library's
 * base-adapter mapper.
 */
package app.activity.tracker;

import app.activity.tracker.view.CfcBinding;
import app.activity.tracker.view.J5kBinding;
import app.activity.tracker.view.OiBinding;
import app.activity.tracker.view.PkcBinding;
import app.activity.tracker.view.QexBinding;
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
  private static final int LAYOUT_PKC = 1;

  private static final int LAYOUT_OI1 = 2;

  private static final int LAYOUT_J5K = 3;

  private static final int LAYOUT_CFC = 4;

  private static final int LAYOUT_QEX = 5;

  /**
   * Maps layout resource ids to the local constants 1 to 5; SparseIntArray.get yields 0 for an
   * unknown id, so 0 is never used as a constant.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.pkc, LAYOUT_PKC);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.oi1, LAYOUT_OI1);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.j5k, LAYOUT_J5K);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.cfc, LAYOUT_CFC);
    LAYOUT_IDS.put(com.mqa.jdsjzh.R.layout.qex, LAYOUT_QEX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A result of 0 means the layout is not handled here, and the method falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout's root view must carry a tag; a missing tag is raised as an error rather
      // than returned as null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 3));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PKC: {
          // Each case accepts exactly one tag value; any other tag raises IllegalArgumentException
          // whose message ends with the tag found, so a wrong tag on the pkc layout fails here.
          if(StringDecoder.decryptString(new byte[]{}, 77).equals(tag)) {
            return new PkcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 152) + tag);
        }
        case  LAYOUT_OI1: {
          if(StringDecoder.decryptString(new byte[]{}, 143).equals(tag)) {
            return new OiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 216) + tag);
        }
        case  LAYOUT_J5K: {
          if(StringDecryptKt.decryptString(new byte[]{}, 55).equals(tag)) {
            return new J5kBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 246) + tag);
        }
        case  LAYOUT_CFC: {
          if(StringDecryptKt.decryptString(new byte[]{}, 124).equals(tag)) {
            return new CfcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 167) + tag);
        }
        case  LAYOUT_QEX: {
          if(StringDecoder.decryptString(new byte[]{}, 118).equals(tag)) {
            return new QexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 242) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout only the first view's tag is checked; no binding class is built here, so
    // the result is null unless that tag is missing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 24));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both give 0, matching the 0 that LAYOUT_IDS.get returns for unknown
    // ids.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table; only id 0 is registered.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, StringDecoder.decryptString(new byte[]{}, 171));
    }

    private BrIdNames() {}
  }

  public static class LayoutIds {
    /**
     * Keyed by tag name, each entry points to one of the same five layout resources listed in
     * LAYOUT_IDS.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(5);

    static {
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 108), com.mqa.jdsjzh.R.layout.pkc);
      idsByName.put(StringDecoder.decryptString(new byte[]{}, 30), com.mqa.jdsjzh.R.layout.oi1);
      idsByName.put(StringDecryptKt.decryptString(new byte[]{}, 185), com.mqa.jdsjzh.R.layout.j5k);
      idsByName.put(StringDecoder.decryptString(new byte[]{}, 159), com.mqa.jdsjzh.R.layout.cfc);
      idsByName.put(StringDecoder.decryptString(new byte[]{}, 70), com.mqa.jdsjzh.R.layout.qex);
    }

    private LayoutIds() {}
  }
}
