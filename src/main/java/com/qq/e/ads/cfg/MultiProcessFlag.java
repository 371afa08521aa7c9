/*
 * Holds a process-wide multi-process switch that only the first setMultiProcess call can change;
 * later calls log a warning and keep the first value.
 */
package com.qq.e.ads.cfg;

import app.util.codec.StringDecryptKt;

import com.qq.e.comm.util.GDTLogger;

/**
 * 多进程标记
 */
public class MultiProcessFlag {
    public static boolean multiProcess;
    public static boolean multiProcessSet;

    /**
     * 是否启用多进程
     */
    public static boolean isMultiProcess() {
        return multiProcess;
    }

    /**
     * 设置是否启用多进程，仅首次设置生效
     */
    public static void setMultiProcess(boolean isMultiProcess) {
        if (!multiProcessSet) {
            // Marked as set even when false is passed, so a false value also locks the switch.
            multiProcessSet = true;
            MultiProcessFlag.multiProcess = isMultiProcess;
        } else {
            GDTLogger.w(StringDecryptKt.decryptString(new byte[]{}, 133));
        }
    }
}
