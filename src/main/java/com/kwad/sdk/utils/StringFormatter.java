package com.kwad.sdk.utils;

import java.util.Locale;

/** Fills a format string's placeholders, the same on every device locale. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }
}
