/*
 * A stand-in for the push service's Android client, which can't be had here.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the outcome of setting an alias: result code 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
