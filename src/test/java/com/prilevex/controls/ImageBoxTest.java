/*
 * Checks ImageBox and UrlEntityDownloader against the test server's /files/ path. It tests that a
 * downloaded image shows and is shown again after the server is gone, that a limit size gives a
 * narrower bitmap, and that an entity whose URL changed gets only the file for its current URL.
 * Each test starts a fresh server and a plain activity to host the boxes.
 */
package com.prilevex.controls;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.gartelor.taiyangneng.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ImageBoxTest {
    private static final String URL = "http://127.0.0.1:" + TestServer.PORT + "/files/";
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Width of the bitmap the box shows; the cast fails if the drawable is not a BitmapDrawable.
     */
    private static int width(ImageBox box) {
        return ((BitmapDrawable) box.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void anImageFromTheServerShowsAndIsReusedOnceDownloaded() throws Exception {
        ImageBox box = new ImageBox(activity);
        box.getSource().setImageUrl(URL + "taiyangneng.png", null);
        TestServer.waitFor(() -> box.getDrawable() != null);
        assertEquals(60, width(box));
        // With the server stopped, the second box can only get the image from what the first
        // download left behind.
        TestServer.stop();
        ImageBox again = new ImageBox(activity);
        again.getSource().setImageUrl(URL + "taiyangneng.png", null);
        TestServer.waitFor(() -> again.getDrawable() != null);
        // A null URL clears the shown image.
        box.getSource().setImageUrl(null, null);
        assertNull(box.getDrawable());
    }

    @Test
    public void theLimitSizeSamplesTheImageDown() throws Exception {
        ImageBox box = new ImageBox(activity);
        box.getSource().setLimitSize(1000);
        box.getSource().setImageUrl(URL + "fengneng.png", null);
        TestServer.waitFor(() -> box.getDrawable() != null);
        // With the limit size at 1000, the image is decoded 15 pixels wide.
        assertEquals(15, width(box));
    }

    @Test
    public void aPathGoesOnlyToAnEntityStillAskingForItsUrl() throws Exception {
        final ArrayList<String> paths = new ArrayList<>();
        final String[] url = {URL + "jieneng.png"};
        IUrlEntity entity = new IUrlEntity() {
            public String getUrl() { return url[0]; }
            public void setFilePath(String filePath) { paths.add(filePath); }
        };
        UrlEntityDownloader.getInstance().submitDownload(entity, url[0], null);
        // The entity's URL changes between the two submissions, so the first download no longer
        // matches it.
        url[0] = URL + "qiche.png";
        UrlEntityDownloader.getInstance().submitDownload(entity, url[0], "png");
        TestServer.waitFor(() -> paths.size() == 1);
        // The sleep and one more looper pass give any second delivery time to arrive before the
        // count is checked.
        Thread.sleep(200);
        TestServer.waitFor(() -> true);
        assertEquals(1, paths.size());
        // The single path delivered must hold the bytes of the second URL's file.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/qiche.png")), Files.readAllBytes(Paths.get(paths.get(0))));
    }
}
