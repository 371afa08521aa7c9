/*
 * Resolves two layouts to their binding classes for the data binding framework. getDataBinder
 * turns a layout resource id into a local index through layoutIds. It then checks the view's tag
 * against the string expected for that layout, and only on a match builds ItemImageBindingImpl or
 * DialogButtonsBindingImpl. getLayoutId and convertBrIdToString answer reverse lookups from the
 * two nested tables, and collectDependencies returns the library mapper so lookups this class
 * cannot answer can be tried there.
 */
package app.binding.generated;

import app.ui.layout.DialogButtonsBindingImpl;
import app.ui.layout.ItemImageBindingImpl;
import app.util.codec.StringDecryptKt;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.app.main.R;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local indexes 1 and 2. Index 0 is never stored, so
   * the 0 that SparseIntArray.get returns for a missing key means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds;

  private static final int firstLayoutId;

  private static final int layoutCount;

  static {
    layoutIds = new SparseIntArray(2);

    layoutIds.put(R.layout.umk, 1);
    layoutIds.put(R.layout.bq4, 2);

    layoutCount = 2;
    firstLayoutId = 1;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.bq4 yields 2, while an unrelated layout yields 0 and falls through to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the string expected for the layout, and an untagged view throws before
      // any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 231));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new ItemImageBindingImpl(bindingComponent, view);
          }
          // A tag that does not match is reported with the tag itself appended to the message.
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 21) + tag);
        }
        case  2: {
          if(StringDecryptKt.decryptString(new byte[]{}, 142).equals(tag)) {
            return new DialogButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecryptKt.decryptString(new byte[]{}, 141) + tag);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even when it is present no binding is built for
      // a view array, so the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 14));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A missing name and a null tag both give 0, the value meaning no such layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode(new byte[]{}, 3));
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 103), R.layout.umk);
      sKeys.put(StringDecoder.decode(new byte[]{}, 35), R.layout.bq4);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
