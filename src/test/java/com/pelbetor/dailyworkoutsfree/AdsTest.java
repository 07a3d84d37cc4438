/*
 * Robolectric scenarios, run through AppTest's launch helpers, that check the ad banner, the
 * app-open ad and the splash against each other, plus a backup request on stop. Outcomes are read
 * from view visibility and layout params, from AApplication's fields, and from log lines matched
 * by logged. Several scenarios move an activity to the background and back, then run queued
 * main-looper work with idle before checking. Stored preferences, and private fields set by
 * reflection, steer the ad logic into each case.
 */
package com.pelbetor.dailyworkoutsfree;

import static com.pelbetor.dailyworkoutsfree.Start.elapse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.backup.BackupManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** J2 banner, J3 foreground start, J5 backup. */
public class AdsTest extends AppTest {

	private static View banner(ViewGroup adLayout) {
		// Returns null for an empty container; otherwise the first child, taken as the banner.
		return adLayout.getChildCount() == 0 ? null : adLayout.getChildAt(0);
	}

	@Test
	public void bannerMovesFromTheMenuToTheHomeScreen() {
		ActivityController<Menu_Activity> menu = launch(Menu_Activity.class);
		ViewGroup menuAds = (ViewGroup) menu.get().findViewById(R.id.adLayout);
		View banner = banner(menuAds);
		assertEquals(View.VISIBLE, menuAds.getVisibility());
		assertEquals(View.VISIBLE, banner.getVisibility());
		float density = menu.get().getResources().getDisplayMetrics().density;
		// A phone gets the adaptive banner for its width, 411 dp: 62 dp high.
		assertEquals((int) (62 * density + 0.5f), banner.getLayoutParams().height);

		menu.pause();
		Home_Activity home = launch(Home_Activity.class).get();
		assertEquals(0, menuAds.getChildCount());
		// The very same View object now sits in the home screen's container, and the menu's
		// container is empty.
		assertEquals(banner, banner((ViewGroup) home.findViewById(R.id.adLayout)));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
	public void landscapeHidesTheBannerContainerAndTabletsGetTheTabletSizeAndNoTopic() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		ViewGroup menuAds = (ViewGroup) menu.findViewById(R.id.adLayout);
		assertEquals(View.GONE, menuAds.getVisibility());
		assertEquals(View.INVISIBLE, banner(menuAds).getVisibility());
		// The xhdpi density is 2, so 90*2+0.5 = 180.5 gives 180. The container is GONE while the
		// banner itself is INVISIBLE.
		assertEquals((int) (90 * 2 + 0.5f), banner(menuAds).getLayoutParams().height);
		// Tablets subscribe to no topic.
		assertFalse(logged("FirebaseMessaging", "subscribeToTopic"));
	}

	private static void toBackgroundAndBack(ActivityController<?> activity) {
		// Pauses and stops, runs a second of queued work, then restarts and resumes: the lifecycle
		// path of leaving the app and returning.
		activity.pause().stop();
		idle(1);
		activity.restart().resume();
	}

	@Test
	public void foregroundStartShowsTheAppOpenAdOnceTheSplashHasBeenUpTwoSecondsThenNotWithinFiveMinutes() throws Exception {
		// Each log line carries its wall-clock time, so the show can be set against lastSplashTime.
		ShadowLog.setTimeSupplier(() -> String.valueOf(System.currentTimeMillis()));
		ActivityController<Menu_Activity> menu = launch(Menu_Activity.class);
		elapse(2.5);
		assertTrue(logged("AppOpenAd", "shown over Menu_Activity"));
		long shownAt = Long.parseLong(ShadowLog.getLogsForTag("AppOpenAd").get(0).timeString);
		// The time of the first AppOpenAd line, minus the splash start, must be at least 2000 ms.
		assertTrue(shownAt - AApplication.getInstance().lastSplashTime.getTime() >= 2000);

		// Eight seconds lets the first splash finish before the second start, which still comes
		// well within five minutes.
		idle(8);
		ShadowLog.clear();
		toBackgroundAndBack(menu);
		elapse(2.5);
		assertEquals(View.GONE, menu.get().findViewById(R.id.splashForeground).getVisibility());
		assertFalse(logged("AppOpenAd", "shown"));
	}

	@Test
	public void storedFlagKeepsTheAdFromShowingAndTheNextForegroundStartShowsTheSplashUntilTheHeldAdExpires() throws Exception {
		prefs().edit().putInt("hideAppOpenAndWorkouts", 1).commit();
		ActivityController<Menu_Activity> menu = launch(Menu_Activity.class);
		elapse(3);
		assertFalse(logged("AppOpenAd", "shown"));

		idle(8);
		assertEquals(View.GONE, menu.get().findViewById(R.id.splashForeground).getVisibility());
		toBackgroundAndBack(menu);
		idle(0.5);
		// Half a second after returning, the splash is up again.
		assertEquals(View.VISIBLE, menu.get().findViewById(R.id.splashForeground).getVisibility());
		assertTrue(AApplication.getInstance().splashShown);
		elapse(2.5);
		assertFalse(logged("AppOpenAd", "shown"));

		// The ad held unshown expires after four hours; the next start replaces and shows it.
		prefs().edit().putInt("hideAppOpenAndWorkouts", 0).commit();
		Field manager = AApplication.class.getDeclaredField("appOpenManager");
		manager.setAccessible(true);
		set(AppOpenManager.class, manager.get(AApplication.getInstance()), "lastLoadTime", System.currentTimeMillis() - 5 * 3600000L);
		toBackgroundAndBack(menu);
		elapse(2.5);
		assertTrue(logged("AppOpenAd", "shown over Menu_Activity"));
	}

	@Test
	public void appOpenDisabledHidesTheSplashInsteadOfShowingAnAd() throws Exception {
		AApplication.getInstance().appOpenDisabled = true;
		Menu_Activity menu = launch(Menu_Activity.class).get();
		elapse(2.5);
		idle(1);
		assertFalse(AApplication.getInstance().splashShown);
		assertEquals(View.GONE, menu.findViewById(R.id.splashForeground).getVisibility());
		assertFalse(logged("AppOpenAd", "shown"));
	}

	@Test
	public void foregroundStartOverAWorkoutShowsItsSplashUntilTheStoredDelayEnds() {
		prefs().edit().putInt("hideAppOpenAndWorkouts", 1).putFloat("splashScreenDelayKey", 3).commit();
		Exercise_Activity exercise = launch(Exercise_Activity.class).get();
		assertTrue(AApplication.getInstance().splashShown);
		assertEquals(View.VISIBLE, exercise.findViewById(R.id.splashForeground).getVisibility());
		// With a 3-second delay, the splash is still up about 2.1 s after launch and gone by about
		// 5.1 s.
		idle(2);
		assertEquals(View.VISIBLE, exercise.findViewById(R.id.splashForeground).getVisibility());
		idle(3);
		assertFalse(AApplication.getInstance().splashShown);
		assertEquals(View.GONE, exercise.findViewById(R.id.splashForeground).getVisibility());
	}

	@Test
	public void stoppingAnActivityAsksForABackup() {
		ShadowBackupManager backup = Shadow.extract(new BackupManager(context));
		ActivityController<Instructions_Activity> instructions = launch(Instructions_Activity.class);
		// Launching alone hasn't flagged the data as changed; the stop does.
		assertFalse(backup.isDataChanged());
		instructions.pause().stop();
		assertTrue(backup.isDataChanged());
	}
}
