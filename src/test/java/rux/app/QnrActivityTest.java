/*
 * Robolectric tests that drive QnrActivity through Start's helpers. They check what the first
 * screen shows and which OneSignal tags are held, how single- and multi-pick questions step, save
 * and submit, and that the notification service posts received dates to a local web service.
 */
package rux.app;

import static org.junit.Assert.*;
import static rux.app.Start.*;
import static rux.app.R.id.*;

import android.content.Intent;
import android.widget.*;

import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import rux.bom.*;
import rux.misc.*;

@RunWith(RobolectricTestRunner.class)
public class QnrActivityTest {
	/**
	 * Joins the values of the given tag keys with spaces, and a missing key prints as "null"; the
	 * handler must run before getTags returns, or the result stays empty.
	 */
	static String tags(String... keys) {
		String[] s = {""};
		OneSignal.getTags(t -> { for (String k : keys) s[0] += " " + t.opt(k); });
		return s[0].trim();
	}

	@Test
	public void startShowsFirstQuestionWithClient78sMarginsAndSendsOpenedTag() {
		QnrActivity q = example();
		assertEquals("colour? ( ) RED ( ) GREEN", text(q));
		assertEquals(QnrActivity.class.getName(), main().getComponent().getClassName());
		assertEquals("true 1", tags("is_live", "camp_7_opened"));
		// The second example is built under client 78, and the client is then set back to 73. The
		// assert therefore compares client 73's first option (left 0, top 4) with client 78's
		// (left 4, top 4, minimum height 80).
		Global.ACTIVE_CLIENT = "78";
		CompoundButton b = opt(example(), 0);
		Global.ACTIVE_CLIENT = "73";
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) opt(q, 0).getLayoutParams(), r = (LinearLayout.LayoutParams) b.getLayoutParams();
		assertEquals("0 4 4 4 80", p.leftMargin + " " + p.topMargin + " " + r.leftMargin + " " + r.topMargin + " " + b.getMinHeight());
	}

	@Test
	public void singleChoiceKeepsOnePickAndMovesOnByItselfOnlyWhenSubTextEmptyNameQtOrCheckBoxSetThenSubmits() {
		// 'empty' has empty sub text, 'x_qt' has the name suffix, 'box' is answered with the
		// checkbox set, and 'null' has null sub text; 'wait' has sub text "x" and needs next.
		signIn(3, null, q("empty", "", false, o("a", "")), q("wait", "x", false, o("a", ""), o("b", "")), q("x_qt", "x", false, o("a", "")),
				q("box", "x", false, o("a", "")), q("null", null, false, o("a", "")));
		QnrActivity a = launch();
		// Picking A on 'empty' moves on by itself. Next on the unanswered 'wait' is ignored, and
		// picking A then B leaves only B checked.
		press(a, 0, next, 0, 1);
		assertEquals("wait? ( ) A (x) B", text(a));
		// Next leaves the answered 'wait', and picking A on 'x_qt' moves on to 'box' by itself.
		press(a, next, 0);
		assertEquals("box? ( ) A", text(a));
		// Two backs return through 'x_qt' to 'wait', where B is still checked.
		press(a, back, back);
		assertEquals("wait? ( ) A (x) B", text(a));
		// With the checkbox set, picking A on 'box' moves on to 'null'.
		press(a, next, next, check, 0);
		assertEquals("null? ( ) A", text(a));
		// 'null' is the last question, so picking A submits and finishes.
		press(a, 0);
		assertTrue(a.isFinishing());
		assertEquals("1 submitted 42 S42", tags("camp_3_submitted", "camp_3", "userId", "LoginId"));
	}

	@Test
	public void multiChoiceSavesPickedShowsThemAgainAndUnpickingAllSavesNullWhileRulesHideOptions() {
		QtnData f = q("fruit", "x", true, o("apple", ""), o("kiwi", "colour=blue"), o("pear", "colour=red"), o("lime", "fruit=apple"),
				o("nut", "x=y"), new OptData("fig", "FIG", "", 1), new OptData("plum", "PLUM", "", 2), new OptData("date", "DATE", "", 3));
		signIn(4, "10", q("colour", "", false, o("red", "")), f, q("more", "x", true, o("m1", "fruit=fig"), o("m2", "fruit=kiwi")));
		QnrActivity a = launch();
		// Picking red on 'colour' moves on to fruit; index 5 picks fig, and back then next saves
		// fruit and shows it again.
		press(a, 0, 0, 5, back, next);
		// kiwi is hidden because colour is not blue, nut because no question is named x, and plum
		// and date because digit 2 of "10" is '0' and digit 3 is past its end.
		assertEquals("fruit? (x) APPLE ( ) PEAR (x) FIG", text(a));
		press(a, next);
		// m1 stays visible because fig is among fruit's picks; m2's kiwi is not.
		assertEquals("more? ( ) M1", text(a));
		// Unpicking apple and fig, then going back, saves fruit's answer as null.
		press(a, back, 0, 5, back);
		assertTrue(f.getAnswer().isNullValue());
	}

	@Test
	public void notificationReceivedDateIsSavedOnTheWebService() throws Exception {
		signIn(1, null);
		Intent i = new Intent("com.onesignal.NotificationExtender");
		assertEquals(CustomNotificationExtender.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().queryIntentServices(i, 0).get(0).serviceInfo.name);
		// Port 0 lets the system pick a free port, which WS_URL then points at.
		HttpServer s = ws.WebService.start(0);
		Global.WS_URL = "http://localhost:" + s.getAddress().getPort() + "/";
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		for (String id : "n1 n2 n3".split(" ")) {
			// Stopping the server before n3 leaves exactly two printed calls and one logged error.
			if (id.equals("n3")) s.stop(0);
			Robolectric.buildService(CustomNotificationExtender.class, i.putExtra("notificationID", id)).startCommand(0, 1);
		}
		System.setOut(out);
		// The regex requires exactly two lines, for n1 and n2, with user 42, client 73 and a date
		// of digits, dashes, colons and spaces.
		assertTrue(b.toString().matches("(saveNotificationReceivedDate userId=42 notificationId=n[12] client=73 date=20[-: 0-9]+\n){2}"));
		assertTrue(ShadowLog.getLogsForTag("ERROR").get(0).msg.startsWith("Error saving notification received date"));
	}
}
