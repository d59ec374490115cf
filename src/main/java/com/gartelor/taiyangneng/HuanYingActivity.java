/*
 * Shows a start screen: onCreate requests the guide image and, once it arrives, moves on to
 * MainActivity two seconds later. onResume and onPause report to JPush and keep the static
 * isForeground flag in step. While SharedSettings has no UUID, onResume fetches the push user,
 * registers its userID as the JPush alias and stores the alias that JPush reports back.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.prilevex.controls.ImageBox;
import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.gartelor.serviceshell.ServiceShell;
import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzPushUserSM;
import com.gartelor.tools.SharedSettings;

import java.util.Set;

public class HuanYingActivity extends Activity {
	//J推送市的code值
	 public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	  /**
	   * Intent action and extra keys kept as public constants for push message handling.
	   */
	  public static final String KEY_MESSAGE="message";
	  public static final String KEY_EXTRAS="extras";
	  
	  //J推送式的code值结束
	private ImageBox huanyinImageBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huan_ying);
		init();
		// Sent after init so huanyinImageBox already exists when the callback binds the URL.
		ServiceShell.guideImage(huanyinCallback);

	}
	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		// Paired with JPushInterface.onPause below, so JPush is told of each resume and pause.
		JPushInterface.onResume(this);
		// The check runs again on every resume for as long as getUUID returns null.
		if(SharedSettings.getUUID()==null){
		ServiceShell.getPushName(new DataCallback<TInspTynzzPushUserSM>() {

			@Override
			public void run(ServiceContext ctx, TInspTynzzPushUserSM data) {
				if(ctx.isSucceeded()){
					final String alias=data.userID;
					JPushInterface.setAlias(HuanYingActivity.this,alias, new TagAliasCallback() {
						
						@Override
						public void gotResult(int responseCode, String registeredAlias, Set<String> tags) {
							// Stores registeredAlias whatever responseCode reports, so the value
							// JPush returned is saved even when registration did not succeed.
							Log.e("push", responseCode+"+"+registeredAlias+"+"+tags);
							SharedSettings.push(registeredAlias);
						}
					});
					
				}
			}
		});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
		JPushInterface.onPause(this);
	}

	public void init() {
		huanyinImageBox=(ImageBox) findViewById(R.id.huanyinImageBox);
		// 800*1024 = 819200 is set as the size limit for images loaded into this box.
		huanyinImageBox.getSource().setLimitSize(800*1024);
	}

	private void bind(String url) {

		huanyinImageBox.getSource().setImageUrl(url, null);

	}

	/**
	 * Only a successful response schedules the move to MainActivity. On failure the toast appears
	 * and the screen stays where it is.
	 */
	private DataCallback<TInspTynzzAdvertisingSM> huanyinCallback = new DataCallback<TInspTynzzAdvertisingSM>() {

		@Override
		public void run(ServiceContext ctx, TInspTynzzAdvertisingSM sm) {
			if (ctx.isSucceeded()) {
				bind(sm.advertisingURL);
				// The Handler is created without a Looper argument, so it posts to the looper of
				// the thread running this callback. The 2000 ms delay keeps the image visible
				// before leaving.
				new Handler().postDelayed(new Runnable(){

					@Override
					public void run() {
						L.push(MainActivity.class);
						L.pop();
					}}, 2000);
				
			} else {
				L.showToast("加载失败");
			}
		}
	};
	

	/**
	 * Static, so it reflects whichever instance last resumed or paused; it is true only between
	 * onResume and onPause.
	 */
	public static boolean isForeground = false;

}
