package com.prilevex.device;

import com.prilevex.TimeSpan;

/**
 * Plays one audio file at a time and tells its listener when playing has stopped, whether the
 * file ended or it was stopped.
 */
public abstract class Player {
    private boolean isPlaying;
    private OnStoppedListener listener;

    public void setOnStoppedListener(OnStoppedListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Stops what plays first.
     */
    public void play(String filePath, boolean repeats) {
        stop();
        isPlaying = true;
        playFile(filePath, repeats);
    }

    /**
     * Does nothing when not playing.
     */
    public void stop() {
        if (isPlaying) stopPlaying();
    }

    public abstract TimeSpan getDuration();

    protected abstract void playFile(String filePath, boolean repeats);

    protected abstract void stopPlaying();

    protected void notifyStoppingComplete() {
        isPlaying = false;
        if (listener != null) listener.onStopped(this);
    }

    public static interface OnStoppedListener {
        public void onStopped(Player player);
    }
}
