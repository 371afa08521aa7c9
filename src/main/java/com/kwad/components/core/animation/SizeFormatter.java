package com.kwad.components.core.animation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** A byte count as the ad texts show it: in B, KB, MB or GB with up to two decimals; the flag appends the unit. */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SizeFormatter() {
    }

    public static String format(long bytes, boolean withUnit) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        return withUnit ? number + UNITS[unit] : number;
    }
}
