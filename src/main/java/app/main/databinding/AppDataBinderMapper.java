/*
 * Resolves Android data binding requests for twelve layouts. A layout resource id is turned into a
 * local index from 1 to 12 through LAYOUT_ID_MAP. The root view's tag is then compared with the
 * string expected for that index, and on a match the matching LayoutBinding class is constructed.
 * getLayoutId works the other way, turning a tag string into a resource id through LayoutIds,
 * while convertBrIdToString reads names from BrIds. All tables are filled once in static
 * initializers and are only read by the methods afterwards.
 */
package app.main.databinding;

import app.framework.mvvm.binding.core.BaseBinderMapper;
import app.binding.BinderMapper;
import app.main.databinding.layouts.LayoutBinding1;
import app.main.databinding.layouts.LayoutBinding10;
import app.main.databinding.layouts.LayoutBinding11;
import app.main.databinding.layouts.LayoutBinding12;
import app.main.databinding.layouts.LayoutBinding2;
import app.main.databinding.layouts.LayoutBinding3;
import app.main.databinding.layouts.LayoutBinding4;
import app.main.databinding.layouts.LayoutBinding5;
import app.main.databinding.layouts.LayoutBinding6;
import app.main.databinding.layouts.LayoutBinding7;
import app.main.databinding.layouts.LayoutBinding8;
import app.main.databinding.layouts.LayoutBinding9;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts" in both getDataBinder methods.
   */
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_9 = 9;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_11 = 11;

  private static final int LAYOUT_12 = 12;

  // Maps layout resource ids to the local binding indices used in getDataBinder
  private static final SparseIntArray LAYOUT_ID_MAP;

  static {
    // Each of the twelve resource ids maps to exactly one index, and the same twelve resource ids
    // are the values of LayoutIds.LAYOUT_NAME_MAP.
    LAYOUT_ID_MAP = new SparseIntArray(12);
    LAYOUT_ID_MAP.put(R.layout.qyi, LAYOUT_1);
    LAYOUT_ID_MAP.put(R.layout.m6l, LAYOUT_2);
    LAYOUT_ID_MAP.put(R.layout.xn0, LAYOUT_3);
    LAYOUT_ID_MAP.put(R.layout.b_v, LAYOUT_4);
    LAYOUT_ID_MAP.put(R.layout.q6a, LAYOUT_5);
    LAYOUT_ID_MAP.put(R.layout.en2, LAYOUT_6);
    LAYOUT_ID_MAP.put(R.layout.bwx, LAYOUT_7);
    LAYOUT_ID_MAP.put(R.layout.fkd, LAYOUT_8);
    LAYOUT_ID_MAP.put(R.layout.t1h, LAYOUT_9);
    LAYOUT_ID_MAP.put(R.layout.znd, LAYOUT_10);
    LAYOUT_ID_MAP.put(R.layout.j2n, LAYOUT_11);
    LAYOUT_ID_MAP.put(R.layout.pum, LAYOUT_12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers are added, with the AndroidX base adapters mapper first, and the framework can
    // consult them for layouts absent from LAYOUT_ID_MAP.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseBinderMapper());
    result.add(new BinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered in BrIds, so any other id makes SparseArray.get return null
    // rather than throw.
    return BrIds.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId is absent from the SparseIntArray, which returns 0, so control skips to
    // the final null. For example, R.layout.b_v yields 4 and selects the LAYOUT_4 case.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be checked against any layout, so it is rejected with a
      // RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 128));
      }
      // The view tag must name the expected layout before the binding is created
      switch(localizedLayoutId) {
        case  LAYOUT_1: {
          if(StringDecryptKt.decryptString(new byte[]{}, 69).equals(tag)) {
            return new LayoutBinding1(bindingComponent, view);
          }
          // On a mismatch the message is the string returned by decryptString followed by the
          // actual tag, so the error shows which tag was found. Every case below follows this same
          // check-then-throw pattern.
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 164) + tag);
        }
        case  LAYOUT_2: {
          // This case compares against a StringDecoder.decode result instead of decryptString; the
          // cases mix the two helpers, but the logic is the same.
          if(StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            return new LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 153) + tag);
        }
        case  LAYOUT_3: {
          if(StringDecoder.decode(new byte[]{}, 140).equals(tag)) {
            return new LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 162) + tag);
        }
        case  LAYOUT_4: {
          if(StringDecryptKt.decryptString(new byte[]{}, 46).equals(tag)) {
            return new LayoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 207) + tag);
        }
        case  LAYOUT_5: {
          if(StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
            return new LayoutBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 206) + tag);
        }
        case  LAYOUT_6: {
          if(StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
            return new LayoutBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 156) + tag);
        }
        case  LAYOUT_7: {
          if(StringDecryptKt.decryptString(new byte[]{}, 222).equals(tag)) {
            return new LayoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 177) + tag);
        }
        case  LAYOUT_8: {
          if(StringDecryptKt.decryptString(new byte[]{}, 173).equals(tag)) {
            return new LayoutBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 204) + tag);
        }
        case  LAYOUT_9: {
          if(StringDecryptKt.decryptString(new byte[]{}, 134).equals(tag)) {
            return new LayoutBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 53) + tag);
        }
        case  LAYOUT_10: {
          if(StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 69) + tag);
        }
        case  LAYOUT_11: {
          if(StringDecryptKt.decryptString(new byte[]{}, 181).equals(tag)) {
            return new LayoutBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
        }
        case  LAYOUT_12: {
          if(StringDecryptKt.decryptString(new byte[]{}, 124).equals(tag)) {
            return new LayoutBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 22) + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_ID_MAP, since every index from 1 to 12 either
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0 instead of throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_NAME_MAP.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // tags not in LAYOUT_NAME_MAP.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws, but a
      // present tag still ends in null because this method creates no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 140));
      }
    }
    return null;
  }

  /**
   * Table from tag string to resource id, used by getLayoutId; the private constructor keeps the
   * class a static holder.
   */
  public static class LayoutIds {
    private LayoutIds() {
    }

    /**
     * The map is public and mutable, so entries added after class loading would also be seen by
     * getLayoutId. The static block adds twelve entries, one per layout in LAYOUT_ID_MAP.
     */
    public static final HashMap<String, Integer> LAYOUT_NAME_MAP = new HashMap<String, Integer>(12);

    static {
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 141), R.layout.qyi);
      LAYOUT_NAME_MAP.put(StringDecoder.decode(new byte[]{}, 210), R.layout.m6l);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 227), R.layout.xn0);
      LAYOUT_NAME_MAP.put(StringDecoder.decode(new byte[]{}, 98), R.layout.b_v);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 151), R.layout.q6a);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 9), R.layout.en2);
      LAYOUT_NAME_MAP.put(StringDecoder.decode(new byte[]{}, 56), R.layout.bwx);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 237), R.layout.fkd);
      LAYOUT_NAME_MAP.put(StringDecoder.decode(new byte[]{}, 17), R.layout.t1h);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 156), R.layout.znd);
      LAYOUT_NAME_MAP.put(StringDecoder.decode(new byte[]{}, 90), R.layout.j2n);
      LAYOUT_NAME_MAP.put(StringDecryptKt.decryptString(new byte[]{}, 123), R.layout.pum);
    }
  }

  /**
   * Holder for the names that convertBrIdToString returns, keyed by binding variable id.
   */
  public static class BrIds {
    private BrIds() {
    }

    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 are the only entries, matching the initial capacity of two.
      BR_ID_NAMES.put(0, StringDecoder.decode(new byte[]{}, 118));
      BR_ID_NAMES.put(1, StringDecoder.decode(new byte[]{}, 190));
    }
  }
}
