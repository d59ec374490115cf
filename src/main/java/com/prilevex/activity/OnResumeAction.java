package com.prilevex.activity;

/**
 * An action that ActivityContext runs on a later resume.
 */
public interface OnResumeAction {
    void execute();
}
