/* Stand-in for the ad SDK: logs its set-up, shows no ads. */
package com.eubz.vmfo.anq;

import android.content.Context;
import android.util.Log;

public class M {
	public static void c(Context context, Cfg cfg) {
		Log.i("M", "c channel " + cfg.mChannelID);
	}

	public static void ism(Context context, String appId, String channelKey) {
		Log.i("M", "ism " + appId + " " + channelKey);
	}
}
