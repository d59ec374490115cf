package com.prilevex.imaging;

import android.graphics.Bitmap;

import com.prilevex.Size;
import com.prilevex.storage.ImageCache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Wrapper for {@link GifDecoder} to decode GIF animations
 */
public class AnimationImage {

    private int width;

    private int height;

    private ArrayList<AnimationImageFrame> frames = new ArrayList<AnimationImageFrame>();

    /**
     * Whether this image was decoded from a stream or file
     */
    private boolean isDecodedFromFile;

    /**
     * Check if this image is decoded from a file
     */
    public boolean isDecodedFromFile() {
        return isDecodedFromFile;
    }

    public AnimationImage() {

    }

    /**
     * Sets the size saveGif uses for frames added with addFrame; decode replaces both with the
     * decoded frame size.
     */
    public AnimationImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * If the file cannot be opened, the trace is printed and the current frames and size stay
     * unchanged.
     */
    public void decode(String filePath) {
        try {
            decode(new FileInputStream(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void decode(InputStream inputStream) {
        isDecodedFromFile = true;

        // Hands the previous frames' bitmaps back to ImageCache and empties the list before it is
        // replaced.
        recycle();
        GifDecoder gifDecoder = new GifDecoder();
        gifDecoder.setDecodeFirstFrame(false);
        gifDecoder.read(inputStream);
        this.frames = gifDecoder.getFrames();
        Size frameSize = gifDecoder.getFrameSize();
        this.width = frameSize.width;
        this.height = frameSize.height;
    }

    /**
     * The width of the animation
     */
    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * The height of the animation
     */
    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public ArrayList<AnimationImageFrame> getFrames() {
        return this.frames;
    }

    public void addFrame(Bitmap image, int delay) {
        frames.add(new AnimationImageFrame(image, delay));
    }

    /**
     * The list is cleared afterwards, so a second call does nothing.
     */
    public void recycle() {
        for (AnimationImageFrame frame : frames) {
            ImageCache.getInstance().recycleImage(frame.image);
        }
        frames.clear();
    }

    /**
     * Needs at least one frame, because the first frame's delay is read before encoding. Throws
     * when the file cannot be opened for writing.
     */
    public void saveGif(String filePath) throws FileNotFoundException {
        AnimatedGifEncoder animatedGifEncoder = new AnimatedGifEncoder();
        animatedGifEncoder.setSize(this.width, this.height);
        try {
            animatedGifEncoder.start(new FileOutputStream(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        // Zero asks the encoder to loop the animation indefinitely.
        animatedGifEncoder.setRepeat(0);
        animatedGifEncoder.setDelay(this.frames.get(0).delay);
        for (AnimationImageFrame frame : this.frames) {
            animatedGifEncoder.addFrame(frame.image);
            animatedGifEncoder.setDelay(frame.delay);
        }
        animatedGifEncoder.finish();
    }
}
