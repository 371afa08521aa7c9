/*
 * Loads and shows rewarded video ads for ad requests, tracking the ads that have been loaded but
 * not yet shown, and the requests waiting behind them, by request id. loadAd either starts a load
 * through loadRewardVideo or queues the request when an ad for the same placement is already
 * loaded. The SDK listener created per load reports load, caching, bidding, exposure, reward and
 * close events back to the request. showAd sets the current slot and reward flag that the
 * show-time callbacks read. When an ad closes or fails to load, the first queued request is loaded
 * next.
 */
package app.ads.nativead;

import app.util.LogUtils;
import ad.bridge.AppContext;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bridemex.device.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BidResultReporter, whose reportWin and reportLoss receive the loaded-ad map together
 * with a request.
 */
public class RewardVideoManager extends BidResultReporter {

   /**
    * Reset by showAd and set by onReward, onVideoComplete or a matching onError message; onADClose
    * reads it to choose between reward and failure.
    */
   private boolean rewarded = false;
   /**
    * Maps request id to its loaded ad; an entry is added just before loading and removed when the
    * ad is shown or fails to load.
    */
   private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
   /**
    * Maps request id to a request deferred by loadAd; entries leave in index order, one for each
    * close or load error.
    */
   private final SparseArray<AdRequest> waitingSlots = new SparseArray<>();
   /**
    * The request being shown; show-time callbacks report to it, not to the request captured at
    * load time.
    */
   public AdRequest currentSlot;

   // Returns the value of the first String field found on the ad object via reflection.
   private String extractAdId(RewardVideoAD adVideo) {
      String message;
      String tag;
      try {
         Class adClass = adVideo.getClass();
         Field[] fields = adClass.getDeclaredFields();
         int count = fields.length;

         for(int i = 0; i < count; ++i) {
            Field field = fields[i];
            // Looks the field up again by name on the same class, so NoSuchFieldException is not
            // expected here in practice.
            Field declaredField = adClass.getDeclaredField(field.getName());
            declaredField.setAccessible(true);
            Object value = declaredField.get(adVideo);
            if (value instanceof String) {
               String result = (String)value;
               return result;
            }
         }

         // Reached when the class declares no String field, or none of them holds a non-null
         // value, since instanceof is false for null.
         return null;
      } catch (NoSuchFieldException e) {
         message = StringDecryptKt.decryptString(new byte[0], 242) + e.getMessage();
         tag = StringDecryptKt.decryptString(new byte[0], 177);
      } catch (IllegalAccessException e) {
         message = StringDecoder.decode(new byte[0], 47) + e.getMessage();
         tag = StringDecoder.decode(new byte[0], 99);
      }

      LogUtils.logDebug(tag, message);
      return null;
   }

   /**
    * Builds one RewardVideoAD per request with a listener bound to that request, attaches
    * server-side verification data, registers the ad under the request id, then starts loading.
    */
   private void loadRewardVideo(AdRequest request) {
      if (request != null) {
         request.prepare();
      }

      RewardVideoAD ad = new RewardVideoAD(AppContext.getInstance().getApplication(), request.getPosId(), new RewardVideoADListener() {
         public void onADClick() {
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 27), StringDecryptKt.decryptString(new byte[0], 106));
            AdRequest slot = RewardVideoManager.this.currentSlot;
            if (slot != null) {
               slot.notifyClick();
            }

         }

         @Override
         public void onADClose() {
            // Concatenation dereferences currentSlot directly, so this callback depends on showAd
            // having set it first.
            String message = StringDecoder.decode(new byte[0], 247) + RewardVideoManager.this.currentSlot.getSlotId() + StringDecoder.decode(new byte[0], 90) + RewardVideoManager.this.rewarded;
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 174), message);
            // A close counts as a reward only if onReward, onVideoComplete or the special onError
            // case set the flag during this showing; otherwise the slot is failed and a toast is
            // shown.
            if (RewardVideoManager.this.rewarded) {
               AdRequest rewardSlot = RewardVideoManager.this.currentSlot;
               if (rewardSlot != null) {
                  rewardSlot.notifyReward();
               }
            } else {
               AdRequest failSlot = RewardVideoManager.this.currentSlot;
               if (failSlot != null) {
                  failSlot.notifyFail("", StringDecryptKt.decryptString(new byte[0], 23));
               }

               Toast.makeText(AppContext.getInstance().getApplication(), StringDecoder.decode(new byte[0], 106), Toast.LENGTH_SHORT).show();
            }

