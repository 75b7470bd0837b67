/*
 * Copies the raw resource test_img into the app's private files folder as test_img.png, and skips
 * the copy when that file already exists.
 */
package com.sdk.migame.payment.utiles;

import android.content.Context;
import android.util.Log;

import com.vellalia.daybrook.mi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DemoUtils {

	/** Puts the test image into the app's files folder, once. */
	public static void initTestImg(Context context) {
		File img = new File(context.getFilesDir(), "test_img.png");
		if (img.exists()) {
			return;
		}
		// try-with-resources closes both streams even when a read or write throws.
		try (InputStream in = context.getResources().openRawResource(R.raw.test_img);
				OutputStream out = new FileOutputStream(img)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// The error is logged, not thrown, so the caller carries on whether or not the copy
			// worked.
			Log.e("DemoUtils", "test image not written", e);
		}
	}
}
