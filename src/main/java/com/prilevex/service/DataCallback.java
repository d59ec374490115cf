package com.prilevex.service;

/**
 * Callback of a request that returns data, null when it failed; runs on the main thread.
 */
public interface DataCallback<T> {
    void run(ServiceContext context, T data);
}
