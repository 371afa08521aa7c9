/*
 * Manages one ad slot identified by a slot id. On creation the slot registers itself with
 * AdManager2. load asks the manager for an ad id and can bind at most one AdData renderer. showAd
 * or showWithKey then hands that renderer to AppContext for display in an AdContext. Lifecycle
 * events go to an optional AdSlotCallback. The usual order is create, set bounds, setCallback,
 * load, then show once isReady holds. close or destroy unregisters the slot and drops the renderer
 * and callback. The shown, closed, destroyed and loading flags stop repeated actions.
 */
package ad.bridge;

import static app.util.codec.StringDecryptKt.decryptString;

import app.util.LogUtils;
import ads.view.AdDataBase;

import com.u.boh.StringDecoder;
import com.talmetec.bridge.NativeBridge;

/**
 * 广告槽位，负责生命周期与回调转发。
 */
public class AdSlot2 {
	public interface AdSlotCallback {
		void onResult(AdResult state);
		void onRefresh();
		void onClose();
		void onShow();
		void onLoaded();
		void onError(AdResult state);
		void onReady();
		void onHide();

		void onLoadFinished(boolean hasBid);
	}

	/**
	 * This is the only bound renderer. bindRenderer sets it only while it is null, and destroy
	 * clears it.
	 */
	private AdData renderer = null;
	public String slotId = "";
	private AdSlotCallback callback = null;
	private int posX;
	private int posY;
	private int width;
	private int height;
	/**
	 * Stays -1 until load runs; load treats any negative value as a failure code.
	 */
	private int adId = -1;
	private boolean shown = false;
	private boolean closed = false;
	private boolean destroyed = false;
	private int adType;
	/**
	 * The first attachRenderer call sets this and nothing in this class clears it, so
	 * attachRenderer acts at most once per slot.
	 */
	private boolean loading = false;

	private AdSlot2() {

	}

	public static AdSlot2 create(String slot_id) {
		AdSlot2 slot = new AdSlot2(slot_id);
                return slot;
	}

	private AdSlot2(String slot_id) {
		this.slotId = slot_id;
		AdManager2.getInstance().addRender(this);
	}

	/**
	 * Unregisters the slot, resets the renderer's bind state to 0 and drops the renderer and
	 * callback, so later notify calls reach no callback. It does not set destroyed.
	 */
	public void destroy() {
		AdManager2.getInstance().removeRender(this);
		if(renderer !=null) {
			renderer.setBindState(0);
		}
		renderer = null;
		callback = null;
	}

	public void setBoundsWithType(int pos_x, int pos_y, int pos_width, int pos_height, int type) {
		this.posX = pos_x;
		this.posY = pos_y;
		this.width = pos_width;
		this.height = pos_height;
		this.adType = type;
	}

	public void setCallback(AdSlotCallback callback) {
		this.callback = callback;
	}

	public void attachRenderer(AdData renderer) {
		if(loading) {
			return;
		}
		loading = true;
		// A renderer that is already bound is kept, and onLoadFinished still reports true in that
		// case.
		if(renderer !=null&& this.renderer==null){
			bindRenderer(renderer);
			if (callback != null) {
				this.callback.onLoaded();
			}
		}

		if(callback!=null){
			callback.onLoadFinished(this.renderer!=null);
		}

	}

	public boolean isReady() {
		if(renderer !=null&&renderer.getStatus()< AdData.STATUS_INVALID){
			return true;
		}
		return false;
	}


	public AdData getRenderer() {
		return this.renderer;
	}

	/**
	 * Returns early once markDestroyed has run. It needs a renderer whose status is below
	 * STATUS_INVALID and a non-null context. The stored bounds go into renderer extras as decimal
	 * strings, so posX 120 becomes "120", and then AppContext attaches the ad.
	 */
	public void showAd(AdContext context) {
		if(destroyed){
			return;
		}
		// 展示
		if(renderer !=null&&renderer.getStatus()< AdData.STATUS_INVALID){
			if(context==null){
				LogUtils.logDebug(decryptString(new byte[]{}, 97), decryptString(new byte[]{}, 206));
				return;
			}
			shown = true;
			renderer.putExtra(decryptString(new byte[]{}, 31), posX + "");
			renderer.putExtra(decryptString(new byte[]{}, 9), posY + "");
			renderer.putExtra(decryptString(new byte[]{}, 237), width + "");
			renderer.putExtra(decryptString(new byte[]{}, 107), height + "");
			AppContext.getInstance().attachAd(renderer, context);
		}else{
			LogUtils.logDebug(decryptString(new byte[]{}, 13), decryptString(new byte[]{}, 142));
		}
	}

	/**
	 * Works like showAd, except the renderer's slot id is first overwritten with slotKey.
	 */
	public void showWithKey(String slotKey, AdContext context) {
		if(destroyed){
			return;
		}
		// 展示
		if(renderer !=null&&renderer.getStatus()< AdData.STATUS_INVALID){
			if(context==null){
				LogUtils.logDebug(decryptString(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 108));
				return;
			}
			shown = true;
			renderer.setSlotId(slotKey);
			renderer.putExtra(decryptString(new byte[]{}, 80), posX + "");
			renderer.putExtra(decryptString(new byte[]{}, 48), posY + "");
			renderer.putExtra(StringDecoder.decode(new byte[]{}, 178), width + "");
			renderer.putExtra(decryptString(new byte[]{}, 210), height + "");
			AppContext.getInstance().attachAd(renderer, context);
		}else{
			LogUtils.logDebug(decryptString(new byte[]{}, 169), decryptString(new byte[]{}, 189));
		}
	}

