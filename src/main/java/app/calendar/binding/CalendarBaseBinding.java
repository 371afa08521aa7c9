/*
 * Declares the abstract binding for layout iki and exposes five views as public final fields: the
 * calendar, the previous and next images, the title text and the close image. Subclasses pass in
 * those views already cast. Both inflate methods go through ViewDataBinding.inflateInternal, and
 * the three-argument form uses DataBindingUtil's default component.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBaseBinding extends ViewDataBinding {
  @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
  @NonNull
    public final android.widget.ImageView previousImage;
  @NonNull
    public final android.widget.ImageView nextImage;
  @NonNull
    public final android.widget.TextView titleText;
  @NonNull
    public final android.widget.ImageView closeImage;
  /**
   * The trailing ConstraintLayout argument is accepted but stored in no field, and only the first
   * three arguments go to ViewDataBinding.
   */
  public CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
    com.haibin.calendarview.CalendarView calendarView, android.widget.ImageView previousImage,
    android.widget.ImageView nextImage, android.widget.TextView titleText,
    android.widget.ImageView closeImage, androidx.constraintlayout.widget.ConstraintLayout calendarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.previousImage = previousImage;
    this.nextImage = nextImage;
    this.titleText = titleText;
    this.closeImage = closeImage;
  }
    @NonNull
    public static CalendarBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
  @NonNull
  public static CalendarBaseBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout iki under root, attaching it only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<CalendarBaseBinding>inflateInternal(inflater, com.mqa.jdsjzh.R.layout.iki, root, attachToRoot, component);
  }
}
