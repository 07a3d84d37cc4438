/*
 * Home screen activity for the workout app. onCreate picks a TV or regular layout and wires the
 * buttons and segmented radio groups to this class. onClick writes the chosen workout mode to the
 * default SharedPreferences and starts the exercise screens with the length and selection indices
 * as extras. Bottom buttons are placed above the ad using an ad width and density stored in
 * preferences, first in onWindowFocusChanged and then in onConfigurationChanged. The prefs and
 * prefsEditor fields are shared and reassigned by most methods, and density must be read in
 * onCreate before any layout or splash code uses it.
 */
package com.pelbetor.dailyworkoutsfree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.squareup.picasso.Picasso;
import com.pelbetor.workoutscommonall.SegmentedRadioGroup;

import java.util.Date;

public class Home_Full_Activity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, MoPubInterstitial.InterstitialAdListener {

	/**
	 * Buttons of lengthGroup. onClick turns the checked one (radioLength0..2) into
	 * workoutLengthIndex 0..2.
	 */
	private RadioButton lengthRadio0;
	private RadioButton lengthRadio1;
	private RadioButton lengthRadio2;
	/**
	 * Its checked-change events reach onCheckedChanged, which currently ignores them.
	 */
	private SegmentedRadioGroup lengthGroup;

	/**
	 * Buttons of selectedGroup. Checking one of them toggles which of getFullButton and
	 * startCompleteWorkoutButton is visible.
	 */
	private RadioButton selectedRadio0;
	private RadioButton selectedRadio1;
	private RadioButton selectedRadio2;
	private RadioButton selectedRadio3;
	private RadioButton selectedRadio4;
	private SegmentedRadioGroup selectedGroup;

	/**
	 * Not in a group handled here; this class only gives these buttons the icon typeface.
	 */
	private RadioButton routineRadio0;
	private RadioButton routineRadio1;
	private RadioButton routineRadio2;

	private Button startCompleteWorkoutButton;
	private Button startFromExerciseButton;
	private Button getFullButton;
	private Button infoButton;
	private Button settingsButton;
	private Button moreAppsButton;

	private ImageView iconImageView;

	/**
	 * Set from the checked radio in onClick and sent as intent extras. If no known radio is
	 * checked, the value from the previous click, or the int default 0, is kept.
	 */
	private int workoutLengthIndex;
	private int workoutSelectedIndex;
	/**
	 * Read from "appChosenIntKey" in onStart (default 1) to choose the header icon.
	 */
	private int appChosenIndex;

	/**
	 * Stays false in this class. onResume writes it to "isrunningkey" so other screens see that no
	 * workout is running.
	 */
	private boolean isRunning;
	/**
	 * The pair is written to "completeworkoutkey" and "partialworkoutkey". onClick always sets the
	 * two to opposite values.
	 */
	private boolean completeWorkoutChosen;
	private boolean partialWorkoutChosen;

	private Typeface iconTypeface;

	/**
	 * Application instance that supplies the ad helpers, adHeight, splashShown and lastSplashTime.
	 */
	AApplication app;

	/**
	 * One-shot guard so the margin and text-fitting work in onWindowFocusChanged runs once per
	 * activity instance.
	 */
	private boolean buttonsLaidOut;

	/**
	 * Pixels per dp, taken from "densityKey" (default 1) in onCreate. It scales the margins and
	 * the splash offset.
	 */
	private float density;
	/**
	 * Reassigned by many methods. The disclaimer dialog callback writes through whatever
	 * prefsEditor holds when OK is tapped.
	 */
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Kept so onPause and onResume can skip ad handling in television mode, and hideSystemUi can
	 * skip its flags.
	 */
	private UiModeManager uiModeManager;


