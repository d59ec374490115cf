package com.prilevex.imaging;

import android.graphics.Bitmap;

import com.prilevex.Size;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes a GIF stream into frames that each hold the whole logical screen as composed so far.
 */
public class GifDecoder {
    private boolean decodeFirstFrame;
    private ArrayList<AnimationImageFrame> frames = new ArrayList<AnimationImageFrame>();
    private int width;
    private int height;

    private InputStream in;
    private int[] globalTable;
    /**
     * The composed screen; pixels no frame has drawn yet are transparent.
     */
    private int[] canvas;

    // Graphic control extension values, used by the next image only.
    private int delay;
    private int transparentIndex = -1;
    private int disposal;

    /**
     * True stops reading after the first frame.
     */
    public void setDecodeFirstFrame(boolean value) {
        this.decodeFirstFrame = value;
    }

    /**
     * Reads the whole stream and closes it. A stream that is not a GIF or is broken before the
     * trailer gives no frames and a zero size.
     */
    public void read(InputStream inputStream) {
        in = new BufferedInputStream(inputStream);
        try {
            readContents();
        } catch (Exception e) {
            frames.clear();
            width = 0;
            height = 0;
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<AnimationImageFrame> getFrames() {
        return frames;
    }

    /**
     * The logical screen size, which every frame bitmap has.
     */
    public Size getFrameSize() {
        return new Size(width, height);
    }

    private void readContents() throws IOException {
        byte[] header = new byte[6];
        readFully(header);
        if (header[0] != 'G' || header[1] != 'I' || header[2] != 'F') throw new IOException("Not a GIF");

        width = readShort();
        height = readShort();
        int packed = readByte();
        readByte(); // background colour index; restored areas become transparent instead
        readByte(); // pixel aspect ratio
        if ((packed & 0x80) != 0) globalTable = readColorTable(packed);
        canvas = new int[width * height];

        while (true) {
            // A missing trailer is accepted.
            int block = in.read();
            if (block == 0x3B || block == -1) return;
            if (block == 0x21) {
                if (readByte() == 0xF9) {
                    readByte(); // block size
                    packed = readByte();
                    disposal = (packed >> 2) & 7;
                    delay = readShort() * 10;
                    int index = readByte();
                    transparentIndex = (packed & 1) != 0 ? index : -1;
                }
                // Application, comment and plain text extensions are skipped.
                skipBlocks();
            } else if (block == 0x2C) {
                readImage();
                if (decodeFirstFrame) return;
            } else {
                throw new IOException("Unknown block " + block);
            }
        }
    }

    private void readImage() throws IOException {
        int left = readShort();
        int top = readShort();
        int w = readShort();
        int h = readShort();
        int packed = readByte();
        int[] table = (packed & 0x80) != 0 ? readColorTable(packed) : globalTable;
        boolean interlaced = (packed & 0x40) != 0;
        byte[] pixels = decodeLzw(w * h);

        int[] saved = disposal == 3 ? canvas.clone() : null;
        // Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th
        // from 2, every 2nd from 1.
        int[] start = interlaced ? new int[] {0, 4, 2, 1} : new int[] {0};
        int[] step = interlaced ? new int[] {8, 8, 4, 2} : new int[] {1};
        int source = 0;
        for (int pass = 0; pass < start.length; pass++) {
            for (int row = start[pass]; row < h; row += step[pass]) {
                int y = top + row;
                for (int column = 0; column < w; column++, source++) {
                    int x = left + column;
                    int index = pixels[source] & 0xFF;
                    if (x < width && y < height && index != transparentIndex) canvas[y * width + x] = table[index];
                }
            }
        }
        frames.add(new AnimationImageFrame(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888), delay));

        if (disposal == 2) {
            // Restore to background: the frame's area becomes transparent, as browsers do.
            for (int y = top; y < Math.min(top + h, height); y++) {
                for (int x = left; x < Math.min(left + w, width); x++) canvas[y * width + x] = 0;
            }
        } else if (disposal == 3) {
            canvas = saved;
        }
        delay = 0;
        transparentIndex = -1;
        disposal = 0;
    }

    /**
     * Decodes the LZW image data into count colour indexes; missing pixels stay 0.
     */
    private byte[] decodeLzw(int count) throws IOException {
        int minCodeSize = readByte();
        int clear = 1 << minCodeSize;
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        byte[] pixels = new byte[count];
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;

        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        byte first = 0;
        int datum = 0;
        int bits = 0;
        int available = 0; // bytes left in the current sub-block
        boolean ended = false;
        int n = 0;
        while (n < count) {
            while (bits < codeSize) {
                if (available == 0) {
                    available = readByte();
                    if (available == 0) {
                        ended = true;
                        break;
                    }
                }
                datum |= readByte() << bits;
                bits += 8;
                available--;
            }
            if (ended) break;
            int code = datum & ((1 << codeSize) - 1);
            datum >>= codeSize;
            bits -= codeSize;

            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == clear + 1) break;
            if (old == -1) {
                first = suffix[code];
                pixels[n++] = first;
                old = code;
                continue;
            }
            if (code > next) throw new IOException("Bad LZW code");

            int top = 0;
            int c = code;
            // The code not yet in the table stands for the previous string plus its own first byte.
            if (code == next) {
                stack[top++] = first;
                c = old;
            }
            while (c >= clear) {
                stack[top++] = suffix[c];
                c = prefix[c];
            }
            first = suffix[c];
            stack[top++] = first;
            if (next < 4096) {
                prefix[next] = old;
                suffix[next] = first;
                next++;
                if (next == 1 << codeSize && codeSize < 12) codeSize++;
            }
            old = code;
            while (top > 0 && n < count) pixels[n++] = stack[--top];
        }
        if (!ended) {
            for (; available > 0; available--) readByte();
            skipBlocks();
        }
        return pixels;
    }

    private int[] readColorTable(int packed) throws IOException {
        int[] table = new int[2 << (packed & 7)];
        byte[] rgb = new byte[table.length * 3];
        readFully(rgb);
        for (int i = 0; i < table.length; i++) {
            table[i] = 0xFF000000 | (rgb[i * 3] & 0xFF) << 16 | (rgb[i * 3 + 1] & 0xFF) << 8 | rgb[i * 3 + 2] & 0xFF;
        }
        return table;
    }

    /**
     * Skips data sub-blocks up to and including the zero-length terminator.
     */
    private void skipBlocks() throws IOException {
        for (int size; (size = readByte()) != 0; ) {
            for (int i = 0; i < size; i++) readByte();
        }
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b == -1) throw new EOFException();
        return b;
    }

    private int readShort() throws IOException {
        return readByte() | readByte() << 8;
    }

    private void readFully(byte[] buffer) throws IOException {
        for (int offset = 0, read; offset < buffer.length; offset += read) {
            read = in.read(buffer, offset, buffer.length - offset);
            if (read == -1) throw new EOFException();
        }
    }
}
