/*
 * Holds a question's options in the order given and returns the same list it was built with.
 */
package rux.bom;

import java.util.List;

public class Picklist {
	List<OptData> options;

	public Picklist(List<OptData> options) { this.options = options; }
	public List<OptData> getOptions() { return options; }
}
