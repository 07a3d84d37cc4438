/*
 * Runs the home screen where the user picks a workout length, a workout set and a routine from
 * three segmented radio groups, then starts a timed workout, opens an exercise list, or opens a
 * store page for the paid app. onCreate picks a TV or phone layout and wires every button and
 * group to this activity as its listener. onStart loads the icon of the chosen app, and onResume
 * and onPause attach and detach the banner ad on non-TV devices. Shared preferences supply the
 * screen width, density and app choice, and receive the run flag, the workout mode flags and the
 * disclaimer flag. Bottom margins of the corner controls are set on the first window focus change
 * and again on each orientation change. A splash overlay is slid in and out by showSplashScreen
 * and hideSplashScreen.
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
 * Acts as its own click, checked-change and interstitial listener. Each callback tells its source
 * apart by comparing the view id or group it receives against the fields below, so any new control
 * must be stored in a field and added to those comparisons.
 */
public class Home_Sixty_Activity extends Activity implements View.OnClickListener,
                MoPubInterstitial.InterstitialAdListener, RadioGroup.OnCheckedChangeListener {
    /**
     * onResume resets this to false and stores it under isrunningkey. Nothing in this class sets
     * it to true.
     */
    private boolean isRunning;
    /**
     * Each start button sets exactly one of this flag and partialWorkout to true. Both are
     * committed to preferences before the next activity is started.
     */
    private boolean completeWorkout;
    private boolean partialWorkout;
    /**
     * Index 0 to 2 of the checked length button. If no length button is checked, the previous
     * value is sent, starting at the field default 0.
     */
    private int workoutLength;
    /**
     * Index of the checked workout set. Only values 0, 1 and 2 lead to an activity being started.
     */
    private int workoutSelected;
    /**
     * Routine index 0 to 2. The start-from-exercise path assigns it from the routine group. Both
     * start paths send its current value as an extra, and it starts at 0.
     */
    private int workoutRoutine;

    private RadioButton radioLength0;
    private RadioButton radioLength1;
    private RadioButton radioLength2;
    private RadioButton radioSelected0;
    private RadioButton radioSelected1;
    private RadioButton radioSelected2;
    private RadioButton radioSelected3;
    private RadioButton radioSelected4;
    private RadioButton radioRoutine0;
    private RadioButton radioRoutine1;
    private RadioButton radioRoutine2;

    /**
     * All three groups share onCheckedChanged. Choosing a workout set re-checks a routine button,
     * which can call the same listener again for the routine group.
     */
    private SegmentedRadioGroup workoutLengthGroup;
    private SegmentedRadioGroup workoutSelectedGroup;
    private SegmentedRadioGroup workoutRoutineGroup;

    /**
     * onCheckedChanged shows either the two start buttons or getFullButton, never both sets at
     * once.
     */
    private Button startCompleteWorkoutButton;
    private Button startFromExerciseButton;
    private Button getFullButton;

    /**
     * These three buttons and iconImageViewLeft always receive the same bottom margin, so they
     * move together when the banner space changes.
     */
    private Button moreAppsButton;
    private Button settingsButton;
    private Button infoButton;

    private ImageView iconImageViewLeft;
    /**
     * Cast from getApplication in onCreate. It supplies ad loading and removal, adHeight, and the
     * splash state fields written below.
     */
    AApplication application;

    /**
     * Read in onStart from appChosenIntKey, defaulting to 1. Values 1 to 10 select an icon
     * drawable.
     */
    private int appChosenId;
    /**
     * Obtained in onCreate and checked again in later lifecycle calls. TV mode decides the layout,
     * the locked orientation, the system UI flags and whether the banner is loaded.
     */
    private UiModeManager uiModeManager;
    private SharedPreferences preferences;
    /**
     * Replaced by every method that writes preferences. The disclaimer dialog writes through
     * whatever editor this field holds at the moment its button is tapped.
     */
    private SharedPreferences.Editor preferencesEditor;
    /**
     * One-shot guard. The margin and text sizing in onWindowFocusChanged run only on the first
     * focus change of this activity instance.
     */
    private boolean layoutAdjusted;

    private Typeface iconTypeface;
    /**
     * Pixels per dp, read once in onCreate from densityKey with default 1.0. It turns dp constants
     * such as 7, 100 and 2000 into pixel values.
     */
    private float density;

    /**
     * Chooses system UI flags from the isAmazon flag, the UI mode and the device manufacturer. A
     * build without isAmazon always gets FULLSCREEN, TVs included. An isAmazon build on a TV is
     * left unchanged. On other devices, an isAmazon build gets VISIBLE when the manufacturer is
     * exactly "Amazon" and FULLSCREEN otherwise. It is called from onCreate and again from
     * onResume.
     */
    @SuppressLint("InlinedApi")
    private void updateSystemUiVisibility() {
        if (AApplication.getInstance().isAmazon) {
            // on Amazon TV devices the system UI is left untouched
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                // equals is case-sensitive, so a manufacturer string that differs only in letter
                // case takes the FULLSCREEN branch.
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
     * Lowers the view's text size 1 px at a time until the measured text is at least 10 px
     * narrower than the view's inner width. The width comes from the current layout, so the view
     * must already have been measured. Example: width 300 with 20 px padding on each side gives
     * 260 desired, so the loop stops once the bounds measure 250 px or less. The reduced size
     * stays on the view for any text set afterwards.
     */
    private void shrinkTextToFit(TextView textView) {
        float desiredWidth = textView.getWidth() - (textView.getPaddingLeft() + textView.getPaddingRight());
        TextPaint textPaint = textView.getPaint();
        Rect bounds = new Rect();
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), bounds);
        int actualTextWidth = bounds.width();
        // Each pass measures again through getPaint, because setTextSize changes the paint that
        // getTextBounds uses.
        while (actualTextWidth > (desiredWidth - 10)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 1);
            textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), bounds);
            actualTextWidth = bounds.width();
        }
    }

    /** Called when the activity is first created. */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both layouts must contain every id looked up below, because each result is used without
        // a null check. On a TV the landscape lock is applied before the layout is inflated.
        uiModeManager = (UiModeManager) this.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            // TVs are locked to landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.mainsixtytv);
        } else {
            setContentView(R.layout.mainsixty);
        }

        // Applied as soon as the content view exists. onResume applies it again each time the
        // screen returns.
        updateSystemUiVisibility();

        application = (AApplication) getApplication();

        isRunning = false;
        layoutAdjusted = false;

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        preferences.getFloat("dpWidthKey", 320.0f);
        // With the key absent, density is 1.0, so each dp constant below becomes the same number
        // of pixels.
        density = preferences.getFloat("densityKey", 1.0f);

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
        // Every button shares onClick, which matches the clicked view's id against these fields.
        startCompleteWorkoutButton.setOnClickListener(this);
        startFromExerciseButton = (Button) findViewById(R.id.startFromExerciseButton);
        startFromExerciseButton.setOnClickListener(this);

        moreAppsButton = (Button) findViewById(R.id.moreAppsButton);
        moreAppsButton.setOnClickListener(this);
        settingsButton = (Button) findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(this);
        infoButton = (Button) findViewById(R.id.infoButton);
        infoButton.setOnClickListener(this);

        workoutLengthGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutLength);
        workoutLengthGroup.setOnCheckedChangeListener(this);
        workoutSelectedGroup = (SegmentedRadioGroup) findViewById(R.id.radioWorkoutSelected);
        workoutSelectedGroup.setOnCheckedChangeListener(this);
        workoutRoutineGroup = (SegmentedRadioGroup)findViewById(R.id.radioWorkoutRoutine);
        workoutRoutineGroup.setOnCheckedChangeListener(this);
        iconImageViewLeft = (ImageView) findViewById(R.id.iconImageViewLeft);

        getFullButton = (Button)findViewById(R.id.getFullButton);
        getFullButton.setOnClickListener(this);

        // Hardware volume keys on this screen adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // One typeface object is shared by the eleven radio buttons and startFromExerciseButton.
        // Their texts are later replaced from string resources in onCheckedChanged, so those
        // strings must render in this typeface.
        iconTypeface = Typeface.createFromAsset(getAssets(), "fa-solid-900.ttf");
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
    protected void onStart() {
        super.onStart();

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // Read on every onStart, so a choice saved while another activity was in front takes
        // effect when this screen returns. Picasso loads each drawable into the image view
        // asynchronously.
        appChosenId = preferences.getInt("appChosenIntKey", 1);
        switch (appChosenId) {
            case 1: Picasso.get().load(R.drawable.fulliconskewed).into(iconImageViewLeft); break;
            case 2: Picasso.get().load(R.drawable.abiconskewed).into(iconImageViewLeft); break;
            case 3: Picasso.get().load(R.drawable.armiconskewed).into(iconImageViewLeft); break;
            case 4: Picasso.get().load(R.drawable.butticonskewed).into(iconImageViewLeft); break;
            case 5: Picasso.get().load(R.drawable.cardioiconskewed).into(iconImageViewLeft); break;
            case 6: Picasso.get().load(R.drawable.legiconskewed).into(iconImageViewLeft); break;
            case 7: Picasso.get().load(R.drawable.balliconskewed).into(iconImageViewLeft); break;
            case 8: Picasso.get().load(R.drawable.stretchiconskewed).into(iconImageViewLeft); break;
            case 9: Picasso.get().load(R.drawable.pilatesiconskewed).into(iconImageViewLeft); break;
            case 10: Picasso.get().load(R.drawable.kettlebelliconskewed).into(iconImageViewLeft); break;

            // Values outside 1 to 10 load nothing and keep whatever image the view already had.
            default: break;
        }

        // The view is made visible in every case, including the default.
        iconImageViewLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, in addition to the call in onCreate.
        updateSystemUiVisibility();

        // TV devices never load the banner. onPause repeats the same check before removing it.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            // no ads on TV devices
        } else {
            // Any exception from finding adLayout or loading the ad is swallowed, so a layout
            // without adLayout simply shows no banner.
            try {
                RelativeLayout mContentView = (RelativeLayout) this.findViewById(R.id.adLayout);
                application.loadAdToView(mContentView);
            } catch (Exception e) {
                //do nothing
            }
        }

        // Every return to this screen marks no workout as running, whatever state the previous
        // screen left.
        isRunning = false;

        Log.d("workouttIsRunning", "workouttIsRunning " + isRunning);

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("isrunningkey", isRunning);
        // This flag is reset to true on every resume. commit writes both keys synchronously before
        // onResume returns.
        preferencesEditor.putBoolean("hasNotYetPushedToGoogleFit", true);
        preferencesEditor.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal is skipped on TVs, matching the load condition in onResume. Any exception is
        // swallowed, as with the load.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            // no ads on TV devices
        } else {
            try {
                application.removeAdFromView();
            } catch (Exception e) {
                //do nothing
            }
        }

    }

    /**
     * onRestart and onStop only add a debug log line to the default behaviour.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("workoutt", "workoutt onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("workoutt", "workoutt onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does its work only on the first call, gated by layoutAdjusted, whether focus was gained or
     * lost. In portrait it sets the corner margins so they clear the banner. In any orientation it
     * then sizes the full-version button text to fit its widest line.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        Log.d("workouttonLayout", "workoutt onWindowFocusChanged called");

        // layoutAdjusted becomes true after the first pass even if the margin step threw, so
        // nothing here is retried on later focus changes.
        if (!layoutAdjusted) {
            try {

                // In landscape at first focus the layout's own margins are kept.
                // onConfigurationChanged sets them when the orientation later changes.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    float dpWidth = preferences.getFloat("dpWidthKey", 320.0f);

                    // These casts assume each view sits in a RelativeLayout. Any exception from
                    // them or from the reads below is caught, and the margins stay as the layout
                    // set them.
                    RelativeLayout.LayoutParams moreAppsButtonParams = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
                    RelativeLayout.LayoutParams infoButtonParams = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
                    RelativeLayout.LayoutParams settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
                    RelativeLayout.LayoutParams iconImageViewLeftParams = (RelativeLayout.LayoutParams) iconImageViewLeft.getLayoutParams();

                    // Screens at least 728 dp wide get a fixed 100 dp margin, for example 200 px
                    // at density 2.0. Narrower screens sit 7 dp above the banner, so with
                    // adHeight 100 and density 2.0 the margin is 114 px. adHeight is added
                    // to a pixel amount, so it is used as pixels.
                    if (dpWidth >= 728) {
                        moreAppsButtonParams.bottomMargin = (int)(100 * density);
                        moreAppsButton.setLayoutParams(moreAppsButtonParams);
                        infoButtonParams.bottomMargin = (int)(100 * density);
                        infoButton.setLayoutParams(infoButtonParams);
                        settingsButtonParams.bottomMargin = (int)(100 * density);
                        settingsButton.setLayoutParams(settingsButtonParams);

                        iconImageViewLeftParams.bottomMargin = (int)(100 * density);
                        iconImageViewLeft.setLayoutParams(iconImageViewLeftParams);
                    } else {
                        moreAppsButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                        moreAppsButton.setLayoutParams(moreAppsButtonParams);
                        infoButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                        infoButton.setLayoutParams(infoButtonParams);
                        settingsButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                        settingsButton.setLayoutParams(settingsButtonParams);

                        iconImageViewLeftParams.bottomMargin = (int)(application.adHeight + (7 * density));
                        iconImageViewLeft.setLayoutParams(iconImageViewLeftParams);

                    }
                }
            } catch (Exception e) {
                //do nothing
            }

            // measure each line of the full version text and shrink the button text
            // so that the widest line fits inside the button
            getFullButton.setText(R.string.Getfullversion3Line1);
            // Each line resource is put on the button in turn and measured with the button's own
            // paint, giving its width in pixels at the current text size.
            Rect rect1 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect1);
            float word1width = rect1.width();
            getFullButton.setText(R.string.Getfullversion3Line2);
            Rect rect2 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect2);
            float word2width = rect2.width();
            getFullButton.setText(R.string.Getfullversion3Line3);
            Rect rect3 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect3);
            float word3width = rect3.width();
            getFullButton.setText(R.string.Getfullversion3Line4);
            Rect rect4 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect4);
            float word4width = rect4.width();
            getFullButton.setText(R.string.Getfullversion3Line5);
            Rect rect5 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect5);
            float word5width = rect5.width();
            getFullButton.setText(R.string.Getfullversion3Line6);
            Rect rect6 = new Rect();
            getFullButton.getPaint().getTextBounds(getFullButton.getText().toString(), 0, getFullButton.getText().toString().length(), rect6);
            float word6width = rect6.width();

            if ((word1width >= word2width) &&
                    (word1width >= word3width) &&
                    (word1width >= word4width) &&
                    (word1width >= word5width) &&
                    (word1width >= word6width)) {
                getFullButton.setText(R.string.Getfullversion3Line1);
            } else if ((word2width >= word1width) &&
                    (word2width >= word3width) &&
                    (word2width >= word4width) &&
                    (word2width >= word5width) &&
                    (word2width >= word6width)) {
                getFullButton.setText(R.string.Getfullversion3Line2);
            } else if ((word3width >= word1width) &&
                    (word3width >= word2width) &&
                    (word3width >= word4width) &&
                    (word3width >= word5width) &&
                    (word3width >= word6width)) {
                getFullButton.setText(R.string.Getfullversion3Line3);
            } else if ((word4width >= word1width) &&
                    (word4width >= word2width) &&
                    (word4width >= word3width) &&
                    (word4width >= word5width) &&
                    (word4width >= word6width)) {
                getFullButton.setText(R.string.Getfullversion3Line4);
            } else if ((word5width >= word1width) &&
                    (word5width >= word2width) &&
                    (word5width >= word3width) &&
                    (word5width >= word4width) &&
                    (word5width >= word6width)) {
                getFullButton.setText(R.string.Getfullversion3Line5);
            } else if ((word6width >= word1width) &&
                    (word6width >= word2width) &&
                    (word6width >= word3width) &&
                    (word6width >= word4width) &&
                    (word6width >= word5width)) {
                getFullButton.setText(R.string.Getfullversion3Line6);
            }

            // Only the widest line is shrunk, so every narrower line also fits at the resulting
            // size. The full text set next keeps that reduced size.
            shrinkTextToFit(getFullButton);
            getFullButton.setText(R.string.Getfullversion3);
        }
        layoutAdjusted = true;
    }

    /**
     * Places the corner controls again when the orientation changes. Landscape gets a 7 dp margin,
     * and portrait repeats the rule used in onWindowFocusChanged. In both cases the ad container's
     * visibility is updated first, and orientations other than these two leave everything
     * unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Read from preferences at the time of the change. This local density shadows the field,
        // while the icon margin lines use this.density, read in onCreate. Both values come from
        // densityKey.
        float dpWidth = preferences.getFloat("dpWidthKey", 320.0f);
        float density = preferences.getFloat("densityKey", 1.0f);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            try {
                RelativeLayout mContentView = (RelativeLayout) this.findViewById(R.id.adLayout);
                // Errors while updating the banner are swallowed, so the margins below are still
                // applied.
                application.updateAdVisibility(mContentView);
            } catch (Exception e) {
                //do nothing
            }

            RelativeLayout.LayoutParams moreAppsButtonParams = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
            RelativeLayout.LayoutParams infoButtonParams = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
            RelativeLayout.LayoutParams settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
            RelativeLayout.LayoutParams iconImageViewLeftParams = (RelativeLayout.LayoutParams) iconImageViewLeft.getLayoutParams();

            // Example: density 1.5 gives 7 * 1.5 = 10.5, which the int cast truncates to 10 px.
            moreAppsButtonParams.bottomMargin = (int)(7 * density);
            moreAppsButton.setLayoutParams(moreAppsButtonParams);
            infoButtonParams.bottomMargin = (int)(7 * density);
            infoButton.setLayoutParams(infoButtonParams);
            settingsButtonParams.bottomMargin = (int)(7 * density);
            settingsButton.setLayoutParams(settingsButtonParams);

            iconImageViewLeftParams.bottomMargin = (int)(7 * this.density);
            iconImageViewLeft.setLayoutParams(iconImageViewLeftParams);


        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            try {
                RelativeLayout mContentView = (RelativeLayout) this.findViewById(R.id.adLayout);
                application.updateAdVisibility(mContentView);
            } catch (Exception e) {
                //do nothing
            }

            // Same 728 dp threshold as in onWindowFocusChanged. Wider screens use 100 dp, for
            // example 150 px at density 1.5.
            if (dpWidth >= 728) {
                RelativeLayout.LayoutParams moreAppsButtonParams = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
                RelativeLayout.LayoutParams infoButtonParams = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
                RelativeLayout.LayoutParams settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
                RelativeLayout.LayoutParams iconImageViewLeftParams = (RelativeLayout.LayoutParams) iconImageViewLeft.getLayoutParams();

                moreAppsButtonParams.bottomMargin = (int)(100 * density);
                moreAppsButton.setLayoutParams(moreAppsButtonParams);
                infoButtonParams.bottomMargin = (int)(100 * density);
                infoButton.setLayoutParams(infoButtonParams);
                settingsButtonParams.bottomMargin = (int)(100 * density);
                settingsButton.setLayoutParams(settingsButtonParams);

                iconImageViewLeftParams.bottomMargin = (int)(100 * this.density);
                iconImageViewLeft.setLayoutParams(iconImageViewLeftParams);

            } else {
                RelativeLayout.LayoutParams moreAppsButtonParams = (RelativeLayout.LayoutParams) moreAppsButton.getLayoutParams();
                RelativeLayout.LayoutParams infoButtonParams = (RelativeLayout.LayoutParams) infoButton.getLayoutParams();
                RelativeLayout.LayoutParams settingsButtonParams = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
                RelativeLayout.LayoutParams iconImageViewLeftParams = (RelativeLayout.LayoutParams) iconImageViewLeft.getLayoutParams();

                // adHeight is read at the moment of rotation, not cached from the first layout
                // pass.
                moreAppsButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                moreAppsButton.setLayoutParams(moreAppsButtonParams);
                infoButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                infoButton.setLayoutParams(infoButtonParams);
                settingsButtonParams.bottomMargin = (int)(application.adHeight + (7 * density));
                settingsButton.setLayoutParams(settingsButtonParams);

                iconImageViewLeftParams.bottomMargin = (int)(application.adHeight + (7 * density));
                iconImageViewLeft.setLayoutParams(iconImageViewLeftParams);

            }

        }
    }

    /**
     * Matches the clicked view's id against the stored buttons. Both start buttons commit the mode
     * flags and a zeroed secondsOfWorkoutCompletedKey. They then read the three groups into the
     * index fields and start an activity with those indices as extras. The remaining buttons open
     * other screens or a store page.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == startCompleteWorkoutButton.getId()) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
            preferencesEditor = preferences.edit();
            // An absent disclaimerWasShownKey counts as false, so the first tap on a fresh install
            // shows the disclaimer and starts nothing.
            boolean disclaimerWasShown = preferences.getBoolean("disclaimerWasShownKey", false);
            if (disclaimerWasShown == false) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.Disclaimertitle)
                        .setMessage(R.string.Disclaimerbody)
                        .setNegativeButton(R.string.OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Once the flag is stored, performClick calls onClick again for
                                // this same button. The flag is now true, so that second pass
                                // takes the start path. Dismissing the dialog without its button
                                // leaves the flag false, and the disclaimer shows again on the
                                // next tap.
                                preferencesEditor.putBoolean("disclaimerWasShownKey", true);
                                preferencesEditor.commit();
                                startCompleteWorkoutButton.performClick();
                            }
                        })
                        .show();
            } else {
                // The mode flags and the zeroed progress counter are committed before the workout
                // activity is started.
                completeWorkout = true;
                partialWorkout = false;
                preferencesEditor.putBoolean("completeworkoutkey", completeWorkout);
                preferencesEditor.putBoolean("partialworkoutkey", partialWorkout);
                preferencesEditor.putInt("secondsOfWorkoutCompletedKey", 0);
                preferencesEditor.commit();

                // If no length button is checked, none of these tests match and workoutLength
                // keeps its previous value.
                if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength0.getId()) {
                    workoutLength = 0;
                } else if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength1.getId()) {
                    workoutLength = 1;
                } else if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength2.getId()) {
                    workoutLength = 2;
                }

                // Only sets 0 to 2 start a workout. Sets 3 and 4 match no branch that starts
                // anything, though the flags above have already been committed.
                if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected0.getId()) {
                    workoutSelected = 0;
                    // these app and routine combinations are checked but lead to no special handling
                    if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    }
                    // Request code 0 is used for every screen opened from here.
                    Intent i = new Intent(v.getContext(), Exercise_Activity.class);
                    i.putExtra("workoutLengthExtra", workoutLength);
                    i.putExtra("workoutSelectedExtra", workoutSelected);
                    i.putExtra("workoutRoutineExtra", workoutRoutine);
                    startActivityForResult(i, 0);
                } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected1.getId()) {
                    workoutSelected = 1;
                    // these app and routine combinations are checked but lead to no special handling
                    if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    }
                    Intent i = new Intent(v.getContext(), Exercise_Activity.class);
                    i.putExtra("workoutLengthExtra", workoutLength);
                    i.putExtra("workoutSelectedExtra", workoutSelected);
                    i.putExtra("workoutRoutineExtra", workoutRoutine);
                    startActivityForResult(i, 0);
                } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected2.getId()) {
                    workoutSelected = 2;
                    // these app and routine combinations are checked but lead to no special handling
                    if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 7) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 8) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 9) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId())) {
                    } else if ((appChosenId == 10) && (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId())) {
                    }
                    Intent i = new Intent(v.getContext(), Exercise_Activity.class);
                    i.putExtra("workoutLengthExtra", workoutLength);
                    i.putExtra("workoutSelectedExtra", workoutSelected);
                    i.putExtra("workoutRoutineExtra", workoutRoutine);
                    startActivityForResult(i, 0);
                } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected3.getId()) {
                    // no workout is started for this selection
                }
            }

        } else if(v.getId() == startFromExerciseButton.getId()) {
            // Same flag and counter reset as the complete-workout path, with the two mode flags
            // reversed and no disclaimer check.
            completeWorkout = false;
            partialWorkout = true;
            preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
            preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean("completeworkoutkey", completeWorkout);
            preferencesEditor.putBoolean("partialworkoutkey", partialWorkout);
            preferencesEditor.putInt("secondsOfWorkoutCompletedKey", 0);
            preferencesEditor.commit();

            if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength0.getId()) {
                workoutLength = 0;
            } else if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength1.getId()) {
                workoutLength = 1;
            } else if (workoutLengthGroup.getCheckedRadioButtonId() == radioLength2.getId()) {
                workoutLength = 2;
            }

            if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected0.getId()) {
                workoutSelected = 0;
                // The routine index comes from the routine group here. If no routine button is
                // checked, workoutRoutine keeps its previous value.
                if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId()) {
                    workoutRoutine = 0;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId()) {
                    workoutRoutine = 1;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId()) {
                    workoutRoutine = 2;
                }

                // ExerciseList_Activity receives the same three extras as Exercise_Activity does
                // in the complete-workout path.
                Intent i = new Intent(v.getContext(), ExerciseList_Activity.class);
                i.putExtra("workoutLengthExtra", workoutLength);
                i.putExtra("workoutSelectedExtra", workoutSelected);
                i.putExtra("workoutRoutineExtra", workoutRoutine);
                startActivityForResult(i, 0);
            } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected1.getId()) {
                workoutSelected = 1;
                if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId()) {
                    workoutRoutine = 0;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId()) {
                    workoutRoutine = 1;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId()) {
                    workoutRoutine = 2;
                }

                Intent i = new Intent(v.getContext(), ExerciseList_Activity.class);
                i.putExtra("workoutLengthExtra", workoutLength);
                i.putExtra("workoutSelectedExtra", workoutSelected);
                i.putExtra("workoutRoutineExtra", workoutRoutine);
                startActivityForResult(i, 0);
            } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected2.getId()) {
                workoutSelected = 2;
                if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine0.getId()) {
                    workoutRoutine = 0;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine1.getId()) {
                    workoutRoutine = 1;
                } else if (workoutRoutineGroup.getCheckedRadioButtonId() == radioRoutine2.getId()) {
                    workoutRoutine = 2;
                }

                Intent i = new Intent(v.getContext(), ExerciseList_Activity.class);
                i.putExtra("workoutLengthExtra", workoutLength);
                i.putExtra("workoutSelectedExtra", workoutSelected);
                i.putExtra("workoutRoutineExtra", workoutRoutine);
                startActivityForResult(i, 0);
            } else if (workoutSelectedGroup.getCheckedRadioButtonId() == radioSelected3.getId()) {
                // no exercise list is opened for this selection
            }

        } else if(v.getId() == moreAppsButton.getId()) {
            Intent i = new Intent(v.getContext(), Moreapps_Activity.class);
            startActivityForResult(i, 0);
            // Called right after the start, so this launch uses the slide-up transition in place
            // of the default one.
            this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        } else if(v.getId() == settingsButton.getId()) {
            Intent i = new Intent(v.getContext(), Settings_Activity.class);
            startActivityForResult(i, 0);
            this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        } else if(v.getId() == infoButton.getId()) {
            Intent i = new Intent(v.getContext(), Instructions_Activity.class);
            startActivityForResult(i, 0);
            this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        } else if(v.getId() == getFullButton.getId()) {
            // The stores are tried in this order: Google Play, then Amazon, then isHuawei
            // for the Huawei market. If none of the flags is set, the tap does nothing.
            if  (AApplication.getInstance().isGooglePlay) {
                // open the paid version in the Google Play Store
                try {
                    final Uri workout = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                    Intent workoutFree = new Intent(Intent.ACTION_VIEW).setData(workout);
                    // setPackage limits the intent to that one store app. If that app is absent,
                    // startActivity throws ActivityNotFoundException, and the catch reopens the
                    // same URI with no package so any handler of the link may take it.
                    workoutFree.setPackage("com.android.vending");
                    startActivity(workoutFree);
                } catch (ActivityNotFoundException anfe) {
                    final Uri workout = Uri.parse("https://play.google.com/store/apps/details?id=com.pelbetor.dailyworkoutspaid");
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(workout));
                }
            } else if (AApplication.getInstance().isAmazon) {
                try {
                    // No package is set, so any app registered for this URI scheme may open it. If
                    // none is installed, a short toast reports that.
                    final Uri uri = Uri.parse("amzn://apps/android?p=com.pelbetor.dailyworkoutspaid");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException anfe) {
                    showAmazonNotFoundToast();
                }
            } else if (AApplication.getInstance().isHuawei) {
                try {
                    final Uri workout = Uri.parse("appmarket://details?id=com.pelbetor.dailyworkoutspaid");
                    Intent workoutFull = new Intent(Intent.ACTION_VIEW).setData(workout);
                    // Limited to one store package. When that package is missing, the catch shows
                    // a toast in place of a fallback.
                    workoutFull.setPackage("com.huawei.appmarket");
                    startActivity(workoutFull);
                } catch (ActivityNotFoundException anfe) {
                    showHuaweiNotFoundToast();
                }
            }
        }
    }

    /**
     * For the routine group, routine 0 shows the two start buttons and routines 1 and 2 show
     * getFullButton instead. For the workout set group, each set relabels the routine buttons,
     * enables or disables the first two and checks one routine. When that check changes the
     * routine group's selection, this method runs again for the routine group, and the visibility
     * lines after it in each case then overwrite what that nested call set. Length changes only
     * log.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        Log.v( "onCheckedChange called", "" + checkedId);

        int workC = group.getId();
        // The length group is matched by its resource id and the other two by object identity.
        // Each group is a single view, so both tests pick the same group.
        if ( workC == R.id.radioWorkoutLength) {
            // nothing to update for the length selection
        } else if (group == workoutRoutineGroup) {
            // Example: checking routine 1 hides both start buttons and shows getFullButton.
            switch(checkedId) {
                case R.id.radioRoutine0:
                    getFullButton.setVisibility(View.INVISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                    startFromExerciseButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.radioRoutine1:
                    getFullButton.setVisibility(View.VISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                    startFromExerciseButton.setVisibility(View.INVISIBLE);
                    break;
                case R.id.radioRoutine2:
                    getFullButton.setVisibility(View.VISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                    startFromExerciseButton.setVisibility(View.INVISIBLE);
                    break;
                default:
                    // do nothing
                    break;
            }
        } else if (group == workoutSelectedGroup) {
            switch (checkedId) {

                case R.id.radioSelected0:
                    startFromExerciseButton.setText(R.string.Start_from_Exercise);
                    startFromExerciseButton.setBackgroundResource(R.drawable.startfromexercisebutton);
                    startFromExerciseButton.setVisibility(View.VISIBLE);

                    radioRoutine0.setText(R.string.One);
                    radioRoutine1.setText(R.string.Two);
                    radioRoutine2.setText(R.string.Random_Symbol);
                    radioRoutine0.setEnabled(true);
                    radioRoutine1.setEnabled(true);
                    //enforce these statesets for radioRoutine being
                    //set one way then the workoutSelected radio button is changed;
                    radioRoutine0.setChecked(true);
                    // These lines repeat the routine 0 visibility, so the result is the same
                    // whether or not the check above called this method again.
                    getFullButton.setVisibility(View.INVISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                    startFromExerciseButton.setVisibility(View.VISIBLE);
                    break;

                case R.id.radioSelected1:
                    startFromExerciseButton.setText(R.string.Start_from_Exercise);
                    startFromExerciseButton.setBackgroundResource(R.drawable.startfromexercisebutton);
                    startFromExerciseButton.setVisibility(View.VISIBLE);

                    radioRoutine0.setText(R.string.One);
                    radioRoutine1.setText(R.string.Two);
                    radioRoutine2.setText(R.string.Random_Symbol);
                    radioRoutine0.setEnabled(true);
                    radioRoutine1.setEnabled(true);
                    //enforce these statesets for radioRoutine being
                    //set one way then the workoutSelected radio button is changed;
                    radioRoutine0.setChecked(true);
                    getFullButton.setVisibility(View.INVISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                    startFromExerciseButton.setVisibility(View.VISIBLE);
                    break;

                case R.id.radioSelected2:
                    startFromExerciseButton.setText(R.string.Start_from_Exercise);
                    startFromExerciseButton.setBackgroundResource(R.drawable.startfromexercisebutton);
                    startFromExerciseButton.setVisibility(View.VISIBLE);

                    radioRoutine0.setText(R.string.One);
                    radioRoutine1.setText(R.string.Two);
                    radioRoutine2.setText(R.string.Random_Symbol);
                    radioRoutine0.setEnabled(true);
                    radioRoutine1.setEnabled(true);
                    //enforce these statesets for radioRoutine being
                    //set one way then the workoutSelected radio button is changed;
                    radioRoutine0.setChecked(true);
                    getFullButton.setVisibility(View.INVISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.VISIBLE);
                    startFromExerciseButton.setVisibility(View.VISIBLE);
                    break;

                case R.id.radioSelected3:
                    startFromExerciseButton.setText(R.string.Start_from_Exercise);
                    startFromExerciseButton.setBackgroundResource(R.drawable.startfromexercisebutton);
                    startFromExerciseButton.setVisibility(View.INVISIBLE);

                    radioRoutine0.setText(R.string.One);
                    radioRoutine1.setText(R.string.Two);
                    radioRoutine2.setText(R.string.Random_Symbol);
                    //enforce the statesets for radioRoutine being
                    //set one way then the workoutSelected radio button is changed;
                    radioRoutine0.setEnabled(false);
                    radioRoutine1.setEnabled(false);
                    // With routines 0 and 1 disabled, the routine labelled Random_Symbol is the
                    // only one the user can check. Its nested call shows getFullButton, which
                    // matches the lines below.
                    radioRoutine2.setChecked(true);
                    getFullButton.setVisibility(View.VISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                    startFromExerciseButton.setVisibility(View.INVISIBLE);

                    break;

                case R.id.radioSelected4:
                    // Set 4 swaps in the custom routine labels and the custom button background,
                    // together with a Create_Routine label.
                    startFromExerciseButton.setText(R.string.Create_Routine);
                    startFromExerciseButton.setBackgroundResource(R.drawable.startfromexercisebuttoncustom);
                    startFromExerciseButton.setVisibility(View.VISIBLE);

                    radioRoutine0.setText(R.string.Custom_One_Symbol);
                    radioRoutine1.setText(R.string.Custom_Two_Symbol);
                    radioRoutine2.setText(R.string.Custom_Three_Symbol);
                    radioRoutine0.setEnabled(true);
                    radioRoutine1.setEnabled(true);
                    //enforce these statesets for radioRoutine being
                    //set one way then the workoutSelected radio button is changed;
                    radioRoutine0.setChecked(true);
                    // Routine 0 was just checked, which on its own shows the start buttons. These
                    // lines run afterwards, so this case ends with getFullButton visible and both
                    // start buttons hidden.
                    getFullButton.setVisibility(View.VISIBLE);
                    startCompleteWorkoutButton.setVisibility(View.INVISIBLE);
                    startFromExerciseButton.setVisibility(View.INVISIBLE);
                    break;

                default:
                    // do nothing
                    break;
            }
        }
    }

    /**
     * Shows a short toast built on the application context, with fixed text not taken from string
     * resources. onClick calls it when no app handles the URI in the isAmazon branch.
     */
    private void showAmazonNotFoundToast() {
        final Context context = getApplicationContext();
        final CharSequence text = "Amazon Appstore not found on this device";
        final int duration = Toast.LENGTH_SHORT;
        final Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Same as the toast above, for the isHuawei branch when the store package cannot be started.
     */
    private void showHuaweiNotFoundToast() {
        final Context context = getApplicationContext();
        final CharSequence text = "Huawei AppGallery not found on this device";
        final int duration = Toast.LENGTH_SHORT;
        final Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Each interstitial callback only writes a debug log line under the workoutt tag and changes
     * no state.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Log.d("workoutt", "workoutt mopub interstitial loaded");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Log.d("workoutt", "workoutt mopub interstitial failed");
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        Log.d("workoutt", "workoutt mopub interstitial shown");
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        Log.d("workoutt", "workoutt mopub interstitial clicked");
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        Log.d("workoutt", "workoutt mopub interstitial dismissed");
    }
    /**
     * Marks the splash as showing in preferences and in application.splashShown, records
     * application.lastSplashTime, then slides the foreground in from the right over one second.
     * When that slide ends, it waits the stored delay and calls hideSplashScreen.
     */
    public void showSplashScreen() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("splashScreenIsShowingKey", true);
        application.splashShown = true;
        preferencesEditor.commit();
        // A clickable background takes touches, so views beneath it do not receive them while the
        // splash is up. Alpha is reset to 1 because hideSplashScreen leaves the background faded
        // to 0.
        findViewById(R.id.splashBackground).setClickable(true);
        findViewById(R.id.splashBackground).setAlpha(1);
        findViewById(R.id.splashBackground).setVisibility(View.VISIBLE);
        findViewById(R.id.splashForeground).setVisibility(View.VISIBLE);

        // Example: density 2.0 gives 4000 px. The foreground starts 4000 px to the right, and
        // translationXBy(-4000) brings it back to 0.
        int distanceToSlide = (int)(2000 * density);
        findViewById(R.id.splashForeground).setTranslationX(distanceToSlide);
        application.lastSplashTime = new Date();
        findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // a stored delay of zero or less falls back to five seconds
                preferences = PreferenceManager.getDefaultSharedPreferences(Home_Sixty_Activity.this.getBaseContext());
                // Example: a stored 2.5 gives 2500 ms, and an absent key reads as 0.
                float delay = preferences.getFloat("splashScreenDelayKey", 0);
                long delayLong = 5000;
                if (delay > 0) {
                    delayLong = (long)(delay * 1000);
                }

                // The Handler is created inside the animation callback and takes the looper of
                // that thread. View animation callbacks run on the main thread, so
                // hideSplashScreen also runs there.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Home_Sixty_Activity.this.hideSplashScreen();
                    }
                }, delayLong);
            }
        });
    }

    /**
     * Clears the showing flag in preferences and in application.splashShown first. The foreground
     * then slides another 2000 dp to the left while the background fades out, both over one
     * second. Each view becomes GONE when its own animation ends.
     */
    public void hideSplashScreen() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("splashScreenIsShowingKey", false);
        application.splashShown = false;
        preferencesEditor.commit();

        int distanceToSlide = (int)(2000 * density);
        // translationXBy is relative, so from rest at 0 the foreground ends at minus
        // distanceToSlide, past the left edge. showSplashScreen resets it with setTranslationX
        // before the next slide in.
        findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.splashForeground).setVisibility(View.GONE);
            }
        });
        // The fade leaves alpha at 0, which showSplashScreen restores to 1 before showing the
        // background again.
        findViewById(R.id.splashBackground).animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.splashBackground).setVisibility(View.GONE);
            }
        });
    }

}
