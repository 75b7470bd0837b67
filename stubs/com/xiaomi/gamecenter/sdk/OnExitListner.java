/* Stand-in for the Mi game centre SDK: the exit answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int errorCode);
}
