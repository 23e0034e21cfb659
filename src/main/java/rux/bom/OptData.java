/*
 * One picklist option: a name, display text, a rule string and a binary-code digit position, all
 * exposed through getters only.
 */
package rux.bom;

public class OptData {
	String name, text, rule;
	int digitPos;

	public OptData(String name, String text, String rule, int digitPos) {
		this.name = name; this.text = text; this.rule = rule; this.digitPos = digitPos;
	}
	public String getName() { return name; }
	public String getText() { return text; }
	public String getPicklistRule() { return rule; }
	public int getBinaryDigitPos() { return digitPos; }
}
