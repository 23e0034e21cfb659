// Stand-in for OneSignal 3.x's received notification.
package com.onesignal;

public class OSNotificationReceivedResult {
	public static class Payload { public String notificationID; }

	public Payload payload = new Payload();
}
