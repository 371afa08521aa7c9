/*
 * Maps custom XML attributes onto ImageView, TextView, RecyclerView and plain View properties for
 * data binding. The two image adapters each get a loader from ViewModelFactory.with(view), start a
 * request with the URL, chain the builder calls and finish with o0o00000(view). If the loader
 * cannot be obtained, they log through DebugLog.fatal and leave the view alone. The remaining
 * adapters set visibility, colors, background, layout or state flags directly. The two
 * "android:src" adapters are told apart by parameter type, Bitmap versus Int.
 */
@file:JvmName("BindingAdapters")

package app.image.binding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.ThemeUtils
import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import app.ui.image.ViewModelFactory
import O00.o00OoOOo.oOoOOOO0.ImageRequestBuilder
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.oOooOO_2
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.o0OOOoO
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.o0o000oo_2
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.oO00O000
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.oO00oOOo
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.ooO0oo0O_2

/**
 * Databinding 自定义属性
 */
@BindingAdapter("android:src")
fun setSrcBitmap(view: ImageView, bitmap: Bitmap) {
  view.setImageBitmap(bitmap)
}

/**
 * With requireAll = false this adapter runs when any subset of these attributes is set on the
 * view.
 */
@BindingAdapter(
  value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"],
  requireAll = false
)
fun loadImage(
  view: ImageView,
  url: String?,
  circle: Boolean = false,
  corners: Int = 0,
  leftTopCorners: Int = 0,
  leftBottomCorners: Int = 0,
  rightBottomCorners: Int = 0,
  rightTopCorners: Int = 0,
  @DrawableRes defResId: Int = 0,
  @DrawableRes errResId: Int = defResId,
  thumbnail: Float = 1F
) {

  // A non-Activity context passes this check, because the safe cast yields null and null == true
  // is false.
  if ((view.context as? Activity)?.isDestroyed == true) return

  // Only FIT_CENTER and CENTER_INSIDE get their own object; every other scale type falls to
  // oO00oOOo. The result is used only when no circle or corner option applies.
  val scaleType: oOooOO_2 = when (view.scaleType) {
    ImageView.ScaleType.FIT_CENTER -> oO00O000()
    ImageView.ScaleType.CENTER_INSIDE -> o0o000oo_2()
    else -> oO00oOOo()
  }

  // Any Throwable is caught here, so a failing lookup logs the message and returns without
  // touching the image.
  val imageLoader = try {
    ViewModelFactory.with(view)
  } catch (e: Throwable) {
    DebugLog.fatal(decryptString(byteArrayOf(), 43) + e.message)
    return
  }

  // Exactly one transformation is passed, in order of precedence: circle, then uniform corners,
  // then per-corner radii, then the scale type. For example, circle = true with corners = 8 gives
  // only ooO0oo0O_2, and corners = 0 with leftTopCorners = 6 gives RoundedCorners rounding only
  // the top-left corner by 6 dp.
  imageLoader
    .oooo0O0o(url)
    .Oo0o0OO(
      *if (circle) arrayOf(ooO0oo0O_2())
      else if (corners > 0) arrayOf(o0OOOoO(corners))
      else if (leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0) {
        // Per-corner values are given in dp; RoundedCorners converts them to pixels.
        arrayOf(
          RoundedCorners(
            context = view.context,
            topLeft = leftTopCorners.toFloat(),
            bottomLeft = leftBottomCorners.toFloat(),
            topRight = rightTopCorners.toFloat(),
            bottomRight = rightBottomCorners.toFloat()
          )
        )
      } else arrayOf(scaleType)
    )
    .oooOOo(defResId)
    .o0O0o00o(errResId)
    .o0o00000(view)
}

/**
 * Animates the change, unlike isGone.
 */
@BindingAdapter("isAnimGone")
fun setAnimGone(view: View, isGone: Boolean) {
  val visibility = if (isGone) View.GONE else View.VISIBLE
  // The transition is started only on a real change, so rebinding the same value does nothing. If
  // the parent is not a ViewGroup, visibility changes without animation.
  if (view.visibility != visibility) {
    (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    view.visibility = visibility
  }
}

/**
 * A null adapter leaves the RecyclerView unchanged. Each non-null binding installs a new
 * LinearLayoutManager and item animator. With stackFromEnd, items fill from the bottom.
 */
@BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
fun setVerticalLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
  adapter ?: return
  val linearLayoutManager = LinearLayoutManager(view.context)
  linearLayoutManager.stackFromEnd = stackFromEnd
  linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
  view.setLayoutManager(linearLayoutManager)
  view.setItemAnimator(DefaultItemAnimator())
  view.setAdapter(adapter)
  view.setOverScrollMode(View.OVER_SCROLL_NEVER)
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(view: TextView, isDataTextColor: Boolean) {
  if (isDataTextColor) {
    view.setTextColor(ThemeUtils.getAccentColor(view.context))
  } else {
    view.setTextColor(ThemeUtils.getSecondaryColor(view.context))
  }
}

@BindingAdapter(
  value = ["enable", "enableBackground", "disEnableBackground"],
  requireAll = false
)
/**
 * On Android, passing resource id 0 to setBackgroundResource removes the background, so an unset
 * drawable for the current state clears it.
 */
fun setEnableBackground(
  view: View,
  enable: Boolean,
  @DrawableRes enableBackground: Int = 0,
  @DrawableRes disEnableBackground: Int = 0
) {
  if (enable) {
    view.setBackgroundResource(enableBackground)
  } else {
    view.setBackgroundResource(disEnableBackground)
  }
}

@BindingAdapter("isActive")
fun setActive(view: View, isActive: Boolean) {
  view.isActivated = isActive
}

@BindingAdapter("android:src")
fun setSrcResource(view: ImageView, resId: Int) {
  view.setImageResource(resId)
}

@BindingAdapter(
  value = ["imageFromUrl", "circleCrop", "placeHolder"],
  requireAll = false
)
/**
 * A null or empty URL shows the placeholder and skips the loader entirely. A null placeholder
 * clears the image.
 */
fun loadImageWithPlaceholder(
  view: ImageView,
  url: String?,
  circleCrop: Boolean? = false,
  placeHolder: Drawable?
) {
  if (url.isNullOrEmpty()) {
    view.setImageDrawable(placeHolder)
    return
  }

  val imageLoader = try {
    ViewModelFactory.with(view)
  } catch (e: Throwable) {
    DebugLog.fatal(decryptString(byteArrayOf(), 18) + e.message)
    return
  }

  // Each builder call returns a builder, so the request is reassigned after every step.
  var imageRequest: ImageRequestBuilder<Drawable> = imageLoader.oooo0O0o(url)

  placeHolder?.let {
    imageRequest = imageRequest.ooOOOOoO(it).o0000Oo(it)
  }

  // Only true selects oOooOO. Both false and null take O00.
  imageRequest = when (circleCrop) {
    true -> imageRequest.oOooOO()
    else -> imageRequest.O00()
  }

  imageRequest.o0o00000(view)
}

@BindingAdapter("isDataHintColor")
fun setDataHintColor(view: TextView, isDataHintColor: Boolean) {
  if (isDataHintColor) {
    view.setTextColor(ThemeUtils.getSecondaryColor(view.context))
  } else {
    // Color.parseColor throws IllegalArgumentException if the decoded string is not a color it
    // recognises.
    view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 219)))
  }
}

@BindingAdapter("isGone")
fun setGone(view: View, isGone: Boolean) {
  view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isSelected")
fun setSelectedState(view: View, isSelected: Boolean) {
  view.isSelected = isSelected
}
