/*
 * Wraps a delegate ad object that the factory builds from the stored setting and listener, and
 * forwards page URLs to it. The constructor keeps both values and then starts the load. onAdLoaded
 * and onError both open readyLatch. loadUrl either forwards the URL at once, or starts a thread
 * that waits on that latch before forwarding it or reporting error 2001.
 */
package com.qq.e.ads.hybrid;

import app.util.codec.StringDecryptKt;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD<HADI> implements HADI {

	public HybridADSetting setting;
	public HybridADListener listener;

	/**
	 * @param context
	 *            应用上下文
	 * @param setting
	 *            HybridADSetting
	 * @param listener
	 *            广告事件监听器
	 **/
	public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
		// createAd reads these fields, so they are assigned before the load call starts.
		this.setting = setting;
		this.listener = listener;
		loadAdWithPosId(context, StringDecryptKt.decryptString(new byte[]{}, 22)); //$NON-NLS-1$
	}

	@Override
	public HADI createAd(Context context, POFactory factory, String appId, String zoneId, String token) {
		return factory.getHybridAD(setting, listener);
	}

	@Override
	public void onAdLoaded(HADI ad) {
		// Releases any thread waiting in loadUrl.
		readyLatch.countDown();
	}

	@Override
	public void onError(int code) {
		if (listener != null) {
			listener.onError(AdErrorConvertor.formatErrorCode(code));
		}
		// Opening the latch on failure too lets a waiting loadUrl thread wake at once instead of
		// waiting out its full timeout.
		readyLatch.countDown();
	}

	/**
	 * 指定需要加载的页面 URL
	 * 
	 * @param url
	 */
	@Override
	public void loadUrl(final String url) {
		if (!isReady()) {
			return;
		}
		if (isLoaded()) {
			if (ad != null) {
				ad.loadUrl(url);
			} else {
				logError(StringDecryptKt.decryptString(new byte[]{}, 126)); //$NON-NLS-1$
			}
		} else {
			// Wait in the background until the delegate is created, then load the URL
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Waits at most 30 seconds. The boolean result of await is ignored, so the
						// state check below decides between loading and reporting the error.
						readyLatch.await(30L, TimeUnit.SECONDS);
						if (isLoaded() && ad != null) {
							ad.loadUrl(url);
						} else {
							GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 14)); //$NON-NLS-1$
							dispatchError(2001);
						}

					} catch (InterruptedException ie) {
						GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 180)); //$NON-NLS-1$
						dispatchError(2001);
					}

				}
			}).start();
		}

	}

	/**
	 * Has a count of one, so the first onAdLoaded or onError call opens it for good, and later
	 * countDown calls change nothing.
	 */
	public CountDownLatch readyLatch = new CountDownLatch(1);

}
