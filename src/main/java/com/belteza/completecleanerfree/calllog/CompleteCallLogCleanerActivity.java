/*
 * Shows the call-log cleaner screen. One button opens the device's call log in whatever app
 * handles that content type, and another deletes every call log entry after the user confirms in a
 * dialog. onCreate wires all handlers once, after setContentView, so the view lookups find the
 * inflated layout. The back button and a right swipe both go through onBackPressed, which pairs
 * leaving with a reverse slide.
 */
package com.belteza.completecleanerfree.calllog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;

public class CompleteCallLogCleanerActivity extends Activity {
	private TextView tvTitle;

	private void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
		tvTitle.setText(R.string.clean_call_log);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_log_cleaner_home);
		init();
		// A right swipe anywhere on the root layout acts like the back button.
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

		/*
		 * Button to navigate to settings page
		 */
		findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(CompleteCallLogCleanerActivity.this, SettingsActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});

		// navigate to the call log list view
		findViewById(R.id.lv_see_call_log).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Implicit intent carrying only the call list MIME type, so the system chooses the
				// app that shows it.
				Intent showCallLog = new Intent();
				showCallLog.setAction(Intent.ACTION_VIEW);
				showCallLog.setType(CallLog.Calls.CONTENT_TYPE);
				startActivity(showCallLog);
			}
		});

		// confirm the clearing action
		findViewById(R.id.lv_clean_call_log).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Full-screen translucent dialog: a touch that no view inside consumes reaches
				// onTouchEvent and closes it, giving tap-outside-to-cancel.
				final Dialog nag = new Dialog(CompleteCallLogCleanerActivity.this,
						android.R.style.Theme_Translucent_NoTitleBar) {
					@Override
					public boolean onTouchEvent(MotionEvent event) {
						dismiss();
						return true;
					}
				};
				nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
				nag.setCancelable(true);
				nag.setContentView(R.layout.clean_custom_dialog);
				((TextView) nag.findViewById(R.id.title)).setText(R.string.clean_call_log);
				final Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
				final Button dialogButtonCancel = (Button) nag.findViewById(R.id.dialogButtonCancel);
				LinearLayout layout = (LinearLayout) nag.findViewById(R.id.ll_dialog);
				dialogButtonOk.setText(R.string.ok);
				dialogButtonCancel.setText(R.string.cancel);
				// The empty listener makes the dialog body clickable, so taps on it are consumed
				// instead of falling through to the dismissing onTouchEvent.
				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

					}
				});
				// close the dialog on okay button pressed
				dialogButtonOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						nag.dismiss();
						// delete all entries of the call log
						getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
						Toast.makeText(CompleteCallLogCleanerActivity.this,
								getResources().getText(R.string.call_log_cleared), Toast.LENGTH_SHORT).show();
					}
				});
				dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						nag.dismiss();
					}
				});
				nag.show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
