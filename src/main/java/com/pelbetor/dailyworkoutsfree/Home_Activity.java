/*
 * Runs the home screen of a workout app. The user picks a length from one segmented radio group
 * and a workout from another, then starts a complete workout or an exercise list, and the chosen
 * indices are passed as intent extras. Shared preferences hold the state this screen shares with
 * others: mode flags, disclaimer and splash flags, the unlock flag, screen width, density and the
 * chosen icon. Lifecycle callbacks hide the system bars, load the ad banner on resume and remove
 * it on pause outside TV mode, and set the icon image on start. Bottom margins are fitted once on
 * first window focus and again on each orientation change, and a splash overlay can slide in and
 * then slide out on a timer.
 */
package com.pelbetor.dailyworkoutsfree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.util.TypedValue;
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

/**
 * The activity implements three listener interfaces itself, so button clicks, changes in both
 * radio groups and interstitial events all arrive at this one object.
 */
public class Home_Activity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, MoPubInterstitial.InterstitialAdListener
{

    /**
     * Read on create, pause and resume; TV mode selects the landscape TV layout and skips all ad
     * handling.
     */
    private UiModeManager     uiModeManager;
	/**
	 * The application object that holds the store flags, ad height and splash state. It is
	 * assigned in onCreate after the layout is set, so any method that uses it must run after that
	 * point.
	 */
	AApplication app;

	/**
	 * Mode flags written to the preferences before a workout launches; each start button sets one
	 * to true and the other to false.
	 */
	private boolean              isCompleteWorkout;
	private boolean              isPartialWorkout;
	private RadioButton radioLength0, radioLength1, radioLength2;
	private RadioButton radioSelected0, radioSelected1, radioSelected2, radioSelected3, radioSelected4;
	private RadioButton radioRoutine0, radioRoutine1, radioRoutine2;
	/**
	 * The length group has three choices and the selected group has five; only the selected group
	 * changes which buttons are visible.
	 */
	private SegmentedRadioGroup workoutLengthGroup, workoutSelectedGroup;
	private Button              startCompleteWorkoutButton;
	private Button              startFromExerciseButton;
	private Button moreAppsButton;
	private Button              settingsButton;
	private Button              infoButton;
	private Button getFullButton;
	private ImageView           iconImageView;
	/**
	 * Holds 0, 1 or 2, mapped from the checked length button and sent as workoutLengthExtra.
	 */
	private int                 workoutLength;
	/**
	 * Holds 0, 1 or 2 from the checked workout button; when none of those three is checked, the
	 * value from the previous press stays.
	 */
	private int                 workoutSelected;
	/**
	 * Reset to false and saved under isrunningkey each time the screen resumes.
	 */
	private boolean             isRunning;
	/**
	 * Guards onWindowFocusChanged so the margin and text-fitting work runs only once for each
	 * activity instance.
	 */
	private boolean             hasAdjustedLayout;
	private SharedPreferences   preferences;
	private SharedPreferences.Editor preferencesEditor;
	/**
	 * Pixels per dp, read from densityKey with a default of 1.0; converts dp sizes to pixels for
	 * the margins and the splash slide distance.
	 */
	private float               density;

	private Typeface iconTypeface;
	/**
	 * Icon choice read from appChosenIntKey on each start; values 1 to 10 select an image.
	 */
	private int      appChosen;


    /**
     * Called from both onCreate and onResume, because the bars can reappear after the screen comes
     * back. When the isAmazon flag is set, TV mode leaves the bars alone, devices that pass the
     * manufacturer check have every flag cleared, and all others go fullscreen. Builds without the
     * flag always request fullscreen.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        if (AApplication.getInstance().isAmazon) {
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                // Leave the system bars alone in TV mode
            }
            else {
                if (Build.MANUFACTURER.equals("Amazon")) {
                    // A value of zero clears every system UI flag, so the bars stay visible.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                } else {
                    // Hide system UI
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
        else {
            // Hide system UI
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    // Shrinks the text size until the text fits the view's inner width with 10px to spare
    private void shrinkTextToFit(TextView tv) {
        // Usable width excludes the padding. For example, a 200px view with 10px padding on each
        // side gives 180, so the text must measure at most 170px.
        float textViewWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        TextPaint tp = tv.getPaint();
        Rect rect = new Rect();
        // getTextBounds returns the tight ink bounds of the whole string, which can be narrower
        // than its advance width.
        tp.getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), rect);
        int textWidth = rect.width();
        // Each pass lowers the size by one pixel and measures again with the updated paint, so the
        // loop stops at the first size that fits. For example, text measuring 190px keeps
        // shrinking until it measures 170 or less.
        while (textWidth > textViewWidth-10) {
          tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize()-1);
          tp = tv.getPaint();
          rect = new Rect();
          tp.getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), rect);
          textWidth = rect.width();
        }
    }

    /**
     * Shown when no app on the device can open the store link.
     */
    private void showAmazonAppstoreMissing() {
        Toast.makeText(getApplicationContext(), "Amazon Appstore not found on this device", Toast.LENGTH_SHORT).show();
	}

