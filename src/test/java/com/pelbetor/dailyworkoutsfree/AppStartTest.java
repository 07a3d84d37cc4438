/*
 * Two start-up scenarios. A phone start from the package's launcher intent checks the menu tiles,
 * the messaging topic, ads initialisation with one banner, and a privacy log line. A television
 * configuration with Start.TvApplication checks that ads stay off, the streaming tile is gone, no
 * topic is subscribed and Home_Activity is locked to landscape.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J1 app start, from the launcher intent. */
public class AppStartTest extends AppTest {

	@Test
	public void launcherIntentOpensTheMenuWithItsTilesAndStartsTheServices() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Class.forName returns Class<?>, so the cast to an Activity type is unchecked.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// The activity class comes from the manifest's launcher entry, so the test fails if the
		// launcher no longer opens Menu_Activity.
		Activity menu = launch(launcher, launch).get();
		// A second of queued main-looper work lets start-up callbacks run before the checks.
		idle(1);

		assertTrue(menu instanceof Menu_Activity);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.abAppOutlet).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.streamingAppOutlet).getVisibility());
		assertEquals("Full Body", ((TextView) menu.findViewById(R.id.fullLabel)).getText().toString());
		assertTrue(logged("FirebaseMessaging", "subscribeToTopic enfree"));
		// The ads SDK's initialisation reaches the Menu's receiver, which starts the banner.
		assertTrue(AApplication.getInstance().adsInitialized);
		assertEquals(1, ((ViewGroup) menu.findViewById(R.id.adLayout)).getChildCount());
		assertTrue(logged("AppLovinPrivacySettings", "doNotSell true"));
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = Start.TvApplication.class)
	public void onTvNoAdsAreSetUpAndActivitiesAreLockedToLandscape() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		Home_Activity home = launch(Home_Activity.class).get();
		idle(3);

		assertFalse(AApplication.getInstance().adsInitialized);
		assertEquals(0, ((ViewGroup) menu.findViewById(R.id.adLayout)).getChildCount());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
		assertEquals(View.GONE, menu.findViewById(R.id.streamingAppOutlet).getVisibility());
		assertFalse(logged("FirebaseMessaging", "subscribeToTopic"));
	}
}
