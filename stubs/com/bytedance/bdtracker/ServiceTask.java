// Stand-in for the ByteDance AppLog SDK's ServiceTask: binds a vendor's id service, converts its binder
// to the service interface, asks it once and unbinds; execute() waits for the answer (null when the
// service can't be bound or does not answer in time).
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceTask<S, R> implements ServiceConnection {
    private static final long TIMEOUT_SECONDS = 3;

    /** Turns the bound binder into the service and reads the answer; readers write either method. */
    public interface Converter<S, R> {
        S asInterface(IBinder binder);

        default R call(S service) throws RemoteException {
            return readIdAndLimit(service);
        }

        default R readIdAndLimit(S service) throws RemoteException {
            return null;
        }
    }

    /** The same converter under its other name. */
    public interface Callback<S, R> extends Converter<S, R> {
    }

    private final Context context;
    private final Intent intent;
    private final Converter<S, R> converter;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile R result;

    public ServiceTask(Context context, Intent intent, Converter<S, R> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    /** Binds the service and waits for its answer. */
    public R execute() {
        try {
            if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                answered.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                context.unbindService(this);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // the service is not there or may not be bound: the result stays null
        }
        return result;
    }

    public void run() {
        execute();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            result = converter.call(converter.asInterface(binder));
        } catch (RemoteException | RuntimeException ignored) {
            // the service failed to answer: the result stays null
        } finally {
            answered.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        answered.countDown();
    }
}
