// Stand-in for the CSCalendarView widget of the calendar library com.dgr.chartui, which no registry serves:
// a plain month view. It draws the current month as a 7-column grid under a weekday header (the device's
// short weekday names, Sunday first) and marks today with a filled circle; no lunar text, events or paging.
package com.dgr.chartui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CSCalendarView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();

    public CSCalendarView(Context context) {
        this(context, null);
    }

    public CSCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.DKGRAY);
        todayPaint.setColor(0xFF3F7DE0);
    }

    /** Weeks of the current month that the grid shows (4 to 6). */
    private int weekRows(Calendar month) {
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return (lead + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    private static Calendar firstOfMonth() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        int height = cell * (weekRows(firstOfMonth()) + 1);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        if (cell <= 0) return;
        float baseline = cell / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + column], cell * column + cell / 2, baseline, textPaint);
        }
        Calendar month = firstOfMonth();
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int slot = lead + day - 1;
            float x = cell * (slot % 7) + cell / 2;
            float top = cell * (slot / 7 + 1);
            if (day == today) {
                canvas.drawCircle(x, top + cell / 2, cell * 0.4f, todayPaint);
                textPaint.setColor(Color.WHITE);
            }
            canvas.drawText(String.valueOf(day), x, top + baseline, textPaint);
            textPaint.setColor(Color.DKGRAY);
        }
    }
}
