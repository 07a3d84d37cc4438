package com.pelbetor.dailyworkoutsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its host does (see Start): the real AApplication, the manifest's providers,
 * then activities built from their intents on a phone screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-port-xxhdpi")
public abstract class AppTest {

	protected Context context;

	@Before
	public void setUpProviders() throws Exception {
		context = RuntimeEnvironment.getApplication();
		Start.setUpProviders();
	}

	/** The libraries keep process-wide state that a real process would lose with its app. */
	@After
	public void resetLibraries() throws Exception {
		set(AppInitializer.class, null, "sInstance", null);
		Object owner = ProcessLifecycleOwner.get();
		set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
		set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
		set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
		set(ProcessLifecycleOwner.class, owner, "stopSent", true);
		set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
	}

	protected static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	protected SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	protected static void idle(double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** Builds an activity as the system starts it, through to its first window focus. */
	protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controller.windowFocusChanged(true);
		idle(0.1);
		return controller;
	}

	protected <T extends Activity> ActivityController<T> launch(Class<T> type) {
		return launch(type, new Intent(context, type));
	}

	/** Starts the activity that the given one asked for, which must be of the given type. */
	protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
		Intent started = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
		return launch(type, started);
	}

	protected static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		idle(0.1);
	}

	/** No Play Store app here: only a browser takes web links, and startActivity checks for a taker. */
	protected void withBrowserOnly() {
		ComponentName browser = new ComponentName("browser", "browser.Main");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	protected static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}
}
