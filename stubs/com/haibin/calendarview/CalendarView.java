// Stand-in for the CalendarView widget of the calendar library com.haibin.calendarview, which no registry
// serves: the calendar binding (app.calendar.binding) only holds it, so it shows the plain month grid of the
// com.dgr stand-in.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import com.dgr.chartui.weight.CSCalendarView;

public class CalendarView extends CSCalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
