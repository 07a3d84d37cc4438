/*
 * Runs the app inside Robolectric on a phone, in landscape and on a TV, and records each screen as
 * printed text and a PNG. run() opens the launch activity, then handles each step in turn: it
 * acts, idles the main looper, opens any activity the step started, and reports. The fields hold
 * the shared state: a stack of activity controllers with the foreground one at its head, and a
 * running screenshot number. open() and back() keep the same order of lifecycle calls as a device.
 * tap(), back() and report() act on a showing dialog before the activity beneath it.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host, Robolectric: the real AApplication and the manifest's launcher
 * activity, then the steps of -Dsteps (comma separated): the id name or the text of a view to tap
 * (a list's row as a finger taps it), "back", "home" (to the background and back), or "wait:N"
 * (N seconds pass on the wall clock and the main looper's alike). After each step it prints the
 * top activity and its visible texts and saves target/screen-N.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** A TV reports its mode before the app starts. */
	public static class TvApplication extends AApplication {
		@Override
		public void onCreate() {
			// The mode is set before super.onCreate() so that the application's own startup
			// already reads television mode.
			shadowOf((UiModeManager) getSystemService(UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
			super.onCreate();
		}
	}

	/**
	 * The head is the foreground activity. After run() opens the launch activity the stack is
	 * never empty, which top() relies on.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * Counts across all steps, so screen-0.png is always the "start" report.
	 */
	private int screen;

	@Test
	@Config(qualifiers = "w411dp-h731dp-port-xxhdpi")
	public void phone() throws Exception {
		run();
	}

	@Test
	@Config(qualifiers = "w731dp-h411dp-land-xxhdpi")
	public void landscape() throws Exception {
		run();
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = TvApplication.class)
	public void tv() throws Exception {
		run();
	}

	private void run() throws Exception {
		// Robolectric creates no content provider of the manifest (its issue 8461): the host's part.
		setUpProviders();
		// The package manager builds this intent from the manifest's launcher activity, and open()
		// loads that activity's class by its component name.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(launch);
		report("start");
		// An unset property yields one empty string, which is skipped, so only the start is
		// reported. For example, "a, back" gives the steps "a" and "back" once trimmed.
		for (String step : System.getProperty("steps", "").split(",")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				back();
			} else if (step.equals("home")) {
				home();
			} else if (step.startsWith("wait:")) {
				// For example, "wait:1.5" parses to 1.5 seconds, which elapse() runs as six
				// quarter-second turns.
				elapse(Double.parseDouble(step.substring(5)));
			} else {
				tap(step);
			}
			// Idling lets work posted to the main looper, such as callbacks a tap caused, run
			// before the started activity is followed and the screen is reported.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			followStartedActivity();
			report(step);
		}
	}

	@SuppressWarnings("unchecked")
	static void setUpProviders() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
			// Each provider class is loaded by its manifest name and registered under its manifest
			// authority.
			Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) throws Exception {
		// The previous activity pauses, the new one is set up and given window focus, and only
		// then does the previous one stop, as when one activity starts another on a device.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> previous = stack.peek();
		if (previous != null) {
			previous.pause();
		}
		ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
		next.windowFocusChanged(true);
		stack.push(next);
		if (previous != null) {
			previous.stop();
		}
	}

	private void followStartedActivity() throws Exception {
		// Reading the next started intent consumes it, so each step follows at most one started
		// activity.
		Intent started = shadowOf(top()).getNextStartedActivity();
		if (started == null) {
			return;
		}
		// Only an explicit intent for this app's own package is opened; anything else is just
		// printed.
		if (started.getComponent() != null && started.getComponent().getPackageName().equals(top().getPackageName())) {
			open(started);
		} else {
			System.out.println("-> outside the app: " + started);
		}
	}

	private Activity top() {
		return stack.peek().get();
	}

	private Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Once the latest dialog is dismissed, callers fall back to the activity's own window.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View topWindow() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	private void tap(String name) {
		View root = topWindow();
		// getIdentifier returns 0 when no id of that name exists. The lookup tries the app's ids,
		// then the platform's, and finally visible text.
		int id = root.getResources().getIdentifier(name, "id", top().getPackageName());
		if (id == 0) {
			id = root.getResources().getIdentifier(name, "id", "android");
		}
		View view = id != 0 ? root.findViewById(id) : null;
		if (view == null) {
			view = findByText(root, name);
		}
		if (view == null) {
			throw new IllegalArgumentException("no view named " + name);
		}
		// Walking up the parents finds a row held directly by a list. The list then gets an item
		// click with that row's position and id, which its item listener hears and a plain click
		// would not reach.
		for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		view.performClick();
	}

	private View findByText(View view, String text) {
		// Hidden subtrees are skipped, and the search is depth first in child order, so the
		// earliest of several equal texts wins.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dismiss();
			return;
		}
		Activity activity = top();
		// Both a down and an up event are sent, as a real key press does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The bottom activity is never popped, so top() always has one. The covered activity
		// resumes before the closing one stops and is destroyed.
		if (activity.isFinishing() && stack.size() > 1) {
			ActivityController<? extends Activity> closing = stack.pop();
			closing.pause();
			stack.peek().restart().resume();
			closing.stop().destroy();
		}
	}

	/** As on a device, time passes on both clocks: the app times some things by new Date(). */
	static void elapse(double seconds) throws InterruptedException {
		// Time advances in quarter seconds, rounded up. For example, 0.3 seconds runs i = 0 and 1,
		// giving 0.5 seconds, and 0 runs no turns.
		for (int i = 0; i < seconds * 4; i++) {
			Thread.sleep(250);
			ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		}
	}

	/** The Home button and the return: the process lifecycle sees the app stopped, then started. */
	private void home() throws InterruptedException {
		ActivityController<? extends Activity> activity = stack.peek();
		activity.pause().stop();
		elapse(1);
		activity.restart().resume();
	}

	private void report(String step) throws Exception {
		StringBuilder texts = new StringBuilder();
		collectTexts(topWindow(), texts);
		System.out.println("[" + step + "] " + top().getClass().getSimpleName() + (dialog() != null ? " (dialog)" : "") + ":" + texts);
		View root = topWindow();
		// A window that is not yet laid out measures 0, and a bitmap needs at least 1 by 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", "screen-" + (screen++) + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   saved " + file);
	}

	private void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines become spaces so each step's report stays on one printed line.
			texts.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
