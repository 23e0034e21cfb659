/*
 * Reports each received OneSignal notification's id, with the device user id and client code,
 * through WSHelper.
 */
package rux.misc;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import rux.bom.Common;
import rux.ws.WSHelper;

public class CustomNotificationExtender extends NotificationExtenderService {
  @Override
  protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
      WSHelper.saveNotificationReceivedDate(String.valueOf(Common.getDeviceUserId()), receivedResult.payload.notificationID, Global.ACTIVE_CLIENT);

      // Returning false leaves OneSignal to display the notification as usual.
      return false;
  }
}
