/* Stand-in for the Mi game centre SDK: a signed-in Mi account. */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a session id; the Mi SDK's account also gives a uid.
 */
public class MiAccountInfo implements Parcelable {
	private final String sessionId;

	public MiAccountInfo(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(sessionId);
	}

	public static final Creator<MiAccountInfo> CREATOR = new Creator<MiAccountInfo>() {
		@Override
		public MiAccountInfo createFromParcel(Parcel in) {
			return new MiAccountInfo(in.readString());
		}

		@Override
		public MiAccountInfo[] newArray(int size) {
			return new MiAccountInfo[size];
		}
	};
}
