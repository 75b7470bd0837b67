/* Stand-in for the Unity engine's player: a blank view, and messages to the game logged, not delivered. */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String object, String method, String arg) {
		Log.i("Unity", object + "." + method + "(" + arg + ")");
	}
}
