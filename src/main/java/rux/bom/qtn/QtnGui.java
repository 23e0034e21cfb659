/*
 * Base for a question's on-screen form. show records the activity, sets the question and sub text,
 * clears the answers layout, lets the subclass add its answer views and then calls bind to restore
 * the stored answer. It then sets answered, which canOk returns, from whether the stored answer is
 * non-null. Subclasses change answered through setAnswered and advance through nextQtn, which
 * works only after show has set qnrAct.
 */
package rux.bom.qtn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import rux.app.QnrActivity;
import rux.app.R;
import rux.bom.QtnData;

public abstract class QtnGui {
	protected QtnData data;
	protected boolean created, modified, answered;
	protected QnrActivity qnrAct;

	public QtnGui(QtnData data) { this.data = data; }

	public boolean canOk() { return answered; }
	protected void setAnswered(boolean a) { answered = a; }
	protected void onChange() { modified = true; }
	protected void nextQtn() { qnrAct.nextQtn(); }

	protected void removeParentViews(View v) {
		// Clears every child of the view's current parent, siblings included, so the view can be
		// added to another layout without Android throwing IllegalStateException.
		if (v.getParent() != null) ((ViewGroup) v.getParent()).removeAllViews();
	}

	protected abstract void addAnswerGui(LinearLayout l);
	public abstract void bind();
	public abstract boolean save();

	// Shows the question in the activity, bound to its stored answer
	public void show(QnrActivity a) {
		qnrAct = a;
		((TextView) a.findViewById(R.id.text)).setText(data.getText());
		((TextView) a.findViewById(R.id.sub)).setText(data.getSubText().getStringVal());
		LinearLayout l = a.findViewById(R.id.answers);
		l.removeAllViews();
		addAnswerGui(l);
		bind();
		setAnswered(!data.getAnswer().isNullValue());
	}
}
