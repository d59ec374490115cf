package com.prilevex.impl;

import android.net.Uri;
import android.os.Looper;

import com.prilevex.device.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DefaultPlayerTest {
    private final DefaultPlayer player = new DefaultPlayer();
    private final String path = "/sdcard/song.mp3";
    private int stops;

    @Before
    public void setUp() {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(new File(path)));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        player.setOnStoppedListener(new Player.OnStoppedListener() {
            public void onStopped(Player p) { stops++; }
        });
    }

    @Test
    public void stoppingReportsOnceAndTheDurationIsRead() {
        player.play(path, true);
        assertTrue(player.isPlaying());
        assertEquals(3000, player.getDuration().getTotalMilliseconds());
        player.stop();
        player.stop();
        assertEquals(1, stops);
        assertFalse(player.isPlaying());
    }

    @Test
    public void aFileThatEndsReportsTheStop() {
        player.play(path, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, stops);
        assertFalse(player.isPlaying());
    }

    @Test
    public void aFileThatCannotBeOpenedReportsTheStop() {
        player.play("/sdcard/missing.mp3", false);
        assertEquals(1, stops);
        assertFalse(player.isPlaying());
    }
}
