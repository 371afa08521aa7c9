/*
 * Process-wide cache of screen and layout sizes in pixels. Each getter measures from the
 * application's resources or display metrics the first time its field is 0. Setters override a
 * cached value, and setting 0 makes the next get measure again. Column widths are derived from the
 * cached screen width, so an overridden width applies to them too.
 */
package app.ui.base

import android.content.Context
import android.content.res.Resources
import app.util.codec.decryptString
import app.util.display.DisplayUtils as DensityUtils
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlin.math.roundToInt

object ScreenDimens {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: ScreenDimens get() = this

    // Cached values; 0 means "not measured yet"
    private var screenWidth = 0
    private var screenHeight = 0
    private var unitSize = 0
    private var spacing = 0
    private var toolbarHeight = 0
    private var sidePadding = 0
    private val applicationLazy = lazy { AppContext.shared.getApplication() }
    /**
     * Computed when the object initialises, which forces applicationLazy, so AppContext must
     * already hold the application when ScreenDimens is first touched. applicationLazy is declared
     * above, so it already exists at this point.
     */
    private val baseUnit = DensityUtils.dpToPx(getContext(), 48)

    fun getToolbarHeight(): Int {
        if (toolbarHeight == 0) {
            // getDimensionPixelOffset truncates the dimension to a whole pixel count.
            toolbarHeight = getContext().resources.getDimensionPixelOffset(R.dimen.y8o)
        }
        return toolbarHeight
    }

    private fun getContext(): Context = applicationLazy.value

    fun getSidePadding(): Int {
        if (sidePadding == 0) {
            sidePadding = getContext().resources.getDimensionPixelOffset(R.dimen.gmw)
        }
        return sidePadding
    }

    fun setSpacing(value: Int) {
        spacing = value
    }

    fun setToolbarHeight(value: Int) {
        toolbarHeight = value
    }

    fun getUnitSize(): Int {
        if (unitSize == 0) {
            unitSize = DensityUtils.dpToPx(getContext(), 1)
        }
        return unitSize
    }

    fun getSpacing(): Int {
        if (spacing == 0) {
            // Only the default; a nonzero value from setSpacing is kept instead.
            spacing = DensityUtils.dpToPx(getContext(), 24)
        }
        return spacing
    }

    fun setUnitSize(value: Int) {
        unitSize = value
    }

    fun setScreenWidth(value: Int) {
        screenWidth = value
    }

    fun setSidePadding(value: Int) {
        sidePadding = value
    }

    fun setScreenHeight(value: Int) {
        screenHeight = value
    }

    fun getBaseUnit(): Int = baseUnit

    /**
     * Example: with a 1080 px width, 3 columns, spacing 24 and margins of 48 each, usable is 1080
     * − 48 − 48 − 48 = 936, giving 312.
     */
    fun getColumnWidth(columnCount: Int, spacing: Int, leftMargin: Int, rightMargin: Int): Int {
        return calculateColumnWidth(getScreenWidth(), columnCount, spacing, leftMargin, rightMargin)
    }

    fun getScreenWidth(): Int {
        if (screenWidth == 0) {
            screenWidth = getContext().resources.displayMetrics.widthPixels
        }
        return screenWidth
    }

    // Width of one column once margins and the gaps between columns are removed
    fun calculateColumnWidth(
        totalWidth: Int,
        columnCount: Int,
        spacing: Int,
        leftMargin: Int,
        rightMargin: Int
    ): Int {
        // columnCount must be positive; n columns have n − 1 gaps between them.
        val usable = totalWidth - leftMargin - rightMargin - spacing * (columnCount - 1)
        // Rounds to the nearest pixel, so the columns plus gaps can differ from the usable width
        // by a pixel or two.
        return (usable.toFloat() / columnCount).roundToInt()
    }

    fun getStatusBarHeight(): Int {
        // Looks the identifier up in the system resources rather than the app's; an id of 0 means
        // it was not found, and the method returns 0.
        val res = Resources.getSystem()
        val id = res.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 122),
            decryptString(byteArrayOf(), 45),
            decryptString(byteArrayOf(), 99)
        )
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }

    fun getScreenHeight(): Int {
        // Not cached across rotation unless reset: once measured, the value stays until
        // setScreenHeight changes it.
        if (screenHeight == 0) {
            screenHeight = getContext().resources.displayMetrics.heightPixels
        }
        return screenHeight
    }
}
