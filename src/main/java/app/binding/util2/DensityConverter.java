/*
 * Converts sp and dp values to whole pixels using the application's display metrics, rounding by
 * adding 0.5 before the int cast.
 */
package app.binding.util2;

import app.application.FragmentHelper;

public final class DensityConverter {
    public static final DensityConverter INSTANCE = new DensityConverter();

    public static int toSp(float sp) {
        return (int) ((sp * FragmentHelper.getApplication().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int toDp(float dp) {
        // For 10dp at density 2.75: 27.5 + 0.5 = 28.0, which casts to 28 pixels.
        return (int) ((dp * FragmentHelper.getApplication().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