	/**
	 * Goes fullscreen except in the isAmazon build. There, TV mode leaves the flags
	 * untouched and devices whose manufacturer matches the checked string keep the system UI
	 * visible.
	 */
	@SuppressLint("InlinedApi")
	private void hideSystemUi() {

		if (AApplication.getInstance().isAmazon) {
			if(uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {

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
	 * Lowers the text size 1 px at a time until the measured text bounds fit the inner width less
	 * 10 px. getTextSize and COMPLEX_UNIT_PX are both in pixels, so each step is exactly one
	 * pixel. Example: with an inner width of 200 and text 230 wide, it shrinks until the width is
	 * at most 190. The view must already be laid out so that getWidth is real.
	 */
	private void shrinkTextToFit(TextView element) {
		float textPadding = 10;

		float textViewWidth = element.getWidth()
				- element.getPaddingLeft() - element.getPaddingRight();

		TextPaint sampleText = element.getPaint();
		Rect sampleTextBounds = new Rect();
		sampleText.getTextBounds(element.getText().toString(), 0,
				element.getText().toString().length(), sampleTextBounds);

		int textWidth = sampleTextBounds.width();
		// Empty text measures 0 wide, so the loop never runs while the inner width is at least 10.
		while (textWidth > textViewWidth - textPadding) {
			float currentSize = element.getTextSize();
			float newSize = currentSize - 1f;
			element.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
					newSize);
			// Re-fetches the paint and re-measures after each resize, so the loop test uses the
			// new size.
			sampleText = element.getPaint();
			sampleText.getTextBounds(element.getText().toString(), 0, element
					.getText().toString().length(), sampleTextBounds);
			textWidth = sampleTextBounds.width();
		}

	}


	/**
	 * Shown when no activity accepts the store intent in the isAmazon branch of onClick.
	 */
	private void showAmazonNotFound() {
		Toast.makeText(getApplicationContext(), "Amazon Appstore not found on this device", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shown when the store app targeted in the isHuawei branch of onClick is not installed.
	 */
	private void showHuaweiNotFound() {
		Toast.makeText(getApplicationContext(), "Huawei AppGallery not found on this device", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Clears the splash flag in preferences and on app, then animates the splash away. The
	 * foreground slides left and the background fades out over 1000 ms each. Each is set GONE when
	 * its animation ends, so neither keeps covering the controls.
	 */
	public void hideSplash() {

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		prefsEditor = prefs.edit();

		prefsEditor.putBoolean("splashScreenIsShowingKey", false);
		app.splashShown = false;
		// commit writes synchronously, so the flag is stored before the animations start.
		prefsEditor.commit();

		// Example: density 3 gives 6000 px, enough to move the foreground fully off screen.
		int finalTranslationX = (int) (density * 2000);

		// Animate 1 - foreground (icon & text)
		findViewById(R.id.splashForeground)
				.animate()
				.translationXBy(-finalTranslationX)
				.setDuration(1000)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						findViewById(R.id.splashForeground).setVisibility(
								View.GONE);
					}
				});

		// Animate 2 - fade out the background, then hide it
		findViewById(R.id.splashBackground).animate().alpha(0).setDuration(1000)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						findViewById(R.id.splashBackground).setVisibility(
								View.GONE);
					}
				});
	}

	/**
	 * Marks the splash as showing, places the foreground off screen to the right and slides it
	 * back in. It then schedules hideSplash after a delay read from preferences.
	 */
	public void showSplash() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("splashScreenIsShowingKey", true);
		app.splashShown = true;
		prefsEditor.commit();

		// A clickable, opaque, visible background takes taps meant for the controls beneath it.
		// Alpha is reset because hideSplash leaves it at 0.
		findViewById(R.id.splashBackground).setClickable(true);
		findViewById(R.id.splashBackground).setAlpha(1f);
		findViewById(R.id.splashBackground).setVisibility(View.VISIBLE);
		findViewById(R.id.splashForeground).setVisibility(View.VISIBLE);

		// The same density times 2000 offset as hideSplash. Animating by the negative amount
		// brings the foreground back to translation 0.
		int initialTranslationX = (int) (density * 2000);
		findViewById(R.id.splashForeground).setTranslationX(
				initialTranslationX);

		// Records when the splash last appeared on the shared app object.
		app.lastSplashTime = new Date();
		// Animate 1 - foreground (icon & text)
		findViewById(R.id.splashForeground)
				.animate()
				.translationXBy(-initialTranslationX)
				.setDuration(1000)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						prefs = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());
						// Delay in ms. The default is 5000, and a positive "splashScreenDelayKey"
						// in seconds replaces it: 2.5 gives 2500 ms. A stored 0 or a negative
						// value keeps 5000.
						long fiveSeconds = 5 * 1000;
						long customDelay = fiveSeconds;
						float splashScreenDelay = prefs.getFloat(
								"splashScreenDelayKey", 0);
						if (splashScreenDelay > 0) {
							customDelay = (long) (splashScreenDelay * 1000);
						}

