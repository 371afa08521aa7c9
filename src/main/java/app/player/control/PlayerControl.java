/*
 * Contract for pushing playback progress, in seconds, and the playing state.
 */
package app.player.control;

public interface PlayerControl {

    void setProgress(int seconds);

    void setPlaying(boolean playing);
}
