/*
 * Shows a modal alert whose OK button only dismisses it. The two-argument form passes null as the
 * title.
 */
package com.sdk.migame.payment.utiles;

import android.app.AlertDialog;
import android.content.Context;

public class MessageUtil {

	public static void alert(Context context, String message) {
		alert(context, null, message);
	}

	public static void alert(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
