/*
 * Binds four check boxes and a time button to the default shared preferences, committing each
 * change at once. The defaults for sound, instructions and calories match what Exercise_Activity
 * reads. A change to the reminder box or the time calls updateReminder, which reschedules or
 * cancels one daily alarm broadcast to AlarmReceiver.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Sound, spoken instructions, calories and the daily reminder. Each change is stored at once.
 */
public class Settings_Activity extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TimePickerDialog.OnTimeSetListener {

	private CheckBox soundCheckBox;
	private CheckBox instructionsCheckBox;
	private CheckBox caloriesCheckBox;
	private CheckBox reminderCheckBox;
	private Button reminderTimeButton;
	private SharedPreferences prefs;

	private void closeActivity() {
		finish();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		soundCheckBox = (CheckBox) findViewById(R.id.soundCheckBox);
		// Each box's checked state is set before its listener is attached, so restoring stored
		// values doesn't write them back or touch the alarm.
		soundCheckBox.setChecked(prefs.getBoolean("soundsettingkey", true));
		soundCheckBox.setOnCheckedChangeListener(this);
		instructionsCheckBox = (CheckBox) findViewById(R.id.instructionsCheckBox);
		instructionsCheckBox.setChecked(prefs.getBoolean("instructionsSettingKey", false));
		instructionsCheckBox.setOnCheckedChangeListener(this);
		caloriesCheckBox = (CheckBox) findViewById(R.id.caloriesCheckBox);
		caloriesCheckBox.setChecked(prefs.getBoolean("calorieSettingKey", true));
		caloriesCheckBox.setOnCheckedChangeListener(this);
		reminderCheckBox = (CheckBox) findViewById(R.id.reminderCheckBox);
		reminderCheckBox.setChecked(prefs.getBoolean("reminderSettingKey", false));
		reminderCheckBox.setOnCheckedChangeListener(this);
		reminderTimeButton = (Button) findViewById(R.id.reminderTimeButton);
		reminderTimeButton.setOnClickListener(this);
		showReminderTime();
	}

	private void showReminderTime() {
		// Hour and minute are stored separately. The defaults show "18:00", and 7 and 5 show
		// "07:05".
		reminderTimeButton.setText(String.format(Locale.getDefault(), "%02d:%02d", prefs.getInt("reminderHourKey", 18), prefs.getInt("reminderMinuteKey", 0)));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = prefs.edit();
		if (buttonView == soundCheckBox) {
			editor.putBoolean("soundsettingkey", isChecked);
		} else if (buttonView == instructionsCheckBox) {
			editor.putBoolean("instructionsSettingKey", isChecked);
		} else if (buttonView == caloriesCheckBox) {
			editor.putBoolean("calorieSettingKey", isChecked);
		} else if (buttonView == reminderCheckBox) {
			editor.putBoolean("reminderSettingKey", isChecked);
		}
		// The commit comes before updateReminder, because updateReminder reads the flag back from
		// preferences.
		editor.commit();
		if (buttonView == reminderCheckBox) {
			updateReminder();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.reminderTimeButton) {
			// The final true selects 24-hour display. The picker opens at the stored time, or at
			// 18:00 if none is stored.
			new TimePickerDialog(this, this, prefs.getInt("reminderHourKey", 18), prefs.getInt("reminderMinuteKey", 0), true).show();
		}
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("reminderHourKey", hourOfDay);
		editor.putInt("reminderMinuteKey", minute);
		editor.commit();
		showReminderTime();
		// Rescheduling runs even when the reminder is off; in that case it only cancels.
		updateReminder();
	}

	/** On: the alarm repeats daily from the next chosen time of day. Off: it is cancelled. */
	private void updateReminder() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The request code and intent are the same on every call, so this matches the
		// PendingIntent of any earlier call. setRepeating therefore replaces that alarm, and
		// cancel removes it.
		PendingIntent reminderIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		if (prefs.getBoolean("reminderSettingKey", false)) {
			Calendar next = Calendar.getInstance();
			next.setTimeInMillis(System.currentTimeMillis());
			next.set(Calendar.HOUR_OF_DAY, prefs.getInt("reminderHourKey", 18));
			next.set(Calendar.MINUTE, prefs.getInt("reminderMinuteKey", 0));
			next.set(Calendar.SECOND, 0);
			next.set(Calendar.MILLISECOND, 0);
			// The first alarm is today at the chosen minute with zero seconds; if that is not
			// later than now, it moves to tomorrow. At 19:30 with 18:00 chosen, it is tomorrow at
			// 18:00; at 17:00, it is today.
			if (next.getTimeInMillis() <= System.currentTimeMillis()) {
				next.add(Calendar.DAY_OF_MONTH, 1);
			}
			// RTC_WAKEUP wakes the device at wall-clock time, and the alarm then repeats every
			// INTERVAL_DAY after the first.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, reminderIntent);
		} else {
			alarmManager.cancel(reminderIntent);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
