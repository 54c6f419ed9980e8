/*
 * Builds the settings screen: it writes the settings label into the shared title view, wires the
 * ways out and the help row, and gives each move its slide. Every way out goes through
 * onBackPressed, so the back button, the right swipe and the back key share one exit animation.
 */
package com.belteza.completecleanerfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;

/**
 * Settings screen. Its help row opens HelpActivity; back, a right swipe and the back key leave it
 * with the reverse slide.
 */
public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		((TextView) findViewById(R.id.tv_title_cleaner)).setText(R.string.action_settings);

		// Putting the listener on the root layout makes the whole screen the swipe area.
		findViewById(R.id.ll_parent).setOnTouchListener(new OnSwipeTouchListener() {
			public void onSwipeRight() {
				onBackPressed();
			}
		});
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.rl_help).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SettingsActivity.this, HelpActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This must come after super.onBackPressed, because the pending transition applies to the
		// finish that call has just started.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
