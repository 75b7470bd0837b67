/*
 * Robolectric tests for GameActivity. Each test starts it as Android would, from the package's
 * launch intent. One helper reads the private session field by reflection. Another collects what
 * was sent to Unity from the "Unity" log tag after running pending main-looper work. The pay tests
 * set MiCommplatform.payCode to choose the answer, then check the toast shown and whether
 * Hegemon.PurchaseCallBack reached Unity.
 */
package com.vellalia.daybrook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.vellalia.daybrook.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity game;

	/** Launches the manifest's launcher activity as Android does, after GameApplication. */
	@Before
	public void launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.vellalia.daybrook.mi");
		// The launch intent names the launcher class. The cast to GameActivity fails if the
		// manifest's launcher is another activity.
		Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume, so sign-in and view set-up
		// have already run when a test begins.
		game = (GameActivity) Robolectric.buildActivity(activity, launcher).setup().get();
	}

	private String session() throws Exception {
		Field session = GameActivity.class.getDeclaredField("session");
		// The field is private, so access must be opened. getDeclaredField throws
		// NoSuchFieldException if GameActivity renames it.
		session.setAccessible(true);
		return (String) session.get(game);
	}

	private static List<String> unityMessages() {
		// Idling first runs tasks queued on the main thread, so messages they send to Unity are
		// logged before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startsSignedInWithBillTableAndUnityView() throws Exception {
		assertNotNull(session());
		assertEquals("1张票券", game.getBillName("1"));
		ViewGroup content = game.findViewById(android.R.id.content);
		// The first child of the content frame must be the Unity view.
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// test_img.png must have been written with content during start-up.
		assertTrue(new File(game.getFilesDir(), "test_img.png").length() > 0);
	}

	@Test
	public void loginKeepsAFreshSession() throws Exception {
		String first = session();
		// Each sign-in answer carries a new random session id, so a second login must replace the
		// stored one.
		game.login();
		assertNotNull(session());
		assertNotEquals(first, session());
	}

	@Test
	public void payAsksMiPayForTheProductCodeAndFailsUnpaid() {
		// With the default payCode of -18003, action "3" must be sent as product XXL003, must show
		// the failure toast, and must send nothing to Unity.
		game.pay("3");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("MiCommplatform").stream()
				.anyMatch(log -> log.msg.startsWith("miUniPay productCode=XXL003 count=1 cpOrderId=")));
		assertEquals(game.getString(R.string.demo_payment_failde), ShadowToast.getTextOfLatestToast());
		assertTrue(unityMessages().isEmpty());
	}

	@Test
	public void eachPayAnswerShowsItsToastAndPaidReachesUnity() {
		// codes and texts pair up by index: -12 and -18004 show cancel, -18003 shows failure,
		// -18006 shows demo_islogin, and -102 asks the player to log in.
		int[] codes = { -12, -18004, -18003, -18006, -102 };
		int[] texts = { R.string.demo_payment_cancel, R.string.demo_payment_cancel, R.string.demo_payment_failde,
				R.string.demo_islogin, R.string.demo_payment_please_login };
		for (int i = 0; i < codes.length; i++) {
			MiCommplatform.getInstance().payCode = codes[i];
			game.pay("2", "c", "u", "e");
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(game.getString(texts[i]), ShadowToast.getTextOfLatestToast());
		}
		assertTrue(unityMessages().isEmpty());
		MiCommplatform.getInstance().payCode = 0;
		// With payCode 0 the purchase succeeds and Unity gets the first argument, 7, even though
		// the second argument is empty.
		game.pay("7", "", "c", "u", "e");
		assertEquals(List.of("Hegemon.PurchaseCallBack(7)"), unityMessages());
	}

	@Test
	public void onlyASuccessfulBillResultReachesUnityAndEachClearsTheAction() {
		// billTempAction holds the pending action. Failed and cancelled results clear it without
		// telling Unity, and only success sends it before clearing.
		game.billTempAction = "4";
		game.billResultFailed();
		assertTrue(unityMessages().isEmpty());
		assertEquals("", game.billTempAction);
		game.billTempAction = "4";
		game.billResultCancelled();
		assertTrue(unityMessages().isEmpty());
		assertEquals("", game.billTempAction);
		game.billTempAction = "5";
		game.billResultSuccess();
		assertEquals(List.of("Hegemon.PurchaseCallBack(5)"), unityMessages());
		assertEquals("", game.billTempAction);
	}

	@Test
	public void lookUpsGiveTheActionsNameAndCodes() {
		assertEquals("鞋传奇", game.getBillName("7"));
		// For action 7, the price string and the bill-price code are both XXL009, and the CMCC
		// code is index 6, so action ids start at 1.
		assertEquals("XXL009", game.getBillPriceString("7"));
		assertEquals("XXL009", game.getCodeBillPrice("7"));
		assertEquals(BillCodeConstant.billCMCCCode[6], game.getCodeCMCC("7"));
		// Action 11 maps to XXL008, not to a code following its number.
		assertEquals("XXL008", game.getCodeBillPrice("11"));
		// Ids above the table ("12") or below it ("0") give null.
		assertNull(game.getBillName("12"));
		assertNull(game.getCodeCMCC("0"));
	}

	@Test
	public void exitFinishesOnceMiConfirms() {
		assertFalse(game.isFinishing());
		// The exit answer comes back at once, so the activity is already finishing when exit
		// returns.
		game.exit("bye");
		assertTrue(game.isFinishing());
	}
}
