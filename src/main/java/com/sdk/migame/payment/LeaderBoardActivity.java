/*
 * Shows a leaderboard read from the JSON string in the "list" intent extra, adding each object of
 * its "app_friends" array to the list the adapter displays.
 */
package com.sdk.migame.payment;

import android.app.ListActivity;
import android.os.Bundle;

import com.vellalia.daybrook.mi.R;
import com.sdk.migame.payment.adapter.LeaderBoardAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderBoardActivity extends ListActivity {
	
	private ArrayList<JSONObject> leaderBoardList;
	private LeaderBoardAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard_list_activity);
		
		// Must run before the adapter is built, because it assigns the list reference the adapter
		// receives.
		getLeaderBoardList();
		adapter = new LeaderBoardAdapter(this, leaderBoardList);
		setListAdapter(adapter);
	}
	
	private void getLeaderBoardList() {
		leaderBoardList = new ArrayList<JSONObject>();
		String listString = getIntent().getStringExtra("list");
		// A missing extra or a parse error leaves the list empty or partly filled, instead of
		// crashing.
		try {
			if (listString != null) {
				JSONObject jo = new JSONObject(listString);
				JSONArray ja = jo.getJSONArray("app_friends");
				for (int i = 0; i < ja.length(); i++) {
					leaderBoardList.add(ja.getJSONObject(i));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
