/*
 * Runs the app's main menu screen: a grid of workout tiles that each store a numeric choice in
 * shared preferences and open the matching screen, plus a streaming tile that first checks
 * connectivity. onCreate inflates the phone or television layout, records screen metrics and
 * counters, and on a fresh start slides a splash image in and schedules hideSplash. onStart
 * fetches a remote JSON parameter file on a background task at most once per ten minutes and
 * copies its fields into preferences. Tile sizes can only be computed once the root view is
 * measured, so onWindowFocusChanged runs the sale link check, ad start, layout and label fitting
 * once per activity instance. State is shared with other screens through SharedPreferences keys
 * and with the rest of the process through fields on the AApplication object.
 */
package com.pelbetor.dailyworkoutsfree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener of each of the eleven tile buttons in onCreate; onClick
 * dispatches on the view id, so a new tile needs both a listener registration there and a branch
 * in onClick.
 */
public class Menu_Activity extends Activity implements OnClickListener {

    /**
     * Tile width in dp, set by layoutLandscape, layoutPortrait or layoutTvMode; it stays 0 until
     * one of them has run, and fitTextToWidth then falls back to each label's measured width.
     */
    double tileWidth = 0;

    /**
     * prefs and editor are reassigned by many methods before each write; every group of writes
     * ends with commit(), so it is stored synchronously before the code goes on.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Set from getApplication() in onCreate; the ad receiver, lifecycle methods and splash code
     * all read and write flags on this shared object, so it must be assigned before any of them
     * run.
     */
    AApplication app;
    /**
     * Code of the chosen workout written to appChosenIntKey: 1 opens Home_Full_Activity, 2 to 6
     * Home_Activity, 7 to 10 Home_Sixty_Activity and 11 Streaming_Activity.
     */
    private int appChosen;
    /**
     * onStart writes soundsettingkey as true only while notfirstopenkey is still false, so the
     * sound default is set once and later starts leave it alone.
     */
    private boolean soundSetting;
    private boolean notFirstOpen;
    /**
     * Pixels per dp from the display metrics; the layout methods work in dp and multiply by this
     * when setting margins, sizes and padding, e.g. a 4 dp gap at density 2.75 becomes (int) 11.0
     * = 11 px.
     */
    private float density;
    /**
     * Smaller of screen width and height in dp, so the value is the same in both orientations;
     * e.g. 1080 by 1920 px at density 3 gives 360. layoutPortrait compares it with 728 to pick a
     * fixed ad reserve.
     */
    private float dpWidth;
    /**
     * Starts at 0 in onCreate and is replaced by the ratePopupAfterCompletion field of the fetched
     * parameters once a fetch succeeds.
     */
    private int ratePopupAfterCompletion;
    /**
     * Loaded from the bundled DejaVuSansCondensed.ttf asset in onCreate and applied to the message
     * text of the no-internet dialog.
     */
    private Typeface typeface;
    /**
     * Queried throughout to branch on television mode; it is set first thing in onCreate, and
     * every method that reads it assumes onCreate has already run.
     */
    private UiModeManager uiModeManager;
    /**
     * Makes onWindowFocusChanged lay out the tiles once per activity instance: false from
     * onCreate, true after the first focus change.
     */
    private boolean windowFocusHandled;
    /**
     * Count of onCreate runs across launches, read from and written back to
     * numberOfViewDidLoadsKey.
     */
    private int viewDidLoadCount;

