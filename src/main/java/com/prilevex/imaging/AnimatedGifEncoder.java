package com.prilevex.imaging;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Writes bitmaps as a GIF89a animation; every frame gets its own colour table of at most 256
 * colours. Alpha is ignored.
 */
public class AnimatedGifEncoder {
    private int width;
    private int height;
    private int repeat = -1;
    private int delay;
    private OutputStream out;
    private boolean isFirstFrame = true;
    /**
     * The last added frame; it is written, with the delay set by then, when the next frame is
     * added or on finish.
     */
    private Bitmap pendingFrame;

    // LZW output: bits not yet written and the current data sub-block.
    private int bitBuffer;
    private int bitCount;
    private byte[] block = new byte[255];
    private int blockSize;

    /**
     * Sets the logical screen size; call before start.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Writes the header to the stream, which finish closes.
     */
    public void start(OutputStream outputStream) {
        out = new BufferedOutputStream(outputStream);
        try {
            out.write("GIF89a".getBytes());
            writeShort(width);
            writeShort(height);
            out.write(0); // no global colour table
            out.write(0); // background colour index
            out.write(0); // pixel aspect ratio
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * How many times the animation repeats; 0 loops forever. Without a call it plays once.
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Sets the delay in milliseconds, stored in hundredths of a second, of the last added frame
     * and of the frames after it.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void addFrame(Bitmap image) {
        try {
            if (pendingFrame != null) writeFrame(pendingFrame);
        } catch (IOException e) {
            e.printStackTrace();
        }
        pendingFrame = image;
    }

    /**
     * Writes the last frame and the trailer, and closes the stream.
     */
    public void finish() {
        try {
            if (pendingFrame != null) writeFrame(pendingFrame);
            pendingFrame = null;
            out.write(0x3B);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void writeFrame(Bitmap image) throws IOException {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);

        // Exact colours while there are at most 256 of them.
        int[] palette = new int[256];
        byte[] indexes = new byte[pixels.length];
        HashMap<Integer, Integer> indexOf = new HashMap<Integer, Integer>();
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i] & 0xFFFFFF;
            Integer index = indexOf.get(rgb);
            if (index == null) {
                if (indexOf.size() == 256) {
                    indexOf = null;
                    break;
                }
                index = indexOf.size();
                indexOf.put(rgb, index);
                palette[index] = rgb;
            }
            indexes[i] = (byte) (int) index;
        }
        int colorCount = 256;
        if (indexOf != null) {
            colorCount = indexOf.size();
        } else {
            // More colours: keep 3 bits of red, 3 of green and 2 of blue.
            for (int i = 0; i < 256; i++) {
                palette[i] = (i >> 5) * 255 / 7 << 16 | (i >> 2 & 7) * 255 / 7 << 8 | (i & 3) * 255 / 3;
            }
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                indexes[i] = (byte) ((p >> 16 & 0xE0) | (p >> 11 & 0x1C) | (p >> 6 & 3));
            }
        }
        int tableBits = 1;
        while (1 << tableBits < colorCount) tableBits++;

        if (isFirstFrame && repeat >= 0) {
            out.write(new byte[] {0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes());
            out.write(3);
            out.write(1);
            writeShort(repeat);
            out.write(0);
        }
        isFirstFrame = false;

        // Graphic control extension: no disposal, no transparency.
        out.write(new byte[] {0x21, (byte) 0xF9, 4, 0});
        writeShort(delay / 10);
        out.write(0);
        out.write(0);

        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(w);
        writeShort(h);
        out.write(0x80 | tableBits - 1); // local colour table, not interlaced
        for (int i = 0; i < 1 << tableBits; i++) {
            out.write(palette[i] >> 16 & 0xFF);
            out.write(palette[i] >> 8 & 0xFF);
            out.write(palette[i] & 0xFF);
        }
        writeLzw(indexes, Math.max(2, tableBits));
    }

    /**
     * Writes the indexes LZW-compressed in data sub-blocks; a full table of 4096 codes is reset
     * with a clear code.
     */
    private void writeLzw(byte[] indexes, int minCodeSize) throws IOException {
        out.write(minCodeSize);
        int clear = 1 << minCodeSize;
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        HashMap<Integer, Integer> table = new HashMap<Integer, Integer>();
        writeCode(clear, codeSize);

        int prefix = indexes[0] & 0xFF;
        for (int i = 1; i < indexes.length; i++) {
            int c = indexes[i] & 0xFF;
            Integer code = table.get(prefix << 8 | c);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeCode(prefix, codeSize);
            if (next == 4096) {
                writeCode(clear, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                next = clear + 2;
            } else {
                // The decoder adds each code one step later, so it widens at the same point.
                if (next == 1 << codeSize) codeSize++;
                table.put(prefix << 8 | c, next++);
            }
            prefix = c;
        }
        writeCode(prefix, codeSize);
        // The decoder adds an entry for the last code too, and may widen before the end code.
        if (next == 1 << codeSize && codeSize < 12) codeSize++;
        writeCode(clear + 1, codeSize);

        if (bitCount > 0) writeDataByte(bitBuffer);
        bitBuffer = 0;
        bitCount = 0;
        if (blockSize > 0) flushBlock();
        out.write(0);
    }

    private void writeCode(int code, int size) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            writeDataByte(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeDataByte(int b) throws IOException {
        block[blockSize++] = (byte) b;
        if (blockSize == 255) flushBlock();
    }

    private void flushBlock() throws IOException {
        out.write(blockSize);
        out.write(block, 0, blockSize);
        blockSize = 0;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
