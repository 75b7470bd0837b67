/*
 * Robolectric tests for the leaderboard and game message screens. Before each test, two messages,
 * m1 and m2, are put in MiCommplatform's shared mailbox, which GameMessageActivity loads. The
 * tests read rows through each list's adapter and read results from the latest alert dialog. The
 * leaderboard screen gets its friends as a JSON string in the "list" extra.
 */
package com.sdk.migame.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vellalia.daybrook.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
	private JSONArray mailbox;

	@Before
	public void fillMailbox() throws Exception {
		// The mailbox object is shared with the screens under test, so a change made here is seen
		// there. The entries have ids m1 and m2, senders "Ann m1" and "Ann m2", and the text "hi".
		mailbox = MiCommplatform.getInstance().mailbox;
		for (String id : new String[] { "m1", "m2" }) {
			mailbox.put(new JSONObject().put("message_id", id).put("sender_nickname", "Ann " + id).put("message", "hi"));
		}
	}

	private static String alertText() {
		// Reads the message of whichever alert was shown last, so it must be called right after
		// the step that shows the expected alert.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String row(ListAdapter adapter, int position) {
		// Builds a row with no view to recycle and a throwaway ListView as its parent, giving the
		// text the adapter would show at that position.
		return ((TextView) adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication()))).getText().toString();
	}

	private ListView openLeaderBoard(String list) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity.class).putExtra("list", list);
		// setup() runs create, start and resume, so the list is already filled when it is
		// returned.
		return Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get().getListView();
	}

	@Test
	public void leaderBoardListsOneRowPerFriend() {
		// Two entries under app_friends should give two rows, with Bo's row at position 1.
		ListView list = openLeaderBoard("{\"app_friends\":[{\"nickname\":\"Ann\",\"score\":90},{\"nickname\":\"Bo\",\"score\":70}]}");
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(row(list.getAdapter(), 1).contains("Bo"));
	}

	@Test
	public void leaderBoardWithoutOrWithBrokenListIsEmpty() {
		// A missing extra and a JSON array in place of an object must both leave the list empty.
		assertEquals(0, openLeaderBoard(null).getAdapter().getCount());
		assertEquals(0, openLeaderBoard("[1, 2]").getAdapter().getCount());
	}

	@Test
	public void gameMessagesListsTheMailboxAndAcceptsATappedMessage() {
		GameMessageActivity screen = Robolectric.buildActivity(GameMessageActivity.class).setup().get();
		ListView list = screen.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Ann m1: hi", row(list.getAdapter(), 0));
		// Clicking position 1 (m2) opens a dialog. Choosing its item 0 accepts m2, so only m1 is
		// left.
		list.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("m1", ((JSONObject) list.getItemAtPosition(0)).optString("message_id"));
	}

	@Test
	public void gameMessagesAlertsWhenEmptyAfterAcceptAllAndOnError() {
		GameMessageActivity screen = Robolectric.buildActivity(GameMessageActivity.class).setup().get();
		ListView list = screen.getListView();
		list.performItemClick(null, 0, 0);
		AlertDialog accept = ShadowAlertDialog.getLatestAlertDialog();
		// Removing m1 from the mailbox before the accept is confirmed makes acceptMessage answer
		// with an error, whose text "no message m1" must appear in an alert.
		mailbox.remove(0);
		shadowOf(accept).clickOnItem(0);
		assertTrue(alertText().contains("no message m1"));

		// Accept all empties the mailbox and the list, and the emptied screen then reports "no
		// message".
		screen.findViewById(R.id.accept_all_button).performClick();
		assertEquals(0, mailbox.length());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("no message", alertText());
	}
}
