/* Stand-in for the analytics SDK: logs the channel, sends nothing. */
package com.dalbevex.Analyze.api;

import android.util.Log;

public class DalbevexAnalyze {
	public static void setChannelID(String channelId) {
		Log.i("DalbevexAnalyze", "setChannelID " + channelId);
	}
}
