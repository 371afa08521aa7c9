/*
 * Concrete binding for the m25 layout with a NestedScrollView root. Its constructor maps the
 * layout's views into a seven-slot array, passes six of them to MainLayoutBinding and keeps the
 * root itself. Nothing is data-bound: invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only resets the flag that hasPendingBindings reads.
 */
package app.binding.views2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class NestedScrollBinding extends MainLayoutBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1, so the binding counts as pending until the first executeBindings. Later reads
   * and writes of this flag are synchronized on this.
   */
  public long dirtyFlags = -1L ;

  static {
    viewIdMap.put(R.id.scx, 1);
    viewIdMap.put(R.id.x3y, 2);
    viewIdMap.put(R.id.wrj, 3);
    viewIdMap.put(R.id.wdm, 4);
    viewIdMap.put(R.id.mqj, 5);
    viewIdMap.put(R.id.e45, 6);
  }
  @NonNull
  public final androidx.core.widget.NestedScrollView rootScrollView;

  public NestedScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public NestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows viewIdMap, not the parameter order. For example, the CardView comes from
    // slot 3 and the RecyclerView from slot 5.
    super(bindingComponent, root, 0 , (android.view.View) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // The root's tag is cleared before setRootTag, which then attaches this binding to the root
    // view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
