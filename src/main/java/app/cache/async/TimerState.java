/*
 * Tracks an open count and reads and writes stored booleans in KvStore, under keys built by
 * StringDecryptKt and StringDecoder, alongside static in-memory fields. recordOpen increments the
 * stored count only near the timestamp from SdkEntry, and isTimerActive combines two stored
 * booleans.
 */
package app.cache.async;

import app.cache.room.KvStore;
import app.binding.layout2.SdkEntry;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class TimerState {

   public final static  TimerState INSTANCE = new TimerState();

    /**
     * In-memory only: recordOpen and getOpenCountValue use the stored count, so setOpenCount does
     * not change what they see.
     */
    private   static int openCount = 0 ;

    private static boolean flagA=false ;
    private static boolean flagB = false ;

    private TimerState() {
    }

    public final int getOpenCount(){ return openCount;}

    /**
     * True when either boolean read by isExpired or isFlagBSet is set; both default to false when
     * absent.
     */
    public final boolean isTimerActive() { return  isExpired()||isFlagBSet();
    }

    public final void setOpenCount(int  count){
        openCount = count ;
    }

     public final void recordOpen() {
        long l = SdkEntry.INSTANCE. getStoredTimestamp();
         // Only counted within one hour of the stored timestamp
         if (Math.abs(System.currentTimeMillis() - l) <= TimeUnit.HOURS.toMillis(1L)) {
             KvStore.instance.putInt(StringDecryptKt.decryptString(new byte[]{}, 131),getOpenCountValue()+1);
         }
     }


    public final boolean isExpired() {
        return KvStore.instance.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 31),false);
    }
    public final int getOpenCountValue() {
        return   KvStore.instance.getInt2(StringDecryptKt.decryptString(new byte[]{}, 223),0);
    }
    public final boolean isFlagBSet() {
        return KvStore.instance.getBoolean(StringDecryptKt.decryptString(new byte[]{}, 37),false);
    }

    public final void setFlagA(boolean flag) {
        TimerState.flagA = flag;
        KvStore.instance.putBoolean(StringDecoder.decrypt(new byte[]{}, 32),flag);
    }

    public final void setFlagB(boolean flag) {
        TimerState.flagB = flag;
        KvStore.instance.putBoolean(StringDecryptKt.decryptString(new byte[]{}, 187),flag);
    }
}
