/*
 * Keeps the device user's id in one static field, 0 until setDeviceUserId is called.
 */
package rux.bom;

public class Common {
	static int deviceUserId;

	public static int getDeviceUserId() { return deviceUserId; }
	public static void setDeviceUserId(int id) { deviceUserId = id; }
}
