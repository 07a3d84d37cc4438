/*
 * Runs the workout screen under Robolectric and checks what it shows, stores and plays. It covers
 * a six-exercise run from Home, a start from the third exercise picked in the list, and the chime
 * and cue under each sound and instructions setting. It also covers the calorie line, stopping
 * with back, and that each raw resource id equals its ExerciseMediaIds constant. The @Before hook
 * starts recording media sources before any test launches a screen, so each test can read the
 * played list in order.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** J18 workout, J19 exercise list, J23 media ids. */
public class ExerciseTest extends AppTest {

	/** The sounds the app played, in order. */
	private final List<DataSource> played = new ArrayList<>();

	/**
	 * Runs before each test, so every data source a MediaPlayer is given afterwards lands in
	 * played. The returned info gives each clip a 500 ms duration and no preparation delay, so
	 * clips can finish while the clock is idled.
	 */
	@Before
	public void recordSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
	}

	/**
	 * Builds the android.resource URI for a raw id, so the expected sound can be compared by
	 * equality with the recorded sources.
	 */
	private DataSource sound(int id) {
		return DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id);
	}

	/**
	 * Marks the disclaimer as shown before opening Home from the ab tile, so the start button
	 * later launches the workout directly instead of showing the dialog.
	 */
	private Home_Activity openAbHome() {
		prefs().edit().putBoolean("disclaimerWasShownKey", true).commit();
		Menu_Activity menu = launch(Menu_Activity.class).get();
		tap(menu, R.id.abAppOutlet);
		return follow(menu, Home_Activity.class).get();
	}

	private static String text(Exercise_Activity exercise, int id) {
		return ((TextView) exercise.findViewById(id)).getText().toString();
	}

	@Test
	public void aWorkoutStartedFromHomeRunsToItsEndAndIsCountedOnce() {
		Home_Activity home = openAbHome();
		tap(home, R.id.startCompleteWorkoutButton);
		Exercise_Activity exercise = follow(home, Exercise_Activity.class).get();
		assertEquals("Basic Crunch", text(exercise, R.id.exerciseName));
		assertEquals("1 of 6", text(exercise, R.id.exercisePosition));
		assertTrue(prefs().getBoolean("isrunningkey", false));
		// Each exercise lasts 30 s here, so at 31 s the screen has moved on to the second of six.
		idle(31);
		assertEquals("Bicycle Crunch", text(exercise, R.id.exerciseName));

		// 200 more seconds takes the run past its 6 × 30 = 180 s end. Both the stored 180 seconds
		// and the "3 min" text come from that total.
		idle(200);
		assertEquals(1, prefs().getInt("numberOfCompletedWorkoutsKey", 0));
		assertEquals(180, prefs().getInt("secondsOfWorkoutCompletedKey", 0));
		assertFalse(prefs().getBoolean("isrunningkey", true));
		assertEquals(View.VISIBLE, exercise.findViewById(R.id.completedText).getVisibility());
		assertEquals("Workout completed: 3 min\n24 calories", text(exercise, R.id.completedText));
		// The completion sound is the last source played.
		assertEquals(sound(ExerciseMediaIds.soundnewcompleted), played.get(played.size() - 1));
	}

	@Test
	public void startingFromTheThirdExerciseOfTheListShowsItFirst() {
		Home_Activity home = openAbHome();
		tap(home, R.id.startFromExerciseButton);
		ExerciseList_Activity list = follow(home, ExerciseList_Activity.class).get();
		ListView exercises = (ListView) list.findViewById(R.id.exerciseListView);
		// The list holds the six exercises, and index 2 is the third.
		assertEquals(6, exercises.getAdapter().getCount());
		assertEquals("Reverse Crunch", exercises.getAdapter().getItem(2));

		shadowOf(exercises).performItemClick(2);
		Exercise_Activity exercise = follow(list, Exercise_Activity.class).get();
		assertEquals("Reverse Crunch", text(exercise, R.id.exerciseName));
		assertEquals("3 of 6", text(exercise, R.id.exercisePosition));
		// From the third exercise four remain (3 to 6), so 4 × 30 s plus one second finishes the
		// run and counts it.
		idle(30 * 4 + 1);
		assertEquals(1, prefs().getInt("numberOfCompletedWorkoutsKey", 0));
	}

	/**
	 * Launches Exercise_Activity directly, without Home, after storing app choice 3 and the three
	 * settings so the activity finds them on creation. Both extras are 0, the first length and the
	 * first workout.
	 */
	private Exercise_Activity startArmWorkout(boolean sound, boolean instructions, boolean calories) {
		prefs().edit().putInt("appChosenIntKey", 3).putBoolean("soundsettingkey", sound)
				.putBoolean("instructionsSettingKey", instructions).putBoolean("calorieSettingKey", calories).commit();
		Intent intent = new Intent(context, Exercise_Activity.class).putExtra("workoutLengthExtra", 0).putExtra("workoutSelectedExtra", 0);
		return launch(Exercise_Activity.class, intent).get();
	}

	@Test
	public void theChimeStartsEachExerciseAndTheCueFollowsWhenInstructionsAreOn() {
		startArmWorkout(true, true, true);
		// One second is enough for the opening sounds of the first exercise.
		idle(1);
		// The first arm exercise's cue is not its clip's name with "sound" before it.
		assertEquals(List.of(sound(ExerciseMediaIds.soundchime), sound(ExerciseMediaIds.soundcurltopress)), played);
	}

	@Test
	public void instructionsOffPlaysTheChimeOnlyAndSoundOffPlaysNothing() {
		startArmWorkout(true, false, true);
		idle(1);
		assertEquals(List.of(sound(ExerciseMediaIds.soundchime)), played);

		// The second launch starts a fresh activity, and clearing first keeps the earlier chime
		// out of the check.
		played.clear();
		startArmWorkout(false, true, true);
		// 200 s spans the whole 180 s run, so the completion sound would also have been recorded
		// if sound were on.
		idle(200);
		assertTrue(played.isEmpty());
	}

	@Test
	public void caloriesAreShownOnlyWhenTheSettingIsOn() {
		Exercise_Activity exercise = startArmWorkout(false, false, false);
		// 181 s is one second past the 180 s end, and with calories off the text stops after the
		// minutes.
		idle(181);
		assertEquals("Workout completed: 3 min", text(exercise, R.id.completedText));
	}

	@Test
	public void backStopsTheWorkout() {
		Exercise_Activity exercise = startArmWorkout(false, false, true);
		idle(5);
		// A down event followed by an up event, as a real key press sends them, so the screen's
		// back handling runs.
		exercise.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exercise.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(exercise.isFinishing());
		assertFalse(prefs().getBoolean("isrunningkey", true));
		int seconds = prefs().getInt("secondsOfWorkoutCompletedKey", 0);
		// At least the 5 idled seconds were saved when back stopped the run.
		assertTrue(seconds >= 5);
		// Another 60 s must leave the stored total unchanged, which shows the timer stopped with
		// the activity.
		idle(60);
		assertEquals(seconds, prefs().getInt("secondsOfWorkoutCompletedKey", 0));
	}

	@Test
	public void eachRawResourceHasTheIdOfItsExerciseMediaIdsConstant() throws Exception {
		// Reflection over every R.raw field. Requiring more than 100 keeps an empty field list
		// from letting the loop pass without checking anything.
		Field[] raw = R.raw.class.getFields();
		assertTrue(raw.length > 100);
		for (Field resource : raw) {
			// getField throws if ExerciseMediaIds has no constant of the same name, which fails
			// the test. The field name is the assertion message, so a mismatch names its resource.
			assertEquals(resource.getName(), ExerciseMediaIds.class.getField(resource.getName()).getInt(null), resource.getInt(null));
			// The id also resolves back to an entry of that name, so the R field and the packaged
			// resource agree.
			assertEquals(resource.getName(), context.getResources().getResourceEntryName(resource.getInt(null)));
		}
	}
}