    // AdMob
    private BroadcastReceiver admobReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // adsStarted is shared on the application object and checked both here and in
            // onWindowFocusChanged. The banner therefore starts once per process, whichever path gets
            // there first. The flag is set before the call, so a failure while starting it is never
            // retried.
            if (!app.adsStarted){
                app.adsStarted = true;
                try {
                    app.createAdView();
                    app.loadBannerRequest();
                    // Calling onResume by hand runs loadAdToView on the ad layout straight after the
                    // ads start, without waiting for the next lifecycle resume.
                    onResume();
                } catch (Exception e) {
                }
            }
            // The extra ads follow the same set-before-call pattern but also need extraAdsEnabled;
            // onWindowFocusChanged runs this same pair of checks, so a change here has to be
            // mirrored there.
            if (app.extraAdsEnabled && !app.extraAdsStarted){
                app.extraAdsStarted = true;
                try {
                    app.startExtraAds();
                } catch (Exception e) {
                }
            }
        }
    };
    
	// Splash
	private ImageView splashBackgroundView;
	/**
	 * Horizontal offset in px the splash foreground is shifted by: 2000 dp times density, e.g.
	 * 4000 px at density 2. It is set only when onCreate starts the splash, and hideSplash slides
	 * the view left by this same amount.
	 */
	private ImageView splashForegroundView;
	private int splashOffsetPx;
    /**
     * now, nowMillis, lastDate and lastMillis hold the times onStart compares to throttle the
     * parameter fetch.
     */
    private Date now;
    private long nowMillis;
    private Date lastDate;
    private long lastMillis;

    /**
     * Opens a store page chosen by the launch intent's "sale" extra, at most once per process. On
     * television it returns before touching any flag; elsewhere it first clears openingSaleLink,
     * then sets it and saleLinkOpened again only if one of the three recognised values matches.
     * Extras with other keys are logged and ignored.
     */
    private void openSaleLink() {
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            app.openingSaleLink = false;
        } else {
            return;
        }

        // don't do anything if already gone into a sale
        if (app.saleLinkOpened){
            return;
        }

        // Needs both the application-wide saleLinksEnabled switch and some extras on the launch
        // intent; with no extras nothing happens and saleLinkOpened keeps its value.
        if ((AApplication.getInstance().saleLinksEnabled) && (getIntent().getExtras() != null)) {
            Set<String> keys = getIntent().getExtras().keySet();
            for (String key : keys) {
                String value = getIntent().getExtras().getString(key);
                Log.d("workoutt","Key: " + key + " Value: " + value);
                if (key.equals("sale")) {
                    // Each of the three values sets both flags before starting the view intent, so
                    // even a start that throws counts as opened and later calls return early.
                    if (value.equals("workoutsSale")) {
                        app.openingSaleLink = true;
                        app.saleLinkOpened = true;
                        try {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            // Restricting the intent to the store app package makes the page open
                            // there; when that package is missing startActivity throws
                            // ActivityNotFoundException and the catch sends the same URL to any
                            // app that can view it.
                            myIntent.setPackage("com.android.vending");
                            startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            startActivity(myIntent);
                        }
                    } else if (value.equals("yogaSale")) {
                        app.openingSaleLink = true;
                        app.saleLinkOpened = true;
                        try {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyyogapaid");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            myIntent.setPackage("com.android.vending");
                            startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyyogapaid");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            startActivity(myIntent);
                        }
                    } else if (value.equals("yaclassesSale")) {
                        app.openingSaleLink = true;
                        app.saleLinkOpened = true;
                        try {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.yaclasses.app");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            myIntent.setPackage("com.android.vending");
                            startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.yaclasses.app");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                            startActivity(myIntent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the decor view's system UI flags from two switches. Without isAmazon the status bar is
     * hidden with SYSTEM_UI_FLAG_FULLSCREEN. With isAmazon, nothing is set in television mode, the
     * bars stay visible when Build.MANUFACTURER equals the checked name, and any other
     * manufacturer gets fullscreen. onCreate and every onResume call it, so the flags are set
     * again each time the screen returns.
     */
    @SuppressLint("InlinedApi")
    private void applySystemUiVisibility() {
        if (AApplication.getInstance().isAmazon) {
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                if (Build.MANUFACTURER.equals("Amazon")) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

	/**
	 * Shrinks a label's text size 1 px at a time until the text's measured bounds fit the tile
	 * width minus both paddings and 4 px of slack. Example: tileWidth 170 dp at density 2 gives
	 * 340 px; with scale 1 the label paddings are 12 and 8 px, leaving 320, so text wider than 316
	 * px is reduced. Text that already fits keeps the size the layout method gave it, and empty
	 * text measures 0 and is never changed.
	 */
	private void fitTextToWidth(TextView v) {
		int vWidth;
		if (tileWidth > 0) {
			// The streaming tile is two columns wide plus the 4 dp gap between them, e.g. 2 * 170
			// * 2 + 8 = 688 px at density 2, matching the width the layout methods give that
			// button.
			if (v == streamingLabel) { // streaming label spans over two tiles
				vWidth = (int) (tileWidth * density * 2 + 4*density) - v.getPaddingLeft();
			} else {
				vWidth = (int) (tileWidth * density) - v.getPaddingLeft();
			}
		} else {
			// Fallback used before any layout method has set tileWidth; it relies on the view
			// having already been measured.
			vWidth = v.getWidth() - v.getPaddingLeft();
			
		}
		vWidth = vWidth - v.getPaddingRight();
		TextPaint vPaint = v.getPaint();
		Rect vRect = new Rect();
		vPaint.getTextBounds(v.getText().toString(), 0, v.getText().toString().length(), vRect);

		int vRectWidth = vRect.width();
		// 4 px are kept free below the available width so the text does not end exactly at the
		// padding edge.
		float vMaxWidth = vWidth - 4;
		while (vRectWidth > vMaxWidth) {
			// getTextSize returns px, so the new size is set with COMPLEX_UNIT_PX; the bounds are
			// measured again with the view's updated paint on each pass.
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getTextSize() - 1);
			v.getPaint().getTextBounds(v.getText().toString(), 0, v.getText()
					.toString().length(), vRect);
			vRectWidth = vRect.width();
		}
	}
    
    /**
     * Tile buttons; ball, stretch, pilates and kettlebell are hidden in onCreate and none of the
     * three layout methods sizes them, though onClick still handles their ids.
     */
    private ImageButton abButton;
    private ImageButton armButton;
    private ImageButton buttButton;  
    private ImageButton cardioButton;
    private ImageButton legButton; 
    private ImageButton fullButton; 
    private ImageButton ballButton; 
    private ImageButton stretchButton; 
    private ImageButton pilatesButton; 
    private ImageButton kettlebellButton; 
    private ImageButton streamingButton;
    
    /**
     * Labels paired with the tiles; the layout methods set their height, text size and padding,
     * then fitTextToWidth shrinks any whose text overflows.
     */
    private TextView abLabel; 
    private TextView armLabel; 
    private TextView buttLabel; 
    private TextView cardioLabel; 
    private TextView legLabel; 
    private TextView fullLabel; 
    private TextView ballLabel; 
    private TextView stretchLabel; 
    private TextView pilatesLabel; 
    private TextView kettlebellLabel; 
    private TextView streamingLabel;

    private ScrollView scrollView;

    /**
     * Downloads the parameter JSON and returns it as one string, or an empty string on any
     * failure. It blocks on network I/O, and in this class it is only called from
     * FetchParametersTask's background method. The URL comes from the parametersUrl system
     * property when set, else the built-in default; connect and read timeouts are both 20 s.
     * HttpURLConnection's getInputStream throws for status codes of 400 and above, which lands in
     * the catch, so a bad status, a timeout and no network all give the same empty result.
     */
    public static String fetchParametersJson() {
        InputStream stream = null;
        String jsonResult = "";
        try {
            String link = System.getProperty("parametersUrl", "https://config.example/parameters_new_2.json");

            URL url = new URL(link);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(20000 /*milliseconds*/);
            conn.setConnectTimeout(20000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            stream = conn.getInputStream();
            if (stream != null) {
                jsonResult = readStream(stream);
            }

        } catch (Exception e) {

        } finally {
            // The stream is closed in finally whether reading succeeded or not; readStream has
            // usually closed it already, and an IOException from this second close is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }
        }
        return jsonResult;
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so line breaks are
     * dropped; JSON stays parseable because a line break can only appear between tokens as
     * whitespace. InputStreamReader uses the platform default charset, which on Android is UTF-8.
     */
    private static String readStream(InputStream stream) throws IOException
    {
        BufferedReader reader = null;
        String response = "";
        reader = new BufferedReader(
                new InputStreamReader(stream));
        String line = "";
        while ((line = reader.readLine()) != null) {
            response += line;
        }
        stream.close();
        return response;
    }

	/**
	 * Sets up the screen in a fixed order: television check and content view first, then app,
	 * metrics and preferences, then the splash, view lookups, analytics, counters and the ad
	 * receiver. Views can only be found after setContentView, and app must be set before the
	 * splash code writes app.splashShown. Tile sizes are not computed here because the root view
	 * has not been measured yet; onWindowFocusChanged does that.
	 */
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // Television gets a locked landscape orientation and its own layout file; every later
        // television check queries the same uiModeManager.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.menutvfree);
        } else {
            setContentView(R.layout.menu);
        }

        applySystemUiVisibility();
		
		app = (AApplication) this.getApplication();

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The local density and dpWidth shadow the fields; the field density receives the same
        // value, and the dp sizes below are the pixel sizes divided by it.
        float density  = getResources().getDisplayMetrics().density;
        this.density = density;
        float dpHeight = outMetrics.heightPixels / density;
        float dpWidth  = outMetrics.widthPixels / density;

        // Taking the smaller dimension keeps the stored width the same in portrait and landscape.
        this.dpWidth = Math.min(dpWidth, dpHeight);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();
        // dpWidthKey and densityKey are written to the default preferences, where any screen of
        // the app can read them.
        editor.putFloat("dpWidthKey",this.dpWidth);
        editor.putFloat("densityKey",this.density);
        editor.commit();

        // mark the splash screen as not showing
        editor.putBoolean("splashScreenIsShowingKey",false);
        // app.splashShown mirrors the preference value in memory; both are reset here and set
        // again below only when the splash actually runs.
        app.splashShown = false;
        editor.commit();

        // set up the splash screen
        splashBackgroundView = (ImageView) findViewById(R.id.splashBackground);
        splashBackgroundView.setClickable(true);
        splashForegroundView = (ImageView) findViewById(R.id.splashForeground);

        // Move the splash screen off-screen to start with so it can be animated back in.
        if (savedInstanceState == null || !savedInstanceState.containsKey("splashShown")) {
            // Reached on a fresh start only: onSaveInstanceState always puts splashShown, so a
            // recreated instance skips the splash and keeps the false flag written above.
            editor.putBoolean("splashScreenIsShowingKey", true);
            app.splashShown = true;
            editor.commit();
            splashBackgroundView.setVisibility(View.VISIBLE);
            splashForegroundView.setVisibility(View.VISIBLE);

            // The foreground starts 2000 dp to the right and slides back to translation 0 over
            // 1000 ms; hideSplash later slides it the same distance further left.
            splashOffsetPx = (int) (2000 * density);
            splashForegroundView.setTranslationX(splashOffsetPx);
            // lastSplashTime on the shared application object records when this splash began.
            app.lastSplashTime = new Date();
            splashForegroundView
                    .animate()
                    .translationXBy(-splashOffsetPx)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Delay before hideSplash: 5000 ms by default, or the fetched
                            // splashScreenDelayKey in seconds when above 0, e.g. 2.5 becomes 2500
                            // ms; television always uses 2000 ms. The key is read when the
                            // slide-in ends, so a parameter fetch that finished during the slide
                            // is already used.
                            long splashDelay = 5000;
                            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            float splashScreenDelay = prefs.getFloat("splashScreenDelayKey",0);
                            if (splashScreenDelay > 0) {
                                splashDelay = (long) (splashScreenDelay*1000);
                            }
                            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                                splashDelay = 2000;
                            }
                            Log.d("workoutt","workoutt splashDelay = "+splashDelay);
                            // Handler() binds to the current thread's looper; view animation end
                            // callbacks run on the main thread, so hideSplash runs there as well.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideSplash();
                                }
                            }, splashDelay);
                        }
                    });
        }

        // Each tile button routes its clicks to onClick through this activity.
        abButton = (ImageButton) findViewById(R.id.abAppOutlet); abButton.setOnClickListener(this);
        armButton = (ImageButton) findViewById(R.id.armAppOutlet); armButton.setOnClickListener(this);
        buttButton = (ImageButton) findViewById(R.id.buttAppOutlet); buttButton.setOnClickListener(this);
        cardioButton = (ImageButton) findViewById(R.id.cardioAppOutlet); cardioButton.setOnClickListener(this);
        legButton = (ImageButton) findViewById(R.id.legAppOutlet); legButton.setOnClickListener(this);
        fullButton = (ImageButton) findViewById(R.id.fullAppOutlet); fullButton.setOnClickListener(this);
        ballButton = (ImageButton) findViewById(R.id.ballAppOutlet); ballButton.setOnClickListener(this);
        stretchButton = (ImageButton) findViewById(R.id.stretchAppOutlet); stretchButton.setOnClickListener(this);
        pilatesButton = (ImageButton) findViewById(R.id.pilatesAppOutlet); pilatesButton.setOnClickListener(this);
        kettlebellButton = (ImageButton) findViewById(R.id.kettlebellAppOutlet); kettlebellButton.setOnClickListener(this);
        streamingButton = (ImageButton) findViewById(R.id.streamingAppOutlet); streamingButton.setOnClickListener(this);
        
        abLabel = (TextView) findViewById(R.id.abLabel);
        armLabel = (TextView) findViewById(R.id.armLabel);
        buttLabel = (TextView) findViewById(R.id.buttLabel);
        cardioLabel = (TextView) findViewById(R.id.cardioLabel);
        legLabel = (TextView) findViewById(R.id.legLabel);
        fullLabel = (TextView) findViewById(R.id.fullLabel);
        ballLabel = (TextView) findViewById(R.id.ballLabel);
        stretchLabel = (TextView) findViewById(R.id.stretchLabel);
        pilatesLabel = (TextView) findViewById(R.id.pilatesLabel);
        kettlebellLabel = (TextView) findViewById(R.id.kettlebellLabel);
        streamingLabel = (TextView) findViewById(R.id.streamingLabel);

        scrollView  = (ScrollView) findViewById( R.id.scrollView);
        // The scroll view is made non-focusable so focus does not land on the scroll container
        // itself.
        scrollView.setFocusable(false);

        // These four tiles and their labels are hidden on every device, whatever the mode.
        ballButton.setVisibility(View.GONE);
        stretchButton.setVisibility(View.GONE);
        pilatesButton.setVisibility(View.GONE);
        kettlebellButton.setVisibility(View.GONE);
        ballLabel.setVisibility(View.GONE);
        stretchLabel.setVisibility(View.GONE);
        pilatesLabel.setVisibility(View.GONE);
        kettlebellLabel.setVisibility(View.GONE);

        // analytics
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The workout-count and super-user events are sent only while the stored value is still
        // the default, 0 or false, and then log that default; the platform event is sent on each
        // creation.
        int previousWorkouts = prefs.getInt("numberOfCompletedWorkoutsKey",0);
        if (previousWorkouts == 0) {
            sendWorkoutsCompletedEvent(0);
        }
        boolean superUser = prefs.getBoolean("superUserKey",false);
        if (!superUser) {
            sendSuperUserEvent(false);
        }
        // Platform for analytics
        if (AApplication.getInstance().isAmazon) {
            sendPlatformEvent("Amazon");
        } else {
            sendPlatformEvent("Google");
        }

        // hide elements for TV
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            // On television the streaming tile is hidden; layoutTvMode does not position it and
            // the label fitting skips its label in that mode.
            streamingButton.setVisibility(View.GONE);
        }

        editor = prefs.edit();
        // appIntKey stores the application's appNumber in preferences on each creation.
        editor.putInt("appIntKey",AApplication.getInstance().appNumber);
        editor.commit();

        // number of views
        viewDidLoadCount = prefs.getInt("numberOfViewDidLoadsKey",0);
        // The counter is read, incremented and written back on each onCreate, so after N creations
        // it holds N; a recreation of the activity counts as a creation too.
        viewDidLoadCount++;
        Log.d("workoutt","numberOfViewDidLoads = "+viewDidLoadCount);
        editor = prefs.edit();
        editor.putInt("numberOfViewDidLoadsKey",viewDidLoadCount); // increment this
        editor.commit();

        // AdMob
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            // Registered only outside television mode and unregistered in onDestroy under the same
            // condition, so on television no ads are started through this receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(admobReceiver, new IntentFilter("admobIsInitialized"));
        }
        // Reset so that the first focus change of this instance performs the layout.
        windowFocusHandled = false;
        
        // Volume control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        //Font
        typeface = Typeface.createFromAsset(getAssets(),"DejaVuSansCondensed.ttf");
		
        //Settings
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor = prefs.edit();
		// The current locale's language code, e.g. "en", is written on each creation.
		editor.putString("languageStringKey",java.util.Locale.getDefault().getLanguage());
		editor.commit();
        ratePopupAfterCompletion = 0; // default, overwritten when we get new params
        editor = prefs.edit();
        // The stored value is reset to 0 on each creation and stays 0 until a parameter fetch
        // succeeds; with the ten-minute throttle in onStart that can be several creations later.
        editor.putInt("ratePopupAfterCompletionIntKey",ratePopupAfterCompletion);
        editor.commit();

        // With isAmazon set, Picasso loads alternative drawables into the six visible tile icons;
        // the streaming icon is not changed here.
        if (AApplication.getInstance().isAmazon) {
            Picasso.get().load(R.drawable.abiconwhiteamz).into(abButton);
            Picasso.get().load(R.drawable.armiconwhiteamz).into(armButton);
            Picasso.get().load(R.drawable.butticonwhiteamz).into(buttButton);
            Picasso.get().load(R.drawable.cardioiconwhiteamz).into(cardioButton);
            Picasso.get().load(R.drawable.legiconwhiteamz).into(legButton);
            Picasso.get().load(R.drawable.workoutsiconwhiteamz).into(fullButton);
        }
	}

    /**
     * Only the ad layout is updated on a configuration change handled in place; the tiles keep
     * their sizes because onWindowFocusChanged lays them out once per instance.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Resize AdMob
        try {
            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
            app.updateAdVisibility(adLayout);
        } catch (Exception e) {
        }
    }

	/**
	 * Reapplies the system UI flags and, outside television mode, attaches the application's ad to
	 * adLayout; onPause removes it again, so the two must stay paired. The ad receiver and
	 * onWindowFocusChanged also call this directly right after starting ads.
	 */
	@Override
	protected void onResume() {
		super.onResume();

        Log.d("workoutt", "workoutt ad onResume Menu");

        applySystemUiVisibility();


        // AdMob
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            try {
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
                app.loadAdToView(adLayout);
            } catch (Exception e) {
            }
        }
	}

    /**
     * Throttles the parameter fetch and writes first-launch defaults for sound, instructions and
     * calories. It runs on every start, including a return from a workout screen, so each part
     * checks a stored value before writing.
     */
    @Override
    protected void onStart() {
        super.onStart();

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();

        try {
            // Fetch parameters (once per 10 minutes)
            lastDate = new Date(prefs.getLong("lastDateForHttpTaskKey", 0));
            lastMillis = lastDate.getTime();
            now = new Date();
            nowMillis = now.getTime();
            if (lastDate == null
                    || lastMillis == 0
                    || ((nowMillis - lastMillis) >= 600000)) {
                editor.putLong("lastDateForHttpTaskKey", nowMillis);
                editor.commit();
                // AsyncTask runs fetchParametersJson off the main thread and delivers the result
                // to onPostExecute on the main thread.
                FetchParametersTask task = new FetchParametersTask();
                task.execute();
            }
        } catch (Exception e) {
        }

        // sound setting
        notFirstOpen = prefs.getBoolean("notfirstopenkey", false);
        // Sound is switched on only on the first start; the two flags are committed separately,
        // sound first.
        if (!notFirstOpen) {
            soundSetting = true;
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putBoolean("soundsettingkey", soundSetting);
            editor.commit();
            editor.putBoolean("notfirstopenkey", true);
            editor.commit();
        }

        // instructions
        boolean notFirstOpenInstructions = prefs.getBoolean("notFirstOpenForInstructionsKey",false);
        // Instructions default to on only when the system language code is "en", and only on the
        // first start; the flag written below is then set on each start.
        if (!notFirstOpenInstructions) {
            boolean instructionsSystemLanguageIsEnglish = Locale.getDefault().getLanguage().equals("en");
            Log.d("workoutt","workouttLanguage is " + Locale.getDefault().getLanguage());
            if (instructionsSystemLanguageIsEnglish) {
                editor = prefs.edit();
                editor.putBoolean("instructionsSettingKey", true);
                editor.commit();
            } else {
                editor = prefs.edit();
                editor.putBoolean("instructionsSettingKey", false);
                editor.commit();
            }
        }
        editor = prefs.edit();
        editor.putBoolean("notFirstOpenForInstructionsKey", true);
        editor.commit();

        // calories
        boolean notFirstOpenForCaloriesKey = prefs.getBoolean("notFirstOpenForCaloriesKey",false);
        // Calories default to on once; the setting and its flag are stored in one commit.
        if (!notFirstOpenForCaloriesKey) {
            editor = prefs.edit();
            editor.putBoolean("calorieSettingKey", true);
            editor.putBoolean("notFirstOpenForCaloriesKey", true);
            editor.commit();
        }


    }

    /**
     * Always stores the splashShown marker, which makes onCreate skip the splash when the activity
     * is recreated from this state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("splashShown", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Does its work only on the first call for this instance, whether focus was gained or lost,
     * because by then the root view has been measured. Outside television mode it opens any sale
     * link, starts ads if no other path has, then picks the landscape or portrait layout from the
     * root view's measured size; on television it runs layoutTvMode. Label fitting follows the
     * layout, delayed by the same 1000 ms while the splash is showing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d("workouttonLayout","workoutt onWindowFocusChanged called");
        if (!windowFocusHandled) {
            boolean splashScreenIsShowing = false;
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {

                // The sale link is checked here, once per instance, rather than in onCreate.
                openSaleLink();

                // AdMob
                if (!app.adsStarted){
                    // Same once-per-process start as in admobReceiver; whichever runs first sets
                    // the flag and the other skips the block.
                    app.adsStarted = true;
                    try {
                        app.createAdView();
                        app.loadBannerRequest();
                        onResume();
                    } catch (Exception e) {
                    }
                }
                if (app.extraAdsEnabled && !app.extraAdsStarted){
                    app.extraAdsStarted = true;
                    try {
                        app.startExtraAds();
                    } catch (Exception e) {
                    }
                }

                RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootViewMenu);
                // Measured width greater than height selects landscape; equal sizes fall through
                // to portrait.
                int width = rl.getMeasuredWidth();
                int height = rl.getMeasuredHeight();

                prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // True while the splash is on screen: set when onCreate starts it and cleared by
                // hideSplash.
                splashScreenIsShowing = prefs.getBoolean("splashScreenIsShowingKey", false);

                if (width > height) { // landscape
                    if (splashScreenIsShowing) {
                        // While the splash is showing the layout waits 1000 ms; otherwise it runs
                        // at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutLandscape();
                            }
                        }, 1000);
                    } else {
                        layoutLandscape();
                    }
                } else {
                    if (splashScreenIsShowing) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutPortrait();
                            }
                        }, 1000);
                    } else {
                        layoutPortrait();
                    }
                }
            } else {
                // Television skips the sale link and ad steps; splashScreenIsShowing stays false
                // there, so the labels are fitted immediately after layoutTvMode.
                layoutTvMode();
            }
            // When the layout is posted with a 1 s delay, the labels are fitted after it, so the
            // text sizes that the layout sets are the ones fitted.
            Runnable fitLabels = new Runnable() {
                @Override
                public void run() {
                    fitTextToWidth(abLabel);
                    fitTextToWidth(armLabel);
                    fitTextToWidth(buttLabel);
                    fitTextToWidth(cardioLabel);
                    fitTextToWidth(legLabel);
                    fitTextToWidth(fullLabel);
                    if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                        fitTextToWidth(streamingLabel);
                    }
                }
            };
            if (splashScreenIsShowing) {
                new Handler().postDelayed(fitLabels, 1000);
            } else {
                fitLabels.run();
            }
        }
        // Set after either branch, so later focus changes do nothing, even when the first call
        // reported lost focus.
        windowFocusHandled = true;
    }

    /**
     * First checks the active network; with none, or one that is neither connected nor connecting,
     * the no-internet dialog appears at once. Otherwise YoutubeCheckTask tries to reach the video
     * site in the background and opens streaming only if that succeeds.
     */
    public void clickStreaming(View v) {
        boolean isConnected;
        ConnectivityManager connMgr = (ConnectivityManager)
                getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
            isConnected = true;
        } else {
            isConnected = false;
        }
        if (!isConnected) {
            Log.d("workoutt","workoutt Streaming isConnected false");
            showNoInternetDialog();
        } else if (isConnected) {
            Log.d("workoutt","workoutt Streaming isConnected true, now checking Youtube");
            YoutubeCheckTask task = new YoutubeCheckTask();
            task.execute();
        }
    }

    /**
     * Fetches the parameter JSON on a background thread and saves its fields to preferences on the
     * main thread. An empty result, which fetchParametersJson returns for any failure, leaves all
     * stored values unchanged.
     */
    private class FetchParametersTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String jsonResult = fetchParametersJson();
            return jsonResult;
        }
        @Override
        protected void onPostExecute(String s) {
            Log.d("workoutt","workoutt onPostExecute result = "+s);
            // An empty string means the fetch failed; the stored values, including the 0 written
            // in onCreate for ratePopupAfterCompletionIntKey, remain.
            if (s.length() > 0) {
                try {
                    // getInt and getDouble throw JSONException when a key is missing or has the
                    // wrong type. The first editor.commit() below then never runs, and none of the
                    // fields, video fields included, are saved.
                    JSONObject jObject = new JSONObject(s);
                    // The field is updated as well as the preference, so this activity holds the
                    // fetched value while it lives.
                    ratePopupAfterCompletion = jObject.getInt("ratePopupAfterCompletion");
                    prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    editor = prefs.edit();
                    editor.putFloat("splashScreenDelayKey", (float)jObject.getDouble("splashScreenDelay"));
                    editor.putInt("ratePopupAfterCompletionIntKey", ratePopupAfterCompletion);
                    // These values use getInt or getDouble, so each key must be present and
                    // numeric in the JSON.
                    editor.putInt("workoutsPromotionRunningKey", jObject.getInt("workoutsPromotionRunning"));
                    editor.putFloat("workoutsPromotionMinutesKey", (float) jObject.getDouble("workoutsPromotionMinutes"));
					editor.putFloat("workoutsPromotionMinutesTestKey", (float) jObject.getDouble("workoutsPromotionMinutesTest"));
					editor.putInt("showInstagramButtonIntKey", jObject.getInt("showInstagramButton"));
                    editor.putInt("showCoachVideosKey", jObject.getInt("showCoachVideos"));
                    editor.putInt("hideAppOpenAndWorkouts", jObject.getInt("hideAppOpenAndWorkouts"));
                    editor.putInt("hideAppOpenAmzWorkouts", jObject.getInt("hideAppOpenAmzWorkouts"));
                    // The editor stays usable after this commit; the video entries are added to
                    // the same editor and stored by the second commit below.
                    editor.commit();

                    editor.putString("video01",jObject.optString("video01")); // optString returns an empty string if the field is missing
                    editor.putString("video02",jObject.optString("video02"));
                    editor.putString("video03",jObject.optString("video03"));
                    editor.putString("video04",jObject.optString("video04"));
                    editor.putString("video05",jObject.optString("video05"));
                    editor.putString("video06",jObject.optString("video06"));
                    editor.putString("video07",jObject.optString("video07"));
                    editor.putString("video08",jObject.optString("video08"));
                    editor.putString("video09",jObject.optString("video09"));
                    editor.putString("video10",jObject.optString("video10"));

                    editor.putString("video11ya",jObject.optString("video11ya"));
                    editor.putString("video12ya",jObject.optString("video12ya"));
                    editor.putString("video13ya",jObject.optString("video13ya"));
                    editor.putString("video14ya",jObject.optString("video14ya"));
                    editor.putString("video15ya",jObject.optString("video15ya"));
                    editor.putString("video16ya",jObject.optString("video16ya"));
                    editor.putString("video17ya",jObject.optString("video17ya"));
                    editor.putString("video18ya",jObject.optString("video18ya"));
                    editor.putString("video19ya",jObject.optString("video19ya"));
                    editor.putString("video20ya",jObject.optString("video20ya"));

                    editor.putString("video11",jObject.optString("video11"));
                    editor.putString("video12",jObject.optString("video12"));
                    editor.putString("video13",jObject.optString("video13"));
                    editor.putString("video14",jObject.optString("video14"));
                    editor.putString("video15",jObject.optString("video15"));
                    editor.putString("video16",jObject.optString("video16"));
                    editor.putString("video17",jObject.optString("video17"));
                    editor.putString("video18",jObject.optString("video18"));
                    editor.putString("video19",jObject.optString("video19"));
                    editor.putString("video20",jObject.optString("video20"));
                    editor.putString("video21",jObject.optString("video21"));
                    editor.putString("video22",jObject.optString("video22"));
                    editor.putString("video23",jObject.optString("video23"));
                    editor.putString("video24",jObject.optString("video24"));
                    editor.putString("video25",jObject.optString("video25"));
                    editor.putString("video26",jObject.optString("video26"));
                    editor.putString("video27",jObject.optString("video27"));
                    editor.putString("video28",jObject.optString("video28"));
                    editor.putString("video29",jObject.optString("video29"));
                    editor.putString("video30",jObject.optString("video30"));
                    editor.putString("video31",jObject.optString("video31"));
                    editor.putString("video32",jObject.optString("video32"));
                    editor.putString("video33",jObject.optString("video33"));
                    editor.putString("video34",jObject.optString("video34"));
                    editor.putString("video35",jObject.optString("video35"));
                    editor.putString("video36",jObject.optString("video36"));
                    editor.putString("video37",jObject.optString("video37"));
                    editor.putString("video38",jObject.optString("video38"));
                    editor.putString("video39",jObject.optString("video39"));
                    editor.putString("video40",jObject.optString("video40"));
                    editor.putString("video41",jObject.optString("video41"));
                    editor.putString("video42",jObject.optString("video42"));
                    editor.putString("video43",jObject.optString("video43"));
                    editor.putString("video44",jObject.optString("video44"));
                    editor.putString("video45",jObject.optString("video45"));
                    editor.putString("video46",jObject.optString("video46"));
                    editor.putString("video47",jObject.optString("video47"));
                    editor.putString("video48",jObject.optString("video48"));
                    editor.putString("video49",jObject.optString("video49"));
                    editor.putString("video50",jObject.optString("video50"));

                    // optInt returns 0 for a missing or non-numeric length, so each length key
                    // always receives a value.
                    editor.putInt("video01length",jObject.optInt("video01length"));
                    editor.putInt("video02length",jObject.optInt("video02length"));
                    editor.putInt("video03length",jObject.optInt("video03length"));
                    editor.putInt("video04length",jObject.optInt("video04length"));
                    editor.putInt("video05length",jObject.optInt("video05length"));
                    editor.putInt("video06length",jObject.optInt("video06length"));
                    editor.putInt("video07length",jObject.optInt("video07length"));
                    editor.putInt("video08length",jObject.optInt("video08length"));
                    editor.putInt("video09length",jObject.optInt("video09length"));
                    editor.putInt("video10length",jObject.optInt("video10length"));

                    editor.putInt("video11yalength",jObject.optInt("video11yalength"));
                    editor.putInt("video12yalength",jObject.optInt("video12yalength"));
                    editor.putInt("video13yalength",jObject.optInt("video13yalength"));
                    editor.putInt("video14yalength",jObject.optInt("video14yalength"));
                    editor.putInt("video15yalength",jObject.optInt("video15yalength"));
                    editor.putInt("video16yalength",jObject.optInt("video16yalength"));
                    editor.putInt("video17yalength",jObject.optInt("video17yalength"));
                    editor.putInt("video18yalength",jObject.optInt("video18yalength"));
                    editor.putInt("video19yalength",jObject.optInt("video19yalength"));
                    editor.putInt("video20yalength",jObject.optInt("video20yalength"));

                    editor.putInt("video11length",jObject.optInt("video11length"));
                    editor.putInt("video12length",jObject.optInt("video12length"));
                    editor.putInt("video13length",jObject.optInt("video13length"));
                    editor.putInt("video14length",jObject.optInt("video14length"));
                    editor.putInt("video15length",jObject.optInt("video15length"));
                    editor.putInt("video16length",jObject.optInt("video16length"));
                    editor.putInt("video17length",jObject.optInt("video17length"));
                    editor.putInt("video18length",jObject.optInt("video18length"));
                    editor.putInt("video19length",jObject.optInt("video19length"));
                    editor.putInt("video20length",jObject.optInt("video20length"));
                    editor.putInt("video21length",jObject.optInt("video21length"));
                    editor.putInt("video22length",jObject.optInt("video22length"));
                    editor.putInt("video23length",jObject.optInt("video23length"));
                    editor.putInt("video24length",jObject.optInt("video24length"));
                    editor.putInt("video25length",jObject.optInt("video25length"));
                    editor.putInt("video26length",jObject.optInt("video26length"));
                    editor.putInt("video27length",jObject.optInt("video27length"));
                    editor.putInt("video28length",jObject.optInt("video28length"));
                    editor.putInt("video29length",jObject.optInt("video29length"));
                    editor.putInt("video30length",jObject.optInt("video30length"));
                    editor.putInt("video31length",jObject.optInt("video31length"));
                    editor.putInt("video32length",jObject.optInt("video32length"));
                    editor.putInt("video33length",jObject.optInt("video33length"));
                    editor.putInt("video34length",jObject.optInt("video34length"));
                    editor.putInt("video35length",jObject.optInt("video35length"));
                    editor.putInt("video36length",jObject.optInt("video36length"));
                    editor.putInt("video37length",jObject.optInt("video37length"));
                    editor.putInt("video38length",jObject.optInt("video38length"));
                    editor.putInt("video39length",jObject.optInt("video39length"));
                    editor.putInt("video40length",jObject.optInt("video40length"));
                    editor.putInt("video41length",jObject.optInt("video41length"));
                    editor.putInt("video42length",jObject.optInt("video42length"));
                    editor.putInt("video43length",jObject.optInt("video43length"));
                    editor.putInt("video44length",jObject.optInt("video44length"));
                    editor.putInt("video45length",jObject.optInt("video45length"));
                    editor.putInt("video46length",jObject.optInt("video46length"));
                    editor.putInt("video47length",jObject.optInt("video47length"));
                    editor.putInt("video48length",jObject.optInt("video48length"));
                    editor.putInt("video49length",jObject.optInt("video49length"));
                    editor.putInt("video50length",jObject.optInt("video50length"));

                    // The two link values also fall back to an empty string when absent.
                    editor.putString("androidYAlink",jObject.optString("androidYAlink"));
                    editor.putString("amazonYAlink",jObject.optString("amazonYAlink"));
                    editor.commit();

                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * Checks that the video site answers, with a 3 s connect timeout. The URL comes from the
     * videoSiteUrl system property, else the built-in default. The connection is only opened and
     * closed again and no response status is read, so reaching the host is enough for true; any
     * exception gives false.
     */
    private class YoutubeCheckTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                String feedURL = System.getProperty("videoSiteUrl", "https://www.youtube.com");
                URL url = new URL(feedURL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.connect();
                conn.disconnect();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread: success opens Streaming_Activity through openStreaming,
            // failure shows the same dialog as a missing network.
            if (result) {
                Log.d("workoutt","workoutt Streaming is connected to YouTube");
                openStreaming();
            } else {
                Log.d("workoutt","workoutt Streaming can't connect to YouTube");
                showNoInternetDialog();
            }
        }
    }

    /**
     * Shows a message with one OK button whose handler does nothing beyond the dialog's own
     * dismissal. The font is set after show(), once the dialog's message view exists; any
     * exception, such as a null message view, is swallowed and the default font stays.
     */
    private void showNoInternetDialog() {
        try {
            AlertDialog noInternetAlert = new AlertDialog.Builder(this)
                    .setMessage(R.string.NoInternet)
                    .setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .show();
            TextView noInternetAlertTextView = (TextView)noInternetAlert.findViewById(android.R.id.message);
            noInternetAlertTextView.setTypeface(typeface);
        } catch (Exception e) {
        }
    }

	/**
	 * Lays out four columns and two rows from the root view's current size: ab, arm, butt, cardio
	 * on top; leg, full and a double-width streaming tile below. Sizes are computed in dp and
	 * converted with density. Example with a 732 by 412 dp root and the non-television values:
	 * tileWidth = floor((732 - 10 - 12) / 4) = 177, tileHeight = floor((412 - 10 - 4) / 2) = 199,
	 * and the smaller side 412 gives scale 1.
	 */
	public void layoutLandscape() {
		
		RelativeLayout rl = (RelativeLayout) findViewById( R.id.rootViewMenu);
		int width = rl.getWidth();
		int height = rl.getHeight();
        float dpWidth  = width / density;
        float dpHeight = height / density;
        // Width and height are taken as the longer and shorter side, so a call on a
        // portrait-shaped root still computes the landscape grid.
        float workingWidth = Math.max(dpWidth,dpHeight);
        float workingHeight = Math.min(dpWidth,dpHeight);

        // 4 tiles across, 2 tiles down
        int buttonOutsidePadding = 5;
        int labelHeight = 20;

        int tvGap = 5;

        // In television mode the outer padding grows to 48 dp and the top gap to 27 dp.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            buttonOutsidePadding = 48;
            tvGap = 27;
        }

        Log.d("workoutt onworkWidth", "workoutt onworkingWidth " + workingWidth);
        Log.d("workoutt onworkHeight", "workoutt onworkingHeight " + workingHeight);
        // Four tiles share the width left after two outside paddings and three 4 dp column gaps.
        tileWidth = Math.floor((workingWidth - 2*buttonOutsidePadding - 3*4)/4);
        Log.d("workoutt on","workoutt ontileWidth = "+tileWidth);
        // Two rows share the height left after subtracting 2 * tvGap and a further 4 dp.
        double tileHeight = Math.floor((workingHeight - 2*tvGap - 2*2)/2);

        // scale enlarges padding, label height and text on larger screens: 2 when the smaller side
        // is at least 640 dp, 1.5 from 480 dp, else 1.
        float scale;
        float smallestDim = Math.min(workingWidth, workingHeight);
        if (smallestDim >= 640) {
            scale = 2;
        } else if (smallestDim >= 480) {
            scale = 1.5f;
        } else {
            scale = 1;
        }

        RelativeLayout.LayoutParams abLayoutParams = (RelativeLayout.LayoutParams) abButton.getLayoutParams();
        RelativeLayout.LayoutParams armLayoutParams = (RelativeLayout.LayoutParams) armButton.getLayoutParams();
        RelativeLayout.LayoutParams buttLayoutParams = (RelativeLayout.LayoutParams) buttButton.getLayoutParams();
        RelativeLayout.LayoutParams cardioLayoutParams = (RelativeLayout.LayoutParams) cardioButton.getLayoutParams();
        RelativeLayout.LayoutParams legLayoutParams = (RelativeLayout.LayoutParams) legButton.getLayoutParams();
        RelativeLayout.LayoutParams fullLayoutParams = (RelativeLayout.LayoutParams) fullButton.getLayoutParams();
        RelativeLayout.LayoutParams streamingLayoutParams = (RelativeLayout.LayoutParams) streamingButton.getLayoutParams();

        RelativeLayout.LayoutParams abLabelLayoutParams = (RelativeLayout.LayoutParams) abLabel.getLayoutParams();
        RelativeLayout.LayoutParams armLabelLayoutParams = (RelativeLayout.LayoutParams) armLabel.getLayoutParams();
        RelativeLayout.LayoutParams buttLabelLayoutParams = (RelativeLayout.LayoutParams) buttLabel.getLayoutParams();
        RelativeLayout.LayoutParams cardioLabelLayoutParams = (RelativeLayout.LayoutParams) cardioLabel.getLayoutParams();
        RelativeLayout.LayoutParams legLabelLayoutParams = (RelativeLayout.LayoutParams) legLabel.getLayoutParams();
        RelativeLayout.LayoutParams fullLabelLayoutParams = (RelativeLayout.LayoutParams) fullLabel.getLayoutParams();
        RelativeLayout.LayoutParams streamingLabelLayoutParams = (RelativeLayout.LayoutParams) streamingLabel.getLayoutParams();

        // top row, icon
        int topLeftLeftMargin = buttonOutsidePadding;
        // Only the first top-row tile gets the outer left padding; the next three get a 4 dp left
        // margin, and all four share the top margin tvGap.
        abLayoutParams.topMargin = (int)(tvGap*density);
        abLayoutParams.leftMargin = (int)(topLeftLeftMargin*density);
        abLayoutParams.bottomMargin = 0;
        abLayoutParams.rightMargin = 0;
        abLayoutParams.width = (int)(tileWidth*density);
        abLayoutParams.height = (int)(tileHeight*density);
        abButton.setLayoutParams(abLayoutParams);

        // Icon padding is scale * (5, 10, 5, 26) dp, leaving a deeper band at the bottom of the
        // tile; FIT_CENTER keeps the icon's aspect ratio inside the padded area.
        abButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        abButton.setScaleType(ScaleType.FIT_CENTER);

        armLayoutParams.topMargin = (int)(tvGap*density);
        armLayoutParams.leftMargin = (int)(4*density); // gap between first and second column
        armLayoutParams.bottomMargin = 0;
        armLayoutParams.rightMargin = 0;
        armLayoutParams.width = (int)(tileWidth*density);
        armLayoutParams.height = (int)(tileHeight*density);
        armButton.setLayoutParams(armLayoutParams);

        armButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        armButton.setScaleType(ScaleType.FIT_CENTER);

        buttLayoutParams.topMargin = (int)(tvGap*density);
        buttLayoutParams.leftMargin = (int)(4*density); // gap between second and third column
        buttLayoutParams.bottomMargin = 0;
        buttLayoutParams.rightMargin = 0;
        buttLayoutParams.width = (int)(tileWidth*density);
        buttLayoutParams.height = (int)(tileHeight*density);
        buttButton.setLayoutParams(buttLayoutParams);

        buttButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        buttButton.setScaleType(ScaleType.FIT_CENTER);

        cardioLayoutParams.topMargin = (int)(tvGap*density);
        cardioLayoutParams.leftMargin = (int)(4*density); // gap between third and fourth column
        cardioLayoutParams.bottomMargin = 0;
        cardioLayoutParams.rightMargin = 0;
        cardioLayoutParams.width = (int)(tileWidth*density);
        cardioLayoutParams.height = (int)(tileHeight*density);
        cardioButton.setLayoutParams(cardioLayoutParams);

        cardioButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        cardioButton.setScaleType(ScaleType.FIT_CENTER);

        // bottom row, icon
        legLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0); // first column
        // leg is anchored below ab and to the parent's left, with its RIGHT_OF rule cleared by
        // passing 0, so it starts the bottom row whatever rule it had before.
        legLayoutParams.addRule(RelativeLayout.BELOW, R.id.abAppOutlet);
        legLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        legLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        legLayoutParams.leftMargin = (int)(5*density);
        legLayoutParams.bottomMargin = 0;
        legLayoutParams.rightMargin = 0;
        legLayoutParams.width = (int)(tileWidth*density);
        legLayoutParams.height = (int)(tileHeight*density);
        legButton.setLayoutParams(legLayoutParams);

        legButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        legButton.setScaleType(ScaleType.FIT_CENTER);

        fullLayoutParams.addRule(RelativeLayout.BELOW, R.id.armAppOutlet);
        fullLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        fullLayoutParams.leftMargin = (int)(4*density); // gap between first and second column
        fullLayoutParams.bottomMargin = 0;
        fullLayoutParams.rightMargin = 0;
        fullLayoutParams.width = (int)(tileWidth*density);
        fullLayoutParams.height = (int)(tileHeight*density);
        fullButton.setLayoutParams(fullLayoutParams);

        fullButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        fullButton.setScaleType(ScaleType.FIT_CENTER);

        // Streaming sits below butt and right of full, spanning the third and fourth columns: 2 *
        // tileWidth + 4 dp, e.g. 2 * 177 + 4 = 358 dp.
        streamingLayoutParams.addRule(RelativeLayout.BELOW, R.id.buttAppOutlet);
        streamingLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.fullAppOutlet);
        streamingLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        streamingLayoutParams.leftMargin = (int)(4*density); // gap between columns
        streamingLayoutParams.bottomMargin = 0;
        streamingLayoutParams.rightMargin = 0;
        streamingLayoutParams.width = (int)(2 * tileWidth * density + 4*density);
        streamingLayoutParams.height = (int)(tileHeight*density);
        streamingButton.setLayoutParams(streamingLayoutParams);

        // Streaming gets no top or side padding, so its image can use the whole tile width, and in
        // this layout its drawable is set to the peoplesmall resource.
        streamingButton.setPadding((int)(0*scale*density), (int)(0*scale*density), (int)(0*scale*density), (int)(scale*26*density));
        streamingButton.setScaleType(ScaleType.FIT_CENTER);
        streamingButton.setImageResource(R.drawable.peoplesmall);

        // Labels get a height of 20 * scale dp, text of 16 * scale set with COMPLEX_UNIT_DIP (dp
        // units, so the user's font scale is not applied), and left and right padding of 6 and 4
        // times scale dp.
        abLabelLayoutParams.bottomMargin = (int)(2*density);
        abLabelLayoutParams.height = (int)(labelHeight*scale*density);
        abLabel.setLayoutParams(abLabelLayoutParams);

        abLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        abLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        armLabelLayoutParams.bottomMargin = (int)(2*density);
        armLabelLayoutParams.height = (int)(labelHeight*scale*density);
        armLabel.setLayoutParams(armLabelLayoutParams);

        armLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        armLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        buttLabelLayoutParams.bottomMargin = (int)(2*density);
        buttLabelLayoutParams.height = (int)(labelHeight*scale*density);
        buttLabel.setLayoutParams(buttLabelLayoutParams);

        buttLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        buttLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        cardioLabelLayoutParams.bottomMargin = (int)(2*density);
        cardioLabelLayoutParams.height = (int)(labelHeight*scale*density);
        cardioLabel.setLayoutParams(cardioLabelLayoutParams);

        cardioLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        cardioLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        legLabelLayoutParams.bottomMargin = (int)(2*density);
        legLabelLayoutParams.height = (int)(labelHeight*scale*density);
        legLabel.setLayoutParams(legLabelLayoutParams);

        legLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        legLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        fullLabelLayoutParams.bottomMargin = (int)(2*density);
        fullLabelLayoutParams.height = (int)(labelHeight*scale*density);
        fullLabel.setLayoutParams(fullLabelLayoutParams);

        fullLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        fullLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        streamingLabelLayoutParams.bottomMargin = (int)(2*density);
        streamingLabelLayoutParams.height = (int)(labelHeight*scale*density);;
        streamingLabel.setLayoutParams(streamingLabelLayoutParams);

        streamingLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        // The streaming label uses 4 * scale dp on both sides, which fitTextToWidth subtracts from
        // its double width.
        streamingLabel.setPadding((int)(4*scale*density),0,(int)(4*scale*density),0);

		
	}

    /**
     * Lays out two columns and four rows for portrait: ab and arm, butt and cardio, leg and full,
     * then streaming across both columns. Left tiles have a 5 dp left margin and right tiles a 5
     * dp right margin. Example with a 360 by 640 dp root: tileWidth = floor(180 - 7) = 173, so 5 +
     * 173 + 4 + 173 + 5 = 360 leaves a 4 dp middle gap.
     */
    public void layoutPortrait() {

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootViewMenu);
        int width = rl.getWidth();
        int height = rl.getHeight();
        float dpWidth = width / density;
        float dpHeight = height / density;
        float workingWidth = Math.min(dpWidth, dpHeight);
        float workingHeight = Math.max(dpWidth, dpHeight);
        tileWidth = Math.floor(workingWidth / 2.0f - 7.0f);
        Log.d("workoutt", "workoutt tileWidth = " + tileWidth);

        double rowHeight;
        // Height left for four rows after reserving the ad area, a 5 dp top margin, three 4 dp row
        // gaps and 5 dp more. When the stored smaller screen side is at least 728 dp, 90 + 10 dp
        // are reserved; otherwise app.adHeight converted from px to dp plus 7. Example: adHeight
        // 100 px at density 2 gives 57 dp, so (640 - 57 - 5 - 12 - 5) / 4 = 140.25.
        if (this.dpWidth >= 728) {
            rowHeight = (workingHeight - 90 - 10 - 5 - 3 * 4 - 5) / 4;
        } else {
            // ad height
            rowHeight = (workingHeight - (app.adHeight / density + 7) - 5 - 3 * 4 - 5) / 4;
        }
        // The row height is floored to whole dp here and used for every tile's height.
        double iconHeight = Math.floor(rowHeight);

        float scale;
        // Same scale steps as the other layouts; in portrait the smaller side is workingWidth.
        float smallestDim = Math.min(workingHeight, workingWidth);
        if (smallestDim >= 640) {
            scale = 2;
        } else if (smallestDim >= 480) {
            scale = 1.5f;
        } else {
            scale = 1;
        }

        RelativeLayout.LayoutParams abLayoutParams = (RelativeLayout.LayoutParams) abButton.getLayoutParams();
        RelativeLayout.LayoutParams armLayoutParams = (RelativeLayout.LayoutParams) armButton.getLayoutParams();
        RelativeLayout.LayoutParams buttLayoutParams = (RelativeLayout.LayoutParams) buttButton.getLayoutParams();
        RelativeLayout.LayoutParams cardioLayoutParams = (RelativeLayout.LayoutParams) cardioButton.getLayoutParams();
        RelativeLayout.LayoutParams legLayoutParams = (RelativeLayout.LayoutParams) legButton.getLayoutParams();
        RelativeLayout.LayoutParams fullLayoutParams = (RelativeLayout.LayoutParams) fullButton.getLayoutParams();
        RelativeLayout.LayoutParams streamingLayoutParams = (RelativeLayout.LayoutParams) streamingButton.getLayoutParams();

        RelativeLayout.LayoutParams abLabelLayoutParams = (RelativeLayout.LayoutParams) abLabel.getLayoutParams();
        RelativeLayout.LayoutParams armLabelLayoutParams = (RelativeLayout.LayoutParams) armLabel.getLayoutParams();
        RelativeLayout.LayoutParams buttLabelLayoutParams = (RelativeLayout.LayoutParams) buttLabel.getLayoutParams();
        RelativeLayout.LayoutParams cardioLabelLayoutParams = (RelativeLayout.LayoutParams) cardioLabel.getLayoutParams();
        RelativeLayout.LayoutParams legLabelLayoutParams = (RelativeLayout.LayoutParams) legLabel.getLayoutParams();
        RelativeLayout.LayoutParams fullLabelLayoutParams = (RelativeLayout.LayoutParams) fullLabel.getLayoutParams();
        RelativeLayout.LayoutParams streamingLabelLayoutParams = (RelativeLayout.LayoutParams) streamingLabel.getLayoutParams();

        // first column, icon
        abLayoutParams.topMargin = (int) (5 * density);
        abLayoutParams.leftMargin = (int) (5 * density);
        abLayoutParams.bottomMargin = 0;
        abLayoutParams.rightMargin = 0;
        abLayoutParams.width = (int) (tileWidth * density);
        abLayoutParams.height = (int) (iconHeight * density);
        abButton.setLayoutParams(abLayoutParams);

        abButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        abButton.setScaleType(ScaleType.FIT_CENTER);

        // second column, icon
        armLayoutParams.topMargin = (int) (5 * density);
        armLayoutParams.leftMargin = 0;
        armLayoutParams.bottomMargin = 0;
        armLayoutParams.rightMargin = (int) (5 * density); // right side
        armLayoutParams.width = (int) (tileWidth * density);
        armLayoutParams.height = (int) (iconHeight * density);
        armButton.setLayoutParams(armLayoutParams);

        armButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        armButton.setScaleType(ScaleType.FIT_CENTER);

        // first column, icon
        buttLayoutParams.topMargin = (int) (4 * density); // gap between top and bottom rows
        buttLayoutParams.leftMargin = (int) (5 * density);
        buttLayoutParams.bottomMargin = 0;
        buttLayoutParams.rightMargin = 0;
        buttLayoutParams.width = (int) (tileWidth * density);
        buttLayoutParams.height = (int) (iconHeight * density);
        buttButton.setLayoutParams(buttLayoutParams);

        buttButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        buttButton.setScaleType(ScaleType.FIT_CENTER);

        // second column, icon
        cardioLayoutParams.topMargin = (int) (4 * density); // gap between top and bottom rows
        cardioLayoutParams.leftMargin = 0;
        cardioLayoutParams.bottomMargin = 0;
        cardioLayoutParams.rightMargin = (int) (5 * density); // right side
        cardioLayoutParams.width = (int) (tileWidth * density);
        cardioLayoutParams.height = (int) (iconHeight * density);
        cardioButton.setLayoutParams(cardioLayoutParams);

        cardioButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        cardioButton.setScaleType(ScaleType.FIT_CENTER);

        // first column, icon
        legLayoutParams.topMargin = (int) (4 * density); // gap between top and bottom rows
        legLayoutParams.leftMargin = (int) (5 * density);
        legLayoutParams.bottomMargin = 0;
        legLayoutParams.rightMargin = 0;
        legLayoutParams.width = (int) (tileWidth * density);
        legLayoutParams.height = (int) (iconHeight * density);
        legButton.setLayoutParams(legLayoutParams);

        legButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        legButton.setScaleType(ScaleType.FIT_CENTER);

        // second column, icon
        fullLayoutParams.topMargin = (int) (4 * density); // gap between top and bottom rows
        fullLayoutParams.leftMargin = 0;
        fullLayoutParams.bottomMargin = 0;
        fullLayoutParams.rightMargin = (int) (5 * density); // right side
        fullLayoutParams.width = (int) (tileWidth * density);
        fullLayoutParams.height = (int) (iconHeight * density);
        fullButton.setLayoutParams(fullLayoutParams);

        fullButton.setPadding((int) (scale * 5 * density), (int) (scale * 10 * density), (int) (scale * 5 * density), (int) (scale * 26 * density));
        fullButton.setScaleType(ScaleType.FIT_CENTER);

        streamingLayoutParams.topMargin = (int) (4 * density); // gap between top and bottom rows
        streamingLayoutParams.leftMargin = (int) (5 * density);
        streamingLayoutParams.bottomMargin = 0;
        streamingLayoutParams.rightMargin = (int) (5 * density); // right side
        // Streaming is 2 * tileWidth + 4 dp wide, e.g. 350 dp, which fills the width between the 5
        // dp margins on a 360 dp root.
        streamingLayoutParams.width = (int) (2*tileWidth * density + 4*density);
        streamingLayoutParams.height = (int) (iconHeight * density);
        streamingButton.setLayoutParams(streamingLayoutParams);

        streamingButton.setPadding((int) (0 * scale * density), (int) (0 * scale * density), (int) (0 * scale * density), (int) (scale * 26 * density));
        streamingButton.setScaleType(ScaleType.FIT_CENTER);

        // labels
        abLabelLayoutParams.bottomMargin = (int) (2 * density);
        // Label sizing matches layoutLandscape, so fitTextToWidth sees the same paddings in either
        // orientation.
        int labelHeight = 20;
        abLabelLayoutParams.height = (int) (labelHeight * scale * density);
        abLabel.setLayoutParams(abLabelLayoutParams);

        abLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        abLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        armLabelLayoutParams.bottomMargin = (int) (2 * density);
        armLabelLayoutParams.height = (int) (labelHeight * scale * density);
        armLabel.setLayoutParams(armLabelLayoutParams);

        armLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        armLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        buttLabelLayoutParams.bottomMargin = (int) (2 * density);
        buttLabelLayoutParams.height = (int) (labelHeight * scale * density);
        buttLabel.setLayoutParams(buttLabelLayoutParams);

        buttLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        buttLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        cardioLabelLayoutParams.bottomMargin = (int) (2 * density);
        cardioLabelLayoutParams.height = (int) (labelHeight * scale * density);
        cardioLabel.setLayoutParams(cardioLabelLayoutParams);

        cardioLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        cardioLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        legLabelLayoutParams.bottomMargin = (int) (2 * density);
        legLabelLayoutParams.height = (int) (labelHeight * scale * density);
        legLabel.setLayoutParams(legLabelLayoutParams);

        legLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        legLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        fullLabelLayoutParams.bottomMargin = (int) (2 * density);
        fullLabelLayoutParams.height = (int) (labelHeight * scale * density);
        fullLabel.setLayoutParams(fullLabelLayoutParams);

        fullLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        fullLabel.setPadding((int) (6 * scale * density), 0, (int) (4 * scale * density), 0);

        streamingLabelLayoutParams.bottomMargin = (int) (2 * density);
        streamingLabelLayoutParams.height = (int) (labelHeight * scale * density);
        streamingLabel.setLayoutParams(streamingLabelLayoutParams);

        streamingLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        streamingLabel.setPadding((int) (4 * scale * density), 0, (int) (4 * scale * density), 0);
    }

    /**
     * Lays out six tiles in three columns and two rows for television: ab, arm, butt on top and
     * cardio, leg, full below; the streaming tile and label are not touched. Example with a 960 by
     * 540 dp root in television mode: tileWidth = floor((960 - 40 - 8) / 3) = 304, tileHeight =
     * floor((540 - 40 - 4) / 2) = 248, and the smaller side 540 gives scale 1.5, so label text is
     * 24.
     */
    public void layoutTvMode() {

        RelativeLayout rl = (RelativeLayout) findViewById( R.id.rootViewMenu);
        int width = rl.getWidth();
        int height = rl.getHeight();
        float dpWidth  = width / density;
        float dpHeight = height / density;
        float workingWidth = Math.max(dpWidth,dpHeight);
        float workingHeight = Math.min(dpWidth,dpHeight);

        // 3 tiles across, 2 tiles down
        int buttonOutsidePadding = 5;
        int labelHeight = 20;

        int tvGap = 5;

        // Television widens padding and gap to 20 dp each; outside television mode the 5 dp
        // defaults apply.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            buttonOutsidePadding = 20;
            tvGap = 20;
        }

        Log.d("workoutt onworkWidth", "workoutt onworkingWidth " + workingWidth);
        Log.d("workoutt onworkHeight", "workoutt onworkingHeight " + workingHeight);
        tileWidth = Math.floor((workingWidth - 2*buttonOutsidePadding - 4*2)/3);
        Log.d("workoutt on","workoutt ontileWidth = "+tileWidth);
        double tileHeight = Math.floor((workingHeight - 2*tvGap - 2*2)/2);

        float scale;
        float smallestDim = Math.min(workingWidth, workingHeight);
        if (smallestDim >= 640) {
            scale = 2;
        } else if (smallestDim >= 480) {
            scale = 1.5f;
        } else {
            scale = 1;
        }

        RelativeLayout.LayoutParams abLayoutParams = (RelativeLayout.LayoutParams) abButton.getLayoutParams();
        RelativeLayout.LayoutParams armLayoutParams = (RelativeLayout.LayoutParams) armButton.getLayoutParams();
        RelativeLayout.LayoutParams buttLayoutParams = (RelativeLayout.LayoutParams) buttButton.getLayoutParams();
        RelativeLayout.LayoutParams cardioLayoutParams = (RelativeLayout.LayoutParams) cardioButton.getLayoutParams();
        RelativeLayout.LayoutParams legLayoutParams = (RelativeLayout.LayoutParams) legButton.getLayoutParams();
        RelativeLayout.LayoutParams fullLayoutParams = (RelativeLayout.LayoutParams) fullButton.getLayoutParams();

        RelativeLayout.LayoutParams abLabelLayoutParams = (RelativeLayout.LayoutParams) abLabel.getLayoutParams();
        RelativeLayout.LayoutParams armLabelLayoutParams = (RelativeLayout.LayoutParams) armLabel.getLayoutParams();
        RelativeLayout.LayoutParams buttLabelLayoutParams = (RelativeLayout.LayoutParams) buttLabel.getLayoutParams();
        RelativeLayout.LayoutParams cardioLabelLayoutParams = (RelativeLayout.LayoutParams) cardioLabel.getLayoutParams();
        RelativeLayout.LayoutParams legLabelLayoutParams = (RelativeLayout.LayoutParams) legLabel.getLayoutParams();
        RelativeLayout.LayoutParams fullLabelLayoutParams = (RelativeLayout.LayoutParams) fullLabel.getLayoutParams();

        // top row, icon
        abLayoutParams.topMargin = (int)(tvGap*density);
        abLayoutParams.leftMargin = (int)(buttonOutsidePadding*density);
        abLayoutParams.bottomMargin = 0;
        abLayoutParams.rightMargin = 0;
        abLayoutParams.width = (int)(tileWidth*density);
        abLayoutParams.height = (int)(tileHeight*density);
        abButton.setLayoutParams(abLayoutParams);

        abButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        abButton.setScaleType(ScaleType.FIT_CENTER);

        armLayoutParams.topMargin = (int)(tvGap*density);
        armLayoutParams.leftMargin = (int)(4*density); // gap between first and second column
        armLayoutParams.bottomMargin = 0;
        armLayoutParams.rightMargin = 0;
        armLayoutParams.width = (int)(tileWidth*density);
        armLayoutParams.height = (int)(tileHeight*density);
        armButton.setLayoutParams(armLayoutParams);

        armButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        armButton.setScaleType(ScaleType.FIT_CENTER);

        buttLayoutParams.topMargin = (int)(tvGap*density);
        buttLayoutParams.leftMargin = (int)(4*density); // gap between second and third column
        buttLayoutParams.bottomMargin = 0;
        buttLayoutParams.rightMargin = 0;
        buttLayoutParams.width = (int)(tileWidth*density);
        buttLayoutParams.height = (int)(tileHeight*density);
        buttButton.setLayoutParams(buttLayoutParams);

        buttButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        buttButton.setScaleType(ScaleType.FIT_CENTER);

        // bottom row, icon
        cardioLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        cardioLayoutParams.leftMargin = (int)(buttonOutsidePadding*density);
        cardioLayoutParams.bottomMargin = 0;
        cardioLayoutParams.rightMargin = 0;
        cardioLayoutParams.width = (int)(tileWidth*density);
        cardioLayoutParams.height = (int)(tileHeight*density);
        cardioButton.setLayoutParams(cardioLayoutParams);

        cardioButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        cardioButton.setScaleType(ScaleType.FIT_CENTER);

        legLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        legLayoutParams.leftMargin = (int)(4*density); // gap between first and second column
        legLayoutParams.bottomMargin = 0;
        legLayoutParams.rightMargin = 0;
        legLayoutParams.width = (int)(tileWidth*density);
        legLayoutParams.height = (int)(tileHeight*density);
        legButton.setLayoutParams(legLayoutParams);

        legButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        legButton.setScaleType(ScaleType.FIT_CENTER);

        fullLayoutParams.topMargin = (int)(4*density); // gap between top and bottom rows
        fullLayoutParams.leftMargin = (int)(4*density); // gap between second and third column
        fullLayoutParams.bottomMargin = 0;
        fullLayoutParams.rightMargin = 0;
        fullLayoutParams.width = (int)(tileWidth*density);
        fullLayoutParams.height = (int)(tileHeight*density);
        fullButton.setLayoutParams(fullLayoutParams);

        fullButton.setPadding((int)(scale*5*density), (int)(scale*10*density), (int)(scale*5*density), (int)(scale*26*density));
        fullButton.setScaleType(ScaleType.FIT_CENTER);

        abLabelLayoutParams.bottomMargin = (int)(2*density);
        abLabelLayoutParams.height = (int)(labelHeight*scale*density);
        abLabel.setLayoutParams(abLabelLayoutParams);

        abLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        abLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        armLabelLayoutParams.bottomMargin = (int)(2*density);
        armLabelLayoutParams.height = (int)(labelHeight*scale*density);
        armLabel.setLayoutParams(armLabelLayoutParams);

        armLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        armLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        buttLabelLayoutParams.bottomMargin = (int)(2*density);
        buttLabelLayoutParams.height = (int)(labelHeight*scale*density);
        buttLabel.setLayoutParams(buttLabelLayoutParams);

        buttLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        buttLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        cardioLabelLayoutParams.bottomMargin = (int)(2*density);
        cardioLabelLayoutParams.height = (int)(labelHeight*scale*density);
        cardioLabel.setLayoutParams(cardioLabelLayoutParams);

        cardioLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        cardioLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        legLabelLayoutParams.bottomMargin = (int)(2*density);
        legLabelLayoutParams.height = (int)(labelHeight*scale*density);
        legLabel.setLayoutParams(legLabelLayoutParams);

        legLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        legLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

        fullLabelLayoutParams.bottomMargin = (int)(2*density);
        fullLabelLayoutParams.height = (int)(labelHeight*scale*density);;
        fullLabel.setLayoutParams(fullLabelLayoutParams);

        fullLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16*scale);
        fullLabel.setPadding((int)(6*scale*density),0,(int)(4*scale*density),0);

    }

    /**
     * Stores the tile's code under appChosenIntKey before starting the target screen. The intents
     * carry no extras, and codes 2 to 6 all open Home_Activity, so only the stored code differs
     * between those five launches. The streaming tile goes through clickStreaming because it must
     * pass the connectivity checks first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullAppOutlet) {
            appChosen = 1;
            Intent myIntent = new Intent(v.getContext(),Home_Full_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.abAppOutlet) {
            appChosen = 2;
            Intent myIntent = new Intent(v.getContext(),Home_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.armAppOutlet) {
            appChosen = 3;
            Intent myIntent = new Intent(v.getContext(),Home_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.buttAppOutlet) {
            appChosen = 4;
            Intent myIntent = new Intent(v.getContext(),Home_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.cardioAppOutlet) {
            appChosen = 5;
            Intent myIntent = new Intent(v.getContext(),Home_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.legAppOutlet) {
            appChosen = 6;
            Intent myIntent = new Intent(v.getContext(),Home_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.ballAppOutlet) {
            appChosen = 7;
            Intent myIntent = new Intent(v.getContext(),Home_Sixty_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.stretchAppOutlet) {
            appChosen = 8;
            Intent myIntent = new Intent(v.getContext(),Home_Sixty_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.pilatesAppOutlet) {
            appChosen = 9;
            Intent myIntent = new Intent(v.getContext(),Home_Sixty_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.kettlebellAppOutlet) {
            appChosen = 10;
            Intent myIntent = new Intent(v.getContext(),Home_Sixty_Activity.class);
            prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            editor = prefs.edit();
            editor.putInt("appChosenIntKey", appChosen);
            editor.commit();
            startActivityForResult(myIntent, 0);
        }
        else if (v.getId() == R.id.streamingAppOutlet) {
            clickStreaming(v);
        }
    }
    /**
     * Unregisters the ad receiver under the same television check used when registering it; an
     * exception, such as from a receiver that was never registered, is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // AdMob
        try{
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(admobReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Outside television mode, detaches the ad from the view as the counterpart of loadAdToView in
     * onResume; errors are ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("workoutt", "workoutt ad onPause Menu");

        // AdMob ad onPause
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            try {
                app.removeAdFromView();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("workoutt", "workoutt onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("workoutt", "workoutt ad onStop Menu");
    }

    /**
     * Logs a workoutsCompleted event with the count under "workouts" through the application's
     * static analytics instance; onCreate calls it only with 0.
     */
    public void sendWorkoutsCompletedEvent(int workoutsCompleted) {
        Bundle params = new Bundle();
        params.putInt("workouts", workoutsCompleted);
        AApplication.analytics.logEvent("workoutsCompleted",params);
    }

    /**
     * Logs isSuperUser with the flag under "superUser"; onCreate only ever sends false.
     */
    public void sendSuperUserEvent(boolean superUser) {
        Bundle params = new Bundle();
        params.putBoolean("superUser", superUser);
        AApplication.analytics.logEvent("isSuperUser",params);
    }

    /**
     * Logs androidPlatform with the platform name; onCreate passes one of two fixed strings chosen
     * by isAmazon.
     */
    public void sendPlatformEvent(String platform) {
        Bundle params = new Bundle();
        params.putString("platform", platform);
        AApplication.analytics.logEvent("androidPlatform",params);
    }

    // Splash methods
    public void hideSplash() {
        try {
            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
            app.updateAdVisibility(adLayout);
        } catch (Exception e) {
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();
        editor.putBoolean("splashScreenIsShowingKey",false);
        app.splashShown = false;
        editor.commit();
        splashForegroundView
                .animate()
                .translationXBy(-splashOffsetPx)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        splashForegroundView.setVisibility(View.GONE);
                    }
                });
        splashBackgroundView
                .animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        splashBackgroundView.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * Shows the splash again with the same slide-in and delayed hideSplash as onCreate, but
     * without the television override of the delay. Alpha is reset to 1 because hideSplash faded
     * the background out, and the foreground's translation is set absolutely to the offset, so it
     * re-enters from the right wherever the last hide left it.
     */
    public void showSplash() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();
        editor.putBoolean("splashScreenIsShowingKey",true);
        app.splashShown = true;
        editor.commit();
        findViewById(R.id.splashBackground).setClickable(true);
        findViewById(R.id.splashBackground).setAlpha(1);
        findViewById(R.id.splashBackground).setVisibility(View.VISIBLE);
        findViewById(R.id.splashForeground).setVisibility(View.VISIBLE);
        int splashOffset = (int) (2000 * density);
        findViewById(R.id.splashForeground).setTranslationX(splashOffset);
        app.lastSplashTime = new Date();
        findViewById(R.id.splashForeground)
                .animate()
                .translationXBy(-splashOffset)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long splashDelay = 5000;
                        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                        float splashScreenDelay = prefs.getFloat("splashScreenDelayKey",0);
                        if (splashScreenDelay > 0) {
                            splashDelay = (long) (splashScreenDelay*1000);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideSplash();
                            }
                        }, splashDelay);
                    }
                });
    }

    /**
     * Code 11 marks streaming in appChosenIntKey before Streaming_Activity starts;
     * YoutubeCheckTask calls this once the video site is reachable. The intent is built from the
     * base context rather than from this activity.
     */
    public void openStreaming() {
        appChosen = 11;
        Intent myIntent = new Intent(getBaseContext(),Streaming_Activity.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();
        editor.putInt("appChosenIntKey", appChosen);
        editor.commit();
        startActivityForResult(myIntent, 0);
    }
}
