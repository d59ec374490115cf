/*
 * Runs a blocking HTTP POST whose content type and body come from subclasses, then decodes the
 * reply and reports through an UploadTaskListener. start calls onStart, opens the connection,
 * takes the header from getContentType and lets setBodyData write the body, then reads the status
 * and the response text. A 200 reply is decoded and passed to onSuccess; any exception inside the
 * request, including a non-200 status, ends in onFail with errorMessage set to whatever response
 * text was read.
 */
package com.prilevex.filetransfer;

import com.prilevex.service.DecodingException;
import com.prilevex.service.ServiceMetadata;
import com.prilevex.service.decoding.BodyDecoder;
import com.prilevex.tools.StreamHelper;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class Uploader {
    /**
     * 90 KB, 92160 bytes, the largest block a subclass reads per write.
     */
    protected static final int MAX_BLOCK_SIZE = 1024 * 90;

    public BodyDecoder decoder;
    protected UploadTaskListener listener;
    private Class<?> responseType;
    private int timeout;
    private boolean returnsData;
    private String url;
    private int httpCode;
    private String errorMessage;

    public Uploader(Class<?> responseType, int timeout, boolean returnsData, String url) {
        this.responseType = responseType;
        this.timeout = timeout;
        this.returnsData = returnsData;
        this.url = url;
        // A no-op listener lets start and subclasses call listener methods without null checks;
        // setListener must therefore not be given null.
        listener = new UploadTaskListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object returnData) {

            }

            @Override
            public void onFail(Exception exception) {

            }

            @Override
            public void onProgress(double progress) {

            }
        };
    }

    public void setListener(UploadTaskListener listener) {
        this.listener = listener;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void start() throws Exception {
        listener.onStart();
        String resultString = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setReadTimeout(timeout);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", getContentType());
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());

            try {
                setBodyData(outputStream);
            } catch (Exception e) {
                outputStream.close();
                connection.disconnect();
                throw e;
            }

            outputStream.flush();
            outputStream.close();

            httpCode = connection.getResponseCode();
            InputStream inputStream;
            // Non-200 replies carry their text on the error stream, which is read so it can become
            // errorMessage.
            if (httpCode == 200) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }

            resultString = StreamHelper.readAsString(inputStream);

            // A bare exception moves a non-200 reply into the catch path that records the response
            // text.
            if (httpCode != 200) {
                throw new Exception();
            }

            Object result = null;
            if (responseType != null) {
                try {
                    // A null responseType yields a null result, String returns the raw text, and
                    // any other type goes through the shared decoder; a decoding failure becomes a
                    // DecodingException.
                    result = responseType.equals(String.class) ? resultString : ServiceMetadata.getDecoder().decode(resultString, responseType, returnsData);
                } catch (Exception e) {
                    throw new DecodingException(e.getMessage());
                }
            }
            listener.onSuccess(result);
        } catch (Exception e) {
            // Stays null when the failure came before the response text was read.
            errorMessage = resultString;
            listener.onFail(e);
            e.printStackTrace();
        }
    }

    /**
     * Called once per start, before setBodyData, to fill the Content-Type header.
     */
    protected abstract String getContentType();

    /**
     * Writes the whole request body; start flushes and closes the stream afterwards.
     */
    protected abstract void setBodyData(OutputStream outputStream) throws Exception;
}
