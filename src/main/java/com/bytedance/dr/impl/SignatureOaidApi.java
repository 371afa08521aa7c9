/*
 * Gets an OAID from a remote service that must be given this app's identity. If a target package
 * is installed with a version code of at least 1, getOaid binds to a fixed component. It sends the
 * app's package name, a hex digest of its first signing certificate and one extra decoded string
 * in a raw binder transaction, then reads the OAID string back. When the package check fails and a
 * delegate was supplied, getName, getOaid and support all defer to that delegate instead.
 */
package com.bytedance.dr.impl;

import app.util.codec.StringDecryptKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ParamCallable;
import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.bdtracker.StringUtils;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IEventSink;
import com.u.boh.StringDecoder;

import java.security.MessageDigest;

public final class SignatureOaidApi implements OaidApi {
    /**
     * Fallback used whenever the installed check is false; it may be null, and then this class
     * always takes its own service path.
     */
    public final OaidApi delegate;
    // func() -> pkg-installed bool
    public ParamCallable<Boolean> installedCheck = new ParamCallable<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            // The package looked up is a decoded string; it is also passed to the error log when
            // the lookup throws.
            String targetPackage = StringDecoder.decode(new byte[]{}, 192);
            try {
                // args[0] must be a Context; a missing or wrong argument throws, is caught below
                // and gives false.
                Context context = (Context) args[0];
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, targetPackage, 0);
                long versionCode;
                if (null != packageInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // android 9.0
                        // 返回 versionCode + 基线 versionCode
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        // Below API 28 only the int versionCode field is available.
                        versionCode = packageInfo.versionCode;
                    }
                    IAppLogLogger def = LoggerImpl.global();
                    String versionMessage = StringDecoder.decode(new byte[]{}, 204);
                    def.debug(versionMessage + versionCode);

