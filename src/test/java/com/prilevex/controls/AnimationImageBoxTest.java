/*
 * Robolectric tests of the animated image box. saveGif writes a two-frame 4x4 GIF to a temp file:
 * red then blue, 200 ms per frame. The tests point the box's source at that file, run the main
 * looper one frame delay at a time with idle, and read the top-left pixel of the shown bitmap to
 * tell which frame is up. They cover playing, pausing, stopping, detaching from the window, a raw
 * resource GIF and a truncated file.
 */
package com.prilevex.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.gartelor.taiyangneng.R;
import com.prilevex.imaging.AnimationImage;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationImageBoxTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own box.
     */
    private final AnimationImageBox box = new AnimationImageBox(RuntimeEnvironment.getApplication());

    @Test
    public void playShowsNextFrameAfterItsDelay() throws Exception {
        box.getSource().setFilePath(saveGif());
        box.play();
        // play shows the first frame at once, before any looper time passes.
        assertEquals(Color.RED, shownPixel());

        idle();
        assertEquals(Color.BLUE, shownPixel());
    }

    @Test
    public void pausingHoldsTheFrameAndStoppingShowsTheFirst() throws Exception {
        box.getSource().setFilePath(saveGif());
        box.play();
        box.setPaused(true);
        idle();
        assertEquals(Color.RED, shownPixel());
        box.setPaused(false);
        idle();
        assertEquals(Color.BLUE, shownPixel());
        box.stop();
        idle();
        assertEquals(Color.RED, shownPixel());
    }

    @Test
    public void aDetachedBoxHoldsItsFrameUntilAttachedAgain() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        // The box is attached first so that removing it detaches it from the window.
        parent.addView(box);
        box.getSource().setFilePath(saveGif());
        box.play();
        parent.removeView(box);
        idle();
        // While detached, the box keeps the red frame through a full delay. After it is attached
        // again, the next delay brings up blue.
        assertEquals(Color.RED, shownPixel());
        parent.addView(box);
        idle();
        assertEquals(Color.BLUE, shownPixel());
    }

    @Test
    public void rawResourceGifIsShown() {
        // Setting a raw resource shows its first frame with no play call and no looper time.
        box.getSource().setResourceID(R.raw.a);
        assertEquals(Color.GREEN, shownPixel());
    }

    @Test
    public void truncatedGifLeavesNoImage() throws Exception {
        File file = new File(saveGif());
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Dropping the last 10 bytes cuts the file short.
        Files.write(file.toPath(), Arrays.copyOf(bytes, bytes.length - 10));
        box.getSource().setFilePath(file.getPath());
        // ImageView.setImageBitmap(null) keeps a BitmapDrawable without a bitmap.
        assertNull(shownBitmap());
    }

    private String saveGif() throws Exception {
        AnimationImage image = new AnimationImage(4, 4);
        for (int color : new int[] {Color.RED, Color.BLUE}) {
            Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            frame.eraseColor(color);
            image.addFrame(frame, 200);
        }
        String path = File.createTempFile("box", ".gif").getPath();
        image.saveGif(path);
        return path;
    }

    /**
     * Runs the main looper for one frame's delay.
     */
    private static void idle() {
        // 200 ms matches the frame delay that saveGif writes, so each call moves on one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private Bitmap shownBitmap() {
        return ((BitmapDrawable) box.getDrawable()).getBitmap();
    }

    private int shownPixel() {
        // Each frame is one solid colour, so pixel (0, 0) is enough to tell them apart.
        return shownBitmap().getPixel(0, 0);
    }
}
