/*
 * Binds a ConstraintLayout root holding an InsetView, an image view, a label, a progress bar and a
 * text view, and passes them to ImageProgressBinding. Views are found once through mapBindings in
 * the constructor. With no variables or observed fields, a rebind only resets the dirty flag.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.widget.InsetView;
import com.app.main.R;

public class ImageBinding extends ImageProgressBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // view ids mapped to their index in the bindings array
    viewIdMap.put(R.id.woa, 1);
    viewIdMap.put(R.id.j1k, 2);
    viewIdMap.put(R.id.gws, 3);
    // R.id.a8u and R.id.x_q are the same ids ContainerBinding maps. Here they sit at slots 4 and
    // 5, and again become the text view and the progress bar.
    viewIdMap.put(R.id.a8u, 4);
    viewIdMap.put(R.id.x_q, 5);
  }

  public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
    // Six slots: the root at index 0 plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private ImageBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 5, the ProgressBar, is passed before slot 4, the AppCompatTextView, and swapping them
    // would fail the casts.
    super(bindingComponent, root, 0, (InsetView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3], (ProgressBar) bindings[5], (AppCompatTextView) bindings[4]);
    // A value of -1 marks every bit dirty until invalidateAll below narrows it to the single flag
    // 0x1 and schedules a rebind.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from variables, so clearing the flag is the whole rebind.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int field) {
    // No observable fields are registered, so no change ever requests a rebind.
    return false;
  }
}
