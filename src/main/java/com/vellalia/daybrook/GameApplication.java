/*
 * Initialises TalkingData analytics and the Mi SDK with the app id and key once per process,
 * before any activity starts, and keeps the MiAppInfo in a static field.
 */
package com.vellalia.daybrook;

import android.app.Application;

import com.sdk.migame.payment.utiles.DemoUtils;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class GameApplication extends Application {
	public static MiAppInfo appInfo;
	@Override
	public void onCreate() {
		super.onCreate();
		TalkingDataGA.init(this.getApplicationContext(), "YOUR_TALKINGDATA_APP_ID", "xiaomi");
		appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo);
		DemoUtils.initTestImg(this);
	}

}