	public int getAdId() {
		return adId;
	}

	public void notifyShow() {
		if(callback !=null){
			callback.onShow();
		}
	}

	public void checkClose() {
		LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 49), decryptString(new byte[]{}, 43) + shown + StringDecoder.decode(new byte[]{}, 43) + closed);
		// closeAD fires at most once, and only after a show call has succeeded.
		if(shown&&!closed){
			closed = true;
			AdManager2.getInstance().closeAD(this);
		}
	}

	/**
	 * onClose runs before dispose because destroy clears the callback.
	 */
	public void close() {
		if(callback !=null){
			callback.onClose();
		}
		dispose();
	}

	public void onHidden() {
		if(callback !=null){
			callback.onHide();
		}
	}

	/**
	 * 获取广告渲染信息
	 * @return 广告渲染信息
	 */
	public AdDataBase getRenderInfo() {
		// Passes the current renderer, which is null before binding and after destroy.
		return AppContext.getInstance().createDataBase(renderer);
	}

	/**
	 * Ignored when a renderer is already bound. The slot key comes from getSlotKey, and bind state
	 * 1 marks the renderer as taken until destroy resets it to 0.
	 */
	public void bindRenderer(AdData renderer_in) {
		if(renderer==null) {
			this.renderer = renderer_in;
			renderer.setSlotKey(getSlotKey());
			renderer.setSlotId(slotId);
			renderer.setBindState(1);
		}
	}

	public void dispose() {
		destroy();
	}

	public void setBounds(int pos_x, int pos_y, int pos_width, int pos_height) {
		this.posX = pos_x;
		this.posY = pos_y;
		this.width = pos_width;
		this.height = pos_height;
	}


	/**
	 * Both branches look up a renderer by a key built from the slot id, bounds and type. Bounds
	 * and type must therefore be set before load for the key to match.
	 */
	public void load() {
		adId = AdManager2.getInstance().loadAD(this.slotId);
		if(adId<0){
			String renderKey = NativeBridge.TARxnrJtvhrlJGZZpNl(slotId, width, height, posX, posY, adType);
			AdData renderer = AppContext.getInstance().getAdByKey(renderKey);
			// A cached renderer whose load state is not 1 is attached instead of reporting the
			// failure.
			if(renderer!=null){
				if(renderer.getLoadState()!= 1){
					attachRenderer(renderer);
					return;
				}
			}

			AdResult state;
			// Codes -1 to -5 map to fixed results. Any other negative code, such as -7, becomes a
			// result whose type is "-7".
			if (adId==-1) {
				state = new AdResult(decryptString(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 61), "", "");
			} else if (adId==-2) {
				state = new AdResult(decryptString(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 221), "", "");
			} else if (adId==-3) {
				state = new AdResult(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 86), "", "");
			} else if (adId==-4) {
				state = new AdResult(StringDecoder.decode(new byte[]{}, 31), decryptString(new byte[]{}, 47), "", "");
			} else if (adId==-5) {
				state = new AdResult(decryptString(new byte[]{}, 145), decryptString(new byte[]{}, 229), "", "");
			} else {
				state = new AdResult(adId+"", "", "", "");
			}
			if (callback != null) {
				callback.onError(state);
				callback.onLoadFinished(false);
			}
		}else{
			String renderKey = NativeBridge.TARxnrJtvhrlJGZZpNl(slotId, width, height, posX, posY, adType);
			AdData renderer = AppContext.getInstance().getAdByKey(renderKey);
			if(renderer!=null){
				// A cached renderer whose load state is not 1 ends the call with no callback;
				// otherwise onReady fires.
				if(renderer.getLoadState()!= 1){
					return;
				}
			}
			if(callback !=null){
				callback.onReady();
			}
        }
	}

	public boolean isShown() {
		return shown;
	}

	/**
	 * Sets the flag that makes both show methods return early. The argument must be non-null
	 * because onStop is called on it directly.
	 */
	public void markDestroyed(ReportCallback callback) {
		destroyed = true;
		callback.onStop();
	}

	public void notifyResult(AdResult state) {
		if(callback !=null){
			callback.onResult(state);
		}
	}

	public void notifyError(AdResult state) {
		if(callback !=null){
			callback.onError(state);
		}
	}

	public String getSlotKey() {
		return NativeBridge.JsHENowEp(slotId);
	}

	public void notifyRefresh() {
		if(callback !=null){
			callback.onRefresh();
		}
	}

	public String getSlotId() {
		return this.slotId;
	}

	/**
	 * Works like attachRenderer, but without the loading guard and without onLoadFinished.
	 */
	public void attachRendererIfAbsent(AdData renderer) {
		if(renderer !=null&& this.renderer==null){
			bindRenderer(renderer);
			if (callback != null) {
				this.callback.onLoaded();
			}
		}
	}
}
