/* Stand-in for the Mi game centre SDK: the answer of the game's message server. */
package com.xiaomi.gamecenter.sdk.gam;

import org.json.JSONObject;

public abstract class MiResponseHandler {
	protected abstract void onError(int miStatus, JSONObject result);

	protected abstract void onComplete(int miStatus, JSONObject result);

	/** Hands the server's answer on: status 0 completes, any other is an error. */
	public void respond(int miStatus, JSONObject result) {
		if (miStatus == 0) {
			onComplete(miStatus, result);
		} else {
			onError(miStatus, result);
		}
	}
}
