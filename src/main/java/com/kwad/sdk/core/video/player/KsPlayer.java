package com.kwad.sdk.core.video.player;

/**
 * The KS player. Its native engine is not in the app, so it plays through the system MediaPlayer too (whatever the render
 * type it was made for) and mutes the sound when audio is off.
 */
public class KsPlayer extends SystemPlayer {
    private final int renderType;

    public KsPlayer(int renderType) {
        this.renderType = renderType;
    }

    public final void setAudioEnabled(boolean enabled) {
        float volume = enabled ? 1f : 0f;
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
