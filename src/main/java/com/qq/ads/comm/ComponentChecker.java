/*
 * Checks at runtime that the host app grants the required permissions and declares the ad
 * activities and the download service. checkAdComponents chains the three checkers with
 * short-circuit &&, so the first failing check stops the rest. The activity and service classes
 * are loaded by name through Class.forName. Each checker logs through GDTLogger before returning
 * false and catches every Throwable, so none of them throws to the caller.
 */
package com.qq.ads.comm;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

/**
 * 组件检查工具类，检查权限、Activity、Service是否正常声明。
 *
 */
public class ComponentChecker {

    public static boolean checkAdComponents(Context context) {
        try {

            // The order is permissions, then the three activities, then the service. Because &&
            // short-circuits, a later class is never loaded once an earlier check fails.
            if (checkPermissions(context)
                    && checkActivities(context, Class.forName(CustomPkgConstants.getADActivityName()))
                    && checkActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                    && checkActivities(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
                    && checkServices(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()))) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            // A ClassNotFoundException from Class.forName, when a named component class is absent,
            // ends up here as a false result.
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 222), e);
            return false;
        }
    }

    public static boolean checkPermissions(Context context) {
        String[] permissions = {};
        // 依次检查所需权限是否已授予
        for (int i = 0; i < 2; i++) {
            // Exceptions are caught inside each iteration and turned into false. The method
            // returns true only when every iteration finishes without a denial or an exception.
            try {
                String p = permissions[i];
                // checkCallingOrSelfPermission passes if either the current IPC caller or this app
                // itself holds the permission.
                if (context.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_DENIED) {
                    GDTLogger.e(String.format(StringDecryptKt.decryptString(new byte[]{},
                            9), p));
                    return false;
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{},
                        178), e);
                return false;
            }
        }
        return true;
    }

    public static boolean checkActivities(Context context, Class<?>... activities) {
        try {

            for (Class<?> activity : activities) {
                Intent i = new Intent();
                i.setClass(context, activity);
                // With an explicit component set through setClass, resolveActivity returns null
                // when that activity is not declared in the manifest. An empty varargs array skips
                // the loop and yields true.
                if (context.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{},
                            83), activity.getName()));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 31), e);
            return false;
        }
    }

    public static boolean checkServices(Context context, Class<?>... services) {
        try {

            for (Class<?> service : services) {

                Intent i = new Intent();
                i.setClass(context, service);
                // This mirrors checkActivities but uses resolveService, so an undeclared service
                // makes the check fail and logs its class name.
                if (context.getPackageManager().resolveService(i, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecryptKt.decryptString(new byte[]{},
                            77), service.getName()));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[]{},
                    253), e);
            return false;
        }
    }
}