						// The Handler is created inside the animation callback on the UI thread,
						// so hideSplash also runs on that thread.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hideSplash();
							}
						}, customDelay);

					}
				});

	}


	/**
	 * Keeps the two main buttons in step with the selected workout. Only radioSelected0 shows the
	 * start button; radioSelected1..4 show getFullButton instead.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		Log.v("onCheckedChange called", checkedId + "");

		// The length group is matched by id, the selected group by reference. Any other group
		// falls through with no effect.
		if (group.getId() == R.id.radioWorkoutLength) {
			// do nothing for now.
		} else if (group == selectedGroup) {

			switch (checkedId) {
				case R.id.radioSelected0:
					// INVISIBLE rather than GONE keeps each button's space, so views placed
					// relative to them do not move when the selection changes.
					getFullButton.setVisibility(View.INVISIBLE);
					startCompleteWorkoutButton.setVisibility(View.VISIBLE);

					break;
				case R.id.radioSelected1:
					getFullButton.setVisibility(View.VISIBLE);
					startCompleteWorkoutButton.setVisibility(View.INVISIBLE);

					break;
				case R.id.radioSelected2:
					getFullButton.setVisibility(View.VISIBLE);
					startCompleteWorkoutButton.setVisibility(View.INVISIBLE);

					break;
				case R.id.radioSelected3:
					getFullButton.setVisibility(View.VISIBLE);
					startCompleteWorkoutButton.setVisibility(View.INVISIBLE);

					break;
				case R.id.radioSelected4:
					getFullButton.setVisibility(View.VISIBLE);
					startCompleteWorkoutButton.setVisibility(View.INVISIBLE);

					break;
			}
		}

	}

	/**
	 * Single handler for all buttons registered in onCreate, dispatched on the clicked view's id.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.startCompleteWorkoutButton) {

			// STATE CHANGE START
			prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			prefsEditor = prefs.edit();

			// The disclaimer is shown once per install, until "disclaimerWasShownKey" is stored as
			// true.
			boolean disclaimerWasShown = prefs.getBoolean("disclaimerWasShownKey", false);

			// Only the OK button closes the dialog through code here. It stores the flag and then
			// calls performClick, which re-enters onClick and now takes the else branch to start
			// the workout.
			if (disclaimerWasShown == false) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder
						.setTitle(R.string.Disclaimertitle)
						.setMessage(R.string.Disclaimerbody)
						.setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								prefsEditor.putBoolean("disclaimerWasShownKey",
										true);
								prefsEditor.commit();
								startCompleteWorkoutButton.performClick();

							}
						}).show();

			} else {
				completeWorkoutChosen = true;
				partialWorkoutChosen = false;
				prefsEditor.putBoolean("completeworkoutkey", completeWorkoutChosen);
				prefsEditor.putBoolean("partialworkoutkey", partialWorkoutChosen);
				// Resets stored progress so the new workout starts from zero seconds.
				prefsEditor.putInt("secondsOfWorkoutCompletedKey", 0); // clear this
				prefsEditor.commit();

				// A radio id not listed here leaves workoutLengthIndex unchanged.
				if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength0) {
					workoutLengthIndex = 0;
				} else if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength1) {
					workoutLengthIndex = 1;
				} else if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength2) {
					workoutLengthIndex = 2;
				}
				// Only radioSelected0..2 map to an index. Other checked ids leave
				// workoutSelectedIndex as it was.
				if (selectedGroup.getCheckedRadioButtonId() == R.id.radioSelected0) {
					workoutSelectedIndex = 0;
				} else if (selectedGroup.getCheckedRadioButtonId() == R.id.radioSelected1) {
					workoutSelectedIndex = 1;
				} else if (selectedGroup.getCheckedRadioButtonId() == R.id.radioSelected2) {
					workoutSelectedIndex = 2;
				}

				// STATE CHANGE END

				Intent intent = new Intent(view.getContext(), Exercise_Activity.class);
				intent.putExtra("workoutLengthExtra", workoutLengthIndex);
				intent.putExtra("workoutSelectedExtra", workoutSelectedIndex);
				// Request code 0 is used for every screen started here.
				startActivityForResult(intent, 0);
			}

		} else if (view.getId() == R.id.startFromExerciseButton) {
			// Partial mode opens the exercise list and passes only the length index, with no
			// selection extra.
			completeWorkoutChosen = false;
			partialWorkoutChosen = true;

			prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			prefsEditor = prefs.edit();
			prefsEditor.putBoolean("completeworkoutkey", completeWorkoutChosen);
			prefsEditor.putBoolean("partialworkoutkey", partialWorkoutChosen);
			prefsEditor.putInt("secondsOfWorkoutCompletedKey", 0); // clear this
			prefsEditor.commit();

			if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength0) {
				workoutLengthIndex = 0;
			} else if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength1) {
				workoutLengthIndex = 1;
			} else if (lengthGroup.getCheckedRadioButtonId() == R.id.radioLength2) {
				workoutLengthIndex = 2;
			}

			Intent intent = new Intent(view.getContext(), ExerciseList_Activity.class);
			intent.putExtra("workoutLengthExtra", workoutLengthIndex);
			startActivityForResult(intent, 0);

		} else if (view.getId() == R.id.moreAppsButton) {
			Intent intent = new Intent(view.getContext(), Moreapps_Activity.class);
			startActivityForResult(intent, 0);
			// Called right after starting the activity so the new screen slides up instead of
			// using the default transition.
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

		} else if (view.getId() == R.id.settingsButton) {

			Intent intent = new Intent(view.getContext(), Settings_Activity.class);

			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

		} else if (view.getId() == R.id.infoButton) {
			Intent intent = new Intent(view.getContext(), Instructions_Activity.class);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

		} else if (view.getId() == R.id.getFullButton) {

			// The first true flag among isGooglePlay, isAmazon and isHuawei picks the store. If
			// none is set, the click does nothing.
			if (AApplication.getInstance().isGooglePlay) {
				// open the paid app in Google Play
				try {

					Uri uri = Uri
							.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");

					// Try to open in the Google Play app by specifying the
					// package name
					Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
					// Limiting the intent to that package makes startActivity throw
					// ActivityNotFoundException when the store app is missing. The catch then
					// sends the same https link with no package, so any app that handles it, such
					// as a browser, can open it.
					intent.setPackage("com.android.vending");
					startActivity(intent);

				} catch (android.content.ActivityNotFoundException anfe) {
					// if the class is not found, that probably means Google
					// Play isn't installed
					// so launch the URL in a web browser
					Uri uri = Uri
							.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
					Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
					startActivity(intent);
				}

			} else if (AApplication.getInstance().isAmazon) {
				// for Amazon:

				try {
					// This branch has no browser fallback. A missing handler only shows a toast.
					Intent i = new Intent(Intent.ACTION_VIEW,
							Uri.parse("amzn://apps/android?p=com.pelbetor.dailyworkoutspaid"));
					startActivity(i);
				} catch (ActivityNotFoundException e4) {

					showAmazonNotFound();

				}
			} else if (AApplication.getInstance().isHuawei) {
				// open the paid app in Huawei AppGallery
				try {

					Uri uri = Uri
							.parse("appmarket://details?id=com.pelbetor.dailyworkoutspaid");

					// Try to open in the Huawei app by specifying the
					// package name
					Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
					// Same package-limited launch as the isGooglePlay branch, but failure shows a
					// toast instead of a web fallback.
					intent.setPackage("com.huawei.appmarket");
					startActivity(intent);

				} catch (android.content.ActivityNotFoundException anfe) {

					showHuaweiNotFound();
				}

			}

		}

	}

	/**
	 * Re-places the bottom buttons and icon when this instance receives an orientation change.
	 * Orientations other than portrait and landscape leave the margins unchanged.
	 */
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);

		float adViewDPWidth = 320;
		// Default of 320 dp when no width has been stored.
		adViewDPWidth = prefs.getFloat("dpWidthKey", adViewDPWidth);

		float prefsDensity = prefs.getFloat("densityKey", 1);

		RelativeLayout.LayoutParams params;
		RelativeLayout.LayoutParams infoButtonParams;
		RelativeLayout.LayoutParams settingsButtonParams;
		RelativeLayout.LayoutParams iconImageParams;

		switch (configuration.orientation) {

			case Configuration.ORIENTATION_PORTRAIT:

				// When Portrait orientation, reposition the buttons up above the
				// ad.
				try {
					// Any exception from the ad update is swallowed, so the margin changes below
					// still run.
					RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
					app.updateAdVisibility(adLayout);

				} catch (Exception e) {
				}

				params = (RelativeLayout.LayoutParams) moreAppsButton
						.getLayoutParams();
				infoButtonParams = (RelativeLayout.LayoutParams) infoButton
						.getLayoutParams();
				settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton
						.getLayoutParams();
				iconImageParams = (RelativeLayout.LayoutParams) iconImageView
						.getLayoutParams();

				// Wide stored ad widths use a fixed 100 dp margin. Narrower ones clear the ad
				// height plus 7 dp: an adHeight of 150 px at density 3 gives 150 + 21 = 171 px.
				if (adViewDPWidth >= 728) {
					params.bottomMargin = (int) (prefsDensity * 100);
					moreAppsButton.setLayoutParams(params);

					infoButtonParams.bottomMargin = (int) (prefsDensity * 100);
					infoButton.setLayoutParams(infoButtonParams);

					settingsButtonParams.bottomMargin = (int) (prefsDensity * 100);
					settingsButton.setLayoutParams(settingsButtonParams);

					// This line multiplies by the density field, not prefsDensity; both come from
					// "densityKey".
					iconImageParams.bottomMargin = (int) (density * 100);
					iconImageView.setLayoutParams(iconImageParams);
				} else {
					params.bottomMargin = (int) (app.adHeight + (7 * prefsDensity));
					moreAppsButton.setLayoutParams(params);

					infoButtonParams.bottomMargin = (int) (app.adHeight + (7 * prefsDensity));
					infoButton.setLayoutParams(infoButtonParams);

					settingsButtonParams.bottomMargin = (int) (app.adHeight + (7 * prefsDensity));
					settingsButton.setLayoutParams(settingsButtonParams);

					iconImageParams.bottomMargin = (int) (app.adHeight + (7 * prefsDensity));
					iconImageView.setLayoutParams(iconImageParams);
				}

				break;

			case Configuration.ORIENTATION_LANDSCAPE:

				// When Landscape orientation, reposition the buttons to a small
				// fixed margin.
				try {
					RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
					app.updateAdVisibility(adLayout);

				} catch (Exception e) {
				}

				params = (RelativeLayout.LayoutParams) moreAppsButton
						.getLayoutParams();
				infoButtonParams = (RelativeLayout.LayoutParams) infoButton
						.getLayoutParams();
				settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton
						.getLayoutParams();
				iconImageParams = (RelativeLayout.LayoutParams) iconImageView
						.getLayoutParams();

				// Landscape uses only a 7 dp gap, e.g. 21 px at density 3, whatever the ad size.
				params.bottomMargin = (int) (7 * prefsDensity);
				moreAppsButton.setLayoutParams(params);

				infoButtonParams.bottomMargin = (int) (7 * prefsDensity);
				infoButton.setLayoutParams(infoButtonParams);

				settingsButtonParams.bottomMargin = (int) (7 * prefsDensity);
				settingsButton.setLayoutParams(settingsButtonParams);

				iconImageParams.bottomMargin = (int) (7 * prefsDensity);
				iconImageView.setLayoutParams(iconImageParams);

				break;
		}
	}

	/**
	 * Television mode gets a landscape lock and its own layout. setContentView must come before
	 * hideSystemUi and every findViewById, which need the inflated views and decor view.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

		if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.mainfulltv);
		} else {
			setContentView(R.layout.mainfull);
		}

		// Called again in onResume, because the system UI can come back while the activity is
		// away.
		hideSystemUi();

		app = (AApplication) getApplication();



		lengthRadio0 = (RadioButton) findViewById(R.id.radioLength0);
		lengthRadio1 = (RadioButton) findViewById(R.id.radioLength1);
		lengthRadio2 = (RadioButton) findViewById(R.id.radioLength2);

		selectedRadio0 = (RadioButton) findViewById(R.id.radioSelected0);
		selectedRadio1 = (RadioButton) findViewById(R.id.radioSelected1);
		selectedRadio2 = (RadioButton) findViewById(R.id.radioSelected2);
		selectedRadio3 = (RadioButton) findViewById(R.id.radioSelected3);
		selectedRadio4 = (RadioButton) findViewById(R.id.radioSelected4);

		routineRadio0 = (RadioButton) findViewById(R.id.radioRoutine0);
		routineRadio1 = (RadioButton) findViewById(R.id.radioRoutine1);
		routineRadio2 = (RadioButton) findViewById(R.id.radioRoutine2);

		startCompleteWorkoutButton = (Button) findViewById(R.id.startCompleteWorkoutButton);
		startCompleteWorkoutButton.setOnClickListener(this);

		startFromExerciseButton = (Button) findViewById(R.id.startFromExerciseButton);
		startFromExerciseButton.setOnClickListener(this);


		moreAppsButton = (Button) findViewById(R.id.moreAppsButton);
		moreAppsButton.setOnClickListener(this);


		settingsButton = (Button) findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(this);

		infoButton = (Button) findViewById(R.id.infoButton);
		infoButton.setOnClickListener(this);

		lengthGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutLength);
		lengthGroup.setOnCheckedChangeListener(this);

		selectedGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutSelected);
		selectedGroup.setOnCheckedChangeListener(this);

		getFullButton = (Button) findViewById(R.id.getFullButton);
		getFullButton.setOnClickListener(this);

		iconImageView = (ImageView) findViewById(R.id.iconImageViewLeft);

		// The from-exercise button starts hidden.
		startFromExerciseButton.setVisibility(View.INVISIBLE);

		isRunning = false;
		buttonsLaidOut = false;

		// Loads prefs and density here so that onWindowFocusChanged and onConfigurationChanged can
		// use them later without null checks.
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		float adViewDPWidth = 320;
		adViewDPWidth = prefs.getFloat("dpWidthKey", adViewDPWidth);
		density = prefs.getFloat("densityKey", 1);
		// Makes the hardware volume keys adjust the music stream while this screen is showing.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Font asset applied to the radios and the from-exercise button so that their labels draw
		// glyphs from it.
		iconTypeface = Typeface.createFromAsset(getAssets(), "fa-solid-900.ttf");
		lengthRadio0.setTypeface(iconTypeface);
		lengthRadio1.setTypeface(iconTypeface);
		lengthRadio2.setTypeface(iconTypeface);

		selectedRadio0.setTypeface(iconTypeface);
		selectedRadio1.setTypeface(iconTypeface);
		selectedRadio2.setTypeface(iconTypeface);
		selectedRadio3.setTypeface(iconTypeface);
		selectedRadio4.setTypeface(iconTypeface);

		routineRadio0.setTypeface(iconTypeface);
		routineRadio1.setTypeface(iconTypeface);
		routineRadio2.setTypeface(iconTypeface);

		startFromExerciseButton.setTypeface(iconTypeface);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * The MoPub interstitial callbacks only write log lines.
	 */
	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		Log.d("workoutt", "workoutt mopub interstitial clicked");
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		Log.d("workoutt", "workoutt mopub interstitial dismissed");
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		Log.d("workoutt", "workoutt mopub interstitial failed");
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		Log.d("workoutt", "workoutt mopub interstitial loaded");
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		Log.d("workoutt", "workoutt mopub interstitial shown");
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Removes the ad outside television mode. Exceptions from the ad helper are swallowed so
		// that pausing always completes.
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

	}

	@Override
	protected void onResume() {
		super.onResume();
		hideSystemUi();

		// Loads the ad into adLayout each time the screen returns, matching the removal in
		// onPause.
		if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {

			try {
				RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);
				app.loadAdToView(adLayout);

			} catch (Exception e) {

			}
		}

		// Each return to this screen records that no workout is running and sets
		// "hasNotYetPushedToGoogleFit" to true.
		isRunning = false;
		Log.d("workouttIsRunning", "workouttIsRunning " + isRunning);
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("isrunningkey", isRunning);
		prefsEditor.putBoolean("hasNotYetPushedToGoogleFit", true);

		prefsEditor.commit();

	}

	@Override
	protected void onStart() {
		super.onStart();

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Values 1 to 10 pick a header icon loaded through Picasso. Any other value leaves the
		// image view as it was.
		appChosenIndex = prefs.getInt("appChosenIntKey", 1);
		switch (appChosenIndex) {
			case 1:
				Picasso.get().load(R.drawable.fulliconskewed).into(iconImageView);
				break;
			case 2:
				Picasso.get().load(R.drawable.abiconskewed).into(iconImageView);
				break;
			case 3:
				Picasso.get().load(R.drawable.armiconskewed).into(iconImageView);
				break;
			case 4:
				Picasso.get().load(R.drawable.butticonskewed).into(iconImageView);
				break;
			case 5:
				Picasso.get().load(R.drawable.cardioiconskewed).into(iconImageView);
				break;
			case 6:
				Picasso.get().load(R.drawable.legiconskewed).into(iconImageView);
				break;
			case 7:
				Picasso.get().load(R.drawable.balliconskewed).into(iconImageView);
				break;
			case 8:
				Picasso.get().load(R.drawable.stretchiconskewed).into(iconImageView);
				break;
			case 9:
				Picasso.get().load(R.drawable.pilatesiconskewed).into(iconImageView);
				break;
			case 10:
				Picasso.get().load(R.drawable.kettlebelliconskewed).into(iconImageView);
				break;

		}

		iconImageView.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("workoutt", "workoutt onStop");

	}

	/**
	 * Runs on every focus change, but the buttonsLaidOut guard limits the work to the first call.
	 * At that point the views have real sizes.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Place all of the layout work here!

		Log.d("workouttonLayout", "workoutt onWindowFocusChanged called");

		if (!buttonsLaidOut) {
			try {

				// Only portrait margins are set here. In landscape the layout's own margins stay
				// until onConfigurationChanged runs. Any exception skips the margins but not the
				// text fitting below.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					// When Portrait orientation, reposition the buttons up above
					// the ad.
					float adViewDPWidth = 320;
					adViewDPWidth = prefs.getFloat("dpWidthKey", adViewDPWidth);

					RelativeLayout.LayoutParams moreAppsButtonParams = (RelativeLayout.LayoutParams) moreAppsButton
							.getLayoutParams();
					RelativeLayout.LayoutParams infoButtonParams = (RelativeLayout.LayoutParams) infoButton
							.getLayoutParams();
					RelativeLayout.LayoutParams settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton
							.getLayoutParams();
					RelativeLayout.LayoutParams iconImageViewParams = (RelativeLayout.LayoutParams) iconImageView
							.getLayoutParams();

					if (adViewDPWidth >= 728) {
						moreAppsButtonParams.bottomMargin = (int) (density * 100);
						moreAppsButton.setLayoutParams(moreAppsButtonParams);

						infoButtonParams.bottomMargin = (int) (density * 100);
						infoButton.setLayoutParams(infoButtonParams);

						settingsButtonParams.bottomMargin = (int) (density * 100);
						settingsButton.setLayoutParams(settingsButtonParams);

						iconImageViewParams.bottomMargin = (int) (density * 100);
						iconImageView.setLayoutParams(iconImageViewParams);
					} else {
						moreAppsButtonParams.bottomMargin = (int) (app.adHeight + (7 * density));
						moreAppsButton.setLayoutParams(moreAppsButtonParams);

						infoButtonParams.bottomMargin = (int) (app.adHeight + (7 * density));
						infoButton.setLayoutParams(infoButtonParams);

						settingsButtonParams.bottomMargin = (int) (app.adHeight + (7 * density));
						settingsButton.setLayoutParams(settingsButtonParams);

						iconImageViewParams.bottomMargin = (int) (app.adHeight + (7 * density));
						iconImageView.setLayoutParams(iconImageViewParams);
					}
				}
			} catch (Exception e) {

			}

			// Do the text shrinking here because this is when we know how many
			// pixels are available!

			float textSize1Width;
			float textSize2Width;
			float textSize3Width;
			float textSize4Width;
			float textSize5Width;
			float textSize6Width;

			// Each of the six lines is set on the button in turn and measured with the button's
			// paint, giving the pixel width of every line at the current size.
			getFullButton.setText(R.string.Getfullversion3Line1);
			TextPaint sampleText1 = getFullButton.getPaint();
			Rect sampleTextBounds1 = new Rect();
			sampleText1.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds1);
			textSize1Width = sampleTextBounds1.width();

			getFullButton.setText(R.string.Getfullversion3Line2);
			TextPaint sampleText2 = getFullButton.getPaint();
			Rect sampleTextBounds2 = new Rect();
			sampleText2.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds2);
			textSize2Width = sampleTextBounds2.width();

			getFullButton.setText(R.string.Getfullversion3Line3);
			TextPaint sampleText3 = getFullButton.getPaint();
			Rect sampleTextBounds3 = new Rect();
			sampleText3.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds3);
			textSize3Width = sampleTextBounds3.width();

			getFullButton.setText(R.string.Getfullversion3Line4);
			TextPaint sampleText4 = getFullButton.getPaint();
			Rect sampleTextBounds4 = new Rect();
			sampleText4.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds4);
			textSize4Width = sampleTextBounds4.width();

			getFullButton.setText(R.string.Getfullversion3Line5);
			TextPaint sampleText5 = getFullButton.getPaint();
			Rect sampleTextBounds5 = new Rect();
			sampleText5.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds5);
			textSize5Width = sampleTextBounds5.width();

			getFullButton.setText(R.string.Getfullversion3Line6);
			TextPaint sampleText6 = getFullButton.getPaint();
			Rect sampleTextBounds6 = new Rect();
			sampleText6.getTextBounds(getFullButton.getText().toString(), 0,
					getFullButton.getText().toString().length(),
					sampleTextBounds6);
			textSize6Width = sampleTextBounds6.width();

			if ((textSize1Width >= textSize2Width)
					&& (textSize1Width >= textSize3Width)
					&& (textSize1Width >= textSize4Width)
					&& (textSize1Width >= textSize5Width)
					&& (textSize1Width >= textSize6Width)) {
				getFullButton.setText(R.string.Getfullversion3Line1);

			} else if ((textSize2Width >= textSize1Width)
					&& (textSize2Width >= textSize3Width)
					&& (textSize2Width >= textSize4Width)
					&& (textSize2Width >= textSize5Width)
					&& (textSize2Width >= textSize6Width)) {
				getFullButton.setText(R.string.Getfullversion3Line2);

			} else if ((textSize3Width >= textSize1Width)
					&& (textSize3Width >= textSize2Width)
					&& (textSize3Width >= textSize4Width)
					&& (textSize3Width >= textSize5Width)
					&& (textSize3Width >= textSize6Width)) {
				getFullButton.setText(R.string.Getfullversion3Line3);

			} else if ((textSize4Width >= textSize1Width)
					&& (textSize4Width >= textSize2Width)
					&& (textSize4Width >= textSize3Width)
					&& (textSize4Width >= textSize5Width)
					&& (textSize4Width >= textSize6Width)) {
				getFullButton.setText(R.string.Getfullversion3Line4);

			} else if ((textSize5Width >= textSize1Width)
					&& (textSize5Width >= textSize2Width)
					&& (textSize5Width >= textSize3Width)
					&& (textSize5Width >= textSize4Width)
					&& (textSize5Width >= textSize6Width)) {
				getFullButton.setText(R.string.Getfullversion3Line5);

			} else if ((textSize6Width >= textSize1Width)
					&& (textSize6Width >= textSize2Width)
					&& (textSize6Width >= textSize3Width)
					&& (textSize6Width >= textSize4Width)
					&& (textSize6Width >= textSize5Width)) {
				getFullButton.setText(R.string.Getfullversion3Line6);

			}

			// Shrinks the text size until the widest line fits. The full multi-line string is then
			// set at that size, so every line fits the button width.
			shrinkTextToFit(getFullButton);
			getFullButton.setText(R.string.Getfullversion3);

		}
		// Set outside the block, so later focus changes skip it even if the margin code threw.
		buttonsLaidOut = true;

	}

}
