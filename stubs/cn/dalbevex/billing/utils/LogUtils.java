/* Stand-in for the carrier billing SDK's log. */
package cn.dalbevex.billing.utils;

import android.util.Log;

public class LogUtils {
	public static void i(String message) {
		Log.i("DalbevexBilling", message);
	}
}
