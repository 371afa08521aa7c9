/*
 * Draws one day cell of a month calendar grid on a Canvas, filling the drawDayBackground and
 * drawDayContent hooks of BaseDayView. The label badge paints and the density-based sizes are set
 * once in init. drawDayContent then paints a translucent rounded square for in-month days, an
 * optional label badge in the top-right corner, and finally the day number and lunar text. The
 * inherited paints are recolored on every call, so each cell starts from the same colors before
 * the today and note overrides apply. drawDayMarker is left empty on purpose.
 */
package app.calendar.daygrid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.application.AppLogger
import app.binding.util2.DensityConverter
import app.calendar.view.BaseDayView
import app.calendar.view.DayData
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlin.ranges.coerceAtMost

class MonthDayView(context: Context) : BaseDayView(context) {

    // 用于绘制标签文字的画笔
    val textPaint = Paint()
    /**
     * Centered paint whose text size is set in updateTextSizes rather than in init.
     */
    val dateTextPaint = Paint()

    // 浅灰色填充画笔
    val circlePaint = Paint()

    // 主色调
    val primaryColorRes = R.color.g4i

    // 标签圆绘制相关参数
    var dotRadius: Float = 0f      // 标签圆半径
    /**
     * Despite its name, this paint fills the badge circle, and drawDayContent overwrites its color
     * for each labelled cell.
     */
    val dotTextPaint = Paint()     // 标签圆画笔
    var dotMargin: Int = 0        // 标签圆到边缘的边距


    // 基准线计算
    var textBaseline: Float = 0f   // 标签文字基线位置

    /**
     * All pixel sizes here come from the display density and are read only once, when the view is
     * built.
     */
    init {
        // 1. 初始化文本画笔 - 用于绘制标签文字
        textPaint.textSize = dpToPx(context, 8f).toFloat()                   // 文本大小
        // -0x1 is 0xFFFFFFFF, fully opaque white.
        textPaint.color = -0x1                                  // 文本颜色 - 白色
        textPaint.setAntiAlias(true)                                    // 抗锯齿
        textPaint.isFakeBoldText = true                                                  // 加粗
        dateTextPaint.color = -0xb76201
        dateTextPaint.isAntiAlias = true
        dateTextPaint.textAlign = Paint.Align.CENTER

        // 2. 初始化标签圆画笔
        dotTextPaint.isAntiAlias = true                                // 抗锯齿
        dotTextPaint.style = Paint.Style.FILL                          // 填充样式
        dotTextPaint.textAlign = Paint.Align.CENTER                    // 居中对齐
        dotTextPaint.isFakeBoldText = true                                                  // 加粗
        dotTextPaint.color = 0xFFFFFFFF.toInt()                    // 白色

        // 3. 初始化填充画笔
        circlePaint.setAntiAlias(true)                                  // 抗锯齿
        circlePaint.style = Paint.Style.FILL                            // 填充样式
        circlePaint.color = 0xFFEAEAEA.toInt()                       // 浅灰色

        // 4. 计算标签圆的绘制参数

            dotRadius = dpToPx(context, 7f).toFloat()                    // 标签圆半径
            // With density 2, 2dp gives (2*2+0.5).toInt() = 4 px between the badge and the cell
            // edges.
            dotMargin = dpToPx(context, 2f)                                       // 到边缘的边距
            dpToPx(context, 2f)

        // 5. 设置文本基线位置
        val fontMetrics = dotTextPaint.getFontMetrics()
        val textHeight = fontMetrics.bottom - fontMetrics.top
        textBaseline =
            dotRadius - fontMetrics.descent + textHeight / 2 + dpToPx(
                context, 1f
            ).toFloat()
    }

