/*
 * Draws the view's text by hand instead of through TextView's own drawing, so each line can be
 * stretched to the measured width. onDraw takes the line breaks from the TextView's Layout, then
 * paints every line one character at a time, adding an equal extra gap between characters. The
 * helpers share mutable fields: textY, spacing, lineWidth, currentLine, lineCount and viewWidth.
 * resetState clears these on each pass and onDraw advances them line by line, so the helpers are
 * only meaningful when called in onDraw's order. The gap computed for a stretched line is stored
 * in spacing and reused by drawSpacedLine for later lines that are not stretched.
 */
package com.lorveno;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 两端对齐文本视图组件
 * <p>
 * 继承自 TextView，实现文本的两端对齐显示效果。支持首行缩进和编号列表的特殊排版。
 * 通过计算字符间距，使文本左右对齐，提升阅读体验。
 * </p>
 *
 * <p>主要功能：
 * <ul>
 *   <li>文本两端对齐（左右对齐）</li>
 *   <li>首行缩进（双全角空格）</li>
 *   <li>编号列表特殊处理</li>
 *   <li>动态字符间距计算</li>
 * </ul>
 * </p>
 *
 * <p>使用示例：
 * <pre>{@code
 * JustifiedTextView textView = new JustifiedTextView(context);
 * textView.setText("这是一段需要两端对齐的文本内容...");
 * }</pre>
 * </p>
 */
public class JustifiedTextView extends TextView {

    /**
     * 当前行的起始字符位置（当前行）
     */
    private int lineStart;

    /**
     * 当前行的结束字符位置（当前行）
     */
    private int lineEnd;

    /**
     * 当前行的起始字符位置（下一行）
     */
    private int nextLineStart;

    /**
     * 当前行的结束字符位置（下一行）
     */
    private int lastLineEnd;

    /**
     * 视图的总行数
     */
    private int lineCount;

    /**
     * 当前绘制行的索引
     */
    private int currentLine;

    /**
     * 下一行的索引
     */
    private int nextLine;

    /**
     * 每行的高度（像素）
     */
    private int lineHeight;

    /**
     * 字符间距（像素），用于两端对齐
     */
    private float spacing;

    /**
     * 当前绘制文本的 Y 坐标
     */
    private int textY;

    /**
     * 当前行的文本内容
     */
    private String lineText;

    /**
     * 下一行的文本内容
     */
    private String nextLineText;

    /**
     * 当前行的宽度（像素）
     */
    private float lineWidth;

    /**
     * 视图的测量宽度
     */
    private int viewWidth;

    /**
     * 构造函数 - 仅上下文
     *
     * @param context 上下文对象
     */
    public JustifiedTextView(Context context) {
        super(context);
        // Starting at zero means that a spaced line drawn before any stretched line gets no extra
        // gap between characters.
        this.spacing = 0.0f;
        this.currentLine = 0;
        this.nextLine = 0;
    }

