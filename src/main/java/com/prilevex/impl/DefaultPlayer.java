/*
 * Plays a media file through Android's MediaPlayer, keeping one player in a field. playFile
 * creates, configures and starts it. Both natural completion and stopPlaying end in onStop, which
 * releases the player, clears the field and notifies the base Player that stopping finished.
 */
package com.prilevex.impl;

import android.media.MediaPlayer;
import android.net.Uri;

import com.prilevex.AppContext;
import com.prilevex.TimeSpan;
import com.prilevex.device.Player;

import java.io.File;

/**
 * Default {@link Player} implementation backed by {@link MediaPlayer}
 */
public class DefaultPlayer extends Player {

    private MediaPlayer player;

    @Override
    protected void playFile(String filePath, boolean repeats) {
        player = MediaPlayer.create(AppContext.getApplication(), Uri.fromFile(new File(filePath)));
        // Null for a file that is missing or cannot be decoded: playing stops at once.
        if (player == null) {
            onStop();
            return;
        }
        player.setLooping(repeats);
        player.setVolume(1, 1);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                DefaultPlayer.this.onStop();
            }
        });
        player.start();
    }

    /**
     * The null check lets this run after the player is already released, or was never created:
     * release is skipped, but the notification still fires.
     */
    private void onStop() {
        if (player != null) {
            player.release();
            player = null;
        }
        notifyStoppingComplete();
    }

    @Override
    protected void stopPlaying() {
        if (player != null) {
            // Stops playback before onStop releases the player.
            player.stop();
        }
        onStop();
    }

    @Override
    public TimeSpan getDuration() {
        return TimeSpan.fromMilliseconds(player.getDuration());
    }
}
