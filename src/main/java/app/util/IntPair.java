/*
 * Holds two ints fixed in the constructor; with no setters, getFirst and getSecond always return
 * the values passed there.
 */
package app.util;

public class IntPair {

    private int first;
    private int second;

    public IntPair(int firstValue, int secondValue) {
        this.first = firstValue;
        this.second = secondValue;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