    /**
     * 绘制日期内容 - 实现抽象方法
     * 这是日历视图中的核心绘制方法，负责绘制每一天的内容
     *
     * @param canvas 画布对象
     * @param day 当前日期的数据
     * @param x 日期单元格左上角x坐标
     * @param y 日期单元格左上角y坐标
     * @param showLabel 是否绘制标签
     * @param isSelected 是否选中
     */
    override fun drawDayContent(
        canvas: Canvas,
        day: DayData,
        x: Int,
        y: Int,
        showLabel: Boolean,
        isSelected: Boolean
    ) {
        // ==================== 第一部分：初始化和基础绘制 ====================

        // 1. 计算绘制参数
        val d = cellWidth / 2
        // The background is a square with side cellWidth, centered vertically in the cell. For
        // example y=100, cellHeight=120 and cellWidth=100 give centerY 160 and a square running
        // from 110 to 210.
        val centerY = y + cellHeight / 2
        // This offset sits above the cell top and is only used after lunarBaseline is added to it.
        val textY = y - cellHeight / 6

        // 2. 绘制日期背景
        if (day.isInMonth) {
            // 2.1 计算背景的矩形区域（边长为单元格宽度）
            val dotRect = RectF(
                x.toFloat(),
                (centerY - this.cellWidth / 2).toFloat(),
                (x + cellWidth).toFloat(),
                (centerY - this.cellWidth / 2 + this.cellWidth).toFloat()
            )

            // 2.2 创建背景画笔
            val paint = Paint()
            // A fresh Paint is made on every call, so changing its color and alpha never touches
            // the shared paints.
            paint.setStyle(Paint.Style.FILL)

            // 2.3 设置背景颜色和透明度
            if (isSelected) {
                // 选中日期：使用主题色
                paint.setColor(ContextCompat.getColor(getContext(), primaryColorRes))
            } else {
                // 普通日期：使用主题色
                paint.setColor(ContextCompat.getColor(getContext(), primaryColorRes))
            }
            // Alpha is applied after setColor, because setColor replaces the alpha with the
            // color's own. 255*0.5 = 127.5 is truncated to 127.
            setPaintAlpha(paint, 0.5f)

            // 2.5 绘制圆角矩形背景
            val rectF = dotRect
            // With density 2, the corner radius is (8*2+0.5).toInt() = 16 px on both axes.
            val rx = dpToPx(context, 8f).toFloat()
            val ry = dpToPx(context, 8f).toFloat()

            canvas.drawRoundRect(rectF, rx, ry, paint)

        }

        // ==================== 第二部分：绘制标签 ====================
        if (showLabel == true) {

            // Each labelled cell logs its label, title, day number and highlight flag through
            // AppLogger.logError, joined with decoded text fragments.
            AppLogger.logError(
                StringDecoder.decode(byteArrayOf(), 70) + day.getLabel() + StringDecoder.decrypt(byteArrayOf(), 66) +
                        day.getTitle() + "" + day.getDay() + StringDecoder.decode(byteArrayOf(), 238) + day.isHighlighted()
            )
            // 14.1 设置标签文字颜色
            textPaint.setColor(getResources().getColor(R.color.alu))


            // 14.2 根据日期类型设置标签圆颜色
            if (day.isHighlighted) {
                // 高亮日期：使用日期自带的颜色
                dotTextPaint.setColor(day.getHighlightColor())
            } else {
                // 其他日期：根据标签设置颜色
                val label = day.label
                // A non-highlighted day picks the badge color by comparing its label with two
                // decoded strings. Any other label falls through to xky.
                if (label == StringDecoder.decrypt(byteArrayOf(), 190)) {
                    dotTextPaint.setColor(getResources().getColor(R.color.cvo))
                } else if (label == StringDecoder.decode(byteArrayOf(), 235)) {
                    dotTextPaint.setColor(getResources().getColor(R.color.djf))
                } else {
                    dotTextPaint.setColor(getResources().getColor(R.color.xky))
                }
            }

            // 14.3 计算圆的位置和大小（右上角）
            val circleRadius: Float = dotRadius / 2
            // Example: x=0, cellWidth=100, dotMargin=4 and dotRadius=14 give circleX = 100-4-7 =
            // 89 and circleY = 0+4+14 = 18.
            val circleX: Float = x + cellWidth - dotMargin - circleRadius
            val circleY: Float = y + dotMargin + dotRadius


            // The circle is drawn with the full dotRadius around that point, using the color
            // chosen above.
            canvas.drawCircle(circleX, circleY, dotRadius, dotTextPaint)


            // 14.6 绘制圆形中的文字
            val textX: Float = x + cellWidth - dotMargin - dotRadius
            // With the same numbers, textX = 100-4-14 = 82. The label's baseline is textBaseline
            // below the margin line, and it is drawn with textPaint, not the badge paint.
            val textYCircle: Float = y + dotMargin + textBaseline

            canvas.drawText(day.getLabel(), textX, textYCircle, textPaint)
        }

        // ==================== 第三部分：绘制日期文字 ====================

        // 15. 设置各画笔颜色
        // 15.1 边框和文字画笔
        borderPaint.setColor(getResources().getColor(R.color.ipz))
        // These paints are shared by every cell. They are reset here before the overrides below,
        // so colors set for a previous today or note cell do not carry over.
        borderStrokePaint.setColor(getResources().getColor(R.color.vj1))
        eventTextPaint.setColor(getResources().getColor(R.color.b65))
        otherTextPaint.setColor(getResources().getColor(R.color.e8k))
        // 15.2 根据日期类型调整颜色
        if (day.isToday) {
            // 今日：使用主题色
            borderPaint.setColor(getResources().getColor(primaryColorRes))
            // setColor has just reset alpha, so the alpha is set again: 255 for the border and 127
            // for the stroke paint.
            setPaintAlpha(borderPaint, 1.0f)
            borderStrokePaint.setColor(getResources().getColor(primaryColorRes))
            setPaintAlpha(borderStrokePaint, 0.5f)
            eventTextPaint.setColor(getResources().getColor(R.color.nwv))
            otherTextPaint.setColor(getResources().getColor(R.color.xen))
        }

        // 15.3 有备注的日期
        if (
            day.noteA.isNullOrEmpty()
            && day.noteB.isNullOrEmpty()
            && day.noteC.isNullOrEmpty()
        ) {

        } else {
            // A day counts as having notes if any of noteA, noteB or noteC is non-null and
            // non-empty. Such a day gets the primary color for both text paints, and this
            // overrides the today colors.
            eventTextPaint.setColor(getResources().getColor(primaryColorRes))
            setPaintAlpha(borderPaint, 1.0f)


            otherTextPaint.setColor(getResources().getColor(primaryColorRes))
            setPaintAlpha(borderStrokePaint, 0.5f)
        }

        // 15.4 选中日期
        if (isSelected) {
            // For a selected day, in-month cells use the selected paints and out-of-month cells
            // fall back to borderPaint and eventTextPaint.
            var textColor = selectedTextPaint
            var subTextColor = selectedLunarPaint
            // 绘制日期数字
            val xe = x + d;


            // xe is the horizontal center of the cell, so the number and the lunar text share one
            // x position.
            canvas.drawText(
                day.day.toString(),
                xe.toFloat(),
                (textY + lunarBaseline),
                if (day.isInMonth) textColor else borderPaint
            )


            // 绘制农历文本
            canvas.drawText(
                day.getLunarText(),
                xe.toFloat(),
                (y + (cellHeight / 10) + lunarBaseline),
                if (day.isInMonth) subTextColor else eventTextPaint
            )
        } else {
            // 普通日期：根据日期类型设置颜色
            var textColor = selectedTextPaint
            var subTextColor = selectedLunarPaint
            // For an unselected day, in-month cells also use the selected paints. Out-of-month
            // cells choose between the border and other paints according to the highlight flag.
            if (day.isInMonth) {
                textColor = selectedTextPaint
                subTextColor = selectedLunarPaint
            } else {
                // 不在当前月：根据是否高亮选择画笔
                textColor = if (day.isHighlighted) {
                    borderPaint
                } else {
                    borderStrokePaint
                }
                subTextColor = if (day.isHighlighted) {
                    eventTextPaint
                } else {
                    otherTextPaint
                }
            }

            // 绘制日期数字
            val xe = x + d;

            canvas.drawText(
                day.day.toString(),
                xe.toFloat(),
                (textY + lunarBaseline),
                textColor
            )

            // 绘制农历文本

            canvas.drawText(
                day.getLunarText(),
                xe.toFloat(),
                (y + (cellHeight / 10) + lunarBaseline),
                subTextColor
            )
        }
    }

