/*
 * Tests the Menu screen: defaults and counters written on first open, analytics and messaging
 * calls seen in the log, the splash delay, tile sizes in portrait and landscape, and label
 * fitting. It also tests the remote parameters fetched from a local HTTP server. Tests that need
 * the network call serve(), which starts the server and points the app at it through system
 * properties, and stopServer undoes both after each test. Replies arrive in real time, so those
 * tests poll with await before asserting on stored preferences or started activities.
 */
package com.pelbetor.dailyworkoutsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** J6 Menu, J7 remote parameters, J8 tiles, J9 streaming tile, J10 sale link. */
public class MenuTest extends AppTest {

	/**
	 * A complete parameters answer, from which one test removes a key to build an incomplete one.
	 * video01 is a bare id and video03 a full URL, each with a length in seconds.
	 */
	private static final String PARAMETERS = "{\"ratePopupAfterCompletion\":3,\"splashScreenDelay\":2.5,\"workoutsPromotionRunning\":0,"
			+ "\"workoutsPromotionMinutes\":0,\"workoutsPromotionMinutesTest\":0,\"showInstagramButton\":0,\"showCoachVideos\":1,"
			+ "\"hideAppOpenAndWorkouts\":0,\"hideAppOpenAmzWorkouts\":0,\"video01\":\"abcDEF12345\",\"video01length\":125,"
			+ "\"video03\":\"https://videos.example/coach3\",\"video03length\":61}";

	private HttpServer server;
	/**
	 * Counts only requests for /parameters.json, so a test can prove how many fetches happened.
	 */
	private final AtomicInteger parameterRequests = new AtomicInteger();
	/**
	 * The body served for the parameters path, which a test may change before launching.
	 */
	private String answer = PARAMETERS;

