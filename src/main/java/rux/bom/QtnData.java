/*
 * One question: its name, text, sub text, multi-pick flag, picklist and current answer, each
 * answer held as a Tuple.
 */
package rux.bom;

import rux.ws.Tuple;

public class QtnData {
	String name, text;
	/**
	 * answer starts as a Tuple whose value is null, so isNullValue() stays true until setAnswer
	 * runs; QtnGui.show reads this to decide whether the question counts as answered.
	 */
	Tuple subText, answer = new Tuple(null, null, null);
	boolean multi;
	Picklist picklist;

	public QtnData(String name, String text, String subText, boolean multi, Picklist picklist) {
		this.name = name; this.text = text; this.subText = new Tuple(null, "string", subText);
		this.multi = multi; this.picklist = picklist;
	}
	public String getName() { return name; }
	public String getText() { return text; }
	public Tuple getSubText() { return subText; }
	public boolean isMulti() { return multi; }
	public Picklist getPicklist() { return picklist; }
	public Tuple getAnswer() { return answer; }
	/**
	 * Replaces the answer with a new Tuple instead of changing the old one.
	 */
	public void setAnswer(String type, Object value) { answer = new Tuple(name, type, value); }
}
