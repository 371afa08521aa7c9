/*
 * Holds one listener for each playback event and passes each event on to it. Subclasses wire their
 * engine's callbacks to the protected notify methods, which hand the listener this player rather
 * than the engine.
 */
package com.kwad.sdk.core.video.player;

/** The players' common part: keeps the listeners and tells them, for the players to call. */
public abstract class PlayerBase implements VideoPlayer {
    /**
     * Each setter replaces the previous listener. Setting null clears it, and later events of that
     * kind are then dropped.
     */
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    protected final void notifyPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    protected final void notifyCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /**
     * Returns false when no error listener is set; otherwise it returns the listener's answer
     * unchanged.
     */
    protected final boolean notifyError(int what, int extra) {
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }
}
