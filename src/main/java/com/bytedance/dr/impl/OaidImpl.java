/*
 * Reads the OAID for devices where one of several known packages supplies it. support picks the
 * supplying package and stores it in oaidPackage; getOaid then tries, in order, a global system
 * setting (on API 24 and up), and otherwise binds to a service in oaidPackage through ServiceTask
 * with a BinderIdReader. The result carries the id, a limit flag and a version, taken from a fixed
 * constant for the settings path or from the package's versionCode for the service path.
 * isSupported is a static check over three packages and does not set oaidPackage.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ParamCallable;
import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.OaidApi;
import com.u.boh.StringDecoder;

public final class OaidImpl
    implements OaidApi {
    /**
     * Reads params[0] as the Context, so it must be invoked with the context first; true if any of
     * three packages is installed, checked left to right with short-circuiting.
     */
    public static final ParamCallable<Boolean> existsChecker =
        new ParamCallable<Boolean>() {
            @Override
            public Boolean call(Object[] params) {
                final Context context = (Context) params[0];
                return (
                    PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 29))
                        ||
                        PackageUtils.isPackageInstalled(context, StringDecryptKt.decrypt(new byte[]{}, 171))
                ) ||
                    PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 188));

            }
        };
    /**
     * Adds a version number to the base result; it stays 0 when no source is found.
     */
    public static class OaidInfo
        extends OaidResult {
        public long version = 0;
    }

    /**
     * Set by support; while it is null or empty, getOaid skips the service path.
     */
    public String oaidPackage;

    @Override
    @Nullable
    @WorkerThread
    public OaidResult getOaid(@NonNull Context context)  {
        OaidInfo result = new OaidInfo();
        // 0x18 is API level 24; below it only the service path is tried.
        if (Build.VERSION.SDK_INT >= 0x18) {
            try {
                String id =
                    Settings.Global.getString(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, 185));
                String valueOfLimit =
                    Settings.Global.getString(
                        context.getContentResolver(),
                        StringDecryptKt.decrypt(new byte[]{}, 10)
                    );
                // An empty or missing setting falls through to the service path; any exception
                // here is logged and also falls through.
                if (!TextUtils.isEmpty(id)) {
                    result.oaid = id;
                    result.limited = Boolean.parseBoolean(valueOfLimit);
                    // The settings path reports this fixed constant as the version rather than a
                    // package version code.
                    result.version = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                LoggerImpl
                    .global()
                    .error(1, StringDecoder.decode(new byte[]{}, 84), e);
            }

        }

        Pair<String, Boolean> out = null;
        // Needs support to have run first so oaidPackage names the package to bind to.
        if (!TextUtils.isEmpty(this.oaidPackage)) {
            Intent intent = new Intent(StringDecryptKt.decrypt(new byte[]{}, 162))
                .setPackage(this.oaidPackage);
            ServiceTask<?, Pair<String, Boolean>> task =
                new ServiceTask<>(context, intent, new BinderIdReader(this));

            out = task.execute();
        }

        // A null from the service task returns the result with oaid unset and version 0.
        if (out != null) {
            result.oaid = out.first;
            result.limited = out.second;
            long versionCode = 0;

            try {
                // versionCode stays 0 if the package info is null or the lookup throws, so a
                // missing package does not discard the id already read.
                PackageInfo info = PackageUtils.getPackageInfo(context, oaidPackage, 0);
                if (null != info) {
                    versionCode = info.versionCode;
                }
            } catch (Throwable e) {
                LoggerImpl
                    .global()
                    .error(1, StringDecryptKt.decrypt(new byte[]{}, 19), e);
            }

            result.version = versionCode;
            return result;
        } else {
            return result;
        }
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }

        // First match wins: the first two packages map to fixed values for oaidPackage and report
        // support outright.
        if (PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 171))) {
            this.oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 4);
        } else if (PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 225))) {
            this.oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 155);
        } else {
            // The third candidate is stored in oaidPackage before the install check, so the field
            // keeps it even when this returns false.
            return PackageUtils.isPackageInstalled(
                context,
                oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 251)
            );
        }

        return true;
    }

    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }

        // Uses existsChecker only, leaving oaidPackage unchanged.
        return existsChecker.invoke(context);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 211);
    }

}
