/*
 * Counts app sessions and keeps a last-track timestamp in KvStore, under two keys read once from
 * PrefKeys when the class loads. recordSession reads the current pair through loadSnapshot, writes
 * back the count plus one, and may refresh the timestamp. Snapshot is an immutable value pairing
 * the two numbers with checks on them. One shared instance is exposed and the constructor is
 * private.
 */
package app.binding.layout2;

import app.base.core.config.keys.PrefKeys;
import app.cache.room.KvStore;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public final class SessionTracker {

    public static final SessionTracker INSTANCE = new SessionTracker();
    /**
     * Store keys for the session count and the timestamp, shared by recordSession and
     * loadSnapshot.
     */
    private static final String sessionKey;
    private static final String lastTrackKey ;

    static {
        PrefKeys prefKeys = PrefKeys.INSTANCE;
        sessionKey = prefKeys.getSessionKey();
        lastTrackKey =prefKeys.getLastTrackKey();
    }

    private SessionTracker() {
    }

    public final void recordSession() {
        Snapshot snapshot = loadSnapshot();
        // With nothing stored, getInt2 falls back to 0, so the first call writes 1.
        KvStore.INSTANCE.putInt(sessionKey, snapshot.getCount() + 1);
        // The timestamp is only refreshed when none is stored yet or the stored one is less than 3 seconds old
        if (snapshot.getTimestamp() < 3000L || Math.abs(System.currentTimeMillis() - snapshot.getTimestamp()) < 3000L) {
            // Example: the default 0 is below 3000, so the current time is written; a timestamp
            // stored 10 seconds earlier is left as it is.
            KvStore.INSTANCE.putLong(lastTrackKey, System.currentTimeMillis());
        }
    }

    /**
     * Missing entries default to count 0 and timestamp 0L, so a fresh install yields a snapshot
     * that is empty and whose isRecent is true.
     */
    public final Snapshot loadSnapshot() {
        return new Snapshot(
                KvStore.INSTANCE.getInt2(sessionKey, 0),
                KvStore.INSTANCE.getLong2(lastTrackKey, 0L)
        );
    }

    public static final class Snapshot {
        private final int count;
        private final long timestamp;

        public Snapshot(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        /** The app was opened before: a session is on record. */
        public final boolean isInitialized() {
            return count > 0;
        }

        public final boolean hasMultipleOpens() {
            return count > 1;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final int getCount() {
            return count;
        }

        /**
         * Same test recordSession applies: true for any timestamp under 3000, or within 3000 ms of
         * now on either side, because the difference is taken as absolute.
         */
        public final boolean isRecent() {
            return timestamp < 3000L || Math.abs(System.currentTimeMillis() - timestamp) < 3000L;
        }

        /**
         * Counterpart of isInitialized: true for zero or any negative count.
         */
        public final boolean isEmpty() {
            return count <= 0;
        }

        // Copy with defaults: bit 1 of the mask keeps the count, bit 2 keeps the timestamp
        public static Snapshot copyDefault(Snapshot snapshot, int count, long timestamp, int mask, Object ignored) {
            return snapshot.copy(
                    (mask & 1) != 0 ? snapshot.count : count,
                    (mask & 2) != 0 ? snapshot.timestamp : timestamp
            );
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Snapshot)) return false;
            Snapshot other = (Snapshot) o;
            if (this.count != other.count) return false;
            return this.timestamp == other.timestamp;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal snapshots hash alike.
            return Integer.hashCode(count) * 31 + Long.hashCode(timestamp);
        }

        public final long getTimestampRaw() {
            return timestamp;
        }

        public final int getCountValue() {
            return count;
        }

        public final Snapshot copy(int count, long timestamp) {
            return new Snapshot(count, timestamp);
        }

        @Override
        public String toString() {
            return StringDecryptKt.decryptString(new byte[]{}, 86)
                    + count
                    + StringDecoder.decrypt(new byte[]{}, 207)
                    + timestamp
                    + ")";
        }
    }
}
