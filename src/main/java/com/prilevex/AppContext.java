/*
 * Holds process-wide static references: the application, an ActivityContext that reports the
 * current activity, and a resolver for folders under the application's files directory. initialize
 * must run before any getter; until then getContext and the folder lookups throw
 * NullPointerException, and the other getters return null.
 */
package com.prilevex;

import android.app.Activity;
import android.app.Application;

import com.prilevex.activity.ActivityContext;

import java.io.File;

/**
 * The application, its current activity and its folders, set up by L.init.
 */
public class AppContext {
    private static Application application;
    private static ActivityContext activityContext;
    private static FileLocationResolver fileLocationResolver;

    public static void initialize(Application application, ActivityContext activityContext) {
        AppContext.application = application;
        AppContext.activityContext = activityContext;
        fileLocationResolver = new FileLocationResolver();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The current activity.
     */
    public static Activity getContext() {
        // Delegates on each call rather than caching, so it follows whatever activity
        // ActivityContext reports now.
        return activityContext.getCurrentActivity();
    }

    public static FileLocationResolver getFileLocationResolver() {
        return fileLocationResolver;
    }

    /**
     * Folders of the application's own storage; each is made when first asked for.
     */
    public static class FileLocationResolver {
        public String getDownloadsPath() {
            return getFolder("downloads");
        }

        public String getCachePath() {
            return getFolder("cache");
        }

        private String getFolder(String name) {
            File folder = new File(application.getFilesDir(), name);
            // The result of mkdirs is ignored, so the path is returned even if the folder could
            // not be made.
            folder.mkdirs();
            return folder.getAbsolutePath();
        }
    }
}
