/*
 * Two string checks that accept null where a plain call on the string would throw.
 */
package com.prilevex.tools;

public class StringHelper {
    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