    private void showHuaweiGalleryMissing() {
        Toast.makeText(getApplicationContext(), "Huawei AppGallery not found on this device", Toast.LENGTH_SHORT).show();
	}

    /**
     * Counterpart of showSplashScreen and also called by its timer. The saved flag and
     * app.splashShown both record that the overlay is going away.
     */
    public void hideSplashScreen() {
        // Remember in the preferences that the splash screen is no longer showing
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("splashScreenIsShowingKey", false);
        app.splashShown = false;
        preferencesEditor.commit();
        // Slide distance in pixels. At density 2.0 this is 4000px, which moves the foreground well
        // past the left edge over one second.
        int distanceToSlide = (int) (2000*density);
        findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE after the slide so the offscreen view stops taking up layout and
                // receiving touches.
                findViewById(R.id.splashForeground).setVisibility(View.GONE);
            }});
        // The background fades while the foreground slides, and both animations last 1000 ms.
        findViewById(R.id.splashBackground).animate().alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.splashBackground).setVisibility(View.GONE);
            }});
    }


    /**
     * Saves the shown state, makes the background catch clicks, and slides the foreground in from
     * the right; once it lands, a timer hides it again.
     */
    public void showSplashScreen() {
        // Remember in the preferences that the splash screen is showing
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("splashScreenIsShowingKey", true);
        app.splashShown = true;
        preferencesEditor.commit();
        // A clickable background absorbs taps, so the home controls underneath cannot be used
        // while the splash is up.
        findViewById(R.id.splashBackground).setClickable(true);
        // Alpha must be restored because hideSplashScreen leaves the background faded to zero.
        findViewById(R.id.splashBackground).setAlpha(1.0f);
        findViewById(R.id.splashBackground).setVisibility(View.VISIBLE);
        findViewById(R.id.splashForeground).setVisibility(View.VISIBLE);
        int distanceToSlide = (int) (2000*density);
        // Places the foreground offscreen to the right by the same distance, so the relative slide
        // ends at translation zero.
        findViewById(R.id.splashForeground).setTranslationX(distanceToSlide);
        // Time of the latest showing, kept on the application object.
        app.lastSplashTime = new Date();
        findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // The delay is read when the slide ends, so a value saved during the slide still
                // applies.
                float splashScreenDelay = preferences.getFloat("splashScreenDelayKey", 0.0f);
                long splashScreenDelayMillis;
                // Seconds are converted to milliseconds, so 2.5 gives 2500. A zero, negative or
                // missing value falls back to 5000.
                if (splashScreenDelay > 0.0f) {
                    splashScreenDelayMillis = (long) (splashScreenDelay * 1000f);
                }
                else {
                    splashScreenDelayMillis = 5000;
                }
                // Hide the splash screen after the delay
                Handler handler = new Handler();
                // The handler binds to the looper of the thread running the animation callback,
                // the UI thread, so hideSplashScreen runs there too.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSplashScreen();
                    }
                }, splashScreenDelayMillis);
            }
        });
    }

	/**
	 * Shows either the two start buttons or the full-version button, depending on the checked
	 * workout. Choices 0 and 1 always allow starting and 3 and 4 never do. Choice 2 allows
	 * starting only while thirdWorkoutUnlockedKey is true. Changes in the length group fail every
	 * check and leave the buttons as they are.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read on each change, so an unlock saved elsewhere takes effect on the next tap.
        boolean thirdWorkoutUnlocked = preferences.getBoolean("thirdWorkoutUnlockedKey", false);

        if (thirdWorkoutUnlocked) {
            // Compares against the stored group object; the id test alone would also pass for any
            // group other than the length group.
            if (group.getId() != R.id.radioWorkoutLength && group == workoutSelectedGroup) {
                switch (checkedId) {
                    case R.id.radioSelected0:
                        getFullButton.setVisibility(View.INVISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                        startFromExerciseButton.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioSelected1:
                        getFullButton.setVisibility(View.INVISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                        startFromExerciseButton.setVisibility(View.VISIBLE);
                        break;
                    // In the unlocked branch, workout 2 is treated like workouts 0 and 1.
                    case R.id.radioSelected2:
                        getFullButton.setVisibility(View.INVISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                        startFromExerciseButton.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioSelected3:
                        getFullButton.setVisibility(View.VISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                        startFromExerciseButton.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.radioSelected4:
                        getFullButton.setVisibility(View.VISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                        startFromExerciseButton.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        else {
            if (group.getId() != R.id.radioWorkoutLength && group == workoutSelectedGroup) {
                switch (checkedId) {
                    case R.id.radioSelected0:
                        getFullButton.setVisibility(View.INVISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                        startFromExerciseButton.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioSelected1:
                        getFullButton.setVisibility(View.INVISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                        startFromExerciseButton.setVisibility(View.VISIBLE);
                        break;
                    // In the locked branch, workout 2 is offered only through the full-version
                    // button.
                    case R.id.radioSelected2:
                        getFullButton.setVisibility(View.VISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                        startFromExerciseButton.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.radioSelected3:
                        getFullButton.setVisibility(View.VISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                        startFromExerciseButton.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.radioSelected4:
                        getFullButton.setVisibility(View.VISIBLE);
                        startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                        startFromExerciseButton.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
	}

	/**
	 * Dispatches every button on the screen by view id. Both start buttons save the mode flags,
	 * set secondsOfWorkoutCompletedKey to zero, turn the checked radio buttons into indices and
	 * launch the next screen with request code 0. The get-full button opens a store page chosen by
	 * the application flags.
	 */
	@Override
	public void onClick(View view) 
	{
		if (view.getId() == R.id.startCompleteWorkoutButton)
		{
			// Store the workout mode in the preferences
			preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			preferencesEditor = preferences.edit();

            // The complete workout launches only after the disclaimer has been acknowledged once;
            // until then the dialog is shown instead.
            if (preferences.getBoolean("disclaimerWasShownKey", false)) {
                isCompleteWorkout = true;
                isPartialWorkout = false;

                preferencesEditor.putBoolean("completeworkoutkey", isCompleteWorkout);
                preferencesEditor.putBoolean("partialworkoutkey", isPartialWorkout);
                // Elapsed seconds are reset to zero before each new start.
                preferencesEditor.putInt("secondsOfWorkoutCompletedKey", 0);
                preferencesEditor.commit();

                // For example, a checked radioLength1 gives workoutLength 1; a checked id outside
                // the three leaves the last value in place.
                if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength0) {
                    workoutLength = 0;
                } else if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength1) {
                    workoutLength = 1;
                } else if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength2) {
                    workoutLength = 2;
                }

                if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected0) {
                    workoutSelected = 0;
                } else if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected1) {
                    workoutSelected = 1;
                } else if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected2) {
                    workoutSelected = 2;
                }

                //Launch Exercise Activity
                Intent launchIntent = new Intent(view.getContext(), Exercise_Activity.class);
                launchIntent.putExtra("workoutLengthExtra", workoutLength);
                launchIntent.putExtra("workoutSelectedExtra", workoutSelected);
                startActivityForResult(launchIntent, 0);
            }
            else { // Complete workout button was pressed while Disclaimer has not yet been shown to user
                new AlertDialog.Builder(this)
                        .setTitle(R.string.Disclaimertitle)
                        .setMessage(R.string.Disclaimerbody)
                        .setNegativeButton(R.string.OK,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // This is the editor created when the click began. The
                                        // flag must be committed before the button is clicked
                                        // again, so the check above passes and the workout
                                        // launches.
                                        preferencesEditor.putBoolean("disclaimerWasShownKey", true);
                                        preferencesEditor.commit();
                                        // Click the complete workout button again now that the disclaimer was shown
                                        startCompleteWorkoutButton.performClick();
                                    }
                                }).show();
            }
        }

        else if (view.getId() == R.id.startFromExerciseButton)
		{
			// Store the workout mode in the preferences
			isCompleteWorkout = false;
			// Unlike the complete workout, this path has no disclaimer check.
			isPartialWorkout = true;
			
			preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			preferencesEditor = preferences.edit();
			preferencesEditor.putBoolean("completeworkoutkey", isCompleteWorkout);
			preferencesEditor.putBoolean("partialworkoutkey", isPartialWorkout);
			preferencesEditor.putInt("secondsOfWorkoutCompletedKey", 0);
			preferencesEditor.commit();

			if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength0)
			{
				workoutLength = 0;
			}
			else if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength1)
			{
				workoutLength = 1;	
			}
			else if (workoutLengthGroup.getCheckedRadioButtonId() == R.id.radioLength2)
			{
				workoutLength = 2;
			}

			if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected0)
			{
				workoutSelected = 0;
			}
			else if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected1)
			{
				workoutSelected = 1;
			}
			else if (workoutSelectedGroup.getCheckedRadioButtonId() == R.id.radioSelected2)
			{
				workoutSelected = 2;
			}
			
			//Launch Exercise List Activity
			Intent launchIntent = new Intent(view.getContext(), ExerciseList_Activity.class);
			// Uses the same extras as the complete workout, so the list screen receives the same
			// length and workout indices.
			launchIntent.putExtra("workoutLengthExtra", workoutLength);
			launchIntent.putExtra("workoutSelectedExtra", workoutSelected);
			startActivityForResult(launchIntent, 0);
		}
		else if (view.getId() == R.id.moreAppsButton)
		{
			// Secondary screens open with a slide-up transition.
			Intent launchIntent = new Intent(view.getContext(), Moreapps_Activity.class);
			startActivityForResult(launchIntent, 0);
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // The order of these two are slideIn and then slideOut, don't confuse!
		}
		else if (view.getId() == R.id.settingsButton)
		{
			Intent launchIntent = new Intent(view.getContext(), Settings_Activity.class);
			startActivityForResult(launchIntent, 0);
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // The order of these two are slideIn and then slideOut, don't confuse!
		}
		else if (view.getId() == R.id.infoButton)
		{
			Intent launchIntent = new Intent(view.getContext(), Instructions_Activity.class);
			startActivityForResult(launchIntent, 0);
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // The order of these two are slideIn and then slideOut, don't confuse!
		}
		else if (view.getId() == R.id.getFullButton) {
            // The store is chosen by the application flags, checked in this order; if none is set,
            // the button does nothing.
            if (AApplication.getInstance().isGooglePlay) { // On Google Play
                // Targets the store app's package first. If no activity handles that, the catch
                // opens the same page in any app that can view it.
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
                }
            } else if (AApplication.getInstance().isAmazon) { // On Amazon
                try {
                    // Opens the listing through a store link; if no app handles it, a toast
                    // appears instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.pelbetor.dailyworkoutspaid")));
                } catch (ActivityNotFoundException anfe) {
                    showAmazonAppstoreMissing();
                }
            } else if (AApplication.getInstance().isHuawei) { // On Huawei
                try {
                    // Pinned to the store package, so if that package is missing
                    // ActivityNotFoundException is raised and the toast appears.
                    Uri uri = Uri.parse("appmarket://details?id=com.pelbetor.dailyworkoutspaid");
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                    intent.setPackage("com.huawei.appmarket");
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    showHuaweiGalleryMissing();
                }
            }
        }
	}
	
	// Adjust the bottom margins of the buttons and the icon when the screen rotates.
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
        // Width and density come from the preferences rather than from newConfig, so both
        // orientations use the same stored values.
        float dpWidth = preferences.getFloat("dpWidthKey", 320f);
        float density = preferences.getFloat("densityKey", 1.0f);

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 
		{
            // Ad visibility is refreshed for the new orientation; any exception is ignored so the
            // margin work still runs.
            try {
                RelativeLayout rl = (RelativeLayout) findViewById(R.id.adLayout);
                app.updateAdVisibility(rl);
            } catch (Exception e) {
            }
            final RelativeLayout.LayoutParams moreLay = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
            final RelativeLayout.LayoutParams infoLay = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
            final RelativeLayout.LayoutParams settingsLay = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
			final RelativeLayout.LayoutParams imagelay = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
			// Wide portrait screens get a fixed 100dp margin, for example 200px at density 2.0.
			if (dpWidth >= 728) { // Screen is at least 728dp wide
				moreLay.bottomMargin = (int) (100 * density);
				moreAppsButton.setLayoutParams(moreLay);
				infoLay.bottomMargin = (int) (100 * density);
				infoButton.setLayoutParams(infoLay);
				settingsLay.bottomMargin = (int) (100 * density);
				settingsButton.setLayoutParams(settingsLay);
				imagelay.bottomMargin = (int) (100 * this.density);
				iconImageView.setLayoutParams(imagelay);
			}
			else {
				// Leave room for the ad banner
				moreLay.bottomMargin = (int) (app.adHeight + (7 * density));
				// The margin is the banner height plus 7dp. For example, adHeight 100 at density
				// 2.0 gives 114px, and the same value goes to all four views.
				moreAppsButton.setLayoutParams(moreLay);
				infoLay.bottomMargin = (int) (app.adHeight + (7 * density));
				infoButton.setLayoutParams(infoLay);
				settingsLay.bottomMargin = (int) (app.adHeight + (7 * density));
				settingsButton.setLayoutParams(settingsLay);
				imagelay.bottomMargin = (int) (app.adHeight + (7 * density));
				iconImageView.setLayoutParams(imagelay);
			}
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
		{
            try {
                RelativeLayout rl = (RelativeLayout) findViewById(R.id.adLayout);
                app.updateAdVisibility(rl);
            } catch (Exception e) {
            }
			final RelativeLayout.LayoutParams moreLay = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
			final RelativeLayout.LayoutParams infoLay = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
			final RelativeLayout.LayoutParams settingsLay = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
			final RelativeLayout.LayoutParams imagelay = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
			// Landscape uses 7dp with no room for the ad, for example 14px at density 2.0.
			moreLay.bottomMargin = (int) (7 * density);
			moreAppsButton.setLayoutParams(moreLay);
			infoLay.bottomMargin = (int) (7 * density);
			infoButton.setLayoutParams(infoLay);
			settingsLay.bottomMargin = (int) (7 * density);
			settingsButton.setLayoutParams(settingsLay);
			imagelay.bottomMargin = (int) (7 * this.density);
			iconImageView.setLayoutParams(imagelay);
		}
	}
	
	
	/**
	 * Picks the layout by UI mode, binds every view and listener, loads the density and applies
	 * the icon font. The views must be bound here, since onStart, onWindowFocusChanged and
	 * onConfigurationChanged use them without null checks.
	 */
	@SuppressLint("SourceLockedOrientationActivity") @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);

        // TV mode locks the screen to landscape and uses the TV layout; both layouts must contain
        // every id looked up below.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) { // Android TV mode
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.maintv);

		} else { // Standard Android
			setContentView(R.layout.main);
		}

		hideSystemUi();

		// Assigned after hideSystemUi, which reaches the application through getInstance rather
		// than this field.
		app = (AApplication) getApplication();
		
		radioLength0 = (RadioButton) findViewById(R.id.radioLength0);
		radioLength1 = (RadioButton) findViewById(R.id.radioLength1);
		radioLength2 = (RadioButton) findViewById(R.id.radioLength2);

		radioSelected0 = (RadioButton) findViewById(R.id.radioSelected0);
		radioSelected1 = (RadioButton) findViewById(R.id.radioSelected1);
		radioSelected2 = (RadioButton) findViewById(R.id.radioSelected2);
		radioSelected3 = (RadioButton) findViewById(R.id.radioSelected3);
		radioSelected4 = (RadioButton) findViewById(R.id.radioSelected4);

		radioRoutine0 = (RadioButton) findViewById(R.id.radioRoutine0);
		radioRoutine1 = (RadioButton) findViewById(R.id.radioRoutine1);
		radioRoutine2 = (RadioButton) findViewById(R.id.radioRoutine2);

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
		
		// Bind the radio groups and their check listener
		workoutLengthGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutLength);
		// Both groups share this activity as their listener, and onCheckedChanged tells them
		// apart.
		workoutLengthGroup.setOnCheckedChangeListener(this);
		workoutSelectedGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutSelected);
		workoutSelectedGroup.setOnCheckedChangeListener(this);
		getFullButton = (Button) findViewById(R.id.getFullButton);
		getFullButton.setOnClickListener(this);
		iconImageView = (ImageView) findViewById(R.id.iconImageViewLeft);
		isRunning = false;
		hasAdjustedLayout = false;
		// Loaded here so that onConfigurationChanged and onWindowFocusChanged can read the
		// preferences directly.
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		float dpWidth = preferences.getFloat("dpWidthKey", 320f);
		density = preferences.getFloat("densityKey", 1.0f);

		// The hardware volume keys control the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Get an icon font from the assets
		iconTypeface = Typeface.createFromAsset(getAssets(), "fa-solid-900.ttf");
		// The icon font is applied to every radio button and to the start-from-exercise button, so
		// their labels render in it.
		radioLength0.setTypeface(iconTypeface);
		radioLength1.setTypeface(iconTypeface);
		radioLength2.setTypeface(iconTypeface);

		radioSelected0.setTypeface(iconTypeface);
		radioSelected1.setTypeface(iconTypeface);
		radioSelected2.setTypeface(iconTypeface);
		radioSelected3.setTypeface(iconTypeface);
		radioSelected4.setTypeface(iconTypeface);

		radioRoutine0.setTypeface(iconTypeface);
		radioRoutine1.setTypeface(iconTypeface);
		radioRoutine2.setTypeface(iconTypeface);
		startFromExerciseButton.setTypeface(iconTypeface);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * The interstitial callbacks only log; this class keeps no ad state.
	 */
	@Override
	public void onInterstitialClicked(MoPubInterstitial mMoPubInterstitial) {
		Log.d("workoutt", "workoutt mopub interstitial clicked");
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial mMoPubInterstitial) {
		Log.d("workoutt", "workoutt mopub interstitial dismissed");
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial mMoPubInterstitial, MoPubErrorCode errorCode) {
		Log.d("workoutt", "workoutt mopub interstitial failed");
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		Log.d("workoutt", "workoutt mopub interstitial loaded");
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial mMoPubInterstitial) {
		Log.d("workoutt", "workoutt mopub interstitial shown");
	}

	@Override
	protected void onPause() {
		super.onPause();
        // The banner is removed on pause and loaded again on resume, except in TV mode; failures
        // are ignored.
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            // Ads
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

		Log.d("workoutt", "workoutt ad onResume Home");
        hideSystemUi();

        // Ad loading is skipped in TV mode, and any exception is swallowed so the screen still
        // resumes.
        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            // Ads
            try {
                RelativeLayout mainAdLayout = (RelativeLayout) findViewById(R.id.adLayout);

                app.loadAdToView(mainAdLayout);
            } catch (Exception e) {
            }
        }

		isRunning = false;
		Log.d("workouttIsRunning", "workouttIsRunning " + isRunning);

		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		preferencesEditor = preferences.edit();
		// commit writes synchronously, so these flags are stored before this method returns.
		preferencesEditor.putBoolean("isrunningkey", isRunning);
		preferencesEditor.putBoolean("hasNotYetPushedToGoogleFit", true);
		preferencesEditor.commit();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();

		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Defaults to 1. Values 1 to 10 each load one image through Picasso, and any other value
		// leaves the current image in place.
		appChosen = preferences.getInt("appChosenIntKey", 1);
		switch (appChosen) {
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
		// The icon is made visible whatever the value, including values that match no case.
		iconImageView.setVisibility(View.VISIBLE);

	}
	

	@Override
	protected void onStop() 
	{
		super.onStop();
        Log.d("workoutt", "workoutt ad onStop Home");
	}

	// On the first focus change, adjust the bottom margins and fit the text of the full version button.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.d("workouttonLayout", "workoutt onWindowFocusChanged called");
		// Runs only on the first call; later focus changes, gained or lost, go straight to setting
		// the flag.
		if (!hasAdjustedLayout) {
			try {
				int currentOrientation = getResources().getConfiguration().orientation;
				// Margins are set here only in portrait; landscape keeps the layout's own margins
				// until a rotation calls onConfigurationChanged.
				if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
					float dpWidth = preferences.getFloat("dpWidthKey", 320f);
					final RelativeLayout.LayoutParams moreLay = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
					final RelativeLayout.LayoutParams infoLay = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
					final RelativeLayout.LayoutParams settingsLay = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
					final RelativeLayout.LayoutParams imagelay = (RelativeLayout.LayoutParams) iconImageView.getLayoutParams();
					if (dpWidth >= 728) { // Screen is at least 728dp wide
						moreLay.bottomMargin = (int) (100 * density);
						moreAppsButton.setLayoutParams(moreLay);
						infoLay.bottomMargin = (int) (100 * density);
						infoButton.setLayoutParams(infoLay);
						settingsLay.bottomMargin = (int) (100 * density);
						settingsButton.setLayoutParams(settingsLay);
						imagelay.bottomMargin = (int) (100 * density);
						iconImageView.setLayoutParams(imagelay);
					} else {
						// Leave room for the ad banner
						moreLay.bottomMargin = (int) (app.adHeight + (7 * density));
						moreAppsButton.setLayoutParams(moreLay);
						infoLay.bottomMargin = (int) (app.adHeight + (7 * density));
						infoButton.setLayoutParams(infoLay);
						settingsLay.bottomMargin = (int) (app.adHeight + (7 * density));
						settingsButton.setLayoutParams(settingsLay);
						imagelay.bottomMargin = (int) (app.adHeight + (7 * density));
						iconImageView.setLayoutParams(imagelay);
					}
				}
			} catch (Exception exception) {
			}

			// Measure each line of the full version text to find the widest one
			getFullButton.setText(R.string.Getfullversion3Line1);
			// Each line is placed in the button, so its bounds are measured with the button's own
			// paint at its current size.
			TextPaint sampleTP1 = getFullButton.getPaint();
			Rect sampleBounds1 = new Rect();
			sampleTP1.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds1);
			float line1Width = sampleBounds1.width();

			getFullButton.setText(R.string.Getfullversion3Line2);
			TextPaint sampleTP2 = getFullButton.getPaint();
			Rect sampleBounds2 = new Rect();
			sampleTP2.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds2);
			float line2Width = sampleBounds2.width();

			getFullButton.setText(R.string.Getfullversion3Line3);
			TextPaint sampleTP3 = getFullButton.getPaint();
			Rect sampleBounds3 = new Rect();
			sampleTP3.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds3);
			float line3Width = sampleBounds3.width();

			getFullButton.setText(R.string.Getfullversion3Line4);
			TextPaint sampleTP4 = getFullButton.getPaint();
			Rect sampleBounds4 = new Rect();
			sampleTP4.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds4);
			float line4Width = sampleBounds4.width();

			getFullButton.setText(R.string.Getfullversion3Line5);
			TextPaint sampleTP5 = getFullButton.getPaint();
			Rect sampleBounds5 = new Rect();
			sampleTP5.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds5);
			float line5Width = sampleBounds5.width();

			getFullButton.setText(R.string.Getfullversion3Line6);
			TextPaint sampleTP6 = getFullButton.getPaint();
			Rect sampleBounds6 = new Rect();
			sampleTP6.getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), sampleBounds6);
			float line6Width = sampleBounds6.width();
			if (line1Width >= line2Width && line1Width >= line3Width && line1Width >= line4Width && line1Width >= line5Width && line1Width >= line6Width) {
				getFullButton.setText(R.string.Getfullversion3Line1);
			} else if (line2Width >= line1Width && line2Width >= line3Width && line2Width >= line4Width && line2Width >= line5Width && line2Width >= line6Width) {
				getFullButton.setText(R.string.Getfullversion3Line2);
			} else if (line3Width >= line1Width && line3Width >= line2Width && line3Width >= line4Width && line3Width >= line5Width && line3Width >= line6Width) {
				getFullButton.setText(R.string.Getfullversion3Line3);
			} else if (line4Width >= line1Width && line4Width >= line2Width && line4Width >= line3Width && line4Width >= line5Width && line4Width >= line6Width) {
				getFullButton.setText(R.string.Getfullversion3Line4);
			} else if (line5Width >= line1Width && line5Width >= line2Width && line5Width >= line3Width && line5Width >= line4Width && line5Width >= line6Width) {
				getFullButton.setText(R.string.Getfullversion3Line5);
			} else if (line6Width >= line1Width && line6Width >= line2Width && line6Width >= line3Width && line6Width >= line4Width && line6Width >= line5Width) {
				getFullButton.setText(R.string.Getfullversion3Line6);
			}
			// The size is shrunk to fit the widest line alone, so every shorter line also fits at
			// that size.
			shrinkTextToFit(getFullButton);
			// The full text replaces the sample line but keeps the reduced size.
			getFullButton.setText(R.string.Getfullversion3);

		}
		// Set on every call, so the work above happens only the first time.
		hasAdjustedLayout = true;
	}
	
	
}
