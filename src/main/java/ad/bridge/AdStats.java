package ad.bridge;

import java.util.HashMap;

/** How many loads the ad hub has asked its adapters for, by ad type. */
public final class AdStats {
    private static final AdStats INSTANCE = new AdStats();

    private final HashMap<String, Integer> loads = new HashMap<>();

    private AdStats() {
    }

    public static AdStats getInstance() {
        return INSTANCE;
    }

    public synchronized void recordLoad(String type) {
        Integer count = loads.get(type);
        loads.put(type, count == null ? 1 : count + 1);
    }
}
