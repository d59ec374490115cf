package com.prilevex.controls;

import android.os.Handler;
import android.os.Looper;

import com.prilevex.AppContext;
import com.prilevex.filetransfer.InlineDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files on background threads and reports on the main thread: the files of URL
 * entities into the cache folder, one file per URL that is reused once there, and other files into
 * the downloads folder.
 */
public class UrlEntityDownloader {
    private static UrlEntityDownloader instance;

    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The URL each entity waits for; used on the main thread only.
     */
    private HashMap<IUrlEntity, String> pendingUrls = new HashMap<>();

    public static UrlEntityDownloader getInstance() {
        if (instance == null) instance = new UrlEntityDownloader();
        return instance;
    }

    /**
     * The path goes to the entity only while it still asks for this URL.
     */
    public void submitDownload(final IUrlEntity entity, final String url, String extension) {
        pendingUrls.put(entity, url);
        File file = new File(AppContext.getFileLocationResolver().getCachePath(), getCacheName(url, extension));
        fetch(url, file, new InlineDownloadListener() {
            @Override
            public void succeeded(String savedToPath) {
                if (!url.equals(pendingUrls.get(entity))) return;
                pendingUrls.remove(entity);
                if (url.equals(entity.getUrl())) entity.setFilePath(savedToPath);
            }

            @Override
            public void failed() {
                if (url.equals(pendingUrls.get(entity))) pendingUrls.remove(entity);
            }
        });
    }

    /**
     * Forgets the entity's pending download.
     */
    public void remove(IUrlEntity entity) {
        pendingUrls.remove(entity);
    }

    /**
     * Downloads to the downloads folder under the file name.
     */
    public void download(String url, String fileName, InlineDownloadListener listener) {
        fetch(url, new File(AppContext.getFileLocationResolver().getDownloadsPath(), fileName), listener);
    }

    private void fetch(final String url, final File file, final InlineDownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean isSaved = file.exists() || save(url, file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSaved) listener.succeeded(file.getAbsolutePath());
                        else listener.failed();
                    }
                });
            }
        });
    }

    /**
     * Writes to a part file first, so a file under the final name is always whole.
     */
    private static boolean save(String url, File file) {
        File partFile = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != 200) return false;
            partFile = File.createTempFile(file.getName(), ".part", file.getParentFile());
            InputStream inputStream = connection.getInputStream();
            OutputStream outputStream = new FileOutputStream(partFile);
            byte[] buffer = new byte[8192];
            for (int read; (read = inputStream.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            inputStream.close();
            return partFile.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            if (partFile != null) partFile.delete();
            return false;
        }
    }

    /**
     * The URL's MD5 in hex, with the extension given or else the URL's own.
     */
    private static String getCacheName(String url, String extension) {
        if (extension == null) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            extension = name.lastIndexOf('.') == -1 ? "" : name.substring(name.lastIndexOf('.') + 1);
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return extension.length() == 0 ? sb.toString() : sb + "." + extension;
    }
}
