/*
 * Holds a raw resource id, a file path or a URL and forwards each change to the listener's
 * acceptFile overloads, ignoring a value equal to the current one. A URL is submitted to the
 * UrlEntityDownloader singleton with this object as the target, and an empty URL falls back to
 * setFilePath(null). A listener must be set before any setter that notifies it.
 */
package com.prilevex.controls;

import android.annotation.SuppressLint;

import com.prilevex.tools.StringHelper;

@SuppressLint("UseSparseArrays")
public class FileSource implements IUrlEntity {
    private Listener listener;
    private String url;
    private String filePath;
    /**
     * Zero means no resource; setFilePath and setFileUrl reset it to zero.
     */
    private int resourceID;
    
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    
    @Override
    public String getUrl() {
        return url;
    }
    
    public void setResourceID(int resourceID) {
        if (this.resourceID == resourceID) return;

        this.resourceID = resourceID;
        listener.acceptFile(resourceID);
    }
    
    @Override
    public void setFilePath(String filePath) {
        // While a resource is shown, even the path set before it is taken again.
        if (resourceID == 0 && StringHelper.equals(this.filePath, filePath)) return;

        this.filePath = filePath;
        resourceID = 0;
        listener.acceptFile(filePath);
    }
    
    public void setFileUrl(String url, String extension) {
        if (StringHelper.equals(this.url, url)) return;

        this.url = url;
        // Cleared so that the next setFilePath is not skipped as a duplicate.
        resourceID = 0;

        if (StringHelper.isNullOrEmpty(url)) {
            setFilePath(null);
            return;
        }

        UrlEntityDownloader.getInstance().submitDownload(this, url, extension);
    }

    public void onOwnerDetachedFromWindow() {
        // Removes this object from the downloader when its owner leaves the window.
        UrlEntityDownloader.getInstance().remove(this);
    }
    
    public static interface Listener {
        public void acceptFile(String filePath);
        
        public void acceptFile(int resourceID);
    }
}
