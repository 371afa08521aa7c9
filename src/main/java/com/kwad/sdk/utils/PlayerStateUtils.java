package com.kwad.sdk.utils;

/**
 * Packs the player choice into bit flags for the player-state report: bit 0 KS player on, 1 SDK container
 * initialised, 2 tube video, 3 first check, 4 an error fell back to the system player, 5 soft decoding;
 * the player type (1 system, 2 KS) from bit 6 up.
 */
public final class PlayerStateUtils {
    private PlayerStateUtils() {
    }

    public static int getPlayerState(boolean playerEnabled, boolean containerInit, boolean isTube, boolean firstCheck,
                                     boolean hasError, boolean softDecode, int mediaPlayerType) {
        int state = 0;
        if (playerEnabled) {
            state |= 1;
        }
        if (containerInit) {
            state |= 1 << 1;
        }
        if (isTube) {
            state |= 1 << 2;
        }
        if (firstCheck) {
            state |= 1 << 3;
        }
        if (hasError) {
            state |= 1 << 4;
        }
        if (softDecode) {
            state |= 1 << 5;
        }
        return state | (mediaPlayerType << 6);
    }
}
