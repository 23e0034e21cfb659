/*
 * A Button subclass that adds only a Context constructor.
 */
package rux.widget;

import android.content.Context;
import android.widget.Button;

public class PickListButton extends Button {
	public PickListButton(Context c) { super(c); }
}
