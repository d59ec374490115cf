package com.prilevex.service;

/**
 * What a callback is told of its request.
 */
public class ServiceContext {
    private boolean isSucceeded;

    public ServiceContext(boolean isSucceeded) {
        this.isSucceeded = isSucceeded;
    }

    public boolean isSucceeded() {
        return isSucceeded;
    }
}
