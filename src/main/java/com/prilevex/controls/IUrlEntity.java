package com.prilevex.controls;

/**
 * Something that asks for the file behind a URL and takes the downloaded path.
 */
public interface IUrlEntity {
    /**
     * The URL this entity asks for now.
     */
    String getUrl();

    void setFilePath(String filePath);
}
