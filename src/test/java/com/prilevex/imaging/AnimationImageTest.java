package com.prilevex.imaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HexFormat;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationImageTest {
    @Test
    public void saveGifThenDecodeGivesSameFrames() throws Exception {
        int size = 100;
        // 256 colours in random order fill the LZW table; 10000 colours need quantising.
        int[] noise = new int[size * size];
        int[] gradient = new int[size * size];
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            int v = random.nextInt(256);
            noise[i] = Color.rgb(v, 255 - v, v / 2);
            gradient[i] = Color.rgb(i % size * 2, i / size * 2, 0);
        }
        Bitmap red = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        AnimationImage image = new AnimationImage(size, size);
        image.addFrame(red, 100);
        image.addFrame(Bitmap.createBitmap(noise, size, size, Bitmap.Config.ARGB_8888), 200);
        image.addFrame(Bitmap.createBitmap(gradient, size, size, Bitmap.Config.ARGB_8888), 300);
        String path = File.createTempFile("animation", ".gif").getPath();
        image.saveGif(path);

        AnimationImage decoded = new AnimationImage();
        decoded.decode(path);

        assertEquals(3, decoded.getFrames().size());
        assertEquals(size, decoded.getWidth());
        assertEquals(size, decoded.getHeight());
        int[][] pixels = new int[3][size * size];
        for (int i = 0; i < 3; i++) {
            assertEquals(image.getFrames().get(i).delay, decoded.getFrames().get(i).delay);
            decoded.getFrames().get(i).image.getPixels(pixels[i], 0, size, 0, 0, size, size);
        }
        assertEquals(Color.RED, pixels[0][size * size - 1]);
        assertArrayEquals(noise, pixels[1]);
        for (int i = 0; i < gradient.length; i++) {
            assertTrue(Math.abs(Color.red(pixels[2][i]) - Color.red(gradient[i])) <= 36);
            assertTrue(Math.abs(Color.green(pixels[2][i]) - Color.green(gradient[i])) <= 36);
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void savingWhereNoFileCanBeMadeThrows() throws Exception {
        AnimationImage image = new AnimationImage(1, 1);
        image.addFrame(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 100);
        image.saveGif(new File("no-such-folder", "a.gif").getPath());
    }

    @Test
    public void decodeAppliesInterlaceTransparencyAndDisposal() {
        // 1x8: interlaced rows of red 0, 30, .., 210; blue, restoring the previous screen;
        // transparent, restoring to background; transparent.
        byte[] gif = HexFormat.of().parseHex("4749463839610100080000000021f90400000000002c0000000001"
                + "000800c20000001e00003c00005a0000780000960000b40000d2000003060821436527010021f904"
                + "0c000000002c0000000001000800800000ff0000000203846f050021f90409000000002c00000000"
                + "010008008000ff000000000203846f050021f90401000000002c00000000010008008000ff000000"
                + "000203846f05003b");
        AnimationImage image = new AnimationImage();
        image.decode(new ByteArrayInputStream(gif));

        // Row 1 of an interlaced image is the fifth row sent.
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) shown[i] = image.getFrames().get(i).image.getPixel(0, 1);
        assertArrayEquals(new int[] {Color.rgb(120, 0, 0), Color.BLUE, Color.rgb(120, 0, 0), 0}, shown);
    }
}
