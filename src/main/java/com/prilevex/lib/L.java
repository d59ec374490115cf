package com.prilevex.lib;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.gartelor.taiyangneng.R;
import com.prilevex.AppContext;
import com.prilevex.activity.ActivityContext;
import com.prilevex.controls.UrlEntityDownloader;
import com.prilevex.dialog.DialogQueue;
import com.prilevex.service.ServiceMetadata;

/**
 * The framework's entry points: the service, file downloads, moving between activities, toasts
 * and the wait box.
 */
public class L {
    public static ServiceMetadata service;
    public static UrlEntityDownloader file;

    private static ActivityContext activityContext;
    private static Dialog waitBox;

    /**
     * Called once from Application.onCreate; every activity created after it is tracked.
     */
    public static void init(Application application) {
        activityContext = new ActivityContext();
        application.registerActivityLifecycleCallbacks(activityContext);
        AppContext.initialize(application, activityContext);
        service = new ServiceMetadata(application);
        file = UrlEntityDownloader.getInstance();
    }

    /**
     * The data the current activity was pushed with, or null.
     */
    public static Object getData(int index) {
        return activityContext.getData(index);
    }

    public static void push(Class<?> activityClass, Object... data) {
        activityContext.pushActivity(activityClass, data);
    }

    /**
     * Finishes the current activity.
     */
    public static void pop() {
        activityContext.popActivity(1, null);
    }

    public static void showToast(String text) {
        Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message with a spinner over the current activity, on a see-through window, until
     * removeWaitBox.
     */
    public static void showTransparentWaitBox(String message) {
        removeWaitBox();
        waitBox = new Dialog(AppContext.getContext());
        waitBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitBox.setContentView(R.layout.wait_box);
        waitBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        waitBox.setCancelable(false);
        ((TextView) waitBox.findViewById(R.id.messageTextView)).setText(message);
        DialogQueue.getInstance().show(waitBox);
    }

    public static void removeWaitBox() {
        if (waitBox == null) return;
        DialogQueue.getInstance().dismiss(waitBox);
        waitBox = null;
    }
}
