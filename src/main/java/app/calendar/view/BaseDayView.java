package app.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

/**
 * A month grid (7 columns, 6 rows, weeks starting on Sunday) of the current month with the days of the
 * months around it; today is the selected day. Each cell is drawn by the subclass: background of the
 * selected day, a marker for labelled days, then the content.
 */
public abstract class BaseDayView extends View {

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    protected int cellWidth;
    protected int cellHeight;
    protected float lunarBaseline;

    /** Day number of other-month days (highlighted / plain). */
    protected final Paint borderPaint = newTextPaint();
    protected final Paint borderStrokePaint = newTextPaint();
    /** Lunar text of other-month days (highlighted / plain). */
    protected final Paint eventTextPaint = newTextPaint();
    protected final Paint otherTextPaint = newTextPaint();
    /** Day number and lunar text of days in the month. */
    protected final Paint selectedTextPaint = newTextPaint();
    protected final Paint selectedLunarPaint = newTextPaint();

    public BaseDayView(Context context) {
        super(context);
        selectedTextPaint.setColor(0xFF212121);
        selectedLunarPaint.setColor(0xFF757575);
    }

    private static Paint newTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    protected abstract void drawDayContent(Canvas canvas, DayData day, int x, int y, boolean showLabel, boolean isSelected);

    protected abstract boolean drawDayBackground(Canvas canvas, DayData day, int x, int y, boolean isSelected);

    protected abstract void drawDayMarker(Canvas canvas, DayData day, int x, int y);

    /** A subclass sizes its own paints here; called whenever the cells change size, after the text paints are sized. */
    protected void updateTextSizes() {
    }

    private void sizeTextPaints() {
        float size = Math.min(cellWidth, cellHeight) / 3f;
        selectedTextPaint.setTextSize(size);
        borderPaint.setTextSize(size);
        borderStrokePaint.setTextSize(size);
        selectedLunarPaint.setTextSize(size / 2);
        eventTextPaint.setTextSize(size / 2);
        otherTextPaint.setTextSize(size / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / COLUMNS;
        cellHeight = h / ROWS;
        sizeTextPaints();
        updateTextSizes();
        Paint.FontMetrics metrics = selectedTextPaint.getFontMetrics();
        lunarBaseline = cellHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** The 42 cells of the current month's grid, the days before and after it included. */
    protected DayData[] buildMonth() {
        Calendar today = Calendar.getInstance();
        Calendar cursor = (Calendar) today.clone();
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        int month = cursor.get(Calendar.MONTH);
        cursor.add(Calendar.DAY_OF_MONTH, -(cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        DayData[] days = new DayData[COLUMNS * ROWS];
        for (int i = 0; i < days.length; i++) {
            boolean isToday = cursor.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cursor.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            days[i] = new DayData(cursor.get(Calendar.DAY_OF_MONTH), cursor.get(Calendar.MONTH) == month, isToday);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        DayData[] days = buildMonth();
        for (int i = 0; i < days.length; i++) {
            DayData day = days[i];
            int x = (i % COLUMNS) * cellWidth;
            int y = (i / COLUMNS) * cellHeight;
            boolean isSelected = day.isToday();
            if (isSelected) {
                drawDayBackground(canvas, day, x, y, true);
            }
            boolean showLabel = day.getLabel() != null && !day.getLabel().isEmpty();
            if (showLabel) {
                drawDayMarker(canvas, day, x, y);
            }
            drawDayContent(canvas, day, x, y, showLabel, isSelected);
        }
    }
}
