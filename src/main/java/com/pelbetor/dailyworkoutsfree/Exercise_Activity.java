/*
 * Runs a workout as a chain of one-second ticks on a main-thread Handler. startExercise shows one
 * exercise, plays its clip and sounds, and schedules a tick. countDown then takes off a second,
 * adds one to the stored seconds total, and either reschedules, moves to the next exercise or ends
 * the workout. The exercise list is a string-array resource chosen by the stored app and the
 * workout extra, and each item's clip and cue names become raw resource ids through
 * ExerciseMediaIds. isrunningkey is set while a workout runs and cleared on completion or Back,
 * and completeWorkout adds one to the stored count of finished workouts and shows the minutes and,
 * if enabled, the calories.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Runs the chosen workout: each exercise's clip plays while its seconds count down, then the next
 * one starts. After the last exercise the completed workout is counted and summed up.
 */
public class Exercise_Activity extends Activity {

	/** Calories counted for each minute of exercise. */
	static final int CALORIES_PER_MINUTE = 8;

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	private TextView exerciseName;
	private TextView exercisePosition;
	private TextView secondsLeft;
	private TextView completedText;
	private VideoView exerciseVideo;
	/** One item per exercise: "name|clip|cue". */
	private String[] exercises;
	private int exerciseSeconds;
	private int exerciseIndex;
	private int secondsRemaining;
	private boolean workoutCompleted;
	private final Handler timerHandler = new Handler();
	private final Runnable timerTick = new Runnable() {
		@Override
		public void run() {
			countDown();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		exerciseName = (TextView) findViewById(R.id.exerciseName);
		exercisePosition = (TextView) findViewById(R.id.exercisePosition);
		secondsLeft = (TextView) findViewById(R.id.secondsLeft);
		completedText = (TextView) findViewById(R.id.completedText);
		exerciseVideo = (VideoView) findViewById(R.id.exerciseVideo);

		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		int workoutLength = getIntent().getIntExtra("workoutLengthExtra", 0);
		exercises = workoutExercises(this, getIntent().getIntExtra("workoutSelectedExtra", 0));
		// workoutLengthExtra indexes exercise_seconds, and the default 0 picks the first entry.
		// Every exercise in this run lasts that many seconds.
		exerciseSeconds = getResources().getIntArray(R.array.exercise_seconds)[workoutLength];

		exerciseIndex = 0;
		// The tapped start position is honoured only when partialworkoutkey is set; otherwise the
		// workout starts at the first exercise.
		if (preferences.getBoolean("partialworkoutkey", false)) {
			exerciseIndex = getIntent().getIntExtra("startExerciseExtra", 0);
		}
		workoutCompleted = false;
		preferencesEditor = preferences.edit();
		preferencesEditor.putBoolean("isrunningkey", true);
		preferencesEditor.commit();
		startExercise();
	}

	/** The exercises, "name|clip|cue", of the chosen app's workout workoutSelected. */
	static String[] workoutExercises(Context context, int workoutSelected) {
		int appChosen = PreferenceManager.getDefaultSharedPreferences(context).getInt("appChosenIntKey", 1);
		// The resource name is built from both numbers, e.g. app 1 and workout 3 give workout_1_3.
		// appChosenIntKey defaults to 1.
		return context.getResources().getStringArray(context.getResources().getIdentifier("workout_" + appChosen + "_" + workoutSelected, "array", context.getPackageName()));
	}

	/** The int constant in ExerciseMediaIds named name: the id of the raw resource of that name. */
	static int mediaId(String name) {
		try {
			// Reads the public static int field of that name by reflection. It returns 0 when
			// there is no such field or the field can't be read as an int.
			return ExerciseMediaIds.class.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	private void startExercise() {
		String[] exercise = exercises[exerciseIndex].split("\\|");
		exerciseName.setText(exercise[0]);
		// The position is 1-based: index 0 of a ten-item workout reads as 1 of 10.
		exercisePosition.setText(getString(R.string.exercise_position, exerciseIndex + 1, exercises.length));
		secondsRemaining = exerciseSeconds;
		secondsLeft.setText(getString(R.string.seconds_left, secondsRemaining));
		exerciseVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + mediaId(exercise[1])));
		exerciseVideo.start();

		// The chime marks each start; the spoken cue follows it when instructions are on too.
		if (preferences.getBoolean("soundsettingkey", true)) {
			final int cueId = mediaId(exercise[2]);
			MediaPlayer chime = playSound(ExerciseMediaIds.soundchime);
			if (preferences.getBoolean("instructionsSettingKey", false)) {
				if (chime != null) {
					// This replaces the release-only listener that playSound set, so it must
					// release the chime itself before starting the cue.
					chime.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
							playSound(cueId);
						}
					});
				} else {
					// No chime player could be created, so the cue plays at once.
					playSound(cueId);
				}
			}
		}
		// Clearing first keeps a single tick pending, even if startExercise runs while one is
		// already queued.
		timerHandler.removeCallbacks(timerTick);
		timerHandler.postDelayed(timerTick, 1000);
	}

	private MediaPlayer playSound(int soundId) {
		// MediaPlayer.create returns null when the resource can't be prepared, which is why
		// callers check the result.
		MediaPlayer player = MediaPlayer.create(this, soundId);
		if (player != null) {
			// Each player releases itself when it finishes; a caller that replaces this listener
			// takes on that release.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
		return player;
	}

	/** Runs once a second: one second less for the exercise, one more done for the workout. */
	private void countDown() {
		secondsRemaining--;
		preferencesEditor = preferences.edit();
		// The total is read back and rewritten every second, so it covers every tick ever counted,
		// not only this exercise's ticks.
		preferencesEditor.putInt("secondsOfWorkoutCompletedKey", preferences.getInt("secondsOfWorkoutCompletedKey", 0) + 1);
		preferencesEditor.commit();
		secondsLeft.setText(getString(R.string.seconds_left, secondsRemaining));
		// Example with 30-second exercises: the 30th tick brings secondsRemaining to 0, and the
		// next exercise starts at once with a fresh 30 and a new tick a second later. After the
		// last exercise, completeWorkout runs.
		if (secondsRemaining > 0) {
			timerHandler.postDelayed(timerTick, 1000);
		} else if (exerciseIndex + 1 < exercises.length) {
			exerciseIndex++;
			startExercise();
		} else {
			completeWorkout();
		}
	}

	private void completeWorkout() {
		// The flag makes the count and the summary happen once per activity.
		if (workoutCompleted) {
			return;
		}
		workoutCompleted = true;
		exerciseVideo.stopPlayback();
		if (preferences.getBoolean("soundsettingkey", true)) {
			playSound(ExerciseMediaIds.soundnewcompleted);
		}
		// This is integer division: 150 stored seconds give 2 minutes, which the calorie line
		// turns into 16.
		int minutes = preferences.getInt("secondsOfWorkoutCompletedKey", 0) / 60;
		preferencesEditor = preferences.edit();
		preferencesEditor.putInt("numberOfCompletedWorkoutsKey", preferences.getInt("numberOfCompletedWorkoutsKey", 0) + 1);
		preferencesEditor.putBoolean("isrunningkey", false);
		preferencesEditor.commit();

		String summary = getString(R.string.workout_completed, minutes);
		if (preferences.getBoolean("calorieSettingKey", true)) {
			summary += "\n" + getString(R.string.calories_burned, minutes * CALORIES_PER_MINUTE);
		}
		completedText.setText(summary);
		completedText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Cancels the pending tick before finishing, so no second is stored after leaving. finish
		// is called instead of the default Back handling.
		timerHandler.removeCallbacks(timerTick);
		preferencesEditor = preferences.edit();
		preferencesEditor.putBoolean("isrunningkey", false);
		preferencesEditor.commit();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued tick so countDown doesn't run against a destroyed activity.
		timerHandler.removeCallbacks(timerTick);
	}

	public void hideSplashScreen() {
		Splash.hide(this);
	}

	public void showSplashScreen() {
		Splash.show(this);
	}
}
