/*
 * Shows an information page whose text depends on which app variant is stored in preferences, plus
 * terms-of-use and privacy-policy buttons. On phones and tablets the buttons open the documents in
 * an external browser. On a television they toggle two in-app scroll views instead, and the back
 * key first hides an open document before closing the activity. After the first window focus, the
 * button labels are shrunk to fit their buttons.
 */
package com.pelbetor.dailyworkoutsfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public class Instructions_Activity extends Activity implements View.OnClickListener {

	private TextView infoText;
	/**
	 * Read in onStart from "appChosenIntKey", defaulting to 1.
	 */
	private int appChosen;

	private Typeface typeface;

	private Button hiddenViewCloseButton;

	private ScrollView termsScrollView;
	private ScrollView privacyScrollView;

	private Button termsOfUseButton;
	private Button privacyPolicyButton;

	private UiModeManager uiModeManager;
	/**
	 * Makes sure the button text is shrunk only on the first window focus change.
	 */
	private boolean hasAdjustedLayout;

	private SharedPreferences prefs;

	/**
	 * Both back-key paths close through here, so the slide-down animation is always applied.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}

	@SuppressLint("InlinedApi")
	private void applySystemUiVisibility() {

		if (AApplication.getInstance().isAmazon) {
			if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
				if (android.os.Build.MANUFACTURER.equals("Amazon")) {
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
	 * This needs measured views, so it runs from onWindowFocusChanged rather than onCreate.
	 * Example: with 300 px usable width and text measuring 320 px, the size drops by 1 px at a
	 * time until the text is at most 290 px wide.
	 */
	private void shrinkTextToFit(TextView tv) {

		int buttonWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

		TextPaint paint = tv.getPaint();

		// Use this for non wrapping text
		Rect bounds = new Rect();
		paint.getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), bounds);
		int textWidth = bounds.width();

		// The text must leave a 10 px margin inside the padded width.
		while (textWidth > (buttonWidth - 10)) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() - 1);
			tv.getPaint().getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), bounds);
			textWidth = bounds.width();
		}
	}

	@Override
	public void onClick(View v) {

		// Non-TV devices open the documents externally. TVs show them in place, because the close
		// button and scroll views are only used on that path.
		if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {

			if (v.getId() == R.id.termsOfUseButton) {
				try {
					// The catch swallows a failure to start the intent, for example when no app
					// can handle the link.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example-vendor.example/terms-of-use.html"));
					startActivity(intent);
				} catch (Exception e) {
				}
			}

			if (v.getId() == R.id.privacyPolicyButton) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example-vendor.example/privacy-policy.html"));
					startActivity(intent);
				} catch (Exception e) {
				}
			}

		} else {

			if (v.getId() == R.id.hiddenViewCloseButton) {
				termsScrollView.setVisibility(View.INVISIBLE);
				privacyScrollView.setVisibility(View.INVISIBLE);
			}

			// Only one document is shown at a time. Focus moves to it so a remote can scroll it.
			if (v.getId() == R.id.termsOfUseButton) {

				privacyScrollView.setVisibility(View.INVISIBLE);

				termsScrollView.setVisibility(View.VISIBLE);
				termsScrollView.requestFocus();

			}

			if (v.getId() == R.id.privacyPolicyButton) {

				termsScrollView.setVisibility(View.INVISIBLE);

				privacyScrollView.setVisibility(View.VISIBLE);
				privacyScrollView.requestFocus();

			}

		}

	}

	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

		// The TV layout is loaded and locked to landscape.
		if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.instructionstv);
		} else {
			setContentView(R.layout.instructions);
		}

		applySystemUiVisibility();

		// Volume keys adjust the music stream while this screen is open.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		infoText = (TextView) findViewById(R.id.infoText);

		hasAdjustedLayout = false;

		hiddenViewCloseButton = (Button) findViewById(R.id.hiddenViewCloseButton);
		hiddenViewCloseButton.setOnClickListener(this);

		termsOfUseButton = (Button) findViewById(R.id.termsOfUseButton);
		termsOfUseButton.setOnClickListener(this);
		privacyPolicyButton = (Button) findViewById(R.id.privacyPolicyButton);
		privacyPolicyButton.setOnClickListener(this);

		termsScrollView = (ScrollView) findViewById(R.id.hiddenScrollViewTerms);
		privacyScrollView = (ScrollView) findViewById(R.id.hiddenScrollViewPrivacy);

		termsScrollView.setFocusable(false);
		privacyScrollView.setFocusable(false);

		// The condensed font is loaded from assets.
		typeface = Typeface.createFromAsset(getAssets(), "DejaVuSansCondensed.ttf");
		infoText.setTypeface(typeface);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// The key is handled on release and consumed by returning true, so the default back
		// handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
				// hide an open document view before closing
				if (termsScrollView.getVisibility() == View.VISIBLE) {
					termsScrollView.setVisibility(View.INVISIBLE);
				} else if (privacyScrollView.getVisibility() == View.VISIBLE) {
					privacyScrollView.setVisibility(View.INVISIBLE);
				} else {
					closeActivity();
				}
			} else {
				closeActivity();
			}

			return true;

		} else {

			return super.onKeyUp(keyCode, event);

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		applySystemUiVisibility();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The choice is read in onStart so a change made elsewhere shows up when the user returns.
		// Values outside 1 to 10 leave the layout's own text.
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// 1 = workouts app, 2 = ab app, 3 = arm app, 4 = butt app, 5 = cardio app,
		// 6 = leg app, 7 = ballworkout, 8 = stretch , 9 = pilates, 10 = kettlebell
		appChosen = prefs.getInt("appChosenIntKey", 1);

		if (appChosen == 1) {
			infoText.setText(R.string.Information_text_workouts_free);
		} else if (appChosen == 2) {
			infoText.setText(R.string.Information_text_ab_free);
		} else if (appChosen == 3) {
			infoText.setText(R.string.Information_text_arm_free);
		} else if (appChosen == 4) {
			infoText.setText(R.string.Information_text_butt_free);
		} else if (appChosen == 5) {
			infoText.setText(R.string.Information_text_cardio_free);
		} else if (appChosen == 6) {
			infoText.setText(R.string.Information_text_leg_free);
		} else if (appChosen == 7) {
			infoText.setText(R.string.Information_text_ball);
		} else if (appChosen == 8) {
			infoText.setText(R.string.Information_text_stretch);
		} else if (appChosen == 9) {
			infoText.setText(R.string.Information_text_pilates);
		} else if (appChosen == 10) {
			infoText.setText(R.string.Information_text_kettlebell);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.d("workouttonLayout", "workoutt onWindowFocusChanged called");

		// The flag is set after the first call whatever its outcome, so later focus changes cannot
		// shrink the labels further.
		if (!hasAdjustedLayout) {
			shrinkTextToFit(termsOfUseButton);
			shrinkTextToFit(privacyPolicyButton);
		}

		hasAdjustedLayout = true;
	}

}
