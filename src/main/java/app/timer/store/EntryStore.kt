/*
 * Saves TimeSample objects into PrefsStore as a single delimited string per key and parses them
 * back, logging each step through Log2. saveEntry writes the three fields in a fixed order;
 * loadEntry reads them in that same order and returns null instead of throwing when the stored
 * text is missing, has the wrong number of fields or holds a field that is not a Long.
 */
package app.timer.store

import app.crypto.StoredValueHolder
import app.logging.Log2
import app.prefs.PrefsStore
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object EntryStore {
    
    private val storeTag: String = decryptString("", 32)
    val logPrefix: String = StringDecoder.decode(byteArrayOf(-36, -111, 80, 32, 102, -9, 8, -39, -35, -101, 73, 41, 36, -15, 28, -63), 247)
    val keyPrefix: String = decryptString("", 252)
    val separator: String = StringDecoder.decode(byteArrayOf(49, 115, -70), 38)
    
    /**
     * Overwrites any earlier value under the key and always returns true, whatever PrefsStore does
     * with the write.
     */
    fun saveEntry(key: String, entry: TimeSample): Boolean {
        Log2.TaggedLogger.log(
            StoredValueHolder.instance,
            decryptString("", 175),
            StringDecoder.decode(byteArrayOf(-63, 65, 89, -34, 38), 71) + key + 
                decryptString("", 67) + entry
        )
        
        // Stored as "serverTime|wallTimeMillis|elapsedRealtime"
        val value = "${entry.serverTime}|${entry.wallTimeMillis}|${entry.elapsedRealtime}"
        PrefsStore.putString(key, value)
        return true
    }
    
    fun loadEntry(key: String): TimeSample? {
        Log2.TaggedLogger.log(
            StoredValueHolder.instance,
            decryptString("", 102),
            StringDecoder.decode(byteArrayOf(-34, -32, 107, -52, 6, -116, 72, -84, 57, -103, 113, 51, 73, -103, -13, 43), 23) + key
        )
        
        // A key that was never saved reads back as the empty default, which the next check turns
        // into null.
        val stored = PrefsStore.getString(key, "")
        Log2.TaggedLogger.log(
            StoredValueHolder.instance,
            StringDecoder.decode(byteArrayOf(94, 54, -25, 62, 28, -105), 220),
            decryptString("", 239) + stored
        )
        
        if (stored.isEmpty()) {
            Log2.TaggedLogger.log(
                StoredValueHolder.instance,
                decryptString("", 86),
                StringDecoder.decode(byteArrayOf(107, 26, -33, -86, -74, -125), 86)
            )
            return null
        }
        
        val parts = stored.split(StringDecoder.decode(byteArrayOf(87, -56, -18), 228), decryptString("", 39))
        // A value that splits into any other count, for example two fields or four, is rejected as
        // a whole rather than partly parsed.
        if (parts.size != 3) {
            Log2.TaggedLogger.log(
                StoredValueHolder.instance,
                decryptString("", 39),
                StringDecoder.decode(byteArrayOf(19, 85, 32, 115, -109, -56, -29, 120, 78, 96, -53, 18, -65, -40, 92, -116), 241) + parts.size + decryptString("", 29)
            )
            return null
        }
        
        // toLongOrNull yields null for non-numeric or out-of-range text, so a corrupt field ends
        // in the null return below rather than an exception.
        val serverTime = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val bootTime = parts[2].toLongOrNull()
        
        if (serverTime == null || wallTime == null || bootTime == null) {
            Log2.TaggedLogger.log(
                StoredValueHolder.instance,
                decryptString("", 76),
                decryptString("", 217)
            )
            return null
        }
        
        // Fields are assigned in the order saveEntry wrote them.
        val entry = TimeSample().apply {
            this.serverTime = serverTime
            this.wallTimeMillis = wallTime
            this.elapsedRealtime = bootTime
        }
        
        Log2.TaggedLogger.log(
            StoredValueHolder.instance,
            StringDecoder.decode(byteArrayOf(-62, 26, 118, 109), 25),
            StringDecoder.decode(byteArrayOf(14, -49, 23, -118, -100, -37, 62, -119, 99, -42, -81, 89, -60, 15, -18), 72) + entry
        )
        
        return entry
    }
}
