/*
 * Shows the signed-in Mi account's game messages in a list and lets the player accept one message
 * or all of them through the MiCommplatform singleton. The activity owns one ArrayList that the
 * adapter reads. getMessages refills that list in place from loadGameMessage and then calls
 * notifyDataSetChanged, so the adapter is never replaced. Both accept paths call getMessages again
 * on success and show an alert on error, so the list shows what the server holds after acceptance.
 */
package com.sdk.migame.payment;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.vellalia.daybrook.mi.R;
import com.sdk.migame.payment.adapter.GameMessageAdapter;
import com.sdk.migame.payment.utiles.MessageUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.gam.MiResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameMessageActivity extends ListActivity {
	
	private static final String TAG = "GameMessageActivity";
	
	/**
	 * The adapter holds this same list, so it must be changed in place with clear and add, never
	 * reassigned, or the adapter would keep showing the old list.
	 */
	private ArrayList<JSONObject> messages;
	private GameMessageAdapter messageAdapter;
	
	private MiAccountInfo accountInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_messages_activity);
		
		accountInfo = getIntent().getParcelableExtra("accountInfo");
		
		Button acceptAllButton = findViewById(R.id.accept_all_button);
		acceptAllButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 接受全部消息
				MiCommplatform.getInstance().acceptAllMessage(GameMessageActivity.this,
						new MiResponseHandler() {
					@Override
					protected void onError(int miStatus, JSONObject result) {
						MessageUtil.alert(GameMessageActivity.this, result.toString());
					}

					@Override
					protected void onComplete(int miStatus, JSONObject result) {
						//重新加载消息
						getMessages();
					}
				});
			}
		});
		//设置内容
		messages = new ArrayList<JSONObject>();
		// Must exist before getMessages runs, because its onComplete callback calls
		// notifyDataSetChanged on this adapter.
		messageAdapter = new GameMessageAdapter(getApplicationContext(), messages);
		setListAdapter(messageAdapter);
		getMessages();
	}

	/**
	 * Asks the platform for the current messages. On success it replaces the contents of messages
	 * with each non-null entry of the "messages" array and refreshes the list. A result without
	 * that key leaves the list untouched and only logs an error.
	 */
	private void getMessages() {
		//加载消息
		MiCommplatform.getInstance().loadGameMessage(this,
				new MiResponseHandler() {
			@Override
			protected void onError(int miStatus, JSONObject result) {
				MessageUtil.alert(GameMessageActivity.this,
						"onError", "sdkStatus: " + miStatus +
						", result: " + result);
			}

			@Override
			protected void onComplete(int miStatus, JSONObject result) {
				if (result.has("messages")) {
					JSONArray messageArray = result.optJSONArray("messages");
					// An empty array still reaches clear below, so the list empties after the "no
					// message" alert, for example after the last message was accepted.
					if (messageArray.length() == 0) {
						//提示没有消息
						MessageUtil.alert(GameMessageActivity.this, "no message");
					}
					messages.clear();
					Log.i(TAG, "-------- messages");
					JSONObject message = null;
					int n = messageArray.length();
					// Null entries, such as non-object elements, are kept out of the list and
					// their fields are not logged, but their index is still logged. Logged indices
					// therefore match array positions, not list positions.
					for (int i = 0; i < n; i++) {
						message = messageArray.optJSONObject(i);
						if (message != null) {
							messages.add(message);
						}
						Log.i(TAG, "-------- messages[" + i + "]");
						if (message == null) {
							continue;
						}
						Log.i(TAG, "message_id" + message.optString("message_id"));
						Log.i(TAG, "sender_id" + message.optString("sender_id"));
						Log.i(TAG, "sender_nickname" + message.optString("sender_nickname"));
						Log.i(TAG, "sender_profile_image_url" + message.optString("sender_profile_image_url"));
						Log.i(TAG, "heart" + message.optString("heart"));
						Log.i(TAG, "message" + message.optString("message"));
						Log.i(TAG, "sent_at" + message.optString("sent_at"));
						String data = message.optString("data");
						// Logs the raw value and its Base64-decoded bytes, turned into a String
						// with the platform default charset.
						if (data != null) {
							Log.i(TAG, "data : after- " + data);
							Log.i(TAG, "data: before-" + new String(Base64.decode(data, Base64.DEFAULT)));
						}
					}
					messageAdapter.notifyDataSetChanged();
				} else {
					Log.e(TAG, "message is null.");
				}
				
			}
		});
	}
	
	/**
	 * Offers the accept option only for rows whose JSON has "sender_nickname"; taps on other rows
	 * do nothing. The ListView returns the JSONObject the adapter holds for that row.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		final JSONObject message = (JSONObject) l.getItemAtPosition(position);
		if (message.has("sender_nickname")) {
			// With a single item, which is always 0, so the click handler does not read it.
			String[] items = {"接收消息(体力)"};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Message");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String messageId = message.optString("message_id");
					acceptMessage(messageId);
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Accepts one message by id and, on success, reloads the whole list instead of removing the
	 * row locally.
	 */
	private void acceptMessage(String messageId) {
		MiCommplatform.getInstance().acceptMessage(this, messageId,
				new MiResponseHandler() {
			@Override
			protected void onError(int miStatus, JSONObject result) {
				MessageUtil.alert(GameMessageActivity.this, result.toString());
			}

			@Override
			protected void onComplete(int miStatus, JSONObject result) {
				//重新加载消息
				getMessages();
			}
		});
	}
}