    /**
     * 构造函数 - 上下文和属性集合
     *
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.spacing = 0.0f;
        this.currentLine = 0;
        this.nextLine = 0;
    }

    /**
     * 构造函数 - 上下文、属性集合和样式定义
     *
     * @param context 上下文对象
     * @param attrs 属性集合
     * @param defStyleAttr 样式定义属性
     */
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spacing = 0.0f;
        this.currentLine = 0;
        this.nextLine = 0;
    }

    /**
     * 构造函数 - 上下文、属性集合、样式和主题
     *
     * @param context 上下文对象
     * @param attrs 属性集合
     * @param defStyleAttr 样式定义属性
     * @param defStyleRes 样式资源 ID
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.spacing = 0.0f;
        this.currentLine = 0;
        this.nextLine = 0;
    }

    /**
     * 检测未缩进的编号列表项
     * <p>
     * 判断是否为编号列表（例如 "1.", "2.", "3." 等）
     * </p>
     *
     * @param s 要检测的字符串
     * @return 如果是编号列表返回 true，否则返回 false
     */
    private boolean isNumberedItem(String s) {
        // 例如 "1." 或 "2."
        if (s == null) {
            // A null line is never treated as a numbered item.
            return false;
        }
        // Only a single leading digit counts. "1.a" passes; "1." fails because the length must
        // exceed 2; "12." fails because the second character must be '.'.
        return !s.isEmpty() && s.length() > 2 && Character.isDigit(s.charAt(0)) && s.charAt(1) == '.';
    }

    /**
     * 检测是否包含缩进
     * <p>
     * 判断文本是否以双空格开头（用于首行缩进）
     * </p>
     *
     * @param text 要检测的文本
     * @return 如果包含缩进返回 true，否则返回 false
     */
    private boolean hasIndent(String text) {
        // 检查是否有缩进
        return text.length() > 3 && text.charAt(0) == ' ' && text.charAt(1) == ' ';
    }

    /**
     * 绘制带缩进的行
     * <p>
     * 处理首行缩进和编号列表的特殊排版
     * </p>
     *
     * @param canvas 画布对象
     * @param text 要绘制的文本
     * @param y 绘制的 Y 坐标
     */
    private void drawIndentedLine(Canvas canvas, String text, float y) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // At least two characters are needed to split off the two-character prefix.
        if (text.length() < 2) {
            return;
        }
        // For example, "1.abc" splits into the prefix "1." and the rest "abc".
        String indent = text.substring(0, 2);
        String rest = text.substring(2);
        float currentX = 0;
        // The prefix is drawn at x = 0 with no extra gap, so only the rest of the line is
        // stretched or spaced.
        canvas.drawText(indent, currentX, y, getPaint());
        String firstChar = indent.substring(0, 1);
        String secondChar = indent.substring(1, 2);
        // The rest starts where the prefix ends. That point is the sum of the two characters'
        // widths, each measured on its own.
        currentX = StaticLayout.getDesiredWidth(firstChar, getPaint()) + StaticLayout.getDesiredWidth(secondChar, getPaint());
        // The rest is stretched only when it does not end in a newline and this is not the last
        // line. The returned gap is kept in spacing so that the next spaced line reuses it.
        if (isJustifiable(rest) && this.currentLine != this.lineCount - 1) {
            this.spacing = drawJustifiedLine(canvas, rest, this.lineWidth, this.textY, currentX);
        } else {
            drawSpacedLine(canvas, rest, currentX);
        }
    }

    /**
     * 调整字符间距
     * <p>
     * 若按当前间距绘制后会超出视图宽度，则将间距减少三分之一
     * </p>
     *
     * @param controlStr 控制字符串（用于计算字符宽度）
     * @param currentX 当前 X 坐标
     * @param space 原始间距值
     * @return 调整后的间距值
     */
    private float adjustSpacing(String controlStr, float currentX, float space) {
        // Null or empty text leaves the gap unchanged.
        if (controlStr == null || TextUtils.isEmpty(controlStr)) {
            return space;
        }
        // The width of the last character is added as a margin when testing for overflow.
        float width = StaticLayout.getDesiredWidth(controlStr.substring(controlStr.length() - 1), getPaint());
        // This simulates drawing: x advances by each character's width plus the gap, just as
        // drawSpacedLine does.
        for (int j = 0; j < controlStr.length(); j++) {
            String s = String.valueOf(controlStr.charAt(j));
            float x = StaticLayout.getDesiredWidth(s, getPaint());
            currentX += x + space;
        }
        // If the projected end plus the margin reaches the view width, the gap is cut by one
        // third, for example from 3 px to 2 px. The cut is applied once and is not repeated.
        if (currentX + width >= this.viewWidth) {
            return space - (space / 3.0f);
        }
        return space;
    }

    /**
     * 绘制两端对齐的行
     * <p>
     * 计算字符间距，使文本左右对齐。支持缩进行的处理。
     * </p>
     *
     * @param canvas 画布对象
     * @param text 要绘制的文本
     * @param lineWidth 行的宽度
     * @param textY 绘制的 Y 坐标
     * @param baseX 基准 X 坐标
     * @return 计算得到的字符间距
     */
    private float drawJustifiedLine(Canvas canvas, String text, float lineWidth, int textY, float baseX) {
        // By default the loop skips two characters, because a leading pair of ideographic spaces
        // is drawn as one block below.
        int startIndex = 2;
        if (hasIndent(text)) {
            canvas.drawText(StringDecryptKt.decrypt(new byte[]{}, 98), baseX, textY, getPaint());
            baseX += StaticLayout.getDesiredWidth(StringDecoder.decode(new byte[]{}, 174), getPaint());
            // After the prefix is drawn, three characters are removed from text. baseX has already
            // moved past the prefix, so the stretch works on the remainder.
            text = text.substring(3);
        }
        // 计算每个字符之间的间距
        int textLength = text.length() - 1;
        // 如果文本以双全角空格开头，先整体绘制这两个字符
        if (text.length() > 2 && text.charAt(0) == '　' && text.charAt(1) == '　') {
            // The two ideographic spaces are measured and drawn as one string, and baseX moves by
            // their combined width.
            String startString = text.substring(0, 2);
            float x = StaticLayout.getDesiredWidth(startString, getPaint());
            canvas.drawText(startString, baseX, textY, getPaint());
            baseX += x;
        } else {
            // Without that pair, every character is drawn by the loop.
            startIndex = 0;
        }
        float space = (this.viewWidth - lineWidth) / textLength;
        // 绘制每个字符
        for (int j = startIndex; j < text.length(); j++) {
            String s = String.valueOf(text.charAt(j));
            float x = StaticLayout.getDesiredWidth(s, getPaint());
            canvas.drawText(s, baseX, textY, getPaint());
            // 更新x坐标，包括当前字符的宽度和间距
            baseX += x + space;
        }
        // The gap is returned so the caller can store it in spacing for the following spaced
        // lines.
        return space;
    }

    /**
     * 绘制有间距的行
     * <p>
     * 用于最后一行或无需两端对齐的行，使用已计算的字符间距进行绘制
     * </p>
     *
     * @param canvas 画布对象
     * @param text 要绘制的文本
     * @param baseX 基准 X 坐标
     */
    private void drawSpacedLine(Canvas canvas, String text, float baseX) {
        // A negative gap, which comes from a line wider than the view, is clamped to zero so
        // characters never overlap.
        if (this.spacing < 0.0f) {
            this.spacing = 0.0f;
        }
        // The adjusted gap is written back, so the reduction carries over to any later spaced
        // line.
        this.spacing = adjustSpacing(text, baseX, this.spacing);
        // 绘制每个字符
        for (int j = 0; j < text.length(); j++) {
            String s = String.valueOf(text.charAt(j));
            float x = StaticLayout.getDesiredWidth(s, getPaint());
            // The baseline comes from the textY field, so onDraw must advance textY before calling
            // this method.
            canvas.drawText(s, baseX, this.textY, getPaint());
            baseX += x + this.spacing;
        }
    }

    /**
     * 判断文本是否需要两端对齐
     * <p>
     * 如果文本为空或以换行符结尾，则不需要对齐
     * </p>
     *
     * @param text 要检测的文本
     * @return 如果可以对齐返回 true，否则返回 false
     */
    private boolean isJustifiable(String text) {
        // A layout line that ends in '\n' closes its paragraph, so it is drawn with the stored gap
        // instead of being stretched.
        return text != null && text.length() != 0 && text.charAt(text.length() - 1) != '\n';
    }

    /**
     * 重置所有状态变量
     * <p>
     * 在重新绘制前重置所有计算状态
     * </p>
     */
    private void resetState() {
        // Each draw pass starts from zero. Without this, textY and currentLine would carry over
        // from the previous frame and push text off the view. lineCount and viewWidth are
        // reassigned in onDraw instead.
        this.textY = 0;
        this.spacing = 0.0f;
        this.lineStart = 0;
        this.lineEnd = 0;
        this.nextLineStart = 0;
        this.lastLineEnd = 0;
        this.lineWidth = 0.0f;
        this.lineText = "";
        this.nextLineText = "";
        this.lineHeight = 0;
        this.currentLine = 0;
        this.nextLine = 0;
    }

    /**
     * 视图绘制
     * <p>
     * 重写 onDraw 方法实现自定义文本绘制。遍历所有行，根据行类型进行相应的排版处理。
     * 支持首行缩进、编号列表和两端对齐等功能。
     * </p>
     *
     * @param canvas 画布对象
     */
    @Override
    public void onDraw(Canvas canvas) {
        resetState();
        TextPaint paint = getPaint();
        // Colour and drawable state are copied onto the paint on every pass, because the
        // characters are painted directly with getPaint().
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // The measured width is the target that every stretched line is widened to.
        this.viewWidth = getMeasuredWidth();
        String text = getText().toString();
        // After the reset, the first baseline is placed one text size below the top of the view.
        int startY = (int) (this.textY + getTextSize());
        this.textY = startY;
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 131), StringDecryptKt.decrypt(new byte[]{}, 254) + (text != null ? text.length() + "" : StringDecryptKt.decrypt(new byte[]{}, 168)));
        Layout layout = getLayout();
        // Without a layout there are no line breaks to follow, so nothing is drawn.
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 计算行高
        int i = (int) Math.ceil(fm.descent - fm.ascent);
        this.lineHeight = i;
        // The TextView's line-spacing multiplier and extra spacing are applied. For example, 40 px
        // × 1.2 + 4 gives 52 px between baselines.
        this.lineHeight = (int) ((layout.getSpacingMultiplier() * this.lineHeight) + layout.getSpacingAdd());
        this.lineCount = layout.getLineCount();
        LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 100), StringDecryptKt.decrypt(new byte[]{}, 113) + this.lineCount);
        boolean isTwo = false;
        // A single line is drawn whole at x = 0 and is never stretched.
        if (this.lineCount == 1) {
            canvas.drawText(text, 0.0f, this.textY, getPaint());
            return;
        }
        // isTwo is set only when the text has exactly two lines.
        if (this.lineCount > 1 && this.lineCount == 2) {
            isTwo = true;
        }
        while (this.currentLine < this.lineCount) {
            // 计算下一行索引
            int nextLine = this.currentLine;
            this.nextLine = nextLine + 1;
            // When the next line is the last one, both are drawn here and drawing ends, so the
            // loop never reaches the last line by itself.
            if (this.nextLine == this.lineCount - 1) {
                // 处理最后两行，确保它们正确对齐
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 217), StringDecryptKt.decrypt(new byte[]{}, 70));
                this.lineStart = layout.getLineStart(this.currentLine);
                this.lineEnd = layout.getLineEnd(this.currentLine);
                this.nextLineStart = layout.getLineStart(this.nextLine);
                this.lastLineEnd = layout.getLineEnd(this.nextLine);
                LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 127), StringDecryptKt.decrypt(new byte[]{}, 42) + this.lineStart + StringDecoder.decode(new byte[]{}, 188) + this.lineEnd);
                LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 25), StringDecryptKt.decrypt(new byte[]{}, 117) + this.nextLineStart + StringDecoder.decode(new byte[]{}, 7) + this.lastLineEnd + StringDecoder.decode(new byte[]{}, 51) + (this.lastLineEnd - this.nextLineStart));
                // If the last line holds fewer than 3 characters, the current line's final
                // character moves down to it. With lines [0,6) "abcdef" and [6,8) "gh", lineText
                // becomes "abcde" and nextLineText becomes "fgh".
                if (this.lastLineEnd - this.nextLineStart < 3) {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 136), StringDecryptKt.decrypt(new byte[]{}, 126));
                    this.lineWidth = StaticLayout.getDesiredWidth(text, this.lineStart, this.lineEnd - 1, getPaint());
                    this.lineText = text.substring(this.lineStart, this.lineEnd - 1);
                    this.nextLineText = text.substring(this.nextLineStart - 1, this.lastLineEnd);
                    LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 6), StringDecryptKt.decrypt(new byte[]{}, 184) + this.nextLineText + StringDecryptKt.decrypt(new byte[]{}, 182) + this.lineText + StringDecoder.decode(new byte[]{}, 65) + this.lineWidth);
                } else {
                    LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 119), StringDecryptKt.decrypt(new byte[]{}, 16));
                    // Otherwise both lines are split exactly as the layout broke them.
                    this.lineWidth = StaticLayout.getDesiredWidth(text, this.lineStart, this.lineEnd, getPaint());
                    this.lineText = text.substring(this.lineStart, this.lineEnd);
                    this.nextLineText = text.substring(this.nextLineStart, this.lastLineEnd);
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 248), StringDecryptKt.decrypt(new byte[]{}, 193) + this.nextLineText + StringDecryptKt.decrypt(new byte[]{}, 152) + this.lineText + StringDecoder.decode(new byte[]{}, 250) + this.lineWidth);
                }
                // 检测是否存在未缩进的编号项，如果是则使用 drawIndentedLine 方法处理缩进
                if (isTwo && isNumberedItem(this.lineText)) {
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 249));
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 89) + this.lineText + StringDecoder.decode(new byte[]{}, 200) + this.lineWidth + StringDecoder.decode(new byte[]{}, 40) + this.textY);
                    drawIndentedLine(canvas, this.lineText, this.textY);
                } else {
                    // The gap is stored so that the last line below reuses it.
                    float drawJustifiedLine = drawJustifiedLine(canvas, this.lineText, this.lineWidth, this.textY, 0.0f);
                    this.spacing = drawJustifiedLine;
                }
                // The baseline must move before drawSpacedLine, which reads textY.
                this.textY += this.lineHeight;
                // The last line is never stretched. It is drawn with the gap from the line above,
                // which adjustSpacing may reduce.
                drawSpacedLine(canvas, this.nextLineText, 0.0f);
                return;
            }
            this.lineStart = layout.getLineStart(this.currentLine);
            this.lineEnd = layout.getLineEnd(this.currentLine);
            this.lineWidth = StaticLayout.getDesiredWidth(text, this.lineStart, this.lineEnd, getPaint());
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 116), StringDecryptKt.decrypt(new byte[]{}, 108) + (this.lineEnd - this.lineStart) + StringDecoder.decode(new byte[]{}, 107) + this.lineStart + StringDecryptKt.decrypt(new byte[]{}, 92) + this.lineEnd);
            this.lineText = text.substring(this.lineStart, this.lineEnd);
            // The numbered prefix path applies only to the very first line.
            if (this.currentLine == 0 && isNumberedItem(this.lineText)) {
                LogUtils.debugTraced(StringDecryptKt.decrypt(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 245));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 236) + this.lineText + StringDecoder.decode(new byte[]{}, 19) + this.lineWidth + StringDecryptKt.decrypt(new byte[]{}, 54) + this.textY);
                drawIndentedLine(canvas, this.lineText, this.textY);
            } else if (isJustifiable(this.lineText) && this.currentLine != this.lineCount - 1) {
                float drawJustifiedLine2 = drawJustifiedLine(canvas, this.lineText, this.lineWidth, this.textY, 0.0f);
                this.spacing = drawJustifiedLine2;
            } else {
                // This reuses the gap from the most recent stretched line, which is zero if none
                // has been drawn yet.
                drawSpacedLine(canvas, this.lineText, 0.0f);
            }
            this.textY += this.lineHeight;
            this.currentLine++;
        }
    }

    /**
     * 视图布局
     *
     * @param changed 视图大小是否发生变化
     * @param left 左边界坐标
     * @param top 上边界坐标
     * @param right 右边界坐标
     * @param bottom 下边界坐标
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout is left entirely to TextView. All line breaking comes from getLayout() in onDraw.
        super.onLayout(changed, left, top, right, bottom);
    }
}
