/*
 * Declares the abstract binding for layout i7m, which concrete bindings extend once they have
 * mapped their views. Both inflate methods end in ViewDataBinding.inflateInternal, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CSCalendarBaseBinding extends ViewDataBinding {
  /**
   * Only the first three arguments reach ViewDataBinding, and the CSCalendarView argument is kept
   * in no field of this class.
   */
  public CSCalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    com.dgr.chartui.weight.CSCalendarView CS_CalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
    @NonNull
    public static CSCalendarBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
  @NonNull
  public static CSCalendarBaseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CSCalendarBaseBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.i7m, root, attachToRoot, component);
  }
}
