/*
 * Maps Android layout resource ids to the binding classes that bind them, through the androidx
 * DataBinderMapper contract. A static SparseIntArray turns each of sixteen layout ids into a small
 * local index. getDataBinder switches on that index, compares the root view's tag with an expected
 * string and builds the matching binding, throwing when the tag is absent or differs. getLayoutId
 * goes the other way, from a tag string to a layout id through a HashMap, and convertBrIdToString
 * turns a numeric binding id into a name through a SparseArray. Both tables are filled once in
 * static initializers, and collectDependencies hands the runtime further mappers.
 */
package app.databinding.generated;

import app.core.ui.databinding.MainBinding;
import app.ui.binding.ContentDetailBinding;
import app.ui.binding.ConstraintBindingImpl;
import app.ui.binding.DetailBindingImpl;
import app.ui.binding.DetailScreenBindingImpl;
import app.ui.binding.EmptyBinding;
import app.ui.binding.ImageCaptionBindingImpl;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemRowBindingImpl;
import app.ui.binding.ItemRowBindingImpl2;
import app.ui.binding.LayoutBinding03;
import app.ui.binding.LayoutBinding10;
import app.ui.binding.LayoutBinding14;
import app.ui.binding.LottieDetailBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.ToolbarLayoutBindingImpl;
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

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder the value 0 means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_IMAGECAPTION = 1;

  private static final int LAYOUT_ITEM = 2;

  private static final int LAYOUT_LAYOUT03 = 3;

  private static final int LAYOUT_LAYOUT04 = 4;

  private static final int LAYOUT_LAYOUT05 = 5;

  private static final int LAYOUT_LAYOUT06 = 6;

  private static final int LAYOUT_LAYOUT07 = 7;

  private static final int LAYOUT_LAYOUT08 = 8;

  private static final int LAYOUT_LAYOUT09 = 9;

  private static final int LAYOUT_LAYOUT10 = 10;

  private static final int LAYOUT_LAYOUT11 = 11;

  private static final int LAYOUT_LAYOUT12 = 12;

  private static final int LAYOUT_LAYOUT13 = 13;

  private static final int LAYOUT_LAYOUT14 = 14;

  private static final int LAYOUT_LAYOUT15 = 15;

  private static final int LAYOUT_LAYOUT16 = 16;

  /**
   * Keyed by R.layout id and valued by the local indices above; the capacity of 16 matches the
   * sixteen entries put below.
   */
  private static final SparseIntArray LAYOUT_INDEX_MAP = new SparseIntArray(16);

  static {
    // Each layout id maps to one index, and getDataBinder needs a case for every index put here,
    // or a known layout falls through to the final return null.
    LAYOUT_INDEX_MAP.put(R.layout.wb1, LAYOUT_IMAGECAPTION);
    LAYOUT_INDEX_MAP.put(R.layout.cmb, LAYOUT_ITEM);
    LAYOUT_INDEX_MAP.put(R.layout.vp4, LAYOUT_LAYOUT03);
    LAYOUT_INDEX_MAP.put(R.layout.w47, LAYOUT_LAYOUT04);
    LAYOUT_INDEX_MAP.put(R.layout.av9, LAYOUT_LAYOUT05);
    LAYOUT_INDEX_MAP.put(R.layout.zq3, LAYOUT_LAYOUT06);
    LAYOUT_INDEX_MAP.put(R.layout.dd8, LAYOUT_LAYOUT07);
    LAYOUT_INDEX_MAP.put(R.layout.m6s, LAYOUT_LAYOUT08);
    LAYOUT_INDEX_MAP.put(R.layout.n0_, LAYOUT_LAYOUT09);
    LAYOUT_INDEX_MAP.put(R.layout.tsk, LAYOUT_LAYOUT10);
    LAYOUT_INDEX_MAP.put(R.layout.cr9, LAYOUT_LAYOUT11);
    LAYOUT_INDEX_MAP.put(R.layout.gol, LAYOUT_LAYOUT12);
    LAYOUT_INDEX_MAP.put(R.layout.aci, LAYOUT_LAYOUT13);
    LAYOUT_INDEX_MAP.put(R.layout.hqb, LAYOUT_LAYOUT14);
    LAYOUT_INDEX_MAP.put(R.layout.z5r, LAYOUT_LAYOUT15);
    LAYOUT_INDEX_MAP.put(R.layout.xxx, LAYOUT_LAYOUT16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of four mappers on each call, so callers may keep or change it without
    // touching later results.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.framework.mvvm.binding.core.BaseBinderMapper());
    result.add(new app.binding.BinderMapper());
    result.add(new app.binding.layout2.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for any id outside the keys 0 to 5 filled in InnerBrLookup.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, the check below fails and the method returns null; only
    // the sixteen ids put in the static block pass.
    int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the root view is reported as a RuntimeException rather than a null result,
      // so callers see a mismatched view at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 166));
      }
      // Each case accepts one exact tag string; String.equals against the tag object means a
      // non-String tag never matches, and any other tag throws IllegalArgumentException whose
      // message ends with the actual tag.
      switch(localizedLayoutId) {
        // Example: a view inflated from R.layout.wb1 maps to index 1, and if its tag equals the
        // decoded expected string, an ImageCaptionBindingImpl wrapping that view is returned.
        case  LAYOUT_IMAGECAPTION: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new ImageCaptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 246) + tag);
        }
        case  LAYOUT_ITEM: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 9) + tag);
        }
        case  LAYOUT_LAYOUT03: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 133).equals(tag)) {
            return new LayoutBinding03(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 131) + tag);
        }
        case  LAYOUT_LAYOUT04: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new LottieDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 167) + tag);
        }
        case  LAYOUT_LAYOUT05: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 1).equals(tag)) {
            return new ContentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 110) + tag);
        }
        case  LAYOUT_LAYOUT06: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 109).equals(tag)) {
            return new DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 89) + tag);
        }
        case  LAYOUT_LAYOUT07: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
            return new DetailScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 235) + tag);
        }
        case  LAYOUT_LAYOUT08: {
          if(StringDecryptKt.decryptString(new byte[]{}, 215).equals(tag)) {
            return new ConstraintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 78) + tag);
        }
        case  LAYOUT_LAYOUT09: {
          if(StringDecryptKt.decryptString(new byte[]{}, 189).equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 10) + tag);
        }
        case  LAYOUT_LAYOUT10: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 196) + tag);
        }
        case  LAYOUT_LAYOUT11: {
          if(StringDecryptKt.decryptString(new byte[]{}, 76).equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 128) + tag);
        }
        case  LAYOUT_LAYOUT12: {
          if(StringDecryptKt.decryptString(new byte[]{}, 117).equals(tag)) {
            return new ItemRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
        }
        case  LAYOUT_LAYOUT13: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 170).equals(tag)) {
            return new EmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 2) + tag);
        }
        case  LAYOUT_LAYOUT14: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new LayoutBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 182) + tag);
        }
        case  LAYOUT_LAYOUT15: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new ToolbarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 110) + tag);
        }
        // Index 16 maps R.layout.xxx to ItemRowBindingImpl2; adding a layout takes a new constant,
        // a put in the static block, a case here and an entry in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUT16: {
          if(com.u.boh.StringDecoder.decode(new byte[]{}, 176).equals(tag)) {
            return new ItemRowBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 106) + tag);
        }
      }
    }
    // Reached for layout ids this mapper does not map; with no default case, an index missing from
    // the switch also lands here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value an unknown tag gets, so callers cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // tmpVal is null when the tag is absent, and the conditional keeps the unboxing to int from
    // throwing NullPointerException in that case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // No layout of this module binds several root views; only a missing tag is reported.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a layout of this mapper with a tagged first view still ends in
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 19));
      }
    }
    return null;
  }

  /**
   * Binding id to name table read by convertBrIdToString; ids 0 to 5 are filled, and the private
   * constructor keeps it a static holder that is never instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The names are decoded when the class loads, so the first convertBrIdToString call pays for
      // all six decodes and later calls only read the array.
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 157));
      sKeys.put(1, StringDecryptKt.decryptString(new byte[]{}, 172));
      sKeys.put(2, StringDecryptKt.decryptString(new byte[]{}, 112));
      sKeys.put(3, StringDecoder.decode(new byte[]{}, 181));
      sKeys.put(4, StringDecryptKt.decryptString(new byte[]{}, 215));
      sKeys.put(5, StringDecryptKt.decryptString(new byte[]{}, 215));
    }

    private InnerBrLookup() {}
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id. HashMap.put replaces the value
   * of an existing key, so when two decoded keys are equal, the later put decides the result.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 158), R.layout.wb1);
      sKeys.put(StringDecoder.decode(new byte[]{}, 99), R.layout.cmb);
      sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 29), R.layout.vp4);
      sKeys.put(StringDecoder.decode(new byte[]{}, 211), R.layout.w47);
      sKeys.put(StringDecoder.decode(new byte[]{}, 62), R.layout.av9);
      sKeys.put(StringDecoder.decode(new byte[]{}, 158), R.layout.zq3);
      sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 214), R.layout.dd8);
      sKeys.put(StringDecoder.decode(new byte[]{}, 234), R.layout.m6s);
      sKeys.put(StringDecoder.decode(new byte[]{}, 48), R.layout.n0_);
      sKeys.put(StringDecoder.decode(new byte[]{}, 226), R.layout.tsk);
      sKeys.put(StringDecoder.decode(new byte[]{}, 91), R.layout.cr9);
      sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 201), R.layout.gol);
      sKeys.put(StringDecoder.decode(new byte[]{}, 99), R.layout.aci);
      sKeys.put(StringDecoder.decode(new byte[]{}, 66), R.layout.hqb);
      sKeys.put(StringDecryptKt.decryptString(new byte[]{}, 30), R.layout.z5r);
      sKeys.put(StringDecoder.decode(new byte[]{}, 226), R.layout.xxx);
    }

    private InnerLayoutIdLookup() {}
  }
}
