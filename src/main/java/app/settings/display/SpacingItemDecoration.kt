/*
 * Adds pixel gaps around RecyclerView items. The spacing is given in dp and converted once at
 * construction. In a grid it splits the horizontal gap across columns so every cell loses the same
 * width. In a linear list it puts one gap per item along the scroll axis. includeEdge decides
 * whether the outer edges also get a gap.
 */
package app.settings.display

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 间距的自定义 ItemDecoration 类
 * 支持 GridLayoutManager 和 LinearLayoutManager
 */
class SpacingItemDecoration constructor
(
        context: Context, horizontalSpacing: Int, verticalSpacing: Int, includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    // These defaults are replaced in init, and after construction both spacings hold pixels rather
    // than dp.
    private var horizontalSpacing = 2 // 水平间距，单位px
    private var verticalSpacing = 2 // 垂直间距，单位px
    private var paint: Paint? = null
    private var includeEdge = true


    /**
     * 构造函数。
     * @param context 上下文，用于获取设备像素密度
     * @param spacing 间距，用于设置垂直方向和水平方向的间距
     * @param includeEdge 是否在 RecyclerView 边缘添加间距，默认为 false
     */
    constructor(context: Context, spacing: Int, includeEdge: Boolean = false) : this(
        context,
        spacing,
        spacing,
        includeEdge
    )

    init {
        this.horizontalSpacing = dpToPx(context, horizontalSpacing)
        this.verticalSpacing = dpToPx(context, verticalSpacing)
        this.includeEdge = includeEdge
    }

    // dp转px
    private fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 8 dp at density 2.75 gives 22 + 0.5 = 22.5, which truncates
        // to 22.
        return (dp * scale + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount == 0) return

        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // take the linear branch.
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            // The column comes from position modulo span count, which assumes each item occupies
            // exactly one span.
            val column = position % spanCount

            if (includeEdge) {
                // 确保每个项的左右间距平均
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
                // With spanCount 3 and 30 px, the columns get left/right gaps of 30/10, 20/20 and
                // 10/30, so each cell loses 40 px.
                outRect.right = (column + 1) * horizontalSpacing / spanCount
                outRect.bottom = verticalSpacing
                if (position < spanCount) {
                    outRect.top = verticalSpacing
                }
            } else {
                // 对于非边缘项，每个项的左侧间距为平均间距的(column)倍，右侧间距为平均间距的(spanCount-column-1)倍
                outRect.left = column * horizontalSpacing / spanCount
                // With spanCount 3 and 30 px, the columns get 0/20, 10/10 and 20/0, so
                // neighbouring gaps add up to 30 px.
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
                if (position >= spanCount) {
                    outRect.top = verticalSpacing
                }
                if (column == 0) outRect.left = 0
                if (column == spanCount - 1) outRect.right = 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            val orientation = layoutManager.orientation

            if (orientation == LinearLayoutManager.VERTICAL) {
                if (includeEdge) {
                    // Only the first item gets a top gap, so the gaps between items are not
                    // doubled.
                    outRect.top = if (position == 0) verticalSpacing else 0
                    outRect.bottom = verticalSpacing
                } else {
                    outRect.top = 0
                    // The last item gets no trailing gap, so the list ends flush with its parent.
                    outRect.bottom = if (position != itemCount - 1) verticalSpacing else 0
                }
            } else {
                if (includeEdge) {
                    outRect.left = if (position == 0) horizontalSpacing else 0
                    outRect.right = horizontalSpacing
                } else {
                    outRect.left = 0
                    outRect.right = if (position != itemCount - 1) horizontalSpacing else 0
                }
            }
        }
    }
}