            AdRequest closeSlot = RewardVideoManager.this.currentSlot;
            if (closeSlot != null) {
               closeSlot.notifyClose();
            }

            // Closing frees the placement, so the earliest queued request (index 0) is removed and
            // loaded; it goes through loadAd again and may be queued once more.
            if (RewardVideoManager.this.waitingSlots.size() > 0) {
               AdRequest next = (AdRequest)RewardVideoManager.this.waitingSlots.valueAt(0);
               RewardVideoManager.this.waitingSlots.remove(next.getId());
               RewardVideoManager.this.loadAd(next);
            }

         }

         @Override
         public void onADExpose() {
            String message = StringDecryptKt.decryptString(new byte[0], 236) + RewardVideoManager.this.currentSlot.getSlotId();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 37), message);
            AdRequest slot = RewardVideoManager.this.currentSlot;
            if (slot != null) {
               slot.notifyExpose();
               StatsUploader.flushRecords(RewardVideoManager.this.currentSlot);
            }

         }

         public void onADLoad() {
            String message = StringDecryptKt.decryptString(new byte[0], 106) + request.getSlotId();
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 222), message);
            RewardVideoAD loadedAd = (RewardVideoAD)RewardVideoManager.this.loadedAds.get(request.getId());
            // The lookup key is decoded separately from the key read on the next line; the value
            // is copied only when the first key holds a non-empty string.
            if (loadedAd != null && loadedAd.getExtraInfo() != null && !TextUtils.isEmpty((String)loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[0], 225)))) {
               String extraValue = (String)loadedAd.getExtraInfo().get(StringDecryptKt.decryptString(new byte[0], 58));
               request.putExtra(StringDecryptKt.decryptString(new byte[0], 78), extraValue);
            }

            // Marks the request loaded before the null check, so a missing ad results in both
            // markLoaded and fail.
            request.markLoaded();
            if (loadedAd != null) {
               String apkInfoUrl = loadedAd.getApkInfoUrl();
               String urlMessage = StringDecoder.decode(new byte[0], 107) + apkInfoUrl;
               LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[0], 53), urlMessage);
               // Bidding requests record the SDK's eCPM as the price, while others record the
               // request's fixed base price.
               if (request.isBidding()) {
                  StatsUploader.recordEvent(request, apkInfoUrl, "" + loadedAd.getECPM());
               } else {
                  StatsUploader.recordEvent(request, apkInfoUrl, "" + request.getBasePrice());
               }
            } else {
               request.fail("", StringDecoder.decode(new byte[0], 116));
            }

         }

         @Override
         public void onADShow() {
            String message = StringDecoder.decode(new byte[0], 98) + request.getSlotId();
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 205), message);
         }

         public void onError(AdError error) {
            String message = StringDecryptKt.decryptString(new byte[0], 140) + error.getErrorMsg();
            LogUtils.logDebug(StringDecoder.decode(new byte[0], 8), message);
            // Since && binds tighter than ||, the branch runs for codes 4014 or 4015, or when this
            // request is the current slot with bid type A or B. For example, code 5000 on the
            // shown slot with BID_TYPE_A enters; code 5000 on a request that is only loading does
            // not.
            if (error.getErrorCode() == 4015 || error.getErrorCode() == 4014 || request == RewardVideoManager.this.currentSlot && (request.getBidType() == AdRequest.BID_TYPE_A || request.getBidType() == AdRequest.BID_TYPE_B)) {
               // A message containing the decoded text is treated as a reward and reports nothing,
               // so the later close notifies a reward.
               if (error.getErrorMsg().contains(StringDecryptKt.decryptString(new byte[0], 218))) {
                  RewardVideoManager.this.rewarded = true;
                  return;
               }

               AdRequest slot = RewardVideoManager.this.currentSlot;
               if (slot != null) {
                  slot.notifyFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
               }

               return;
            }

            // Load failure path: the request fails, its ad is dropped from the map, and the next
            // queued request is started, the same as after a close.
            request.fail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            RewardVideoManager.this.loadedAds.remove(request.getId());
            if (RewardVideoManager.this.waitingSlots.size() > 0) {
               AdRequest next = (AdRequest)RewardVideoManager.this.waitingSlots.valueAt(0);
               RewardVideoManager.this.waitingSlots.remove(next.getId());
               RewardVideoManager.this.loadAd(next);
            }

         }

         public void onReward(Map<String, Object> rewardInfo) {
            RewardVideoManager.this.rewarded = true;
            String message = StringDecryptKt.decryptString(new byte[0], 121) + rewardInfo.toString() + StringDecoder.decode(new byte[0], 186) + RewardVideoManager.this.currentSlot.getSlotId();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 154), message);
            AdRequest slot = RewardVideoManager.this.currentSlot;
            if (slot != null) {
               slot.notifyRewardEarned();
            }

         }

         @Override
         public void onVideoCached() {
            String message = StringDecoder.decode(new byte[0], 242) + request.getSlotId();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 37), message);
            RewardVideoAD loadedAd = (RewardVideoAD)RewardVideoManager.this.loadedAds.get(request.getId());
            // Only bidding requests run the bid exchange; non-bidding ones are declared winners
            // once the video is cached.
            if (request.isBidding()) {
               if (loadedAd == null) {
                  request.fail("", StringDecoder.decode(new byte[0], 57));
               } else {
                  // The listener is set before sendBid so the win or loss result for this bid can
                  // reach it; a loss reports against the loaded-ad map.
                  request.setBiddingListener(new AdRequest.BiddingListener() {
                     @Override
                     public void onFail() {
                        LogUtils.debugTraced(StringDecoder.decode(new byte[0], 7), StringDecoder.decode(new byte[0], 141));
                        RewardVideoManager.this.reportLoss(RewardVideoManager.this.loadedAds, request);
                     }

                     @Override
                     public void onWin() {
                        LogUtils.debugTraced(StringDecoder.decode(new byte[0], 246), StringDecoder.decode(new byte[0], 197));
                        request.notifyWin();
                     }
                  });
                  // An eCPM of -1 fails the request rather than sending a bid.
                  if (loadedAd.getECPM() == -1) {
                     request.fail("", StringDecoder.decode(new byte[0], 16));
                  } else {
                     request.sendBid(loadedAd.getECPM());
                  }
               }
            } else {
               request.notifyWin();
            }

         }

         @Override
         public void onVideoComplete() {
            String message = StringDecoder.decode(new byte[0], 117) + RewardVideoManager.this.currentSlot.getSlotId();
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 98), message);
            // Reaching the end of the video also grants the reward, even without onReward.
            RewardVideoManager.this.rewarded = true;
         }
      });
      // Custom data carries the user id and extra data for server-side verification.
      JSONObject customData = new JSONObject();
      String key = StringDecoder.decode(new byte[0], 150);

      // The labeled blocks ensure that if adding the user id fails, extra data is skipped. Either
      // failure prints its stack trace once, and when both puts succeed the block is left without
      // printing.
      done: {
         JSONException failure;
         failed: {
            try {
               customData.put(key, request.getUserId());
            } catch (JSONException e) {
               failure = e;
               break failed;
            }

            key = StringDecryptKt.decryptString(new byte[0], 104);

            try {
               customData.put(key, request.getExtraData());
               break done;
            } catch (JSONException e) {
               failure = e;
            }
         }

         JSONException error = failure;
         error.printStackTrace();
      }

      // Any Throwable from building or applying the options is logged as a warning, and loading
      // continues without them.
      try {
         ad.setServerSideVerificationOptions((new ServerSideVerificationOptions.Builder()).setUserId(DeviceInfo.loadOrCreateSecret()).setCustomData(customData.toString()).build());
      } catch (Throwable e) {
         LogUtils.warn(StringDecryptKt.decryptString(new byte[0], 216), StringDecoder.decode(new byte[0], 232));
      }

      String message = StringDecoder.decode(new byte[0], 144) + request.getSlotId();
      LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 250), message);
      // Registered before loadAD so callbacks such as onADLoad and onVideoCached find the ad under
      // the request id.
      this.loadedAds.put(request.getId(), ad);
      ad.loadAD();
   }

   /**
    * Entry point for loading. With no loaded ads it loads directly; otherwise it compares the
    * request's position id with each loaded ad's reflected id.
    */
   public void loadAd(AdRequest request) {
      String message = StringDecryptKt.decryptString(new byte[0], 165) + request.getSlotId();
      LogUtils.logDebug(StringDecoder.decode(new byte[0], 32), message);
      if (this.loadedAds.size() >= 1) {
         // Requests whose placement is already loaded wait until that ad is closed or fails.
         boolean queued = false;
         int index = 0;

         while(true) {
            if (index >= this.loadedAds.size()) {
               break;
            }

            RewardVideoAD loadedAd = (RewardVideoAD)this.loadedAds.valueAt(index);
            // Several matches put the same request under the same key, so the request is queued
            // only once.
            if (request.getPosId().equals(this.extractAdId(loadedAd))) {
               LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 217), StringDecryptKt.decryptString(new byte[0], 34));
               queued = true;
               this.waitingSlots.put(request.getId(), request);
            }

            ++index;
         }

         // A queued request is loaded later, by onADClose or onError of another ad.
         if (queued) {
            return;
         }

         LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 178), StringDecryptKt.decryptString(new byte[0], 105));
      }

      this.loadRewardVideo(request);
   }

   /**
    * Reports a loss for a request that timed out, passing the loaded-ad map to the shared
    * reporter.
    */
   public void clearTimeOutAd(AdRequest request) {
      this.reportLoss(this.loadedAds, request);
   }

   /**
    * Shows the request's loaded ad if it exists, has not been shown, and an activity is available;
    * otherwise the request fails with a reason.
    */
   public void showAd(AdRequest request, AdContext context) {
      String message = StringDecryptKt.decryptString(new byte[0], 3) + request.getSlotId();
      LogUtils.logDebug(StringDecryptKt.decryptString(new byte[0], 49), message);
      // Cleared and replaced before any check, so a failed show still changes currentSlot for
      // later callbacks.
      this.rewarded = false;
      this.currentSlot = request;
      RewardVideoAD ad = (RewardVideoAD)this.loadedAds.get(request.getId());
      if (ad != null && !ad.hasShown() && context != null && context.getActivity() != null) {
         // Win is reported while the ad is still in the map, then the ad is removed before showAD,
         // so a same-placement request is no longer queued behind it.
         this.reportWin(this.loadedAds, request);
         this.loadedAds.remove(this.currentSlot.getId());
         ad.showAD(context.getActivity());
      } else {
         String reason;
         // Checks are made in the same order as the show condition, so the reason names the first
         // check that failed.
         if (ad == null) {
            reason = StringDecryptKt.decryptString(new byte[0], 76);
         } else if (ad.hasShown()) {
            reason = StringDecoder.decode(new byte[0], 20);
         } else if (context == null) {
            reason = StringDecoder.decode(new byte[0], 165);
         } else if (context.getActivity() == null) {
            reason = StringDecoder.decode(new byte[0], 179);
         } else {
            reason = StringDecoder.decode(new byte[0], 177);
         }

         request.notifyFail("", reason);
      }
   }
}
