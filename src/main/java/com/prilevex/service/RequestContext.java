/*
 * Builds one service call: ServiceMetadata.request creates it, with and returns fill in the
 * parameters and the result type, and a whenDone overload sends it. send records the current
 * activity, registers the request in the shared runningRequests list, then runs post and decoding
 * on a pooled thread and posts the outcome to the main looper. That list is how
 * abortAllWaitBoxRequests finds an activity's requests, and how the main-thread step skips the
 * callbacks of aborted ones.
 */
package com.prilevex.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.prilevex.AppContext;
import com.prilevex.tools.StreamHelper;

import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the service. It is sent as a form POST on a background thread by whenDone, and
 * the callback runs on the main thread unless the activity it was made in is destroyed first.
 */
public class RequestContext {
    /**
     * A cached pool starts a new thread when none is idle, so requests sent at the same time do
     * not wait on each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final ArrayList<RequestContext> runningRequests = new ArrayList<>();

    private ServiceMetadata metadata;
    private String action;
    /**
     * Empty by default, so post sends an empty form when with is never called.
     */
    private Object[] parameters = new Object[0];
    private Class<?> returnType;
    private Activity activity;
    /**
     * Only written and read while holding the runningRequests lock, in abortAllWaitBoxRequests and
     * in the main-thread runnable.
     */
    private boolean isAborted;

    RequestContext(ServiceMetadata metadata, String action) {
        this.metadata = metadata;
        this.action = action;
    }

    /**
     * The values of the action's parameters, in the order the metadata names them.
     */
    public RequestContext with(Object... parameters) {
        this.parameters = parameters;
        return this;
    }

    /**
     * The type of the data, or of each element when the callback takes a list.
     */
    public RequestContext returns(Class<?> returnType) {
        this.returnType = returnType;
        return this;
    }

    public void whenDone(final ActionCallback callback) {
        // returnsData is false here, so the decoder skips the body and success depends only on
        // post not throwing.
        send(false, false, new DataCallback<Object>() {
            @Override
            public void run(ServiceContext context, Object data) {
                callback.run(context);
            }
        });
    }

    /**
     * A callback declared with a List type as its data gets a list of the returned type.
     */
    public <T> void whenDone(DataCallback<T> callback) {
        send(true, takesList(callback), callback);
    }

    /**
     * Aborts the requests made in the activity that are still running; their callbacks never run.
     */
    public static void abortAllWaitBoxRequests(Activity activity) {
        synchronized (runningRequests) {
            // Walking backwards keeps the indexes of entries not yet visited valid when entry i is
            // removed.
            for (int i = runningRequests.size() - 1; i >= 0; i--) {
                RequestContext request = runningRequests.get(i);
                if (request.activity == activity) {
                    // The background post still runs to the end; only the main-thread callback is
                    // suppressed.
                    request.isAborted = true;
                    runningRequests.remove(i);
                }
            }
        }
    }

    private static boolean takesList(Object callback) {
        // Only interfaces the callback's own class declares are seen, so a class that names
        // DataCallback only as a raw type, or only through a superclass, gives false.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == DataCallback.class) {
                Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
                // For DataCallback<ArrayList<Foo>> the raw type ArrayList is a List, so the result
                // is true; for DataCallback<Foo> it is false.
                if (dataType instanceof ParameterizedType) dataType = ((ParameterizedType) dataType).getRawType();
                return dataType instanceof Class && List.class.isAssignableFrom((Class<?>) dataType);
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private <T> void send(final boolean returnsData, final boolean returnsList, final DataCallback<T> callback) {
        // Taken at send time, so an abort matches the activity that was current when whenDone was
        // called.
        activity = AppContext.getContext();
        synchronized (runningRequests) {
            runningRequests.add(this);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                boolean isSucceeded;
                try {
                    // The decoder gives an ArrayList for a JSON array, so a list callback that
                    // receives a JSON object fails the shape check and is given null.
                    data = ServiceMetadata.getDecoder().decode(post(), returnType, returnsData);
                    isSucceeded = !returnsData || data instanceof List == returnsList;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSucceeded = false;
                }
                final ServiceContext context = new ServiceContext(isSucceeded);
                final Object result = isSucceeded ? data : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The aborted check and the removal share the abort's lock, so a request
                        // is either aborted and skipped or removed here and called back, never
                        // both.
                        synchronized (runningRequests) {
                            if (isAborted) return;
                            runningRequests.remove(RequestContext.this);
                        }
                        callback.run(context, (T) result);
                    }
                });
            }
        });
    }

    /**
     * Posts the form and gives the reply body; a status other than 200 throws.
     */
    private String post() throws Exception {
        String[] names = metadata.getParameterNames(action);
        StringBuilder form = new StringBuilder();
        // Pairs stop at the shorter of names and values: names "a,b" with with(1) send only "a=1",
        // and extra values are dropped.
        for (int i = 0; i < names.length && i < parameters.length; i++) {
            if (i > 0) form.append('&');
            form.append(URLEncoder.encode(names[i], "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(parameters[i]), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(metadata.getActionUrl(action)).openConnection();
        // Both timeouts are in milliseconds; a timeout throws, and run reports it as a failure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(form.toString().getBytes("UTF-8"));
        // Closing the output stream ends the request body before getResponseCode reads the reply.
        outputStream.close();
        int httpCode = connection.getResponseCode();
        // Any status other than 200, including other 2xx codes, fails the request through the
        // catch in run.
        if (httpCode != 200) {
            throw new Exception("HTTP " + httpCode + " from " + action);
        }
        return StreamHelper.readAsString(connection.getInputStream());
    }
}
