package com.kwad.sdk.crash;

/**
 * The crash filter's keyword lists (crash.filter.StackFilter): a stack or text matches when it holds a match
 * keyword and no exclude keyword; an empty match list matches everything. Nothing in the SDK fills them.
 */
public final class CrashConfig {

    private static final CrashConfig INSTANCE = new CrashConfig();

    private final String[] matchKeywords = new String[0];
    private final String[] excludeKeywords = new String[0];

    private CrashConfig() {
    }

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getMatchKeywords() {
        return matchKeywords;
    }

    public String[] getExcludeKeywords() {
        return excludeKeywords;
    }
}
