/*
 * Checks the secondary screens: Instructions and its document links, including the in-place
 * version on a TV configuration, and More apps with its store links and fallbacks. It also checks
 * the sound setting's effect on the next workout, and the daily reminder from scheduling through
 * the alarm's broadcast to the posted notification. openHome goes Menu, then the ab tile, then
 * Home, and back sends a whole key press so each screen's own back handling runs.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** J17 Instructions, J21 more apps, J20 settings, J4 daily reminder. */
public class ScreensTest extends AppTest {

	/**
	 * Does not mark the disclaimer as shown; the sound test sets it itself before starting a
	 * workout.
	 */
	private Home_Activity openHome() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		tap(menu, R.id.abAppOutlet);
		return follow(menu, Home_Activity.class).get();
	}

	/**
	 * Sends key down then key up, the same pair ExerciseTest uses to stop a workout.
	 */
	private static void back(android.app.Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void instructionsShowTheChosenAppsTextAndOpenTheDocuments() {
		Home_Activity home = openHome();
		tap(home, R.id.infoButton);
		Instructions_Activity info = follow(home, Instructions_Activity.class).get();
		assertEquals(info.getString(R.string.Information_text_ab_free), ((TextView) info.findViewById(R.id.infoText)).getText().toString());

		// On a phone each document opens as a started intent.
		tap(info, R.id.termsOfUseButton);
		assertEquals("https://example-vendor.example/terms-of-use.html", shadowOf(info).getNextStartedActivity().getDataString());
		tap(info, R.id.privacyPolicyButton);
		assertEquals("https://example-vendor.example/privacy-policy.html", shadowOf(info).getNextStartedActivity().getDataString());

		// Back finishes the screen with the slide-in-down enter animation.
		back(info);
		assertTrue(info.isFinishing());
		assertEquals(R.anim.slide_in_down, shadowOf(info).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = Start.TvApplication.class)
	public void onTvTheDocumentsOpenInPlace() {
		// App choice 8 brings the stretch text. The TV application class and television qualifier
		// make the documents open in scroll views on the same screen.
		prefs().edit().putInt("appChosenIntKey", 8).commit();
		Instructions_Activity info = launch(Instructions_Activity.class).get();
		assertEquals(info.getString(R.string.Information_text_stretch), ((TextView) info.findViewById(R.id.infoText)).getText().toString());
		View terms = info.findViewById(R.id.hiddenScrollViewTerms);
		View privacy = info.findViewById(R.id.hiddenScrollViewPrivacy);
		assertEquals(View.INVISIBLE, terms.getVisibility());

		tap(info, R.id.termsOfUseButton);
		assertEquals(View.VISIBLE, terms.getVisibility());
		assertNull(shadowOf(info).getNextStartedActivity());
		// Opening one document hides the other.
		tap(info, R.id.privacyPolicyButton);
		assertEquals(View.INVISIBLE, terms.getVisibility());
		assertEquals(View.VISIBLE, privacy.getVisibility());

		// The first back only closes the open document, and the second finishes the screen.
		back(info);
		assertEquals(View.INVISIBLE, privacy.getVisibility());
		assertFalse(info.isFinishing());
		back(info);
		assertTrue(info.isFinishing());
	}

	@Test
	public void moreAppsOpensTheYogaAppsStorePage() {
		Home_Activity home = openHome();
		tap(home, R.id.moreAppsButton);
		Moreapps_Activity more = follow(home, Moreapps_Activity.class).get();
		tap(more, R.id.yogaButton);
		Intent store = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.pelbetor.dailyyogapaid", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());

		// Back finishes More apps with the slide-out-down exit animation.
		back(more);
		assertTrue(more.isFinishing());
		assertEquals(R.anim.slide_out_down, shadowOf(more).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void moreAppsFallsBackToTheWebLinkAndToastsWhenAmazonsStoreIsMissing() {
		// With only a browser, links go out without a package. The flags then select the other
		// store, whose absence ends in a toast.
		withBrowserOnly();
		Moreapps_Activity more = launch(Moreapps_Activity.class).get();

		tap(more, R.id.classesButton);
		Intent store = shadowOf(more).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.yaclasses.app", store.getDataString());
		assertNull(store.getPackage());

		AApplication.getInstance().isGooglePlay = false;
		AApplication.getInstance().isAmazon = true;
		tap(more, R.id.paidWorkoutsButton);
		assertEquals("Amazon Appstore not found on this device", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void turningSoundOffIsStoredAndTheNextWorkoutPlaysNoChime() {
		List<Object> played = new ArrayList<>();
		// A recorder of its own, collecting every source a MediaPlayer is given during this test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
		Home_Activity home = openHome();
		tap(home, R.id.settingsButton);
		Settings_Activity settings = follow(home, Settings_Activity.class).get();
		CheckBox sound = (CheckBox) settings.findViewById(R.id.soundCheckBox);
		assertTrue(sound.isChecked());
		// The click stores the new value at once, before the screen is left.
		sound.performClick();
		assertFalse(prefs().getBoolean("soundsettingkey", true));
		back(settings);

		// Skips the disclaimer so the tap starts the workout. 35 s covers the first exercise and
		// the start of the second, either of which would chime with sound on.
		prefs().edit().putBoolean("disclaimerWasShownKey", true).commit();
		tap(home, R.id.startCompleteWorkoutButton);
		follow(home, Exercise_Activity.class);
		idle(35);
		assertTrue(played.isEmpty());
	}

	@Test
	public void theDailyReminderIsScheduledAtTheChosenTimeAndPostsItsNotification() {
		Settings_Activity settings = launch(Settings_Activity.class).get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		// Turns the reminder on, picks 7:30 and confirms, and the idle lets the dialog's callback
		// finish.
		settings.findViewById(R.id.reminderCheckBox).performClick();
		tap(settings, R.id.reminderTimeButton);
		TimePickerDialog picker = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
		picker.updateTime(7, 30);
		picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
		idle(0.1);

		// The hour is shown with two digits.
		assertEquals("07:30", ((TextView) settings.findViewById(R.id.reminderTimeButton)).getText().toString());
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		long now = System.currentTimeMillis();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		// The first trigger is the next 7:30, within the coming day, and it repeats daily after
		// that.
		assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// The alarm's PendingIntent carries the broadcast meant for AlarmReceiver.
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

		// The alarm's broadcast reaches AlarmReceiver, which posts the reminder.
		context.sendBroadcast(broadcast);
		idle(0.1);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification reminder = shadowOf(notifications).getNotification(2014111);
		assertEquals("workoutsFreeReminderID", reminder.getChannelId());
		assertEquals("reminder", reminder.category);
		// The last intent saved in the notification's content intent opens Menu.
		Intent[] opened = shadowOf(reminder.contentIntent).getSavedIntents();
		assertEquals(Menu_Activity.class.getName(), opened[opened.length - 1].getComponent().getClassName());

		// Turning the reminder off clears the setting and cancels the alarm.
		settings.findViewById(R.id.reminderCheckBox).performClick();
		assertFalse(prefs().getBoolean("reminderSettingKey", true));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
