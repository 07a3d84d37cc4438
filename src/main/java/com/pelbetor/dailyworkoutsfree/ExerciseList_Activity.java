/*
 * Shows the names of the selected workout's exercises and, on a tap, opens Exercise_Activity for
 * the same workout at the tapped position. The workout index comes from this activity's own
 * intent, and the same extras are forwarded, so both screens read the same exercise array.
 */
package com.pelbetor.dailyworkoutsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the chosen workout's exercises. Tapping one starts the workout at that exercise.
 */
public class ExerciseList_Activity extends Activity implements AdapterView.OnItemClickListener {

	private ListView exerciseListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exerciselist);

		String[] exercises = Exercise_Activity.workoutExercises(this, getIntent().getIntExtra("workoutSelectedExtra", 0));
		String[] exerciseNames = new String[exercises.length];
		for (int i = 0; i < exercises.length; i++) {
			// Each item is "name|clip|cue". The bar is escaped because split takes a regex, and
			// only the first field, the name, is listed.
			exerciseNames[i] = exercises[i].split("\\|")[0];
		}

		exerciseListView = (ListView) findViewById(R.id.exerciseListView);
		exerciseListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, exerciseNames));
		exerciseListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent launchIntent = new Intent(view.getContext(), Exercise_Activity.class);
		// Copies every extra of this activity's intent, including workoutSelectedExtra and any
		// workoutLengthExtra, so the exercise screen loads the same workout. The position is used
		// as the start only when the partial-workout setting is on.
		launchIntent.putExtras(getIntent());
		launchIntent.putExtra("startExerciseExtra", position);
		startActivityForResult(launchIntent, 0);
	}
}
