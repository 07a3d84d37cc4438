/*
 * Posts a high-priority reminder notification when the alarm broadcast arrives. Tapping it opens
 * Menu_Activity on top of its declared parent back stack, and the notification then dismisses
 * itself.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationCompat.Builder mBuilder;
		NotificationChannel mChannel;
		NotificationManager notificationManager;

		Intent MenuActivity_intent = new Intent(context, Menu_Activity.class);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// From Android O, a notification must belong to a channel, and the importance is set on
		// the channel. Older versions take the priority on the builder instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel("workoutsFreeReminderID", context.getText(R.string.Reminders), importance);
			notificationManager.createNotificationChannel(mChannel);
			mBuilder = new NotificationCompat.Builder(context, mChannel.getId());
		} else {
			// This constructor has no channel ID and is only reached below Android O.
			mBuilder = new NotificationCompat.Builder(context);
			mBuilder.setPriority(Notification.PRIORITY_HIGH);
		}

		mBuilder.setCategory("reminder");
		mBuilder.setSmallIcon(R.drawable.notificationicon);
		mBuilder.setColor(-14900481);
		mBuilder.setContentTitle(context.getResources().getString(R.string.workouts_free_app_name));
		mBuilder.setContentText(context.getResources().getString(R.string.Dailyworkoutsreminderalertbody));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds the back stack for the Intent (but not the Intent itself)
		stackBuilder.addParentStack(Menu_Activity.class);
		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.addNextIntent(MenuActivity_intent);

		// FLAG_CANCEL_CURRENT cancels any earlier pending intent with this request code, so each
		// reminder carries a fresh one.
		PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(201411, PendingIntent.FLAG_CANCEL_CURRENT);

		mBuilder.setAutoCancel(true); // to dismiss notification when touched
		mBuilder.setContentIntent(notifyPendingIntent);
		// The notification ID is fixed, so a new reminder replaces an earlier one that is still
		// displayed.
		notificationManager.notify(2014111, mBuilder.build());
	}
}
