/*
 * Three buttons each map to a fixed package name, which openStorePage turns into a store page
 * intent. The store is chosen by AApplication's isGooglePlay, isAmazon and isHuawei flags, checked
 * in that order; nothing opens if none is set. Back closes the screen with a downward slide.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Links to the maker's other apps, each opening its page in the store this build is for.
 */
public class Moreapps_Activity extends Activity implements View.OnClickListener {

	private Button paidWorkoutsButton;
	private Button yogaButton;
	private Button classesButton;

	/**
	 * Calling overridePendingTransition right after finish sets the animation for this exit.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		paidWorkoutsButton = (Button) findViewById(R.id.paidWorkoutsButton);
		paidWorkoutsButton.setOnClickListener(this);
		yogaButton = (Button) findViewById(R.id.yogaButton);
		yogaButton.setOnClickListener(this);
		classesButton = (Button) findViewById(R.id.classesButton);
		classesButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.paidWorkoutsButton) {
			openStorePage("com.pelbetor.dailyworkoutspaid");
		} else if (v.getId() == R.id.yogaButton) {
			openStorePage("com.pelbetor.dailyyogapaid");
		} else if (v.getId() == R.id.classesButton) {
			openStorePage("com.yaclasses.app");
		}
	}

	/** Opens the app's page in Google Play, Amazon's store or Huawei's AppGallery, as the build says. */
	private void openStorePage(String appPackage) {
		if (AApplication.getInstance().isGooglePlay) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
				// Restricting the intent to the store app's package makes startActivity throw
				// ActivityNotFoundException when that app is absent, which triggers the fallback.
				intent.setPackage("com.android.vending");
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				// Sends the same web address without a package, so any app that handles it, such
				// as a browser, can open it.
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
			}
		} else if (AApplication.getInstance().isAmazon) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + appPackage)));
			} catch (ActivityNotFoundException anfe) {
				// This store has no web fallback here; a short toast reports the missing app
				// instead.
				Toast.makeText(getApplicationContext(), "Amazon Appstore not found on this device", Toast.LENGTH_SHORT).show();
			}
		} else if (AApplication.getInstance().isHuawei) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("appmarket://details?id=" + appPackage));
				intent.setPackage("com.huawei.appmarket");
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(getApplicationContext(), "Huawei AppGallery not found on this device", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the key-up of Back skips the default handling and uses the slide-out exit
		// instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
