/* Stand-in for the Mi game centre SDK: the pay answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
