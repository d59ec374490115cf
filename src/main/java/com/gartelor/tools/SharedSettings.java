/*
 * Keeps one string under the key "uuid" in the application's private "push" SharedPreferences.
 * push writes it with commit, which runs synchronously, and getUUID returns null until a value is
 * stored.
 */
package com.gartelor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.prilevex.AppContext;

public class SharedSettings {
	public static void push(String uuid) {
		SharedPreferences p = AppContext.getApplication()
				.getSharedPreferences("push", Context.MODE_PRIVATE);
		Editor editor = p.edit();
		editor.putString("uuid", uuid);
		editor.commit();
	}

	public static String getUUID() {
		SharedPreferences p = AppContext.getApplication()
				.getSharedPreferences("push", Context.MODE_PRIVATE);
		return p.getString("uuid", null);
	}
}
