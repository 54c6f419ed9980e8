/*
 * Screen for SMS messages with two actions: opening the device's messaging app, or deleting
 * messages after a confirmation. Confirming hides the dialog, shows a non-cancelable progress
 * dialog, calls PrivacyCleanerUtility.clearMessage on a background thread and then shows a toast
 * when that call returns. Back button, right swipe and system back all leave through onBackPressed
 * with a reverse slide animation.
 */
package com.belteza.completecleanerfree.smsclean;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

public class CompleteSMSCleanActivity extends Activity {

	private TextView tvTitle;

	/**
	 * Must run after setContentView so the title view can be found.
	 */
	private void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
		tvTitle.setText(R.string.clean_sms);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_cleaner_home);

		init();

		// A right swipe on the root layout leaves the screen the same way as back.
		findViewById(R.id.ll_parent).setOnTouchListener(
				new OnSwipeTouchListener() {

					@Override
					public void onSwipeRight() {
						onBackPressed();
					}
				});

		findViewById(R.id.ib_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		findViewById(R.id.ib_settings).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(CompleteSMSCleanActivity.this,
								SettingsActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
					}
				});

		findViewById(R.id.lv_see_sms).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Activities can declare this MIME type to handle conversations; setType
						// uses it to pick a matching one.
						String SMS_MIME_TYPE = "vnd.android-dir/mms-sms";

						Intent defineIntent = new Intent(Intent.ACTION_MAIN);
						defineIntent.setType(SMS_MIME_TYPE);
						// NEW_TASK lets the messaging app start in its own task; CLEAR_TOP with
						// SINGLE_TOP reuses an existing instance there instead of stacking
						// another.
						defineIntent
								.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
										| Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);

						// If no installed activity matches the type and action, startActivity
						// throws ActivityNotFoundException.
						startActivity(defineIntent);
					}
				});

		findViewById(R.id.lv_clean_sms).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Taps that no view inside the dialog handles, meaning taps outside its
						// content, reach onTouchEvent and close it.
						final Dialog nag = new Dialog(
								CompleteSMSCleanActivity.this,
								android.R.style.Theme_Translucent_NoTitleBar) {
							// detect outside touch
							@Override
							public boolean onTouchEvent(MotionEvent event) {
								dismiss(); // dismiss the dialog
								return true; // event consumed
							}
						};
						// Must come before setContentView, or the window rejects the request.
						nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
						nag.setCancelable(true);
						nag.setContentView(R.layout.clean_custom_dialog);

						TextView title = (TextView) nag
								.findViewById(R.id.title);
						title.setText(R.string.clean_sms);

						Button dialogButtonOk = (Button) nag
								.findViewById(R.id.dialogButtonOK);
						Button dialogButtonCancel = (Button) nag
								.findViewById(R.id.dialogButtonCancel);
						LinearLayout layout = (LinearLayout) nag
								.findViewById(R.id.ll_dialog);

						dialogButtonOk.setText(R.string.ok);
						dialogButtonCancel.setText(R.string.cancel);

						// A click listener makes the content box consume taps, so taps inside it
						// do not reach onTouchEvent and close the dialog.
						layout.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// ignore
							}
						});

						dialogButtonOk
								.setOnClickListener(new OnClickListener() {
									// pd belongs to the OK listener rather than the task, so each
									// new OK press overwrites it with that run's progress dialog.
									ProgressDialog pd;

									@Override
									public void onClick(View v) {

										// Closing the confirmation first leaves only the progress
										// dialog on screen during the clear.
										nag.dismiss();

										new AsyncTask<Void, Void, Void>() {

											@Override
											protected void onPreExecute() {
												// Not cancelable, so the user cannot dismiss the
												// spinner while messages are being deleted.
												pd = ProgressDialog.show(
														CompleteSMSCleanActivity.this,
														null,
														getResources()
																.getString(
																		R.string.please_wait),
														true, false);
											}

											@Override
											protected Void doInBackground(
													Void... params) {
												// The utility is created with the activity as
												// context, on the worker thread, for this one call.
												new PrivacyCleanerUtility(
														CompleteSMSCleanActivity.this)
														.clearMessage();
												return null;
											}

											@Override
											protected void onPostExecute(
													Void result) {
												// Errors from dismiss are swallowed so the success
												// toast is still shown.
												try {
													if (pd != null) {
														pd.dismiss();
													}
												} catch (Exception e) {
												}

												// Shown only after clearMessage has returned.
												Toast.makeText(
														CompleteSMSCleanActivity.this,
														getResources()
																.getText(R.string.sms_cleaned),
														Toast.LENGTH_SHORT)
														.show();
											}
										}.execute((Void[]) null);
									}
								});

						dialogButtonCancel
								.setOnClickListener(new OnClickListener() {

									@Override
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
		// Codes are ignored; this only plays the reverse slide when returning here.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Placed right after super finishes the activity so this animation replaces the default
		// exit.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
