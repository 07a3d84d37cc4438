/*
 * Builds a list from the stored preferences video01 to video50, skipping empty ones, and opens the
 * tapped item with an ACTION_VIEW intent. videos and the adapter's titles grow together, so a list
 * position indexes both, even when key numbers are skipped.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the coach videos that the Menu's parameter fetch stored. A tap opens the video.
 */
public class Streaming_Activity extends Activity implements AdapterView.OnItemClickListener {

	private SharedPreferences preferences;
	/** The stored value of each listed video: an address, or a video id. */
	private final List<String> videos = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.streaming);
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		List<String> titles = new ArrayList<String>();
		for (int i = 1; i <= 50; i++) {
			// Locale.US keeps the digits ASCII. For example, i = 7 gives "video07", and its length
			// is stored under "video07length".
			String key = String.format(Locale.US, "video%02d", i);
			String video = preferences.getString(key, "");
			if (video.length() > 0) {
				int length = preferences.getInt(key + "length", 0);
				videos.add(video);
				// The length in seconds is split into minutes and seconds, so 125 shows as 2 and
				// 5.
				titles.add(getString(R.string.video_item, i, length / 60, length % 60));
			}
		}
		ListView videoListView = (ListView) findViewById(R.id.videoListView);
		videoListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		videoListView.setOnItemClickListener(this);
		if (videos.isEmpty()) {
			// This text shows only when no key held a value.
			findViewById(R.id.noVideosText).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String video = videos.get(position);
		// A value that doesn't start with http is taken as a video id and prefixed with the watch
		// address.
		if (!video.startsWith("http")) {
			video = "https://www.youtube.com/watch?v=" + video;
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video)));
	}

	public void hideSplashScreen() {
		Splash.hide(this);
	}

	public void showSplashScreen() {
		Splash.show(this);
	}
}
