package com.prilevex.activity;

import com.prilevex.AppContext;

/**
 * Pops one more activity: the one that resumed.
 */
public class PopActivityAction implements OnResumeAction {
    @Override
    public void execute() {
        AppContext.getContext().finish();
    }
}
