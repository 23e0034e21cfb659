/*
 * Identifies a shopper by a code string, read back through getShopperCode.
 */
package rux.bom;

public class Shopper {
	String code;

	public Shopper(String code) { this.code = code; }
	public String getShopperCode() { return code; }
}
