/*
 * Singleton that saves and reads a timestamp as a long in KvStore, and reports whether SdkEntry is
 * initialized.
 */
package app.binding.layout2;

import app.cache.room.KvStore;

import com.u.boh.StringDecoder;

public final class PreferenceAccess {
    public static final PreferenceAccess INSTANCE = new PreferenceAccess();

    private PreferenceAccess() {
    }

    public final long getSavedTime() {
        // Returns 0 when no value has been stored under the decoded key.
        return KvStore.INSTANCE.getLong2(StringDecoder.decode(new byte[]{}, 78), 0L);
    }

    public final boolean isActive() {
        return SdkEntry.INSTANCE.isInitialized();
    }

    public final void setSavedTime(long time) {
        KvStore.INSTANCE.putLong(StringDecoder.decode(new byte[]{}, 68), time);
    }
}
