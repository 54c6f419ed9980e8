/*
 * Shows a help screen whose title comes from R.string.help, whose header image is the help icon,
 * and whose body joins five cleaner hints. A right swipe anywhere on the parent layout and the
 * back button both go through onBackPressed. That method ends with a left-to-right slide, the
 * reverse of the forward slide.
 */
package com.belteza.completecleanerfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;

public class HelpActivity extends Activity {

	private TextView tvHelpMessage;
	private TextView tvTitle;
	private ImageView ibHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		tvHelpMessage = (TextView) findViewById(R.id.tv_help);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		// The header image uses the ib_settings id, and its drawable is replaced with the help
		// icon further down.
		ibHead = (ImageView) findViewById(R.id.ib_settings);

		findViewById(R.id.parent).setOnTouchListener(
				new OnSwipeTouchListener() {

					@Override
					public void onSwipeRight() {

						onBackPressed();
					}
				});
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		tvTitle.setText(getResources().getText(R.string.help));
		ibHead.setImageDrawable(getResources().getDrawable(R.drawable.help));
		// Joins the cache, history, bookmark, SMS and call-log hints in that order, each followed
		// by a blank line, so the text ends with two trailing newlines.
		tvHelpMessage
				.setText(new StringBuilder(getResources()
						.getText(R.string.cache_clean_hint).toString())
						.append("\n\n")
						.append(getResources().getText(R.string.history_clean_hint)
								.toString()).append("\n\n")
						.append(getResources().getText(R.string.bookmark_clean_hint)
								.toString()).append("\n\n")
						.append(getResources().getText(R.string.sms_clean_hint)
								.toString()).append("\n\n")
						.append(getResources().getText(R.string.call_log_clean_hint)
								.toString()).append("\n\n").toString());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only applies the backward slide; the request code, result code and data are ignored.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
