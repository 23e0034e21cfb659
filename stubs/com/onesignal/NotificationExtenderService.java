// Stand-in for OneSignal 3.x's service: a start with a "notificationID" extra hands that
// notification to onNotificationProcessing.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {
	protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

	@Override
	public int onStartCommand(Intent i, int flags, int id) {
		OSNotificationReceivedResult r = new OSNotificationReceivedResult();
		r.payload.notificationID = i.getStringExtra("notificationID");
		onNotificationProcessing(r);
		stopSelf(id);
		return START_NOT_STICKY;
	}

	public IBinder onBind(Intent i) { return null; }
}
