/*
 * Shows each game message JSON object as one "sender: message" line. The ArrayAdapter superclass
 * builds or reuses the platform's one-line TextView row, and getView only replaces its text.
 */
package com.sdk.migame.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class GameMessageAdapter extends ArrayAdapter<JSONObject> {

	public GameMessageAdapter(Context context, ArrayList<JSONObject> messages) {
		super(context, android.R.layout.simple_list_item_1, messages);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		JSONObject message = getItem(position);
		// optString gives an empty string for a missing key, so a message without a sender still
		// renders, for example ": hi".
		row.setText(message.optString("sender_nickname") + ": " + message.optString("message"));
		return row;
	}
}
