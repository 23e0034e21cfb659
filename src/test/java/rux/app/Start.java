/*
 * Test helpers plus the start example. signIn sets the device user, Global.shopper and
 * Global.pendingSurvey, and it must run before launch builds QnrActivity from the package's launch
 * intent. o and q build options and questions, while opt, press and text click and read the
 * answers layout.
 */
package rux.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import rux.bom.*;
import rux.misc.Global;

// The start command's example, doing the host's part: signs in, sets a pending survey,
// launches QnrActivity and prints the question shown.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() { System.out.println(text(example())); }

	static QnrActivity example() {
		signIn(7, "10", q("colour", "", false, o("red", ""), o("green", "")),
				q("fruit", "Pick any", true, o("apple", ""), o("kiwi", "colour=green"), new OptData("plum", "PLUM", "", 2)));
		return launch();
	}

	/**
	 * The option's text is its name upper-cased, and its digit position is 0, which
	 * binaryRuleInterpretor passes for any code.
	 */
	static OptData o(String name, String rule) { return new OptData(name, name.toUpperCase(), rule, 0); }

	static QtnData q(String name, String sub, boolean multi, OptData... o) {
		// The question text is the name plus '?', so q("colour", ...) shows "colour?".
		return new QtnData(name, name + "?", sub, multi, new Picklist(Arrays.asList(o)));
	}

	static void signIn(long campId, String binCode, QtnData... q) {
		Common.setDeviceUserId(42);
		Global.shopper = new Shopper("S42");
		Global.pendingSurvey = new Survey(new QnrData(campId, Arrays.asList(q)), binCode);
	}

	static Intent main() { return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("rux.app"); }

	static QnrActivity launch() { return Robolectric.buildActivity(QnrActivity.class, main()).setup().get(); }

	static CompoundButton opt(Activity a, int i) { return (CompoundButton) ((LinearLayout) a.findViewById(R.id.answers)).getChildAt(i); }

	// Presses views by id, or options by index
	static void press(Activity a, int... ids) {
		// Values below 99 are option indexes; view ids such as next, back or check are assumed to
		// be 99 or more.
		for (int i : ids) (i < 99 ? opt(a, i) : a.findViewById(i)).performClick();
	}

	// The question and its visible options
	static String text(Activity a) {
		String s = ((TextView) a.findViewById(R.id.text)).getText().toString();
		// Stops at the first null child, past the end of the list. Hidden options are skipped here
		// but still count in the index, so press(a, 5) picks fig although it appears third.
		for (int i = 0; opt(a, i) != null; i++)
			if (opt(a, i).getVisibility() == View.VISIBLE) s += " (" + (opt(a, i).isChecked() ? "x" : " ") + ") " + opt(a, i).getText();
		return s;
	}
}
