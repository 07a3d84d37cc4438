/*
 * Sets up process-wide services when the app starts and owns one shared bottom banner AdView that
 * activities borrow. onCreate records screen density and smallest width, creates a BackupManager,
 * subscribes small non-TV devices to a language-based messaging topic, and on non-TV devices
 * starts the ads SDK and an AppOpenManager. createAdView must run before loadAdToView,
 * removeAdFromView, loadBannerRequest or updateAdVisibility, because adView, adWidth and adHeight
 * are only assigned there. An activity moves the banner into its own container with loadAdToView
 * and takes it out with removeAdFromView, since the single AdView can have only one parent at a
 * time.
 */
package com.pelbetor.dailyworkoutsfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;


import java.util.Date;
import java.util.Locale;

public class AApplication extends Application implements Application.ActivityLifecycleCallbacks {

	/**
	 * Gates BackupManager creation, the dataChanged call in onActivityStopped, and
	 * AppOpenManager's check of the hideAppOpenAndWorkouts preference.
	 */
	public boolean backupEnabled = true;
	
	/**
	 * When true, the Amazon banner and app-open unit IDs are used instead of the regular ones,
	 * here and in AppOpenManager.
	 */
	public boolean isAmazon = false;
	public boolean isGooglePlay = true;
	public boolean isHuawei = false;
	public boolean optionFlag = false;
	public boolean extraAdsEnabled = false;

	/**
	 * AppOpenManager keeps splash state in these fields: the splash start time and whether it is
	 * showing. When appOpenDisabled is true, the splash is only hidden after 2000 ms and no
	 * app-open ad is shown.
	 */
	public Date lastSplashTime;
	public boolean splashShown = false;
	public boolean appOpenDisabled = false;
	public boolean isSplashEnabled = false;
	public int adFormat = 6;
	public String amazonAppOpenAdUnitId = "YOUR_AMAZON_APP_OPEN_AD_UNIT_ID";
	public String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
	public String amazonBannerAdUnitId = "YOUR_AMAZON_BANNER_AD_UNIT_ID";
	public String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	public String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
	public String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";

	/**
	 * Reset to false in onCreate and set to true only in onAdsInitialized.
	 */
	public boolean adsInitialized;
	public boolean adsStarted = false;
	public boolean extraAdsStarted = false;
	public boolean saleLinksEnabled = true;
	public boolean openingSaleLink = false;
	public boolean saleLinkOpened = false;
	public int appNumber = 1;

	private static AApplication instance;

	public static FirebaseAnalytics analytics;

	private AdView adView;
	private AppOpenManager appOpenManager;
	private BackupManager backupManager;
	private UiModeManager uiModeManager;

	/**
	 * Pixel size of the banner, computed in createAdView and reused by loadAdToView for the
	 * container.
	 */
	int adWidth, adHeight;
	/**
	 * Filled in onCreate; smallestWidthDp is the shorter screen side in dp, so it does not change
	 * with orientation.
	 */
	float density, smallestWidthDp;

	/**
	 * Returns null until onCreate has run.
	 */
	public static AApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
        super.onCreate();
		instance = this;
		adsInitialized = false;
		analytics = FirebaseAnalytics.getInstance(this);
		
		// instance was just set to this, so this reads this object's own flag.
		if(AApplication.getInstance().backupEnabled) {
		try {
			backupManager = new BackupManager(this);
		} catch (Exception e) {
		}
		}

		registerActivityLifecycleCallbacks(this);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;

		int widthPx = metrics.widthPixels;
		int heightPx = metrics.heightPixels;
		// Example: 1080x2340 px at density 2.75 gives about 392.7 x 850.9 dp, so smallestWidthDp
		// is about 392.7.
		float widthDp = widthPx / density;
		float heightDp = heightPx / density;
		smallestWidthDp = Math.min(widthDp, heightDp);

		uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