	/** A local server for the parameters and the video site; the Menu is pointed at it. */
	private void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = new byte[0];
			if (exchange.getRequestURI().getPath().equals("/parameters.json")) {
				parameterRequests.incrementAndGet();
				body = answer.getBytes(StandardCharsets.UTF_8);
			}
			// A length of -1 tells HttpServer to send no body. Every other path gets that,
			// including the video site root, which only needs to answer 200.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// The app takes its two addresses from these properties, so they must be set before Menu
		// is launched.
		System.setProperty("parametersUrl", base + "/parameters.json");
		System.setProperty("videoSiteUrl", base + "/");
	}

	@After
	public void stopServer() {
		// server stays null in tests that never called serve. The properties are cleared anyway,
		// since one test sets videoSiteUrl by hand.
		if (server != null) {
			server.stop(0);
		}
		System.clearProperty("parametersUrl");
		System.clearProperty("videoSiteUrl");
	}

	/**
	 * Polls up to 200 times, each a 25 ms real sleep and a 50 ms idle, so about 5 s of real time
	 * at most. It returns quietly on timeout and leaves any failure to the asserts, and with a
	 * condition that is always false it acts as a fixed wait.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(0.05);
		}
	}

	@Test
	public void firstOpenStoresDefaultsCountsViewsAndLogsEvents() {
		launch(Menu_Activity.class);
		// The English defaults turn all three settings on, and the view counter starts at 1 and
		// rises with each launch.
		assertTrue(prefs().getBoolean("soundsettingkey", false));
		assertTrue(prefs().getBoolean("instructionsSettingKey", false));
		assertTrue(prefs().getBoolean("calorieSettingKey", false));
		assertEquals(1, prefs().getInt("numberOfViewDidLoadsKey", 0));
		assertEquals(1, prefs().getInt("appIntKey", 0));
		assertTrue(logged("FirebaseAnalytics", "logEvent workoutsCompleted"));
		assertTrue(logged("FirebaseAnalytics", "logEvent isSuperUser"));
		assertTrue(logged("FirebaseAnalytics", "logEvent androidPlatform Bundle[{platform=Google}]"));

		launch(Menu_Activity.class);
		assertEquals(2, prefs().getInt("numberOfViewDidLoadsKey", 0));
	}

	@Test
	@Config(qualifiers = "fr-w411dp-h731dp-port-xxhdpi")
	public void instructionsDefaultToOffOutsideEnglish() {
		// Under a French locale the instructions default to off, and the messaging topic is "fr"
		// followed by "free".
		launch(Menu_Activity.class);
		assertFalse(prefs().getBoolean("instructionsSettingKey", true));
		assertTrue(logged("FirebaseMessaging", "subscribeToTopic frfree"));
	}

	@Test
	public void splashHidesAfterTheStoredDelayOrFiveSeconds() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		View splash = menu.findViewById(R.id.splashForeground);
		// With nothing stored the delay is 5 s: still visible at 4.5 s and gone by 7.5 s. With 2
		// stored it is visible at 1.5 s and gone by 4.5 s.
		idle(4.5);
		assertEquals(View.VISIBLE, splash.getVisibility());
		idle(3);
		assertEquals(View.GONE, splash.getVisibility());

		prefs().edit().putFloat("splashScreenDelayKey", 2).commit();
		menu = launch(Menu_Activity.class).get();
		splash = menu.findViewById(R.id.splashForeground);
		idle(1.5);
		assertEquals(View.VISIBLE, splash.getVisibility());
		idle(3);
		assertEquals(View.GONE, splash.getVisibility());
	}

	@Test
	public void portraitGridFollowsTheScreenWidth() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		idle(1.5);
		float density = menu.getResources().getDisplayMetrics().density;
		// 411 dp wide: floor(411 / 2 - 7) = 198 dp a tile, the streaming tile two and a gap.
		assertEquals((int) (198 * density), menu.findViewById(R.id.abAppOutlet).getLayoutParams().width);
		assertEquals((int) (2 * 198 * density + 4 * density), menu.findViewById(R.id.streamingAppOutlet).getLayoutParams().width);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void labelsFittedWhileTheSplashShowsStayFittedOnceTheGridIsLaidOut() {
		ActivityController<Menu_Activity> controller = Robolectric.buildActivity(Menu_Activity.class).setup();
		Menu_Activity menu = controller.get();
		TextView label = (TextView) menu.findViewById(R.id.fullLabel);
		// A long label, as a translation may have; native graphics measure it for real.
		String text = "Full Body Workouts For Every Day Of The Week";
		label.setText(text);
		// Focus comes after the long text is set, while the splash still covers the grid. After
		// 1.5 s the grid is laid out, and the measured text must still fit the tile width less the
		// label's padding.
		controller.windowFocusChanged(true);
		idle(1.5);
		Rect bounds = new Rect();
		label.getPaint().getTextBounds(text, 0, text.length(), bounds);
		int tile = menu.findViewById(R.id.fullAppOutlet).getLayoutParams().width;
		assertTrue(bounds.width() <= tile - label.getPaddingLeft() - label.getPaddingRight());
	}

	@Test
	@Config(qualifiers = "w731dp-h411dp-land-xxhdpi")
	public void landscapeGridHasFourColumnsAndTwoRows() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		idle(1.5);
		float density = menu.getResources().getDisplayMetrics().density;
		// 731 dp wide: floor((731 - 10 - 12) / 4) = 177 dp a tile.
		assertEquals((int) (177 * density), menu.findViewById(R.id.cardioAppOutlet).getLayoutParams().width);
		View ab = menu.findViewById(R.id.abAppOutlet);
		View leg = menu.findViewById(R.id.legAppOutlet);
		// The same left edge with leg below ab means the two share a column on separate rows.
		assertEquals(ab.getLeft(), leg.getLeft());
		assertTrue(leg.getTop() >= ab.getBottom());
	}

	@Test
	public void parametersAreStoredAndFetchedAtMostOnceInTenMinutes() throws Exception {
		serve();
		launch(Menu_Activity.class);
		await(() -> prefs().contains("video01"));
		// The float is compared with zero tolerance, since 2.5 is stored exactly.
		assertEquals(2.5f, prefs().getFloat("splashScreenDelayKey", 0), 0);
		assertEquals("abcDEF12345", prefs().getString("video01", ""));
		assertEquals(61, prefs().getInt("video03length", 0));

		// A second launch right after must not fetch again. The fixed wait gives any late request
		// time to arrive, and the count stays 1.
		launch(Menu_Activity.class);
		await(() -> false);
		assertEquals(1, parameterRequests.get());
	}

	@Test
	public void anEmptyOrIncompleteAnswerChangesNothing() throws Exception {
		serve();
		answer = "";
		launch(Menu_Activity.class);
		// Waits for the request, then the fixed wait lets the empty answer be handled, which
		// stores nothing, not even the delay.
		await(() -> parameterRequests.get() == 1);
		await(() -> false);
		assertFalse(prefs().contains("splashScreenDelayKey"));

		answer = PARAMETERS.replace("\"hideAppOpenAmzWorkouts\":0,", "");
		// Resetting the last-fetch time lets the next launch fetch again. One missing key makes
		// the whole answer be ignored, so none of its keys are stored.
		prefs().edit().putLong("lastDateForHttpTaskKey", 0).commit();
		launch(Menu_Activity.class);
		await(() -> parameterRequests.get() == 2);
		await(() -> false);
		assertFalse(prefs().contains("splashScreenDelayKey"));
		assertFalse(prefs().contains("video01"));
	}

	@Test
	public void tilesOpenTheirWorkoutApps() {
		Menu_Activity menu = launch(Menu_Activity.class).get();
		tap(menu, R.id.fullAppOutlet);
		follow(menu, Home_Full_Activity.class);
		// Each tile stores its app number: 1 for full and 2 for ab.
		assertEquals(1, prefs().getInt("appChosenIntKey", 0));

		tap(menu, R.id.abAppOutlet);
		follow(menu, Home_Activity.class);
		assertEquals(2, prefs().getInt("appChosenIntKey", 0));
	}

	@Test
	public void streamingTileListsTheCoachVideosAndOpensOne() throws Exception {
		serve();
		Menu_Activity menu = launch(Menu_Activity.class).get();
		// The parameters must be stored first, since the video list is built from them.
		await(() -> prefs().contains("video01"));
		tap(menu, R.id.streamingAppOutlet);
		// The tap first reaches the video site and starts the screen only after it answers, so
		// this waits for the intent.
		await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Streaming_Activity streaming = follow(menu, Streaming_Activity.class).get();
		assertEquals(11, prefs().getInt("appChosenIntKey", 0));

		ListView list = (ListView) streaming.findViewById(R.id.videoListView);
		// Only video01 and video03 are present, so there are two rows, and lengths of 125 s and 61
		// s show as 2:05 and 1:01.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Coach video 1 2:05", list.getAdapter().getItem(0));
		assertEquals("Coach video 3 1:01", list.getAdapter().getItem(1));
		// A bare id is expanded into a watch link, while a full URL is opened as it is.
		shadowOf(list).performItemClick(0);
		Intent view = shadowOf(streaming).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.youtube.com/watch?v=abcDEF12345", view.getDataString());
		shadowOf(list).performItemClick(1);
		assertEquals("https://videos.example/coach3", shadowOf(streaming).getNextStartedActivity().getDataString());
	}

	@Test
	public void streamingTileShowsTheNoInternetDialogWhenTheSiteCannotBeReached() throws Exception {
		int closedPort;
		// Binding port 0 and closing the socket at once yields a port with nothing listening, so
		// the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("videoSiteUrl", "http://127.0.0.1:" + closedPort + "/");
		Menu_Activity menu = launch(Menu_Activity.class).get();
		tap(menu, R.id.streamingAppOutlet);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.NoInternet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The dialog shows and no activity starts.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void streamingWithNoStoredVideosSaysSo() {
		// Launched directly with no video keys stored, the list is empty and the no-videos text
		// shows.
		Streaming_Activity streaming = launch(Streaming_Activity.class).get();
		assertEquals(0, ((ListView) streaming.findViewById(R.id.videoListView)).getAdapter().getCount());
		assertEquals(View.VISIBLE, streaming.findViewById(R.id.noVideosText).getVisibility());
	}

	@Test
	public void saleLinkOpensItsStorePageOncePerProcess() {
		// A sale extra on the launch intent opens that sale's store page through the Play Store
		// package.
		Intent sale = new Intent(context, Menu_Activity.class).putExtra("sale", "yogaSale");
		Menu_Activity menu = launch(Menu_Activity.class, sale).get();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.pelbetor.dailyyogapaid", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());

		// The second launch in the same test process starts nothing, even with the same extra.
		menu = launch(Menu_Activity.class, sale).get();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
