/*
 * Runs the pending survey one question at a time. onCreate wraps each question of
 * Global.pendingSurvey's questionnaire in an MPickQtn or SPickQtn, sends the campaign's new-survey
 * tags and shows the first, with cur indexing the question on screen. Next advances only when that
 * question reports an answer, and back saves and steps back from any but the first. nextQtn saves
 * before moving, and after the last question it sends the submit tags and finishes.
 */
package rux.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import rux.bom.QnrData;
import rux.bom.QtnData;
import rux.bom.qtn.MPickQtn;
import rux.bom.qtn.QtnGui;
import rux.bom.qtn.SPickQtn;
import rux.misc.Global;
import rux.misc.OneSignalAppSpecific;

public class QnrActivity extends Activity {
	List<QtnGui> qtns = new ArrayList<>();
	int cur;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.qnr);
		OneSignalAppSpecific.init(this);
		// pendingSurvey must be set before launch; with an empty question list, show(0) throws
		// IndexOutOfBoundsException.
		QnrData qnr = Global.pendingSurvey.getQnrData();
		for (QtnData d : qnr.getQtns()) qtns.add(d.isMulti() ? new MPickQtn(d) : new SPickQtn(d));
		OneSignalAppSpecific.sendNewSurveyTags(qnr.getCampId());
		findViewById(R.id.next).setOnClickListener(v -> { if (qtns.get(cur).canOk()) nextQtn(); });
		findViewById(R.id.back).setOnClickListener(v -> {
			if (cur > 0) { qtns.get(cur).save(); show(cur - 1); }
		});
		show(0);
	}

	void show(int i) { cur = i; qtns.get(i).show(this); }

	public boolean getCheckBoxValue() { return ((CheckBox) findViewById(R.id.check)).isChecked(); }

	// After the last question the survey is submitted
	public void nextQtn() {
		qtns.get(cur).save();
		if (cur + 1 < qtns.size()) show(cur + 1);
		else { OneSignalAppSpecific.sendSubmitTags(); finish(); }
	}
}
