package com.pelbetor.dailyworkoutsfree;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.i;
import androidx.core.app.o;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		i.e_2 mBuilder;
		NotificationChannel mChannel;
		NotificationManager notificationManager;

		Intent MenuActivity_intent = new Intent(context, Menu_Activity.class);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist from API 26. Creating a channel again with an existing id
		// does not change its importance, so the user's setting is kept. Older versions take the
		// priority on the builder instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel("workoutsFreeReminderID", context.getText(R.string.Reminders), importance);
			notificationManager.createNotificationChannel(mChannel);
			mBuilder = new i.e_2(context, mChannel.getId());
		} else {
			mBuilder = new i.e_2(context);
			mBuilder.t(Notification.PRIORITY_HIGH);
		}

		mBuilder.g("reminder");
		mBuilder.v(R.drawable.notificationicon);
		mBuilder.i(-14900481);
		mBuilder.l(context.getResources().getString(R.string.workouts_free_app_name));
		mBuilder.k(context.getResources().getString(R.string.Dailyworkoutsreminderalertbody));
		o stackBuilder = o.h(context);
		// Adds the back stack for the Intent (but not the Intent itself)
		stackBuilder.g(Menu_Activity.class);
		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.c(MenuActivity_intent);

		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 201411, so a
		// tap always uses the current intent.
		PendingIntent notifyPendingIntent = stackBuilder.i(201411, PendingIntent.FLAG_CANCEL_CURRENT);

		mBuilder.f(true); // to dismiss notification when touched
		mBuilder.j(notifyPendingIntent);
		NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id makes each new reminder replace the previous one instead of stacking.
		notifyMgr.notify(2014111, mBuilder.b());
	}
}
