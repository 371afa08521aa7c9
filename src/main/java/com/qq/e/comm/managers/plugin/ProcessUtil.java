/*
 * Finds the current process name and caches it in one shared volatile field, then uses it to make
 * a base name unique per process. appendProcessSuffix only reads the cache, so getProcessName must
 * have succeeded earlier or names come back without a suffix. Both methods lock the class monitor.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.u.boh.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class ProcessUtil {
    public static volatile String processName;

    /**
     * On API 28 and later the name comes straight from Application.getProcessName. Earlier
     * versions match this process's pid against the running processes reported by ActivityManager.
     * A failed lookup returns null and caches nothing, so the next call tries again.
     */
    public static synchronized String getProcessName(Context context) {
        synchronized (ProcessUtil.class) {
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                return processName;
            }
            int myPid = Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 75))).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    try {
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        if (next.pid == myPid) {
                            processName = next.processName;
                            return processName;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }
    }

    // Adds a hash of the current process name so each process uses its own name.
    public static synchronized String appendProcessSuffix(String str) {
        synchronized (ProcessUtil.class) {
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            String currentProcess = processName;
            if (TextUtils.isEmpty(currentProcess)) {
                return str;
            }
            // When the process name ends with the decoded text, no separator is inserted before
            // the hash. Otherwise the separator comes between the base name and the hash.
            boolean endsWith = currentProcess.endsWith(StringDecoder.decode(new byte[]{}, 41));
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(endsWith ? "" : StringDecoder.decode(new byte[]{}, 139));
            sb.append(Md5Util.md5(currentProcess));
            return sb.toString();
        }
    }
}
