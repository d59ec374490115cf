package com.prilevex.tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ViewExtensions {
    /**
     * Inflates the layout into the view as its children.
     */
    public static void loadLayout(ViewGroup view, int layoutID) {
        LayoutInflater.from(view.getContext()).inflate(layoutID, view, true);
    }
}