		if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
			// Only screens narrower than 479 dp subscribe to the topic, so tablets and TVs are
			// skipped.
			if (smallestWidthDp < 479) {

				// The instance ID is only requested when a Firebase app has been initialized in
				// this process.
				if (!FirebaseApp.getApps(this).isEmpty()) {
					FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
						@Override
						public void onComplete(Task<InstanceIdResult> task) {
							if (!task.isSuccessful()) {
								Log.d("workoutt", "workoutt getInstanceId failed", task.getException());
								return;
							}

							String token = task.getResult().getToken();
							uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
							if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
								Log.d("workoutt", "workoutt refreshed token received");

								// Example: a default language of "en" gives the topic "enfree".
								String lang = Locale.getDefault().getLanguage();
								String topic = lang + "free";
								FirebaseMessaging.getInstance().subscribeToTopic(topic);
							}
						}
					});
				}
			}
		}

        if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
            // The SDK calls onAdsInitialized when startup completes. Activities can wait for the
            // "admobIsInitialized" local broadcast or check adsInitialized.
            MobileAds.initialize(this, status -> onAdsInitialized(status));
            appOpenManager = new AppOpenManager(this);
        }
	}

	private void onAdsInitialized(InitializationStatus status) {
		// notify listeners that the ads SDK is initialized
		AppLovinPrivacySettings.setHasUserConsent(false, AApplication.getInstance());
		// Both privacy settings are applied before adsInitialized turns true and before the
		// broadcast is sent.
		AppLovinPrivacySettings.setDoNotSell(true, AApplication.getInstance());

		adsInitialized = true;
		Intent intent = new Intent("admobIsInitialized");
		LocalBroadcastManager.getInstance(AApplication.getInstance()).sendBroadcast(intent);
	}

	/** Preloads the app open ad. */
	public void startExtraAds() {
		// appOpenManager is only created on non-television devices.
		appOpenManager.loadAd();
	}

	public void loadAdToView(RelativeLayout adViewBanner) {
		Log.d("workoutt", "workoutt ad loadAdToView called");

		// The container gets the same size and bottom-centre anchoring as the AdView, so it wraps
		// the banner exactly.
		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
		adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adViewBanner.setLayoutParams(adLayoutParams);

		// add adView to parent RelativeLayout if it's not already there
		if (adView.getParent() == null) {
			Log.d("workoutt", "workoutt ad adviewbanner does not have parent - adding");
			// A view can have only one parent. If the banner is still attached to another
			// activity's container, it is not added here until removeAdFromView has detached it.
			adViewBanner.addView(adView);
		}

		// show or hide adView and its container
        updateAdVisibility(adViewBanner);
	}

	public void createAdView() {
		try {
			adView = new AdView(this);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClicked() {
				}

				@Override
				public void onAdClosed() {
				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
				}

				@Override
				public void onAdLeftApplication() {
				}

				@Override
				public void onAdLoaded() {
					// show the banner only on portrait or square screens
					double whRatio = (double) (getResources().getDisplayMetrics().heightPixels) / (double) (getResources().getDisplayMetrics().widthPixels);
					if (whRatio >= 1){
						adView.setVisibility(View.VISIBLE);
						try {
							((View) adView.getParent()).setVisibility(View.VISIBLE);
						} catch (Exception e1) {
						}
					} else {
						adView.setVisibility(View.INVISIBLE);
						try {
							((View) adView.getParent()).setVisibility(View.GONE);
						} catch (Exception e1) {
						}
					}
				}

				@Override
				public void onAdOpened() {
				}
			});

			// Example for the tablet branch: smallestWidthDp 800 at density 2 gives adWidth
			// (int)(1600 + 0.5) = 1600 and adHeight (int)(180 + 0.5) = 180. Adding 0.5 before the
			// int cast rounds to the nearest pixel.
			if (smallestWidthDp >= 728) {
				// tablets
				adView.setAdSize(AdSize.LEADERBOARD);
				adWidth = (int) ((smallestWidthDp * density) + 0.5f);
				adHeight = (int) ((90f * density) + 0.5f);
			} else {
				// phones
				adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) smallestWidthDp));
				adWidth = (int) ((smallestWidthDp * density) + 0.5f);
				// The value from getAdSize().getHeight() is scaled by density the same way.
				adHeight = (int) ((adView.getAdSize().getHeight() * density) + 0.5f);
			}

			// The unit ID is chosen here, after the ad size has been set.
			if (isAmazon) {
				adView.setAdUnitId(amazonBannerAdUnitId);
			} else {
				adView.setAdUnitId(bannerAdUnitId);
			}

			RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
			adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			adView.setLayoutParams(adLayoutParams);

		} catch (Exception e1) {
		}
	}

	/**
	 * Detaches the banner so another activity's container can adopt it through loadAdToView.
	 */
	public void removeAdFromView() {
		Log.d("workoutt", "workoutt ad removeAdFromView called");
		// removes adView from parent RelativeLayout if it's already there
		if (adView.getParent() != null) {
			Log.d("workoutt", "workoutt ad adviewbanner has parent - removing");
			((ViewGroup) adView.getParent()).removeView(adView);
		}
	}

	/**
	 * Visibility is decided in onAdLoaded once the request succeeds. Failures are ignored by the
	 * empty listener.
	 */
	public void loadBannerRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Example: 1080x2340 gives a ratio of about 2.17, so the banner is shown. 2340x1080 gives
	 * about 0.46, so the AdView turns INVISIBLE and its container GONE, which frees the layout
	 * space.
	 */
	public void updateAdVisibility(RelativeLayout adViewBanner) {
		// show the ad only when the screen is at least as tall as it is wide
		double whRatio = (double) (getResources().getDisplayMetrics().heightPixels) / (double) (getResources().getDisplayMetrics().widthPixels);
		if (whRatio >= 1){
			adView.setVisibility(View.VISIBLE);
			adViewBanner.setVisibility(View.VISIBLE);
		} else {
			adView.setVisibility(View.INVISIBLE);
			adViewBanner.setVisibility(View.GONE);
		}
	}

	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		UiModeManager mUiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

		// Every activity is forced into landscape on a television, before its own onCreate logic
		// runs.
		if (mUiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
        // Tells Android backup that app data may have changed each time any activity stops. The
        // catch also covers a backupManager left null because its construction failed in onCreate.
        if (getInstance().backupEnabled) {
        	try {
        		backupManager.dataChanged();
        	} catch (Exception e){
        	}
        }
	}
}
