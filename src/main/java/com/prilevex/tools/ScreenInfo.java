package com.prilevex.tools;

import android.util.DisplayMetrics;

import com.prilevex.AppContext;

public class ScreenInfo {
    /**
     * The metrics of the screen the application runs on.
     */
    public static DisplayMetrics get() {
        return AppContext.getApplication().getResources().getDisplayMetrics();
    }
}
