/*
 * Shows a cleaner's empty state: onCreate inflates the empty layout and writes the title field
 * into the shared title view. Back, a right swipe and the back key all end in onBackPressed, which
 * adds the reverse slide. The settings button opens SettingsActivity with the forward slide.
 */
package com.belteza.completecleanerfree.cache;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;

/**
 * Shown when a cleaner has nothing left: the cleaner's title over the empty message. The empty
 * history, bookmark and clipboard screens extend it with their own title.
 */
public class EmptyCacheActivity extends Activity {
	/**
	 * Subclass constructors overwrite this field, and constructors run before onCreate, so the
	 * title shown is the subclass's.
	 */
	protected int title = R.string.clean_cache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_cache_activity);
		((TextView) findViewById(R.id.tv_title_cleaner)).setText(title);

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
		findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(EmptyCacheActivity.this, SettingsActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Set right after the finish begins, so the leaving screen slides out to the right.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
