/*
 * Evaluates the two kinds of option rule against Global.pendingSurvey and posts a
 * notification-received record to the web service at Global.WS_URL.
 */
package rux.ws;

import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

import rux.bom.QtnData;
import rux.misc.Global;

public class WSHelper {

	// "qtnName=optName": that question of the pending survey has optName as its answer
	public static boolean appRuleInterpretor(String rule) {
		// Splits at the first '=' only, so "a=b=c" compares question a's answer with "b=c"; the
		// rule must contain '=' or reading r[1] throws.
		String[] r = rule.split("=", 2);
		for (QtnData q : Global.pendingSurvey.getQnrData().getQtns()) {
			if (!q.getName().equals(r[0])) continue;
			Object v = q.getAnswer().getValue();
			// A single answer must equal the option name, so a null answer never matches; a list
			// answer matches when any Tuple in it holds that name.
			if (!(v instanceof List)) return r[1].equals(v);
			for (Tuple t : (List<Tuple>) v) if (r[1].equals(t.getValue())) return true;
		}
		return false;
	}

	// 0, or the n-th digit (from 1) of the survey's binary code is '1'
	public static boolean binaryRuleInterpretor(int pos) {
		String b = Global.pendingSurvey.getBinaryCode();
		// pos 0 always passes. With the code "101", positions 1 and 3 pass and positions 2 and 4
		// fail; a null code fails every position above 0.
		return pos == 0 || b != null && pos <= b.length() && b.charAt(pos - 1) == '1';
	}

	public static void saveNotificationReceivedDate(String userId, String notificationId, String client) {
		try {
			String date = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
			URLConnection c = new URL(Global.WS_URL + "saveNotificationReceivedDate").openConnection();
			c.setDoOutput(true);
			// Form-encoded body; Uri.encode escapes each value, so an '&' or '=' inside a value
			// cannot split the fields.
			c.getOutputStream().write(("userId=" + Uri.encode(userId) + "&notificationId=" + Uri.encode(notificationId)
					+ "&client=" + Uri.encode(client) + "&date=" + Uri.encode(date)).getBytes("UTF-8"));
			// Reading the response completes the request. Any failure, such as a stopped server,
			// is only logged under the tag ERROR.
			c.getInputStream().close();
		} catch (Exception e) {
			Log.e("ERROR", "Error saving notification received date: " + e.getMessage());
		}
	}
}
