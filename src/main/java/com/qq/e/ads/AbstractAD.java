/*
 * Loads an ad object of type T in steps. The public entry points check the context and ids,
 * startLoad checks that the SDK is initialized, and fetchAd gets a factory on the SDK executor.
 * The ad itself is then built on the main thread through the subclass's createAd. Outcomes reach
 * subclasses through onAdLoaded or dispatchError, and dispatchError makes onError run on the main
 * thread. The status flags are volatile because worker and main threads write them while callers
 * read them.
 */
package com.qq.e.ads;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.ads.comm.ComponentChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply createAd to build the concrete ad and receive results through onAdLoaded and
 * onError.
 */
public abstract class AbstractAD<T> {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set true once a fetch attempt finishes, including failed ones, so it marks completion rather
   * than success.
   */
  public volatile boolean loaded = false;
  public volatile boolean loadRequested;
  public volatile boolean fetching = false;
  public T ad;

  /**
   * Static, so the start-time capture in isLoaded happens at most once per process across all
   * instances.
   */
  public static final AtomicBoolean firstLoad = new AtomicBoolean(true);
  /**
   * Stays -1 until captured; reportDuration skips reporting while it is not positive.
   */
  public volatile long startTime = -1L;

  public abstract T createAd(Context context, POFactory poFactory, String appId, String posId, String extraId);

  public abstract void onAdLoaded(T ad);

  public abstract void onError(int errorCode);

  public final void loadAdWithPosId(Context context, String posId) {
    if (context == null || TextUtils.isEmpty(posId)) {
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 71));
      dispatchError(2001);
      return;
    }
    // An empty extra id stands for "none" when only a position id is given.
    startLoad(context, posId, "");
  }

  /**
   * Polling this before completion is what can start the duration timer.
   */
  public final boolean isLoaded() {
    if (this.loaded) {
      return true;
    }
    // Only the first ad instance records the load start time
    if (firstLoad.compareAndSet(true, false)) {
      this.startTime = SystemClock.elapsedRealtime();
    }
    return this.loaded;
  }

  public final void fetchAd(final Context context, final String appId, final String posId, final String extraId) {
    if (!ComponentChecker.checkAdComponents(context)) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 49));
      dispatchError(4002);
      return;
    }
    // Set before the background work runs, so isReady turns true as soon as the component check
    // passes.
    this.fetching = true;
    SdkManager.executor.execute(new Runnable() {

      public void run() {
        try {
          // Looking up the factory may be slow or may throw, so it runs off the main thread.
          final POFactory poFactory = SdkManager.getInstance().getFactoryProvider().getPOFactory();
          // createAd and the callbacks run on the main thread, since ad objects are built there.
          AbstractAD.getMainHandler(AbstractAD.this).post(new Runnable() {

            public void run() {
              try {
                if (poFactory != null) {
                  AbstractAD abstractAD = AbstractAD.this;
                  abstractAD.ad = abstractAD.createAd(context, poFactory, appId, posId, extraId);
                  // Marked loaded before the null check, so a null ad still ends the attempt.
                  AbstractAD.setLoaded(AbstractAD.this, true);
                  if (AbstractAD.this.ad == null) {
                    AbstractAD.this.dispatchError(200103);
                    return;
                  }
                  // Example: a start time of 1000 ms and a current time of 1450 ms record 450.
                  AbstractAD.reportLoadDuration(AbstractAD.this);
                  AbstractAD.this.onAdLoaded(AbstractAD.this.ad);
                  return;
                }
                AbstractAD.setLoaded(AbstractAD.this, true);
                AbstractAD.this.dispatchError(200102);
              } catch (Throwable throwable) {
                GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 151), throwable);
                AbstractAD.setLoaded(AbstractAD.this, true);
                AbstractAD.this.dispatchError(2001);
              }
            }
          });
        } catch (Throwable throwable) {
          GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 121), throwable);
          AbstractAD.setLoaded(AbstractAD.this, true);
          AbstractAD.this.dispatchError(200102);
        }
      }
    });
  }

  public final void startLoad(Context context, String posId, String extraId) {
    // Recorded even if initialization fails, so isReady still needs fetching as well.
    this.loadRequested = true;
    if (SdkManager.getInstance().isInitialized()) {
      fetchAd(context, SdkManager.getInstance().getAppId(), posId, extraId);
    } else {
      dispatchError(2003);
    }
  }

  public final void loadAdWithIds(Context context, String posId, String extraId) {
    if (context == null || TextUtils.isEmpty(posId) || TextUtils.isEmpty(extraId)) {
      GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 134));
      dispatchError(2001);
      return;
    }
    startLoad(context, posId, extraId);
  }

  /**
   * Needs both startLoad and a passed component check in fetchAd.
   */
  public final boolean isReady() {
    return this.loadRequested && this.fetching;
  }

  public static Handler getMainHandler(AbstractAD target) {
    return target.mainHandler;
  }

  public static void reportLoadDuration(AbstractAD target) {
    target.reportDuration();
  }

  public final void logError(String message) {
    GDTLogger.e(getClass().getSimpleName() + StringDecryptKt.decryptString(new byte[]{}, 162) + message + StringDecoder.decode(new byte[]{}, 245));
  }

  public final void reportDuration() {
    if (this.startTime > 0) {
      try {
        // The elapsed milliseconds go into global settings; a failure to store them is ignored.
        GlobalSetting.getSettings().putOpt(StringDecoder.decode(new byte[]{}, 130), SystemClock.elapsedRealtime() - this.startTime);
      } catch (Throwable ignored) {
      }
    }
  }

  class ErrorRunnable implements Runnable {
    final int errorCode;

    ErrorRunnable(int errorCode) {
      this.errorCode = errorCode;
    }

    public void run() {
      AbstractAD.this.onError(this.errorCode);
    }
  }

  /**
   * Calls onError directly on the main thread; from other threads it posts an ErrorRunnable to the
   * main handler.
   */
  public final void dispatchError(int errorCode) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(errorCode);
    } else {
      this.mainHandler.post(new ErrorRunnable(errorCode));
    }
  }

  /**
   * Returns the value it stores, so callers may use the assignment's result.
   */
  public static boolean setLoaded(AbstractAD target, boolean loaded) {
    target.loaded = loaded;
    return loaded;
  }
}
