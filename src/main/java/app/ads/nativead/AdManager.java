/*
 * Connects generic ad requests to concrete ad SDK objects for banners, interstitials, video
 * interstitials, reward videos, icons and native messages. Each load method builds an SDK ad for
 * the request's placement code and usually keeps it in a SparseArray keyed by the request id,
 * reporting load success or failure back to the request. The matching open method later looks up
 * the stored object by the same id, shows it and forwards show, click, reward, close and failure
 * events to the request. Banners are loaded and shown together in openBanner, and icons keep both
 * the SDK object and its view so that openIcon can attach the view and closeIcon can detach it.
 */
package app.ads.nativead;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.logging.Log2;
import ad.bridge.AdContext;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.eventlog.config.SdkManager;
import app.toast.ActivityUtils;
import app.union.sdk.api.nativead.LikeDataLoader;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.union.sdk.api.nativead.banner.BannerAd;
import app.jalsavo.dialog.JalsaVoDialog;
import app.union.sdk.api.nativead.icon.IconAd;
import app.ad.plaque.PlaqueAd;
import app.union.sdk.api.nativead.plaque.PlaqueInterstitialAd;
import ad.rewardvideo.RewardVideoAd2;
import app.util.codec.StringDecryptKt;

import com.mqa.jdsjzh.R;
import com.bridemex.device.DeviceInfo;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.u.boh.StringDecoder;

public class AdManager {
    /**
     * Interstitials keyed by request id. loadInterstitial fills this map, a load failure removes
     * the entry, and every openInterstitial call removes it, so each loaded ad can be opened at
     * most once.
     */
    private SparseArray<PlaqueAd> interstitials = new SparseArray<>();
    /**
     * Video interstitials keyed by request id. Entries are added before loading starts, removed on
     * load failure and taken out by openVideoInterstitial.
     */
    private SparseArray<PlaqueInterstitialAd> videoInterstitials = new SparseArray<>();
    /**
     * Icon views keyed by request id. A successful icon load stores the raw icon view, and
     * openIcon replaces it with the wrapping FrameLayout, so closeIcon detaches whichever of the
     * two is current.
     */
    private SparseArray<View> views = new SparseArray<>();
    /**
     * Icon SDK objects keyed by request id, stored only after a successful load. openIcon reads an
     * entry without removing it, and a load failure clears it.
     */
    private SparseArray<IconAd> icons = new SparseArray<>();


    /**
     * Banner views that have been attached, keyed by request id, so that closeBanner can find and
     * remove the right one.
     */
    private SparseArray<View> bannerViews = new SparseArray<>();



    /**
     * Created on the first showLikeDialog call and then reused for every later click.
     */
    private JalsaVoDialog dialog;
    // assigned from AdLoadCallback
    private MediaView mediaView;
    /**
     * Reward videos keyed by request id. Entries are added before loading starts, removed on load
     * failure and taken out by openVideo.
     */
    private SparseArray<RewardVideoAd2> videos = new SparseArray<>();
    /**
     * One flag shared by all videos. openVideo clears it, onVideoFinished sets it, and onAdClose
     * reads it to decide between reporting a show and reporting a failure.
     */
    private boolean isSHowing = false;

    public AdManager(){

    }

    /**
     * Static, so code holding only a manager reference can set its private mediaView field.
     */
    public static void setMediaView(AdManager manager, MediaView mediaView) {
        manager.mediaView = mediaView;
    }

    public void onResume(){

    }

    /**
     * Does not create an SDK banner and only calls load() on the request. The real SDK load and
     * display happen together in openBanner.
     */
    public void loadBanner(AdRequest ad) {
        ad.load();
    }

    /**
     * Requires an activity: without a context or activity it fails the request and returns before
     * creating anything. Otherwise it creates a BannerAd for the placement and attaches its view
     * only when the load callback arrives.
     */
    public void openBanner(final AdRequest ad, final AdContext oonContext) {
        if(oonContext==null ||oonContext.getActivity()==null){
            Log2.info(StringDecoder.decode(new byte[]{}, 168), StringDecryptKt.decryptString(new byte[]{}, 91));
            ad.fail("", StringDecryptKt.decryptString(new byte[]{}, 84));

            return;
        }
        BannerAd bannerAd = new BannerAd(AppContext.getInstance().getApplication(),
            ad.getPlacementCode());
        bannerAd.setPostionName(ad.getPositionName());
        bannerAd.loadAd(new BannerAd.BannerAdListener() {

            @Override
            public void onBannerShow() {
                ad.notifyShown();
                ad.show();
                Log2.info(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 250));
            }

            @Override
            public void onBannerLoaded(View view) {
                // If the request has already been returned or made inactive by the time the banner
                // arrives, it reports a failure and does not attach the view.
                if (ad.getState() == AdRequest.STATE_RETURNED
                        || ad.getState() == AdRequest.STATE_INACTIVE) {
                    ad.fail("", "");
                }else{
                    oonContext.addView(view, StringDecryptKt.decryptString(new byte[]{}, 6));
                    ad.show();
                    // The view gets its id after it is attached and is then stored under the
                    // request id, which is what closeBanner looks up.
                    view.setId(R.id.u8r);
                    bannerViews.put(ad.getId(), view);
                    Log2.info(StringDecoder.decode(new byte[]{}, 23), StringDecryptKt.decryptString(new byte[]{}, 104));
                }
            }

            @Override
            public void onBannerLoadFail(String message) {
                ad.fail("", message);
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 204) + message);
            }

