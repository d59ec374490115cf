/*
 * Wraps a count of milliseconds, built only through fromMilliseconds and read back unchanged;
 * negative values are kept as given.
 */
package com.prilevex;

/**
 * A length of time, kept in milliseconds.
 */
public class TimeSpan {
    private long milliseconds;

    private TimeSpan(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public static TimeSpan fromMilliseconds(long milliseconds) {
        return new TimeSpan(milliseconds);
    }

    public long getTotalMilliseconds() {
        return milliseconds;
    }
}
