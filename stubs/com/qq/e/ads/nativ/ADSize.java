// Stand-in for the GDT ad SDK's ADSize: requested ad width and height in dp (-2 = automatic).
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;

    public ADSize(int width, int height) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