            @Override
            public void onBannerClicked() {
                ad.click();
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 42), StringDecryptKt.decryptString(new byte[]{}, 24));
            }

            @Override
            public void onBannerClose() {
                // A close that starts in the SDK goes through the same cleanup as an app-side
                // closeBanner call.
                closeBanner(ad);

                Log2.info(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 88));
            }
        });
    }

    /**
     * The request is closed first, then the stored view is handed to ActivityUtils.removeView and
     * its map entry is dropped, so a second call for the same id finds no view.
     */
    public void closeBanner(AdRequest ad) {
        Log2.info(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 20));
        ad.close();
        final View view = bannerViews.get(ad.getId());
        ActivityUtils.removeView(view);
        bannerViews.remove(ad.getId());
    }

    public void closeIcon(AdRequest ad) {
        Log2.info(StringDecryptKt.decryptString(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 52) + ad.getType() + StringDecoder.decode(new byte[]{}, 28) + ad.getId());
        // Detaches only when a view is stored. After openIcon this is the FrameLayout wrapper, so
        // the wrapper and the icon inside it leave their parent together. The request is closed in
        // every case.
        final View view = views.get(ad.getId());
        if (view != null) {
            views.remove(ad.getId());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        ad.close();
    }

    /**
     * Only closes the request, because this class keeps no view for message ads.
     */
    public void closeMsg(AdRequest ad) {
        Log2.info(StringDecryptKt.decryptString(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 153));
        ad.close();
    }

    /**
     * The PlaqueAd is put in the map right after loadAd is called, whatever the outcome, and the
     * failure callback later removes it.
     */
    public void loadInterstitial(final AdRequest ad) {

        PlaqueAd plaqueAd = new PlaqueAd(AppContext.getInstance().getApplication(), ad.getPlacementCode());
        plaqueAd.loadAd(new PlaqueAd.PlaqueLoadListener() {
            @Override
            public void onAdLoaded() {
                Log2.info(StringDecoder.decode(new byte[]{}, 62), StringDecryptKt.decryptString(new byte[]{}, 120));
                // On success the request gets setLoaded() followed by load(). The reward video
                // loader calls only load().
                ad.setLoaded();
                ad.load();

            }

            @Override
            public void onAdLoadFail(String message) {
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 27) + message);
                ad.reportFail("", message);
                interstitials.remove(ad.getId());
            }
        });
        interstitials.put(ad.getId(), plaqueAd);
    }

    /**
     * Unlike loadInterstitial, the object is stored before loadAd is called.
     */
    public void loadVideoInterstitial(final AdRequest ad) {
        PlaqueInterstitialAd plaqueAd = new PlaqueInterstitialAd(AppContext.getInstance().getApplication(), ad.getPlacementCode());
        videoInterstitials.put(ad.getId(), plaqueAd);
        plaqueAd.loadAd(new PlaqueInterstitialAd.LoadListener() {
            @Override
            public void onAdLoaded() {
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 185));
                ad.setLoaded();
                ad.load();

            }

            @Override
            public void onAdLoadFail(String message) {
                Log2.info(StringDecoder.decode(new byte[]{}, 69), StringDecryptKt.decryptString(new byte[]{}, 60) + message);
                ad.reportFail("", message);
                videoInterstitials.remove(ad.getId());
            }
        });
    }

    public void loadVideo(final AdRequest ad) {
        RewardVideoAd2 rewardVideoAd2 = new RewardVideoAd2(AppContext.getInstance().getApplication(), ad.getPlacementCode());
        videos.put(ad.getId(), rewardVideoAd2);
        rewardVideoAd2.loadAd(new RewardVideoAd2.LoadListener() {
            @Override
            public void onAdLoaded() {
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 178));

                // Only load() is called here, with no setLoaded() as in the two interstitial
                // loaders.
                ad.load();

            }

            @Override
            public void onAdLoadFail(String message) {
                ad.reportFail("", message);
                Log2.info(StringDecoder.decode(new byte[]{}, 215), StringDecryptKt.decryptString(new byte[]{}, 211) + message);
                videos.remove(ad.getId());
            }
        });
    }

    /**
     * The icon object and its view are stored only when loading succeeds, and a failure removes
     * both, so openIcon finds a view only after a successful load.
     */
    public void loadIcon(final AdRequest ad) {
        Log2.info(StringDecryptKt.decryptString(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 78) + ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 22) + ad.getId() + StringDecoder.decode(new byte[]{}, 186) + ad.getPositionName());
        final IconAd iconAd = new IconAd(AppContext.getInstance().getApplication(), ad.getPlacementCode());
        iconAd.loadAd(new IconAd.IconAdListener() {
            @Override
            public void onAdLoaded(View view) {
                ad.load();
                icons.put(ad.getId(), iconAd);
                views.put(ad.getId(), view);
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 145), ad.getType() + StringDecoder.decode(new byte[]{}, 42) + ad.getId());

            }

            @Override
            public void onAdLoadFail(String message) {
                ad.reportFail("", message);
                icons.remove(ad.getId());
                views.remove(ad.getId());
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 15), ad.getType() + StringDecoder.decode(new byte[]{}, 188) + message);
            }

            @Override
            public void onAdShow() {
                ad.show();
                Log2.info(StringDecryptKt.decryptString(new byte[]{}, 215), ad.getType() + StringDecoder.decode(new byte[]{}, 87) + ad.getId());
            }

            @Override
            public void onAdClicked(final NativeAd nativeAd) {
                ad.click();
                // The like dialog opens only when the clicked ad's render type equals the decoded
                // constant and its type is 1. Any other click only reports the click.
                if (nativeAd.getRenderType().equals(StringDecoder.decode(new byte[]{}, 38))
                        && nativeAd.getType() == 1) {
                    showLikeDialog(nativeAd,iconAd.getNativeLikeData());
                }
                Log2.info(StringDecoder.decode(new byte[]{}, 83), ad.getType() + StringDecoder.decode(new byte[]{}, 65) + ad.getId());
            }

            // Only logs, so the request gets no failure from this callback.
            @Override
            public void onAdError() {
                Log2.info(StringDecoder.decode(new byte[]{}, 19), ad.getType() + StringDecoder.decode(new byte[]{}, 84) + ad.getId());

            }
        });
    }

    /**
     * Uses the activity held by SdkManager rather than the ad context. The dismiss listener is set
     * again on each call so that it clears the loader passed in this time. The AdManager2
     * icon-dialog flag is true while the dialog is up and is reset on dismiss.
     */
    public void showLikeDialog(final NativeAd nativeAd, final LikeDataLoader nativeLoader){
        if(dialog==null) {
            dialog = new JalsaVoDialog(SdkManager.obtainInstance().getActivity(), R.style.zqx);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nativeLoader.setLoadLike(false);
                AdManager2.getInstance().setIconDialog(false);
            }
        });
        dialog.show();
        // The dialog's data is set after show(), taken from the like loader's current list, and no
        // refresh flag is passed.
        dialog.setData(nativeAd,nativeLoader.getLikeDataList(),false);
        AdManager2.getInstance().setIconDialog(true);
    }

    /**
     * Starts the like-data loader on the native loader, then asks for one native ad, whose result
     * is handled by AdLoadCallback with this manager, the request and the like loader. Nothing is
     * stored in the maps here, and openMsg never shows a message ad.
     */
    public void loadMsg(final AdRequest ad) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(AppContext.getInstance().getApplication(), ad.getPlacementCode());
        final LikeDataLoader likeDataLoader = new LikeDataLoader();
        likeDataLoader.loadAd(nativeAdLoader);
        nativeAdLoader.loadAd(1, new AdLoadCallback(this, ad, likeDataLoader));
    }

    public void openInterstitial(final AdRequest ad,final AdContext oonContext) {
        Log2.info(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 113));

        // The entry is taken out before the activity check, so an open without an activity still
        // discards the loaded ad, and a later open with the same id fails on the null branch.
        final PlaqueAd plaqueAd = interstitials.get(ad.getId());
        interstitials.remove(ad.getId());
        if(oonContext==null || oonContext.getActivity()==null){
            Log2.info(StringDecryptKt.decryptString(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 128));
            ad.fail("", StringDecoder.decode(new byte[]{}, 170));
            return;
        }
        if(plaqueAd!=null) {
            plaqueAd.setPostionName(ad.getPositionName());
            plaqueAd.showAd(oonContext.getActivity(), new PlaqueAd.PlaqueAdListener() {
                @Override
                public void onAdClose() {

                    // The show is reported only when the ad closes, right before close(). onAdShow
                    // only calls notifyShown().
                    ad.show();
                    ad.close();
                    Log2.info( StringDecryptKt.decryptString(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 111));
                }
                @Override
                public void onAdError() {

                    // An error fails the request but does not close it.
                    ad.fail("", "");
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 14), StringDecryptKt.decryptString(new byte[]{}, 229));
                }
                @Override
                public void onAdClicked() {
                    ad.click();
                    Log2.info(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 201));

                }
                @Override
                public void onAdShow() {
                    ad.notifyShown();
                    Log2.info( StringDecryptKt.decryptString(new byte[]{}, 214), StringDecryptKt.decryptString(new byte[]{}, 84));

                }
            });
        }else{
            ad.fail("", StringDecoder.decode(new byte[]{}, 244));
        }
    }


    /**
     * Shows the video without checking the context or activity. The flag is cleared before showing
     * so that an earlier video's completion does not count for this one.
     */
    public void openVideo(final AdRequest ad,final AdContext oonContext) {
        final RewardVideoAd2 rewardVideoAd2 = videos.get(ad.getId());
        videos.remove(ad.getId());
        isSHowing = false;
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.setPostionName(ad.getPositionName());
            rewardVideoAd2.showAd(new RewardVideoAd2.AdInteractionListener() {
                @Override
                public void onVideoShow() {
                    Log2.info(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 53));

                    ad.notifyShown();

                }
                @Override
                public void onAdClicked() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 93));
                    ad.click();
                }

                @Override
                public void onVideoFinished() {
                    Log2.info(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 176));
                    isSHowing = true;

                    ad.reward();
                }

                @Override
                public void onVideoError() {
                    // Only logs; the outcome is settled later in onAdClose.
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 238));

                }
                @Override
                public void onAdClose() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 36));
                    // If the user closes before onVideoFinished, the flag is still false and the
                    // request gets fail() then close(). If the video finished, reward() has
                    // already run and the request gets show() then close().
                    if (isSHowing) {
                        ad.show();
                    } else {
                        ad.fail("", StringDecryptKt.decryptString(new byte[]{}, 98));
                    }
                    ad.close();
                }
                @Override
                public void onVideoStart() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 52));
                }

                @Override
                public void onVideoPause() {

                }
            });
        } else {
            ad.fail("", "");
        }
    }

    /**
     * Sets the position name before the activity check, and reads the icon without removing it
     * from the map. Displaying the icon needs the view stored by a successful loadIcon.
     */
    public void openIcon(final AdRequest ad,final AdContext oonContext) {
        final IconAd iconAd = icons.get(ad.getId());
        if(iconAd!=null) {
            iconAd.setPostionName(ad.getPositionName());
        }
        Log2.info(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 92) + ad.getType() + StringDecoder.decode(new byte[]{}, 246) + ad.getId());
        if(oonContext==null || oonContext.getActivity()==null){
            Log2.info(StringDecryptKt.decryptString(new byte[]{}, 128), ad.getType() + StringDecoder.decode(new byte[]{}, 183));
            ad.fail("", StringDecoder.decode(new byte[]{}, 199));
            return;
        }
            final View view = views.get(ad.getId());

            if (view != null) {
                // The view's tag must be null or a MediaView, or this cast throws. When a
                // MediaView is present it is prepared and muted before the view is attached.
                MediaView mMediaView = (MediaView) view.getTag();
                if (mMediaView != null) {
                    mMediaView.prepare();
                    mMediaView.setVoiceOpen(false);
                }
                int width;
                int height;
                String wid = ad.getArgValue(StringDecoder.decode(new byte[]{}, 122));
                // Width and height come from request args. An empty string means WRAP_CONTENT, and
                // otherwise the text is parsed as an int in pixels, for example "300" gives 300.
                // Text that is not a number makes parseInt throw NumberFormatException.
                if (wid.length() > 0) {
                    width = Integer.parseInt(wid);
                } else {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                String het = ad.getArgValue(StringDecryptKt.decryptString(new byte[]{}, 189));
                if (het.length() > 0) {
                    height = Integer.parseInt(het);
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                int x;
                int y;
                // The left and top margins are read from two more args and parsed the same way as
                // the size.
                String wid2 = ad.getArgValue(StringDecryptKt.decryptString(new byte[]{}, 202));
                if (wid2.length() > 0) {
                    x = Integer.parseInt(wid2);
                } else {
                    x = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                String het2 = ad.getArgValue(StringDecryptKt.decryptString(new byte[]{}, 241));
                if (het2.length() > 0) {
                    y = Integer.parseInt(het2);
                } else {
                    y = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                lp.setMargins(x, y, View.NO_ID, View.NO_ID);

                Log2.info(StringDecoder.decode(new byte[]{}, 141), StringDecryptKt.decryptString(new byte[]{}, 176) + ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 37) + x + StringDecoder.decode(new byte[]{}, 71) + y + StringDecoder.decode(new byte[]{}, 62) + width + StringDecoder.decode(new byte[]{}, 173) + height);
                // The icon goes into a new FrameLayout, built with the application context, using
                // the size and margins above. The wrapper then replaces the raw view in the views
                // map and is what gets added to the context.
                FrameLayout mMainView = new FrameLayout(AppContext.getInstance().getApplication());

                // the extra value picks which view id the icon gets
                String argsString = DeviceInfo.getMapValue(ad.getExtraMap(), StringDecryptKt.decryptString(new byte[]{}, 175));
                // When the extra value is empty or matches neither constant, the view keeps its
                // current id.
                if(!TextUtils.isEmpty(argsString)){
                    if(StringDecoder.decode(new byte[]{}, 192).equals(argsString)){
                        view.setId(R.id.f3m);
                    }else if(StringDecryptKt.decryptString(new byte[]{}, 85).equals(argsString)){
                        view.setId(R.id.lcb);
                    }
                }

                mMainView.addView(view, lp);
                views.put(ad.getId(), mMainView);
                oonContext.addView(mMainView, StringDecryptKt.decryptString(new byte[]{}, 249));


                ad.show();
                // Voice is turned off a second time after the show is reported.
                if (mMediaView != null) {
                    mMediaView.setVoiceOpen(false);
                }
            } else {
                // No stored view means loadIcon never succeeded for this id, or the entry was
                // cleared, so the request fails.
                Log2.info(StringDecoder.decode(new byte[]{}, 135), StringDecryptKt.decryptString(new byte[]{}, 177) + ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 183) + ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 54) + ad.getId());
                ad.fail("", ad.getType() + StringDecryptKt.decryptString(new byte[]{}, 69));
            }
    }

    /**
     * Always fails the request, so message ads loaded through loadMsg are never shown by this
     * method.
     */
    public void openMsg(AdRequest ad, AdContext oonContext) {
        Log2.info(StringDecoder.decode(new byte[]{}, 201), StringDecryptKt.decryptString(new byte[]{}, 53));
        ad.fail("", StringDecoder.decode(new byte[]{}, 47));
    }

    public void openVideoInterstitial(AdRequest ad, AdContext oonContext) {
        final PlaqueInterstitialAd playcementInterstitialAd = videoInterstitials.get(ad.getId());
        // As in openInterstitial, the entry is removed before the activity check, so a call
        // without an activity discards the loaded ad.
        videoInterstitials.remove(ad.getId());
        if (playcementInterstitialAd != null) {
            playcementInterstitialAd.setPostionName(ad.getPositionName());
        }
        if(oonContext==null || oonContext.getActivity()==null){
            Log2.info(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 238));
            ad.fail("", StringDecoder.decode(new byte[]{}, 154));

            return;
        }

        if (playcementInterstitialAd != null) {
            playcementInterstitialAd.showInterstitial(new PlaqueInterstitialAd.InterstitialListener() {
                @Override
                public void onAdShow() {
                    Log2.info(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 15));
                    ad.notifyShown();
                }
                @Override
                public void onAdClose() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 71));
                    // The show is reported on close, just before close(). onAdShow only calls
                    // notifyShown().
                    ad.show();
                    ad.close();
                }
                @Override
                public void onAdClicked() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 168), StringDecryptKt.decryptString(new byte[]{}, 209));
                    ad.click();
                }
                @Override
                public void onAdError() {
                    Log2.info(StringDecryptKt.decryptString(new byte[]{}, 248), StringDecryptKt.decryptString(new byte[]{}, 180));
                    // Unlike the error in openInterstitial, this error both fails and closes the
                    // request.
                    ad.fail(StringDecoder.decode(new byte[]{}, 50), StringDecryptKt.decryptString(new byte[]{}, 181));
                    ad.close();
                }

            });
        } else {
            // No stored ad for this id, either never loaded or already opened, so the request
            // fails with empty reasons.
            ad.fail("", "");
        }
    }

}
