package com.kwad.sdk.utils;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** A block-list rule matches a name when it equals it or, read as a regular expression, matches it. */
    public static boolean matches(String pattern, String name) {
        if (pattern == null || name == null) {
            return false;
        }
        if (pattern.equals(name)) {
            return true;
        }
        try {
            return name.matches(pattern);
        } catch (java.util.regex.PatternSyntaxException e) {
            return false;
        }
    }
}
