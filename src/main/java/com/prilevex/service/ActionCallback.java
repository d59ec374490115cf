package com.prilevex.service;

/**
 * Callback of a request that returns no data; runs on the main thread.
 */
public interface ActionCallback {
    void run(ServiceContext context);
}
