package com.prilevex.storage;

import android.graphics.Bitmap;

/**
 * Takes back images that are no longer shown.
 */
public class ImageCache {
    private static ImageCache instance;

    public static ImageCache getInstance() {
        if (instance == null) instance = new ImageCache();
        return instance;
    }

    /**
     * Frees the image's pixels; null and recycled images are passed over.
     */
    public void recycleImage(Bitmap image) {
        if (image != null && !image.isRecycled()) image.recycle();
    }
}
