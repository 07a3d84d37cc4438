/*
 * Shows and hides the splash by animating two views, mirroring the state in
 * splashScreenIsShowingKey and AApplication.splashShown. show places the foreground off to the
 * right, slides it in over one second, waits the stored delay and then calls hide. hide slides the
 * foreground out to the left and fades the background, setting each view GONE when its animation
 * ends. The slide distance is 2000 times the stored density, e.g. 6000 px at 3.0.
 */
package com.pelbetor.dailyworkoutsfree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.Date;

/**
 * The splash of Exercise_Activity and Streaming_Activity, shown and hidden as Home_Activity does
 * its own: the layout holds splashBackground and splashForeground.
 */
final class Splash {

	private Splash() {
	}

	static void hide(final Activity activity) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		preferences.edit().putBoolean("splashScreenIsShowingKey", false).commit();
		((AApplication) activity.getApplication()).splashShown = false;
		// translationXBy is relative, so hide moves the foreground from where show left it, 0, to
		// minus the distance.
		int distanceToSlide = (int) (2000 * preferences.getFloat("densityKey", 1.0f));
		activity.findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				activity.findViewById(R.id.splashForeground).setVisibility(View.GONE);
			}
		});
		activity.findViewById(R.id.splashBackground).animate().alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				activity.findViewById(R.id.splashBackground).setVisibility(View.GONE);
			}
		});
	}

	static void show(final Activity activity) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		preferences.edit().putBoolean("splashScreenIsShowingKey", true).commit();
		AApplication app = (AApplication) activity.getApplication();
		app.splashShown = true;
		// A clickable background takes the touches while the splash is shown. Alpha is reset
		// because hide faded the background to 0.
		activity.findViewById(R.id.splashBackground).setClickable(true);
		activity.findViewById(R.id.splashBackground).setAlpha(1.0f);
		activity.findViewById(R.id.splashBackground).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.splashForeground).setVisibility(View.VISIBLE);
		int distanceToSlide = (int) (2000 * preferences.getFloat("densityKey", 1.0f));
		activity.findViewById(R.id.splashForeground).setTranslationX(distanceToSlide);
		app.lastSplashTime = new Date();
		activity.findViewById(R.id.splashForeground).animate().translationXBy(-distanceToSlide).setDuration(1000).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The delay is stored in seconds; none or 0 keeps 5 s.
				float splashScreenDelay = preferences.getFloat("splashScreenDelayKey", 0.0f);
				long splashScreenDelayMillis = 5000;
				if (splashScreenDelay > 0.0f) {
					// A stored 3.0 gives 3000 ms, so the splash is gone about 5 s after show: one
					// second sliding in, three waiting, one sliding out.
					splashScreenDelayMillis = (long) (splashScreenDelay * 1000f);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						hide(activity);
					}
				}, splashScreenDelayMillis);
			}
		});
	}
}
