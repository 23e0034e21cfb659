// Stand-in for OneSignal's 3.x push SDK, which no registry here serves: called members only,
// tags kept in memory.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
	static JSONObject tags = new JSONObject();

	public interface GetTagsHandler { void tagsAvailable(JSONObject tags); }

	public static class Builder { public void init() {} }

	public static Builder startInit(Context c) { return new Builder(); }

	public static void sendTag(String key, String value) {
		try { tags.put(key, value); } catch (JSONException e) { throw new IllegalArgumentException(e); }
	}

	public static void getTags(GetTagsHandler h) { h.tagsAvailable(tags); }
}
