/*
 * Drives the Home screens opened from Menu tiles and checks which workouts each locks, the
 * one-time disclaimer before a workout, and the intents and extras behind each button. It also
 * checks the store links and their fallbacks, the icon and the bottom margins. A workout counts as
 * locked when the get-full button shows and the start button is hidden. The tests check radio
 * buttons one after another on the same screen, so each check sees the state the previous one
 * left.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J11 locks, J12 disclaimer, J13 start from exercise, J14 buttons, J15 full version, J16 icon and layout. */
public class HomeTest extends AppTest {

	/** Opens a Home screen from its Menu tile, as the app does. */
	private <T extends Activity> ActivityController<T> openFromMenu(int tile, Class<T> type) {
		// Launches Menu, taps the given tile and returns what follow gives for the screen that tap
		// started.
		Menu_Activity menu = launch(Menu_Activity.class).get();
		tap(menu, tile);
		return follow(menu, type);
	}

	/**
	 * Checking a RadioButton fires its group's change listener, and the lock assertions depend on
	 * the screen reacting to that change.
	 */
	private static void check(Activity home, int radio) {
		((RadioButton) home.findViewById(radio)).setChecked(true);
	}

	/**
	 * Both parts must hold: get-full VISIBLE and start INVISIBLE, so a start button that is only
	 * GONE would not count as locked.
	 */
	private static boolean locked(Activity home) {
		return home.findViewById(R.id.getFullButton).getVisibility() == View.VISIBLE
				&& home.findViewById(R.id.startCompleteWorkoutButton).getVisibility() == View.INVISIBLE;
	}

	@Test
	public void homeLocksTheThirdWorkoutUnlessItIsUnlocked() {
		Home_Activity home = openFromMenu(R.id.abAppOutlet, Home_Activity.class).get();
		// Workouts 0 and 1 are open and 2 is locked. Going back to 0 unlocks again, so the lock
		// follows each change.
		check(home, R.id.radioSelected1);
		assertFalse(locked(home));
		check(home, R.id.radioSelected2);
		assertTrue(locked(home));
		check(home, R.id.radioSelected0);
		assertFalse(locked(home));

		// The unlock flag is read when the selection changes, so checking 2 after storing it
		// leaves 2 open while 3 stays locked.
		prefs().edit().putBoolean("thirdWorkoutUnlockedKey", true).commit();
		check(home, R.id.radioSelected2);
		assertFalse(locked(home));
		check(home, R.id.radioSelected3);
		assertTrue(locked(home));
	}

	@Test
	public void fullHomeLocksEveryWorkoutButTheFirst() {
		// The full screen locks workout 1 as well, and only 0 is open.
		Home_Full_Activity home = openFromMenu(R.id.fullAppOutlet, Home_Full_Activity.class).get();
		check(home, R.id.radioSelected1);
		assertTrue(locked(home));
		check(home, R.id.radioSelected0);
		assertFalse(locked(home));
	}

	@Test
	public void sixtyHomeLocksRoutinesOneAndTwoAndTheCustomWorkout() {
		// Stores app choice 9 first and launches Home_Sixty_Activity directly rather than from a
		// tile.
		prefs().edit().putInt("appChosenIntKey", 9).commit();
		Home_Sixty_Activity home = launch(Home_Sixty_Activity.class).get();
		check(home, R.id.radioRoutine1);
		assertTrue(locked(home));
		check(home, R.id.radioRoutine0);
		assertFalse(locked(home));

		// Workout 4 is locked, its first routine reads "Custom A", and the list button becomes
		// "Create routine".
		check(home, R.id.radioSelected4);
		assertTrue(locked(home));
		assertEquals("Custom A", ((RadioButton) home.findViewById(R.id.radioRoutine0)).getText().toString());
		assertEquals("Create routine", ((Button) home.findViewById(R.id.startFromExerciseButton)).getText().toString());
		// Routine 0 stays checked, so only the workout's own change unlocks its first routine.
		check(home, R.id.radioSelected1);
		assertFalse(locked(home));
		// Selecting workout 3 moves the check to routine 2 and disables routine 0.
		check(home, R.id.radioSelected3);
		assertTrue(((RadioButton) home.findViewById(R.id.radioRoutine2)).isChecked());
		assertFalse(home.findViewById(R.id.radioRoutine0).isEnabled());
	}

	@Test
	public void disclaimerShowsOnceThenTheWorkoutStartsWithTheChosenLengthAndWorkout() {
		Home_Activity home = openFromMenu(R.id.armAppOutlet, Home_Activity.class).get();
		check(home, R.id.radioLength2);
		check(home, R.id.radioSelected1);
		tap(home, R.id.startCompleteWorkoutButton);
		// The disclaimer has not been shown yet, so the first tap opens the dialog and starts
		// nothing.
		assertNull(shadowOf(home).getNextStartedActivity());
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(disclaimer.isShowing());

		// Clicking the negative button goes on to the workout. The idle lets its posted work run,
		// after which the flag is stored and the intent carries length 2 and workout 1 from the
		// radios.
		disclaimer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0.1);
		assertTrue(prefs().getBoolean("disclaimerWasShownKey", false));
		Intent workout = shadowOf(home).getNextStartedActivity();
		assertEquals(Exercise_Activity.class.getName(), workout.getComponent().getClassName());
		assertEquals(2, workout.getIntExtra("workoutLengthExtra", -1));
		assertEquals(1, workout.getIntExtra("workoutSelectedExtra", -1));
		assertTrue(prefs().getBoolean("completeworkoutkey", false));

