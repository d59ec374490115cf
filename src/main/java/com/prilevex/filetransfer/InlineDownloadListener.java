package com.prilevex.filetransfer;

/**
 * Told on the main thread how a download ended.
 */
public interface InlineDownloadListener {
    void succeeded(String savedToPath);

    void failed();
}
