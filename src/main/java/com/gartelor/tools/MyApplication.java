/*
 * An Application subclass whose onCreate runs the superclass setup, then L.init with this
 * application, then turns on JPush debug logging and initializes JPush.
 */
package com.gartelor.tools;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.L;

public class MyApplication extends Application {

	private static final String TAG = "JPush";

	@Override
	public void onCreate() {
		Log.d(TAG, "[ExampleApplication] onCreate");
		super.onCreate();
		L.init(this);
		
		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
	}
}
