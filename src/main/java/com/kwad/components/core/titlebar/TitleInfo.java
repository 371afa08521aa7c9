package com.kwad.components.core.titlebar;

/** What a page's title bar shows: its title. */
public final class TitleInfo {
    public final String title;

    public TitleInfo(String title) {
        this.title = title;
    }
}
