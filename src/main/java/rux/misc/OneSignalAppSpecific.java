/*
 * Wraps the OneSignal SDK. init starts the SDK and tags the device as live, and the other two
 * methods keep per-campaign counters in the device's tags. Each counter is a read-increment-write:
 * getTags fetches the current tags asynchronously, and the callback parses the stored count, adds
 * one and sends it back.
 */
package rux.misc;

import android.content.Context;
import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

import rux.bom.Common;

public class OneSignalAppSpecific {

    public static void init(Context c) {
        try {
            OneSignal.startInit(c).init();
            OneSignal.sendTag("is_live", "true");
        } catch (Exception e) {
            Log.e("ERROR", "Error initializing oneSignal: " + e.getMessage());
        }
    }

    public static void sendSubmitTags() {
        // The campaign id is read before the asynchronous fetch, so the callback uses the survey
        // that was pending at call time.
        final String campId = String.valueOf(Global.pendingSurvey.getQnrData().getCampId());

        try {
            OneSignal.getTags(new OneSignal.GetTagsHandler() {
                @Override
                public void tagsAvailable(JSONObject tags) {
                    String key = "camp_" + campId + "_submitted";
                    int saved = 0;
                    try {
                        if (tags.has(key)) {
                            saved = tags.getInt(key);
                        }
                        // Tag values come back as strings that getInt parses. For example, a
                        // stored "2" is sent back as "3", and a missing key gives "1". A
                        // non-numeric value throws JSONException, and then none of the tags below
                        // are sent.
                        ++saved;
                        OneSignal.sendTag(key, String.valueOf(saved));
                        OneSignal.sendTag("camp_" + campId, "submitted");
                        OneSignal.sendTag("userId", String.valueOf(Common.getDeviceUserId()));

                        // LoginId is tagged only when a shopper with a code is present.
                        if (Global.shopper != null && Global.shopper.getShopperCode() != null)
                            OneSignal.sendTag("LoginId", Global.shopper.getShopperCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("ERROR", "Error sending tag for oneSignal: " + e.getMessage());
        }
    }

    public static void sendNewSurveyTags(final long currCampId) {
        try {
            OneSignal.getTags(new OneSignal.GetTagsHandler() {
                @Override
                public void tagsAvailable(JSONObject tags) {
                    // Uses the same counter scheme as on submit, but keyed by the campaign passed
                    // in and counting openings.
                    String key = "camp_" + currCampId + "_opened";
                    int opened = 0;
                    try {
                        if (tags.has(key)) {
                            opened = tags.getInt(key);
                        }
                        ++opened;
                        OneSignal.sendTag(key, String.valueOf(opened));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("Error", "getTags");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("ERROR", "Error sending tag for oneSignal: " + e.getMessage());
        }
    }
}
