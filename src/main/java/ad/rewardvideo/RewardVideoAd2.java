/*
 * Loads one native ad through NativeAdLoader and later shows it full screen by inflating a layout,
 * placing the ad's media view inside it and starting VigameApiActivity. Only an ad whose render
 * type is "video" is accepted. showAd reads nativeAd without a null check, so it needs a
 * successful loadAd first. The video callbacks set in loadAd drive the countdown view and the
 * close button, and forward events to the AdInteractionListener stored by showAd. A ScreenReceiver
 * pauses and resumes playback with the screen state, and destroyAd unregisters it, stops the
 * video, destroys the ad and clears the view fields that the callbacks check for null.
 */
package ad.rewardvideo;

import app.logging.Log2;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.util.MainThreadHelper;

import app.ads.sdk.core.ImageLoader;
import app.ads.sdk.core.ViewUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mqa.jdsjzh.R;
import com.qapp.appunion.sdk.newapi.IJKVideoView;
import com.qapp.appunion.sdk.newapi.VigameApiActivity;
import com.qapp.appunion.sdk.newapi.VigameCountDownView;

import java.util.List;

public class RewardVideoAd2 {

    /**
     * Set by loadAd to the first returned ad, before its render type is checked, so a non-video ad
     * is still stored here even though failure is reported; destroyAd sets it back to null.
     */
    public NativeAd nativeAd;

    public String placementId;
    public Context context;
    /**
     * The video callbacks from loadAd read this field when they fire, so events before showAd or
     * after destroyAd reach no listener.
     */
    public AdInteractionListener listener;

    public ScreenReceiver screenReceiver;
    /**
     * Records whether screenReceiver is currently registered, so that registering again
     * unregisters first and destroyAd only unregisters a registered receiver.
     */
    public boolean screenListenerRegistered;

    /**
     * Static, so a mute choice made on one ad carries over to every later instance in the same
     * process.
     */
    public static boolean soundOn = true;

    public FrameLayout adRootView, mediaContainer;
    public VigameCountDownView countDownView;
    public ImageView iconView, logoView, soundButton, closeView;
    public TextView titleView, descView, downloadButton;
    public IJKVideoView videoView;

    public String positionName;

    public String tag = "RewardVideo";
    /**
     * Custom broadcast action that ScreenReceiver treats like USER_PRESENT to resume playback.
     */
    public String actionRestart = "action_restart";


    /**
     * onVideoShow, onVideoError and onAdClicked are also delivered by the registerView callback in
     * showAd; the other events come only from the video callbacks set in loadAd.
     */
    public interface AdInteractionListener {
        void onVideoStart();
        void onVideoPause();
        void onVideoFinished();
        void onAdClicked();
        void onAdClose();
        void onVideoError();
        void onVideoShow();
    }

    public interface LoadListener {
        void onAdLoaded();
        void onAdLoadFail(String message);
    }

    public RewardVideoAd2() {
    }

