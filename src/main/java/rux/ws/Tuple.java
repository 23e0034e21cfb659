/*
 * Wraps an answer or text value; the constructor drops name and type, so only the value is stored
 * and read back.
 */
package rux.ws;

public class Tuple {
	Object value;

	public Tuple(String name, String type, Object value) { this.value = value; }
	public Object getValue() { return value; }
	public String getStringVal() { return value == null ? null : value.toString(); }
	public boolean isNullValue() { return value == null; }
	public boolean isEmptyString() { return "".equals(value); }
}
