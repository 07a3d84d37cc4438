package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * On each foreground start, decides whether to show a splash. Once 2 s have passed, it then either
 * hides the splash or shows an app open ad.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	/**
	 * This field is static, so every instance shares it.
	 */
	private static boolean isShowingAd = false;

	private final AApplication application;
	private Activity currentActivity;
	private long lastLoadTime;
	private long lastShowTime;

	public AppOpenManager(AApplication myApplication) {
		this.application = myApplication;
		myApplication.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/** Hides the splash screen or shows the app open ad once the splash has been visible long enough. */
	private void showAppOpenAd() {
		Date currentTime = new Date();
		// The default is above the 2000 ms limit, so a null lastSplashTime counts as a splash
		// shown long enough.
		long timeAfterSplash = 2001;
		try {
			timeAfterSplash = currentTime.getTime() - application.lastSplashTime.getTime();
		} catch (Exception e) {
		}

		if(application.splashShown) {
			if(timeAfterSplash >= 2000) {

				// When appOpenDisabled is set, this path only hides the splash and shows no ad.
				if(application.appOpenDisabled){

					if(currentActivity instanceof Home_Activity){
						// Cleared before hiding, so pending retries stop at the splashShown check.
						application.splashShown = false;
						((Home_Activity) currentActivity).hideSplashScreen();
					} else if(currentActivity instanceof Exercise_Activity){
						application.splashShown = false;
						((Exercise_Activity) currentActivity).hideSplashScreen();
					} else if(currentActivity instanceof Menu_Activity){
						application.splashShown = false;
						((Menu_Activity) currentActivity).hideSplash();
					} else if(currentActivity instanceof Streaming_Activity){
						application.splashShown = false;
						((Streaming_Activity) currentActivity).hideSplashScreen();
					} else if(currentActivity instanceof Home_Full_Activity){
						application.splashShown = false;
						((Home_Full_Activity) currentActivity).hideSplash();
					} else if(currentActivity instanceof Home_Sixty_Activity){
						application.splashShown = false;
						((Home_Sixty_Activity) currentActivity).hideSplashScreen();
					}

				} else {

					if (isAdAvailable()) {

						try{
							showAd();
						} catch(Exception e) {
						}

					} else {
						// No usable ad yet, so poll again in 250 ms while splashShown stays true.
						// This gives a pending load time to finish.
						final Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								retryShowAd();
							}
						}, 250);
					}
				}
			} else {
				// The splash has been up for under 2 s, so check again in 250 ms.
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						retryShowAd();
					}
				}, 250);
			}
		}
	}

	/** Create  an ad request. */
	private AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	private void retryShowAd(){
		showAppOpenAd();
	}

	/**
	 * lastLoadTime starts at 0, so this is false before any load. Four hours is 14,400,000 ms.
	 */
	private boolean wasLoadedWithin(long numHours) {
		long dateDifference = (new Date()).getTime() - lastLoadTime;
		long numMilliSecondsPerHour = 3600000;
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	private boolean wasShownWithin(long numMinutes) {
		// lastShowTime starts at 0, so the first start is never treated as recently shown. Five
		// minutes is 300,000 ms.
		long dateDifference = (new Date()).getTime() - lastShowTime;
		long numMilliSecondsPerMinute = 60000;
		return (dateDifference < (numMilliSecondsPerMinute * numMinutes));
	}

	public boolean isAdAvailable() {
		// a loaded ad counts as available for four hours
		return appOpenAd != null && wasLoadedWithin(4);
	}

	public void showAd() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getBaseContext());
		// Either stored flag set to 1 suppresses the ad. Each flag is read only when its own
		// application flag is on.
		if (AApplication.getInstance().backupEnabled) {
			if (prefs.getInt("hideAppOpenAndWorkouts", 0) == 1) {
				return;
			}
		}
		if (AApplication.getInstance().isAmazon) {
			if (prefs.getInt("hideAppOpenAmzWorkouts", 0) == 1) {
				return;
			}
		}

	    /*
	     * If the app open ad is already showing or none is loaded, do not show the ad and pre-load ad again.
	     */
		if (isShowingAd || appOpenAd == null) {
			loadAd();
			return;
		}

		// Recorded before showing, so onStart skips the whole flow for the next five minutes.
		lastShowTime = (new Date()).getTime();

		/*
		 * When a fullscreen content is dismissed, the app open ad reference is nullified and
		 * the next app open ad is pre-loaded.
		 */
		FullScreenContentCallback fullScreenContentCallback =
				new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						/*
						 * Set the reference to null so isAdAvailable() returns false, set
						 * isShowingAd to false, then load another ad.
						 */
						appOpenAd = null;
						isShowingAd = false;
						loadAd();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// ad fails to show, attempt another load.
						loadAd();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// set isShowingAd to true.
						isShowingAd = true;
					}
				};

		// The ad is shown over whichever activity was last started or resumed. onActivityDestroyed
		// sets that reference to null.
		appOpenAd.show(currentActivity, fullScreenContentCallback);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		currentActivity = null;
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	/** Lifecycle observer method that shows the splash and tries the app open ad when the app moves to foreground. */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		// Within five minutes of the last shown ad, nothing happens on start, including the
		// splash.
		if (!wasShownWithin(5)) {

			// A missing or stale ad is requested now so it can arrive while the splash is up.
			if(!wasLoadedWithin(4)){
				loadAd();
			}

			// Only these six activity types show the splash. Any other activity leaves the start
			// untouched.
			if(currentActivity instanceof Home_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Home_Activity) currentActivity).showSplashScreen();
				}
				// getTime() throws on a null lastSplashTime. The catch then supplies the current
				// time so the delay logic has a starting point.
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			} else if(currentActivity instanceof Exercise_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Exercise_Activity) currentActivity).showSplashScreen();
				}
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			} else if(currentActivity instanceof Menu_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Menu_Activity) currentActivity).showSplash();
				}
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			} else if(currentActivity instanceof Streaming_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Streaming_Activity) currentActivity).showSplashScreen();
				}
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			} else if(currentActivity instanceof Home_Full_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Home_Full_Activity) currentActivity).showSplash();
				}
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			} else if(currentActivity instanceof Home_Sixty_Activity){
				if(!application.splashShown){
					application.lastSplashTime = new Date();
					application.splashShown = true;
					((Home_Sixty_Activity) currentActivity).showSplashScreen();
				}
				try {
					application.lastSplashTime.getTime();
				} catch (Exception e){
					application.lastSplashTime = new Date();
				}
				retryShowAd();
			}

		}

	}

	public void loadAd() {
	    // do not load an ad while an unused one is still fresh; an expired one is replaced.
		if (isAdAvailable()) {
			return;
		}

		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAppOpenAdLoaded(AppOpenAd ad) {
						// appOpenAd is cleared by the dismiss callback in showAd(), or replaced once
						// four hours old. Until then, loadAd() returns without loading.
						appOpenAd = ad;
						lastLoadTime = (new Date()).getTime();
					}

					@Override
					public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
					}
				};

		// The portrait orientation is requested for portrait or square screens and the landscape
		// one otherwise, using the same height/width ratio as the banner.
		double whRatio = (double) (application.getResources().getDisplayMetrics().heightPixels) / (double) (application.getResources().getDisplayMetrics().widthPixels);
		int orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE;
		AdRequest request = createAdRequest();
		if (application.isAmazon) {
			if (whRatio >= 1) {
				orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
				AppOpenAd.load(application, application.amazonAppOpenAdUnitId, request, orientation, loadCallback);
			} else {
				orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE;
				AppOpenAd.load(application, application.amazonAppOpenAdUnitId, request, orientation, loadCallback);
			}
		} else {
			if (whRatio >= 1) {
				orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
				AppOpenAd.load(application, application.appOpenAdUnitId, request, orientation, loadCallback);
			} else {
				orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE;
				AppOpenAd.load(application, application.appOpenAdUnitId, request, orientation, loadCallback);
			}
		}
	}
}