		// Clearing the recorded dialogs makes the null check below mean that the second tap showed
		// no dialog.
		ShadowAlertDialog.reset();
		tap(home, R.id.startCompleteWorkoutButton);
		assertEquals(Exercise_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void startFromExerciseOpensTheListWithTheChosenLengthAndWorkout() {
		Home_Activity home = openFromMenu(R.id.legAppOutlet, Home_Activity.class).get();
		check(home, R.id.radioLength1);
		check(home, R.id.radioSelected1);
		// Takes the same extras as a full workout but opens the list, and sets the partial-workout
		// flag instead.
		tap(home, R.id.startFromExerciseButton);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(ExerciseList_Activity.class.getName(), list.getComponent().getClassName());
		assertEquals(1, list.getIntExtra("workoutLengthExtra", -1));
		assertEquals(1, list.getIntExtra("workoutSelectedExtra", -1));
		assertTrue(prefs().getBoolean("partialworkoutkey", false));
	}

	@Test
	public void moreAppsSettingsAndInfoOpenTheirScreens() {
		Home_Full_Activity home = openFromMenu(R.id.fullAppOutlet, Home_Full_Activity.class).get();
		tap(home, R.id.moreAppsButton);
		// Each follow takes the intent started by the tap before it, so the order matters. The
		// enter animation read last belongs to the info screen.
		follow(home, Moreapps_Activity.class);
		tap(home, R.id.settingsButton);
		follow(home, Settings_Activity.class);
		tap(home, R.id.infoButton);
		follow(home, Instructions_Activity.class);
		assertEquals(R.anim.slide_in_up, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void getFullVersionOpensThePlayStoreOrTheWebLink() {
		Home_Activity home = openFromMenu(R.id.buttAppOutlet, Home_Activity.class).get();
		// With the Play Store present the link is pinned to its package. withBrowserOnly leaves
		// only a browser, so the same link goes out with no package.
		tap(home, R.id.getFullButton);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());

		// No Play Store app: the web link goes to whatever takes it.
		withBrowserOnly();
		tap(home, R.id.getFullButton);
		store = shadowOf(home).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid", store.getDataString());
		assertNull(store.getPackage());
	}

	@Test
	public void otherStoresShowAToastWhenTheStoreIsMissing() {
		Home_Full_Activity home = openFromMenu(R.id.fullAppOutlet, Home_Full_Activity.class).get();
		// Makes startActivity throw when nothing resolves the intent, and the screen turns that
		// into a toast naming the store the flags select.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AApplication.getInstance().isGooglePlay = false;
		AApplication.getInstance().isAmazon = true;
		tap(home, R.id.getFullButton);
		assertEquals("Amazon Appstore not found on this device", ShadowToast.getTextOfLatestToast());

		AApplication.getInstance().isAmazon = false;
		AApplication.getInstance().isHuawei = true;
		tap(home, R.id.getFullButton);
		assertEquals("Huawei AppGallery not found on this device", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeShowsTheChosenAppsIconAndKeepsItsButtonsAboveTheBanner() throws Exception {
		ActivityController<Home_Activity> controller = openFromMenu(R.id.cardioAppOutlet, Home_Activity.class);
		Home_Activity home = controller.get();
		// The icon appears only after a delay, so this polls up to 40 rounds, each a 25 ms sleep
		// and a 50 ms idle, until the drawable is set.
		for (int i = 0; i < 40 && ((ImageView) home.findViewById(R.id.iconImageViewLeft)).getDrawable() == null; i++) {
			Thread.sleep(25);
			idle(0.05);
		}
		Bitmap icon = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iconImageViewLeft)).getDrawable()).getBitmap();
		// The bitmap's source resource is the cardio tile's skewed icon.
		assertEquals(R.drawable.cardioiconskewed, shadowOf(icon).getCreatedFromResId());

		float density = home.getResources().getDisplayMetrics().density;
		RelativeLayout.LayoutParams more = (RelativeLayout.LayoutParams) home.findViewById(R.id.moreAppsButton).getLayoutParams();
		// In portrait the more-apps button sits 7 dp above the banner. For example, at density 3
		// with adHeight 150 the margin is (int) (150 + 21) = 171 px.
		assertEquals((int) (AApplication.getInstance().adHeight + 7 * density), more.bottomMargin);
		assertEquals(home.getString(R.string.Getfullversion3), ((Button) home.findViewById(R.id.getFullButton)).getText().toString());

		Configuration landscape = new Configuration(home.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// In landscape the margin is 7 dp alone, without the banner height.
		assertEquals((int) (7 * density), ((RelativeLayout.LayoutParams) home.findViewById(R.id.moreAppsButton).getLayoutParams()).bottomMargin);
	}
}
