/* Stand-in for the Mi game centre SDK (sign-in, billing, exit and the game's message server):
 * answers at once on the caller's thread; sign-in always succeeds, pay answers unpaid. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	private static MiCommplatform instance;

	/** The game's messages on the server, each with a "message_id": a run or a test fills it. */
	public final JSONArray mailbox = new JSONArray();
	/** Mi pay's answer: -18003 (purchase failed) unless a test sets it. */
	public int payCode = -18003;

	public static void Init(Context context, MiAppInfo appInfo) {
		Log.i(TAG, "Init appId=" + appInfo.getAppId());
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		MiAccountInfo account = new MiAccountInfo(UUID.randomUUID().toString());
		Log.i(TAG, "miLogin: 0, session " + account.getSessionId());
		listener.finishLoginProcess(0, account);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i(TAG, "miUniPay " + buyInfo + ": " + payCode);
		listener.finishPayProcess(payCode);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		Log.i(TAG, "miAppExit: 10001");
		listener.onExit(10001);
	}

	public void loadGameMessage(Context context, MiResponseHandler handler) {
		Log.i(TAG, "loadGameMessage: " + mailbox.length());
		handler.respond(0, answer("messages", mailbox));
	}

	public void acceptMessage(Context context, String messageId, MiResponseHandler handler) {
		Log.i(TAG, "acceptMessage " + messageId);
		for (int i = 0; i < mailbox.length(); i++) {
			if (messageId.equals(mailbox.optJSONObject(i).optString("message_id"))) {
				mailbox.remove(i);
				handler.respond(0, answer("message_id", messageId));
				return;
			}
		}
		handler.respond(-1, answer("error", "no message " + messageId));
	}

	public void acceptAllMessage(Context context, MiResponseHandler handler) {
		Log.i(TAG, "acceptAllMessage: " + mailbox.length());
		while (mailbox.length() > 0) {
			mailbox.remove(0);
		}
		handler.respond(0, new JSONObject());
	}

	private static JSONObject answer(String name, Object value) {
		return new JSONObject(Collections.singletonMap(name, value));
	}
}