                    // Only a version code of 1 or more counts as installed. A package reporting 0
                    // falls through to false, just like a missing one.
                    if (versionCode >= 1) {
                        return true;
                    }
                } else {
                    IAppLogLogger global = LoggerImpl.global();
                    String missingMessage = StringDecryptKt.decryptString(new byte[]{}, 122);
                    global.warn(missingMessage);
                }
            } catch (Throwable th) {
                IAppLogLogger def = LoggerImpl.global();
                Object[] objArr = new Object[1];
                String errorMessage = StringDecryptKt.decryptString(new byte[]{}, 83);
                objArr[0] = targetPackage;
                def.error(1, errorMessage, th, objArr);
            }
            return false;
        }
    };

    public SignatureOaidApi(OaidApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        // The delegate's name is used only when a delegate exists and the check reports the
        // package as not installed; otherwise this provider's own name is returned.
        if (null != delegate && !installedCheck.get()) {
            return delegate.getName();
        }

        return StringDecryptKt.decryptString(new byte[]{}, 35);
    }

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        // Same delegate rule as getName: the service path below runs only when there is no
        // delegate or the package check passes.
        if (null != delegate && !installedCheck.get()) {
            return delegate.getOaid(context);
        }
        Intent intent = new Intent();
        // The explicit component plus the action select the remote service that ServiceTask binds
        // to.
        intent.setComponent(new ComponentName(StringDecryptKt.decryptString(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 39)));
        intent.setAction(StringDecoder.decode(new byte[]{}, 204));

        // The start time is taken before binding, so the elapsed time logged inside the callback
        // covers the bind and the digest computation.
        long startTime = System.currentTimeMillis();
        IAppLogLogger global = LoggerImpl.global();
        String startMessage = StringDecoder.decode(new byte[]{}, 223);
        Object[] objArr = new Object[0];
        global.debug(startMessage, objArr);
        // Whatever execute() returns is cast to String. When the service is null or the digest is
        // empty, the callback returns null, and the Result then carries a null oaid.
        String oaid = (String) new ServiceTask<>(context, intent, new ServiceTask.Callback<IEventSink, String>() {
            @Override
            public IEventSink asInterface(IBinder iBinder) {
                return IEventSink.EventSinkStub.asInterface(iBinder);
            }

            @Override
            public String call(IEventSink service) throws RemoteException {
                if (null != service) {
                    String signatureDigest = getSignatureDigest(context);
                    IAppLogLogger global = LoggerImpl.global();
                    String digestMessage = StringUtils.concat(StringDecoder.decode(new byte[]{}, 62), signatureDigest);
                    global.debug(digestMessage);

                    // Without a signature digest the remote call is skipped and null is returned.
                    if (!TextUtils.isEmpty(signatureDigest)) {
                        IAppLogLogger logger = LoggerImpl.global();
                        String elapsedMessage = StringUtils.newBuilder(StringDecryptKt.decryptString(new byte[]{}, 23))
                                .append(System.currentTimeMillis() - startTime).toString();
                        logger.debug(elapsedMessage);

                        String packageName = context.getPackageName();
                        String extraParam = StringDecryptKt.decryptString(new byte[]{}, 203);
                        // the remote call is made directly on the proxy's binder
                        IEventSink.EventSinkStub.EventSinkProxy proxy = (IEventSink.EventSinkStub.EventSinkProxy) service;
                        // The Parcels come from Parcel.obtain and are recycled in the finally
                        // block even if transact or readException throws.
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // Order matters. Parcel data is read back positionally, so the token
                            // and the three strings must stay in this sequence for the remote side
                            // to receive them as written.
                            data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 1));
                            data.writeString(packageName);
                            data.writeString(signatureDigest);
                            data.writeString(extraParam);
                            // Transaction code 1 with flag 0 is a synchronous call that blocks
                            // until the reply arrives.
                            proxy.remote.transact(1, data, reply, 0);
                            // Rethrows any exception the remote side wrote into the reply before
                            // the OAID string is read.
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).execute();

        Result result = new Result();
        result.oaid = oaid;
        return result;
    }

    @Override
    public boolean support(Context context) {
        if (null == context) {
            return false;
        }
        // Here the Context is passed to the check, unlike the no-argument get() calls in getName
        // and getOaid.
        Boolean installed = installedCheck.get(context);
        IAppLogLogger def = LoggerImpl.global();
        String supportMessage = StringDecoder.decode(new byte[]{}, 161);
        def.debug(supportMessage + installed);

        // When the package is not installed and a delegate exists, the delegate decides; with no
        // delegate the installed flag is returned as is.
        if (null != delegate && !installed) {
            IAppLogLogger global = LoggerImpl.global();
            String delegateMessage = StringUtils.newBuilder(StringDecoder.decode(new byte[]{}, 186)).append(delegate.support(context)).toString();
            global.debug(delegateMessage);
            return delegate.support(context);
        }
        return installed;
    }

    /**
     * Returns a lowercase hex digest of the app's first signing certificate, using an algorithm
     * named by a decoded string. It returns null when the package info, the signatures or the
     * digest cannot be obtained.
     */
    public final String getSignatureDigest(Context context) {
        Signature[] rawSignature = null;
        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (null != packageInfo) {
                rawSignature = packageInfo.signatures;
            }
        } catch (Throwable th) {
            IAppLogLogger def = LoggerImpl.global();
            String errorMessage = StringDecryptKt.decryptString(new byte[]{}, 5);
            Object[] objArr = new Object[0];
            def.error(1, errorMessage, th, objArr);
        }

        // Null or empty signatures leave nothing to hash, so getOaid will skip the remote call.
        if (null == rawSignature || rawSignature.length <= 0) {
            return null;
        }

        // Only the first signature is hashed; any further signers are ignored.
        byte[] raw = rawSignature[0].toByteArray();
        try {
            MessageDigest digester = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 161));
            if (null != digester) {
                byte[] digest = digester.digest(raw);
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 255 and OR-ing 0x100 always gives three hex digits, so each
                    // byte yields exactly two. For example, b = -1 gives 0x1ff, "1ff", then "ff";
                    // b = 10 gives 0x10a, "10a", then "0a", which keeps the leading zero.
                    hex.append(Integer.toHexString(0x100 | b & 255).substring(1, 3));
                }
                return hex.toString();
            }
        } catch (Throwable th) {
            IAppLogLogger def = LoggerImpl.global();
            String errorMessage = StringDecryptKt.decryptString(new byte[]{}, 178);
            Object[] objArr = new Object[0];
            def.error(1, errorMessage, th, objArr);
        }

        // Reached when getting the digest algorithm or computing the digest throws.
        return null;
    }
}
