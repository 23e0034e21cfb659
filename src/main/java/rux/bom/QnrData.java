/*
 * A questionnaire: a campaign id and the questions that QnrActivity shows in list order.
 */
package rux.bom;

import java.util.List;

public class QnrData {
	long campId;
	List<QtnData> qtns;

	public QnrData(long campId, List<QtnData> qtns) { this.campId = campId; this.qtns = qtns; }
	public long getCampId() { return campId; }
	public List<QtnData> getQtns() { return qtns; }
}
