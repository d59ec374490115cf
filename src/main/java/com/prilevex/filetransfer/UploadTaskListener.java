package com.prilevex.filetransfer;

/**
 * Told of an upload's progress and end, on the thread that runs the upload.
 */
public interface UploadTaskListener {
    void onStart();

    void onSuccess(Object returnData);

    void onFail(Exception exception);

    /**
     * From 0 to 1.
     */
    void onProgress(double progress);
}
