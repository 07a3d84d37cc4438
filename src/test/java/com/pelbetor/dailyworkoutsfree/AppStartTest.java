package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-port-xxhdpi")
public class AppStartTest {

	@Test
	public void launcherIntentOpensTheMenuWithItsTiles() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertTrue(menu instanceof Menu_Activity);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.abAppOutlet).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.streamingAppOutlet).getVisibility());
		assertEquals("Full Body", ((TextView) menu.findViewById(R.id.fullLabel)).getText().toString());
		assertTrue(AApplication.getInstance().adsInitialized);
		assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream().anyMatch(log -> log.msg.contains("enfree")));
	}
}
