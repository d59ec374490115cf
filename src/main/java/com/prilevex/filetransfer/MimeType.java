/*
 * Maps lower-case file extensions to MIME types from a fixed table built once when the class
 * loads.
 */
package com.prilevex.filetransfer;

import java.util.HashMap;

/**
 * The MIME types of the common file extensions.
 */
public class MimeType {
    private static final HashMap<String, String> types = new HashMap<>();

    static {
        // Extensions and types alternate, so the array length must stay even or the loop reads
        // past the end.
        String[] pairs = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "bmp", "image/bmp", "webp", "image/webp",
                "mp3", "audio/mpeg", "wav", "audio/wav", "amr", "audio/amr", "aac", "audio/aac", "ogg", "audio/ogg", "m4a", "audio/mp4",
                "mp4", "video/mp4", "3gp", "video/3gpp", "avi", "video/x-msvideo", "mov", "video/quicktime",
                "pdf", "application/pdf", "txt", "text/plain", "html", "text/html", "htm", "text/html", "xml", "text/xml", "json", "application/json",
                "zip", "application/zip", "doc", "application/msword", "xls", "application/vnd.ms-excel", "apk", "application/vnd.android.package-archive"
        };
        for (int i = 0; i < pairs.length; i += 2) {
            types.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * application/octet-stream for null or an unknown extension.
     */
    public static String getMimeType(String extension) {
        // Keys are stored lower case, so "JPG" becomes "jpg" and yields image/jpeg; a leading dot
        // is not stripped, so ".jpg" falls through to the default.
        String type = extension == null ? null : types.get(extension.toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }
}
