/*
 * Holds integer constants zero through five; four of them get their values in the static block
 * below instead of inline.
 */
package app.binding.layout2;

public class AdReporter {
    public static final int ZERO;
    public static final int ONE = 1;
    public static final int TWO;
    public static final int THREE = 3;
    public static final int FOUR;
    public static final int FIVE;

    static {
        ZERO = 0;
        FIVE = 5;
        TWO = 2;
        FOUR = 4;
    }
}
