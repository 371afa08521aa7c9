/*
 * Pairs a boolean result with the wall-clock millisecond time it was recorded, for Java
 * serialization and Gson. It can report how long ago that was.
 */
package app.work.scheduler;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 计时结果结构体
 */
public final class TimedResult implements Serializable {

    /** 结果 */
    @SerializedName(value = "result")
    private final boolean result;

    /** 记录时间戳（System.currentTimeMillis） */
    @SerializedName(value = "time")
    private final long time;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public boolean getResult() { return result; }

    public long getTime() { return time; }

    /** 计算距今经过了多少毫秒 */
    public long elapsedMillis() {
        // Negative when the stored time is ahead of the clock, e.g. time 5000 and now 4000 give
        // -1000.
        return System.currentTimeMillis() - time;
    }
}
