/*
 * Pairs a questionnaire with the binary code string that WSHelper.binaryRuleInterpretor reads.
 */
package rux.bom;

public class Survey {
	QnrData qnr;
	String binCode;

	public Survey(QnrData qnr, String binCode) { this.qnr = qnr; this.binCode = binCode; }
	public QnrData getQnrData() { return qnr; }
	public String getBinaryCode() { return binCode; }
}