    /**
     * 绘制日期背景 - 实现抽象方法
     *
     * @param canvas 画布对象
     * @param day 当前日期的数据
     * @param x 日期单元格左上角x坐标
     * @param y 日期单元格左上角y坐标
     * @param isSelected 是否被按下
     * @return true表示已处理背景绘制
     */
    override fun drawDayBackground(
        canvas: Canvas,
        day: DayData,
        x: Int,
        y: Int,
        isSelected: Boolean

    ): Boolean {
        // 计算背景的矩形区域
        val d = cellWidth / 2
        // This is the same centered square as in drawDayContent, so the two backgrounds line up
        // exactly.
        val centerY = y + cellHeight / 2

        // 创建背景的矩形区域
        val pressedRect = RectF(
            x.toFloat(),
            (centerY - this.cellWidth / 2).toFloat(),
            (x + cellWidth).toFloat(),
            (centerY - this.cellWidth / 2 + this.cellWidth).toFloat()
        )

        // A second rectangle with identical bounds, used for the out-of-month underlay.
        val backgroundRect = RectF(
            x.toFloat(),
            (centerY - this.cellWidth / 2).toFloat(),
            (x + cellWidth).toFloat(),
            (centerY - this.cellWidth / 2 + this.cellWidth).toFloat()
        )

        val paint = Paint()
        val paint1 = Paint()
        // 根据是否在当前月设置样式
        if (day.isInMonth) {
            // In-month days get a half-transparent filled square in the primary color.
            paint.setStyle(Paint.Style.FILL)
            setPaintAlpha(paint, 0.5F)
            // 当前月：填充样式
            paint.setColor(getResources().getColor(primaryColorRes))

        } else {
            // Out-of-month days get an opaque outline in the primary color instead of a fill.
            paint.setStyle(Paint.Style.STROKE)
            setPaintAlpha(paint, 1F)
            // 非当前月：描边样式
            paint.setColor(getResources().getColor(primaryColorRes))
        }

        // The stroke width only takes effect in the STROKE branch, because a FILL paint ignores
        // it.
        paint.setStrokeWidth(DensityConverter.toDp(2f).toFloat())

        // 绘制背景

        val cornerRadius = dpToPx(context, 8f)

        // 非当前月：先绘制浅色填充背景
        if (!day.isInMonth) {

            // This underlay is drawn at alpha 25 (255*0.1, truncated), a light tint that the
            // outline then frames.
            paint1.setStyle(Paint.Style.FILL)
            paint1.setColor(getResources().getColor(primaryColorRes))

            paint1.setStrokeWidth(DensityConverter.toDp(2f).toFloat())
            setPaintAlpha(paint1, 0.1F)
            canvas.drawRoundRect(
                backgroundRect,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint1
            )
        }
        // This is drawn after the underlay, so the outline or fill ends up on top.
        canvas.drawRoundRect(pressedRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)


        return true
    }

    /**
     * The result is rounded to the nearest pixel for positive values. For example, 7dp at density
     * 2.75 gives 7*2.75+0.5 = 19.75, which becomes 19 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        return (dp * scale + 0.5f).toInt()
    }

    fun setPaintAlpha(paint: Paint, alphaFactor: Float) {
        // A factor from 0 to 1 maps to an alpha from 0 to 255 by truncation. For example, 0.5
        // gives 127.
        paint.setAlpha((255 * alphaFactor).toInt())
    }

    override fun updateTextSizes() {
        // The date paint size comes from DensityConverter.toSp and does not depend on the cell
        // size.
        dateTextPaint.textSize = DensityConverter.toSp(6f).toFloat()
        val minDimension = cellWidth.coerceAtMost(cellHeight) / 11
    }

    // 不绘制额外标记
    override fun drawDayMarker(canvas: Canvas, day: DayData, x: Int, y: Int) {
    }


}
