package com.kwad.components.core.display.queue;

/** Something the SDK shows one at a time (lower priority first): shown when its turn comes, dismissed when it goes. */
public interface DisplayItem extends Comparable<Object> {
    int getPriority();

    void show();

    void dismiss();
}
