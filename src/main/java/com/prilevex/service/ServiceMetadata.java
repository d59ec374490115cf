package com.prilevex.service;

import android.content.Context;

import com.gartelor.taiyangneng.R;
import com.prilevex.service.decoding.BodyDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The service as res/raw/service_metadata describes it: baseUrl, the server's base address, and
 * for each action the names of its parameters in order, separated by commas.
 */
public class ServiceMetadata {
    private static BodyDecoder decoder = new BodyDecoder();

    private Properties properties = new Properties();

    public ServiceMetadata(Context context) {
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.service_metadata);
            properties.load(new InputStreamReader(inputStream, "UTF-8"));
            inputStream.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read service_metadata", e);
        }
    }

    public static BodyDecoder getDecoder() {
        return decoder;
    }

    /**
     * Starts a request of the named action; whenDone sends it.
     */
    public RequestContext request(String action) {
        return new RequestContext(this, action);
    }

    String getActionUrl(String action) {
        return properties.getProperty("baseUrl") + action;
    }

    /**
     * An action the metadata doesn't name has no parameters.
     */
    String[] getParameterNames(String action) {
        String names = properties.getProperty(action, "");
        return names.length() == 0 ? new String[0] : names.split(",");
    }
}
