/*
 * Multi-pick question that QnrActivity builds when isMulti() is true; all of its behaviour comes
 * from SPickQtn.
 */
package rux.bom.qtn;

import rux.bom.QtnData;

public class MPickQtn extends SPickQtn {
	public MPickQtn(QtnData data) { super(data); }
}
