package app.calendar.view;

/**
 * One day cell of BaseDayView's month: its day of month, whether it lies in the shown month and is today,
 * and what the cell view shows beside the number (a label in a corner dot, a highlight colour, notes, a
 * lunar text). BaseDayView fills the date fields; the rest stays empty.
 */
public class DayData {

    private final int day;
    private final boolean inMonth;
    private final boolean today;
    private String title = "";
    private String label = "";
    private boolean highlighted;
    private int highlightColor;
    private String noteA;
    private String noteB;
    private String noteC;
    private String lunarText = "";

    public DayData(int day, boolean inMonth, boolean today) {
        this.day = day;
        this.inMonth = inMonth;
        this.today = today;
    }

    public int getDay() {
        return day;
    }

    public boolean isInMonth() {
        return inMonth;
    }

    public boolean isToday() {
        return today;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public String getNoteA() {
        return noteA;
    }

    public String getNoteB() {
        return noteB;
    }

    public String getNoteC() {
        return noteC;
    }

    public String getLunarText() {
        return lunarText;
    }
}
