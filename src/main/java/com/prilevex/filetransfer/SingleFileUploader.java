/*
 * Sends one file as the raw POST body, with the content type chosen from its extension and
 * progress reported to the listener after each block.
 */
package com.prilevex.filetransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public class SingleFileUploader extends Uploader {
    private File file;

    public SingleFileUploader(Class<?> responseType, int timeoutMilliSecond, boolean returnsData, String url, File file) {
        super(responseType, timeoutMilliSecond, returnsData, url);

        this.file = file;
    }

    @Override
    protected String getContentType() {
        int dotIndex = file.getAbsolutePath().lastIndexOf('.');
        // With no dot in the path a null extension goes to MimeType.getMimeType.
        String extension = dotIndex == -1 ? null : file.getAbsolutePath().substring(dotIndex + 1);
        return MimeType.getMimeType(extension);
    }

    @Override
    protected void setBodyData(OutputStream outputStream) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        int totalSize = (int) file.length();
        // Blocks are at most MAX_BLOCK_SIZE; a 200000-byte file reads 92160, 92160, then 15680
        // bytes, reporting about 0.46, 0.92 and 1.0. An empty file gets a zero-length buffer, the
        // first read returns 0, nothing is written and no progress is reported.
        int blockSize = Math.min(totalSize, MAX_BLOCK_SIZE);
        byte[] buffer = new byte[blockSize];
        int read, totalRead = 0;

        try {
            do {
                read = inputStream.read(buffer, 0, blockSize);
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                    totalRead += read;
                    listener.onProgress((double) totalRead / totalSize);
                }
            } while (read > 0);
        } finally {
            inputStream.close();
        }
    }
}
