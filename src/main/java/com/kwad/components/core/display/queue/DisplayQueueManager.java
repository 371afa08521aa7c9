package com.kwad.components.core.display.queue;

import java.util.PriorityQueue;

/** Shows the SDK's display items one at a time, by priority; the next one shows when the current one is removed. */
public final class DisplayQueueManager {
    private static final DisplayQueueManager INSTANCE = new DisplayQueueManager();
    private final PriorityQueue<DisplayItem> waiting = new PriorityQueue<>();
    private DisplayItem current;

    public static DisplayQueueManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(DisplayItem item) {
        if (item == current || waiting.contains(item)) {
            return;
        }
        waiting.add(item);
        showNext();
    }

    public synchronized void remove(DisplayItem item) {
        waiting.remove(item);
        if (item == current) {
            current = null;
            showNext();
        }
    }

    private void showNext() {
        if (current == null && !waiting.isEmpty()) {
            current = waiting.poll();
            current.show();
        }
    }
}