    public RewardVideoAd2(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Success is reported only when the ad's video has loaded, not when the ad itself arrives; a
     * null or empty list, a null first ad, or a non-video render type each report failure instead.
     */
    public void loadAd(final LoadListener loadListener) {
        NativeAdLoader adLoader = new NativeAdLoader(context, placementId);
        adLoader.loadAd(1, new NativeAdLoader.NativeLoadCallback() {
            @Override
            public void loadFailed(String message) {
                loadListener.onAdLoadFail(message);
            }

            @Override
            public void loadSuccess(List<NativeAd> ads) {
                if (ads != null && ads.size() > 0) {
                    NativeAd ad = ads.get(0);
                    if (ad != null) {
                        nativeAd = ad;
                        if (nativeAd.getRenderType().equals("video")) {
                            nativeAd.setVideoListener(new NativeAdLoader.VideoCallback() {
                                @Override
                                public void onVideoLoaded() {
                                    loadListener.onAdLoaded();
                                }

                                @Override
                                public void onVideoLoadFailed(String message) {
                                    loadListener.onAdLoadFail(message);
                                }

                                @Override
                                public void onVideoPause() {
                                    // Stopping the countdown on pause freezes the remaining time
                                    // so it stays in step with the paused video.
                                    if (countDownView != null) {
                                        countDownView.stop();
                                    }
                                    if (listener != null) {
                                        listener.onVideoPause();
                                    }
                                }

                                @Override
                                public void onVideoPlayFinish() {
                                    // The countdown is stopped, forced to show "0" and hidden, and
                                    // the close button is revealed; onFinishCount in showAd does
                                    // the same, so whichever comes first unlocks closing.
                                    if (countDownView != null) {
                                        countDownView.stop();
                                        countDownView.setEndText("0");
                                        countDownView.setVisibility(View.GONE);
                                        closeView.setVisibility(View.VISIBLE);
                                    }
                                    if (videoView != null) {
                                        // If no frame can be decoded, the video view is left in
                                        // place and only the listener is told.
                                        final Bitmap finalBitmap = videoView.decodeFrame();
                                        if (finalBitmap != null) {
                                            Log2.wtfFormat(tag, "--onVideoPlayFinish--");
                                            // Replace the finished video with a still of its last frame
                                            ImageView imageView = new ImageView(context);
                                            imageView.setImageBitmap(finalBitmap);
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                            // The still is added before the video view is removed,
                                            // so the container is not left empty between the two
                                            // steps.
                                            mediaContainer.removeView(videoView);
                                            videoView.pause();
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onVideoFinished();
                                    }
                                }

                                @Override
                                public void onVideoPlayError(String message) {
                                    // On a playback error the listener is told.
                                    if (listener != null) {
                                        listener.onVideoError();
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    if (listener != null) {
                                        listener.onVideoStart();
                                    }
                                    // Posting to the countdown view delays the work until its
                                    // queue runs. The video is rewound to 0 and the countdown
                                    // restarts from 0 with the full duration, e.g. a duration of
                                    // 30000 gives a countdown of that length beginning at 0.
                                    if (countDownView != null && videoView != null) {
                                        countDownView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                countDownView.setTimeLength(videoView.getDuration());
                                                videoView.seekTo(0L);
                                                countDownView.start(0L);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            loadListener.onAdLoadFail("PlacementId is not reward video type");
                        }
                    } else {
                        loadListener.onAdLoadFail("RewardVideo return empty");
                    }
                } else {
                    loadListener.onAdLoadFail("RewardVideo return empty");
                }
            }
        });
    }

    /**
     * The receiver is unregistered before videoView is cleared, because unregisterScreenListener
     * needs videoView's context and would do nothing once it is null.
     */
    public final void destroyAd() {
        Log2.wtfFormat(tag, "--destroyAd--");
        if (screenListenerRegistered) {
            unregisterScreenListener();
            screenListenerRegistered = false;
        }
        // Clearing the receiver lets a later showAd create and register a new one.
        screenReceiver = null;
        if(videoView != null) {
            videoView.stop();
        }
        if (nativeAd != null) {
            nativeAd.destroyAd(true);
        }
        nativeAd = null;
        adRootView = null;
        mediaContainer = null;
        listener = null;
        iconView = null;
        titleView = null;
        descView = null;
        downloadButton = null;
        logoView = null;
        videoView = null;
        countDownView = null;
    }

    /**
     * Does nothing unless both screenReceiver and videoView are set. An existing registration is
     * removed first, so the same receiver is never registered twice.
     */
    public void registerScreenListener() {
        if (screenReceiver != null && videoView != null) {
            if (this.screenListenerRegistered) {
                this.unregisterScreenListener();
                this.screenListenerRegistered = false;
            }

            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.intent.action.SCREEN_ON");
            intentfilter.addAction("android.intent.action.SCREEN_OFF");
            intentfilter.addAction("android.intent.action.USER_PRESENT");
            intentfilter.addAction(actionRestart);
            // Registered on videoView's context, the same context that unregisterScreenListener
            // uses.
            videoView.getContext().registerReceiver(screenReceiver, intentfilter);
            this.screenListenerRegistered = true;
        }
    }

    /**
     * The value only reaches nativeAd near the end of showAd, so it has to be set before showAd is
     * called.
     */
    public void setPostionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Requires a successful loadAd, since nativeAd is dereferenced at once. Inside this method the
     * anonymous callbacks use the listener parameter, not the field, so they still have a listener
     * after destroyAd clears the field.
     */
    public void showAd(final AdInteractionListener listener) {
        nativeAd.getMediaView().prepare();
        this.listener = listener;
        adRootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.shw, null);
        mediaContainer = adRootView.findViewById(R.id.f6r);
        countDownView = adRootView.findViewById(R.id.ltg);
        iconView = adRootView.findViewById(R.id.qlp);
        logoView = adRootView.findViewById(R.id.r1b);
        titleView = adRootView.findViewById(R.id.k98);
        descView = adRootView.findViewById(R.id.cji);
        downloadButton = adRootView.findViewById(R.id.uql);
        soundButton = adRootView.findViewById(R.id.dk);
        closeView = adRootView.findViewById(R.id.f18);
        mediaContainer.addView(nativeAd.getMediaView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Assumes the media view's first child is the IJKVideoView; a different child makes this
        // cast throw.
        videoView = (IJKVideoView) nativeAd.getMediaView().getChildAt(0);
        countDownView.setTimeLength(videoView.getDuration());
        // The receiver is created and registered only when none exists, so a second showAd on the
        // same instance keeps the first registration.
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            registerScreenListener();
        }
        if (soundOn) {
            soundButton.setImageResource(R.drawable.b4y);
            nativeAd.getMediaView().setVoiceOpen(true);
        } else {
            soundButton.setImageResource(R.drawable.r9g);
            nativeAd.getMediaView().setVoiceOpen(false);
        }
        // Apply the sound state again once the media view has started
        soundButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundOn) {
                    soundButton.setImageResource(R.drawable.b4y);
                    nativeAd.getMediaView().setVoiceOpen(true);
                } else {
                    soundButton.setImageResource(R.drawable.r9g);
                    nativeAd.getMediaView().setVoiceOpen(false);
                }
            }
        }, 1000);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip is written to the static field, so it also decides the starting sound
                // state of later ads.
                soundOn = !soundOn;
                if (soundOn) {
                    soundButton.setImageResource(R.drawable.b4y);
                    nativeAd.getMediaView().setVoiceOpen(true);
                } else {
                    soundButton.setImageResource(R.drawable.r9g);
                    nativeAd.getMediaView().setVoiceOpen(false);
                }
            }
        });
        // Ending the countdown reveals the close button even if the video has not yet reported
        // completion.
        countDownView.setCountDownTimerListener(new VigameCountDownView.o00O0o0o_2() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if (countDownView != null) {
                    countDownView.setEndText("0");
                    countDownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });
        nativeAd.registerView(adRootView, new NativeAdLoader.AdEventCallback() {
            @Override
            public void onError() {
                listener.onVideoError();
            }

            @Override
            public void onShow() {
                listener.onVideoShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and starting an
        // activity from a non-Activity context requires it.
        ViewUtils.setupRootView(adRootView);
        Intent mIntent = new Intent(context, VigameApiActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);

        // The icon loads asynchronously. Both callbacks check iconView because destroyAd may clear
        // it before loading ends, and a failed load falls back to the ad's logo.
        if (nativeAd.getIconUrl() != null) {
            ImageLoader loader = new ImageLoader(context);
            loader.loadImage(nativeAd.getIconUrl(), new ImageLoader.ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (iconView != null) {
                        iconView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFail() {
                    if (iconView != null && nativeAd != null) {
                        iconView.setImageBitmap(nativeAd.getLogo());
                    }
                }
            });
        } else {
            iconView.setImageBitmap(nativeAd.getLogo());
        }
        logoView.setImageBitmap(nativeAd.getLogo());
        // A null title or description hides its view rather than leaving it empty.
        if (nativeAd.getTittle() != null) {
            titleView.setText(nativeAd.getTittle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (nativeAd.getDesc() != null) {
            descView.setText(nativeAd.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }
        // Only the last two characters of the button text are kept, e.g. "ABCD" becomes "CD", and
        // "A" gives Math.max(0, -1) = 0 and stays "A". A null text falls back to the same default
        // label used after a failed download.
        downloadButton.setText(nativeAd.getButtonDesc() != null ? nativeAd.getButtonDesc().substring(Math.max(0, nativeAd.getButtonDesc().length() - 2)) : "下载");
        // The 20dp size is converted to pixels and applied in pixel units, so it is not scaled a
        // second time.
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dp2px(context, 20.0F));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // destroyAd runs before onAdClose, and listener here is the captured parameter, so
                // the call still succeeds after the field is cleared.
                destroyAd();
                listener.onAdClose();
                ViewUtils.closeActivity(context);
            }
        });

        nativeAd.setPostionName(positionName);
        nativeAd.setDownLoadListener(new NativeAdLoader.DownloadCallback() {
            @Override
            public void onDownloadStart(String url) {

            }

            @Override
            public void onDownloading(final int progress, String url) {
                // Download callbacks may arrive off the main thread, so every label change is
                // posted to it. The button then shows the progress, e.g. 42 becomes "42%", and
                // later a fixed label for finished, installed or failed.
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFinish(String path) {
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setText("安装");
                    }
                });
            }

            @Override
            public void onInstalled(String packageName, String path) {
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        downloadButton.setText("打开");
                    }
                });
            }

            @Override
            public void onDownloadFailed(String url, String message) {
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setText("下载");
                    }
                });
            }
        });
    }

    /**
     * Checks the same conditions as registerScreenListener but not screenListenerRegistered;
     * callers check that flag before calling.
     */
    public void unregisterScreenListener() {
        if (screenReceiver != null && videoView != null) {
            videoView.getContext().unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Inner class, so it reads the outer videoView and countDownView at the time each broadcast
     * arrives and sees null after destroyAd.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The last received action is kept on the receiver.
            this.lastAction = intent.getAction();
            if ("android.intent.action.SCREEN_ON".equals(this.lastAction)) {
                Log2.wtfFormat(tag, "--开屏--");
            } else if ("android.intent.action.SCREEN_OFF".equals(this.lastAction)) {
                Log2.wtfFormat(tag, "--锁屏--");
                if (videoView != null) {
                    videoView.pause();
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                }
            } else if ("android.intent.action.USER_PRESENT".equals(this.lastAction) || actionRestart.equals(this.lastAction)) {
                Log2.wtfFormat(tag, "--解锁--");
                // Playback resumes only while the video view reports itself shown, and the
                // countdown restarts from the video's current progress so the remaining time
                // matches the playback position.
                if(videoView != null && videoView.isShow()) {
                    videoView.start();
                    if (countDownView != null) {
                        countDownView.start(videoView.getCurrentProgress());
                    }
                }
            }
        }
    }
}
