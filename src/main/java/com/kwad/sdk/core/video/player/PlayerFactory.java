/*
 * Picks the player implementation for each video request and reports the inputs behind that
 * choice. createPlayer builds a KsPlayer only when the player is enabled, the caller passes
 * isTube, and the first-check flag holds. Otherwise, or when building it throws, it builds a
 * SystemPlayer. The static fields are shared across calls: the type last built, a one-time
 * exception flag and the last reported state.
 */
package com.kwad.sdk.core.video.player;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportEntry;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.PlayerStateUtils;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 播放器工厂
 */
public final class PlayerFactory {

    /**
     * Set on the first construction failure, so only that failure goes to ExceptionReporter; later
     * ones are only logged.
     */
    private static boolean hasReportedException;

    private static final AtomicBoolean sKsPlayerEnabled = new AtomicBoolean(false);
    private static AtomicBoolean sFirstCheck;
    /**
     * 2 after a KsPlayer is built, 1 after a SystemPlayer; stays 0 until createPlayer first runs.
     */
    private static int sPlayerType;
    private static final AtomicBoolean sRemoteEnabled = new AtomicBoolean(false);

    /**
     * Starts at -1, so the first computed state is reported unless it is itself -1.
     */
    private static int sLastReportedState = -1;

    public static boolean isPlayerEnabled() {
        // Either the remote flag or the framework config is enough to enable it.
        return sRemoteEnabled.get() || FrameworkConfig.ksPlayerEnabled;
    }

    public static int getPlayerType() {
        return sPlayerType;
    }

    public static boolean isFirstCheck() {
        if (sFirstCheck != null) {
            return sFirstCheck.get();
        }
        // Created lazily as true on the first call; nothing in this class sets it to false.
        sFirstCheck = new AtomicBoolean(true);
        return sFirstCheck.get();
    }


    public static VideoPlayer createPlayer(@NonNull Context context, boolean enableAudio,
                                           boolean isTube, boolean isSoftDecode, int renderType) {

        PlayerBase playerBase;
        boolean hasError = false;
        try {
            // Short-circuit order means isFirstCheck only runs once the first two conditions pass.
            if (isPlayerEnabled() && isTube && isFirstCheck()) {
                Logger2.i(StringDecoder.decode(new byte[]{}, 24), StringDecryptKt.decrypt(new byte[]{}, 122));

                KsPlayer ksPlayer = new KsPlayer(renderType);
                ksPlayer.setAudioEnabled(enableAudio);

                playerBase = ksPlayer;
                sPlayerType = 2;
            } else {
                Logger2.i(StringDecryptKt.decrypt(new byte[]{}, 230), StringDecryptKt.decrypt(new byte[]{}, 25));
                playerBase = new SystemPlayer();
                sPlayerType = 1;
            }

        } catch (Throwable e) {
            // Catches any Throwable, including linkage errors, so a player is always returned.
            Logger2.e(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 92), e);
            if (!hasReportedException) {
                hasReportedException = true;
                ExceptionReporter.gatherException(e);
            }
            hasError = true;
            playerBase = new SystemPlayer();
            sPlayerType = 1;
        }
        // Counts as false when the service is absent.
        boolean isContainerInit = ServiceProvider.get(AppContextService.class) != null
                && ServiceProvider.get(AppContextService.class).isInitialized();

        // Packs the inputs into an int bitmask, which the log line prints in binary.
        int error = PlayerStateUtils.getPlayerState(isPlayerEnabled(), isContainerInit, isTube, isFirstCheck(), hasError, isSoftDecode, playerBase.getMediaPlayerType());

        Logger2.printLog(StringDecoder.decode(new byte[]{}, 10)
                , new StringBuilder(StringDecoder.decode(new byte[]{}, 210))
                        .append(Integer.toBinaryString(error)).toString());

        // Repeated calls with the same inputs send only one report.
        if (sLastReportedState != error) {
            sLastReportedState = error;
            reportPlayerState(error);
        }


        return playerBase;
    }

    private static void reportPlayerState(int error) {
        ReportEntry reportEntry = new ReportEntry(10212L);
        reportEntry.playerStateFlags = error;
        ReportManager.report(reportEntry);
    }


}
