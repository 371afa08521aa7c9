/*
 * Redraws the source bitmap into a same-sized ARGB_8888 bitmap taken from the pool, drawing only
 * inside a rounded rectangle whose four corners each have their own radius. The radii are
 * converted from dp to pixels once, at construction. The cache key is encoded to bytes once and
 * fed to the digest in oOoOOOO0. equals and hashCode work from the pixel radii.
 */
package app.image.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.util.codec.decryptString
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOoOoo_2
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.oOooOO_2
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.oO00Ooo0.oOOo0oo0.oo0OOOo_2
import java.security.MessageDigest

/**
 * Transforms an image with rounded corners using a custom radius for each corner.
 */
class RoundedCorners(
  context: Context,
  topLeft: Float = 0F,
  bottomLeft: Float = 0F,
  topRight: Float = 0F,
  bottomRight: Float = 0F
) : oOooOO_2() {

  /**
   * Example: 8 dp at density 2.75 gives 8 × 2.75 + 0.5 = 22.5, truncated to 22 px.
   */
  private val topLeftRadius = dpToPx(context, topLeft).toFloat()
  private val topRightRadius = dpToPx(context, topRight).toFloat()
  private val bottomLeftRadius = dpToPx(context, bottomLeft).toFloat()
  private val bottomRightRadius = dpToPx(context, bottomRight).toFloat()

  /**
   * The key is built from the dp values, not the pixel radii, in the order topLeft, topRight,
   * bottomLeft, bottomRight. For example, 4, 0, 0, 4 appends "4.00.00.04.0".
   */
  private val cacheKey = decryptString(byteArrayOf(), 159) +
      topLeft + topRight + bottomLeft + bottomRight
  private val keyBytes = cacheKey.toByteArray(ooOOoOoo_2.o00O0o0o)

  /**
   * Adding 0.5 before truncating rounds non-negative values to the nearest pixel.
   */
  fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

  override fun equals(other: Any?): Boolean =
    other is RoundedCorners
        && topLeftRadius == other.topLeftRadius
        && topRightRadius == other.topRightRadius
        && bottomLeftRadius == other.bottomLeftRadius
        && bottomRightRadius == other.bottomRightRadius

  /**
   * The sum is Int arithmetic, so overflow wraps.
   */
  override fun hashCode(): Int = cacheKey.hashCode()
    .plus(topLeftRadius.hashCode())
    .plus(topRightRadius.hashCode())
    .plus(bottomLeftRadius.hashCode())
    .plus(bottomRightRadius.hashCode())

  override fun oOoOOOO0(digest: MessageDigest) {
    digest.update(keyBytes)
  }

  /**
   * The output keeps the source width and height.
   */
  public override fun oo0OO0o0(pool: oo0OOOo_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val w = toTransform.width
    val h = toTransform.height
    val bitmap = pool.oOooOO(w, h, Bitmap.Config.ARGB_8888)
    // Alpha is enabled so pixels outside the path stay transparent.
    bitmap.setHasAlpha(true)

    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
      isAntiAlias = true
      shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
    // addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
    // bottom-right, bottom-left. Equal x and y values make each corner a circular arc.
    val corners = floatArrayOf(
      topLeftRadius, topLeftRadius,
      topRightRadius, topRightRadius,
      bottomRightRadius, bottomRightRadius,
      bottomLeftRadius, bottomLeftRadius
    )
    val path = Path().apply { addRoundRect(rect, corners, Path.Direction.CW) }
    // The shader paints each source pixel at the same coordinates, so only the area inside the
    // path is copied.
    canvas.drawPath(path, paint)

    return bitmap
  }
}
