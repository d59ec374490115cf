/*
 * Set runnable before execute, or it throws NullPointerException.
 */
package com.prilevex.activity;

/**
 * Runs its runnable.
 */
public class ExecuteCodeAction implements OnResumeAction {
    public Runnable runnable;

    @Override
    public void execute() {
        runnable.run();
    }
}
