/*
 * Binds a layout whose root is a ConstraintLayout to the TitleImageBinding shape. The constructor
 * resolves the layout's views through viewIdMap, passes three of them to the superclass and keeps
 * the root itself. No variables or observable fields are bound, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.binding.views2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class ConstraintLayoutBinding extends TitleImageBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L ;

  static {
    // Each id gets a slot index in the bindings array. Slot 0 holds the root, so mapBindings is
    // asked for 4 slots.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.ka7, 2);
    viewIdMap.put(R.id.b1m, 3);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass by position: slot 2 as the subtitle text, slot 3 as the image and
    // slot 1 as the title.
    super(bindingComponent, root, 0 , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
