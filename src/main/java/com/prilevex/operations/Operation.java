package com.prilevex.operations;

import android.os.Bundle;

/**
 * Keeps the state of the running operations across an activity's re-creation.
 */
public class Operation {
    private static final String STATE_KEY = "com.prilevex.operations";
    private static Bundle state = new Bundle();

    public static void save(Bundle bundle) {
        if (bundle != null) bundle.putBundle(STATE_KEY, state);
    }

    /**
     * A bundle without saved state keeps the current one.
     */
    public static void restore(Bundle bundle) {
        if (bundle != null && bundle.getBundle(STATE_KEY) != null) state = bundle.getBundle(STATE_KEY);
    }
}
