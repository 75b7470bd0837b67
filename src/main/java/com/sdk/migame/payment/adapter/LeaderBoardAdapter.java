/*
 * Renders each friend JSON object as a numbered line in the platform's one-line row, reusing the
 * superclass's TextView. The rank comes from the list position, not from the data.
 */
package com.sdk.migame.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeaderBoardAdapter extends ArrayAdapter<JSONObject> {

	public LeaderBoardAdapter(Context context, ArrayList<JSONObject> friends) {
		super(context, android.R.layout.simple_list_item_1, friends);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		JSONObject friend = getItem(position);
		// Position 0 with nickname Ann and score 90 gives "1. Ann  90". optString turns the number
		// into text and a missing key into an empty string.
		row.setText((position + 1) + ". " + friend.optString("nickname") + "  " + friend.optString("score"));
		return row;
	}
}
