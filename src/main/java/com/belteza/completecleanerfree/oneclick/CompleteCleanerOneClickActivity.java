/*
 * Offers five cleanup categories (call log, browser history, bookmarks, cache and SMS) as tappable
 * rows, each backed by a checkbox whose state is the whole selection. Pressing delete with nothing
 * checked only shows a toast; otherwise a confirmation dialog opens, and OK copies the checkbox
 * states and runs the matching PrivacyCleanerUtility clears on a background thread behind a
 * progress dialog. If every chosen clear returns normally, the screen finishes and starts a fresh
 * copy of itself, so the checkboxes are back to their layout defaults. Back button, right swipe
 * and system back all go through onBackPressed, which adds the reverse slide animation.
 */
package com.belteza.completecleanerfree.oneclick;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

public class CompleteCleanerOneClickActivity extends Activity {

	private TextView tvTitle;

	// rows that toggle their checkbox when tapped
	private RelativeLayout rlCache, rlSMS, rlBookmark, rlHistory, rlCallLog;
	/**
	 * The checked state of these boxes is read only when the user confirms, so toggling them while
	 * the dialog is up still changes what gets cleared.
	 */
	private CheckBox cbCache, cbSMS, cbBookmark, cbHistory, cbCallLog;

	/**
	 * Must run after setContentView, because findViewById searches the current content view and
	 * would return null before it.
	 */
	private void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
		tvTitle.setText(R.string.one_touch);

		rlCache = (RelativeLayout) findViewById(R.id.rl_cache);
		rlSMS = (RelativeLayout) findViewById(R.id.rl_sms);
		rlBookmark = (RelativeLayout) findViewById(R.id.rl_bookmark);
		rlHistory = (RelativeLayout) findViewById(R.id.rl_history);
		rlCallLog = (RelativeLayout) findViewById(R.id.rl_call_log);

		cbCache = (CheckBox) findViewById(R.id.cb_one_touch_cache);
		cbSMS = (CheckBox) findViewById(R.id.cb_one_touch_sms);
		cbBookmark = (CheckBox) findViewById(R.id.cb_one_touch_bookmark);
		cbHistory = (CheckBox) findViewById(R.id.cb_one_touch_history);
		cbCallLog = (CheckBox) findViewById(R.id.cb_one_touch_call_log);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_cleaner_one_click_home);

		init();

		// A right swipe anywhere on the root layout is treated exactly like pressing back.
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
						startActivity(new Intent(
								CompleteCleanerOneClickActivity.this,
								SettingsActivity.class));
						// The forward slide here is paired with the reverse slide in onBackPressed
						// and onActivityResult.
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
					}
				});

		rlCache.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the box, so tapping anywhere on the row does the same as tapping the
				// checkbox itself.
				if (cbCache.isChecked()) {
					cbCache.setChecked(false);
				} else {
					cbCache.setChecked(true);
				}
			}
		});

		rlSMS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbSMS.isChecked()) {
					cbSMS.setChecked(false);
				} else {
					cbSMS.setChecked(true);
				}
			}
		});

		rlBookmark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbBookmark.isChecked()) {
					cbBookmark.setChecked(false);
				} else {
					cbBookmark.setChecked(true);
				}
			}
		});

		rlCallLog.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbCallLog.isChecked()) {
					cbCallLog.setChecked(false);
				} else {
					cbCallLog.setChecked(true);
				}
			}
		});

		rlHistory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbHistory.isChecked()) {
					cbHistory.setChecked(false);
				} else {
					cbHistory.setChecked(true);
				}
			}
		});

		findViewById(R.id.btn_delete_selected).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Nothing checked means nothing to clear, so the user is told to pick
						// something and no dialog opens.
						if (!cbCache.isChecked() && !cbSMS.isChecked()
								&& !cbBookmark.isChecked()
								&& !cbCallLog.isChecked()
								&& !cbHistory.isChecked()) {

							Toast.makeText(
									CompleteCleanerOneClickActivity.this,
									getResources().getText(R.string.please_select),
									Toast.LENGTH_SHORT).show();

						} else {
							// Dialog.onTouchEvent is only reached for touches no view inside the
							// dialog handled, which on this full-screen translucent theme means
							// taps outside the content; those close the dialog.
							final Dialog nag = new Dialog(
									CompleteCleanerOneClickActivity.this,
									android.R.style.Theme_Translucent_NoTitleBar) {
								// detect outside touch
								@Override
								public boolean onTouchEvent(MotionEvent event) {
									dismiss(); // dismiss the dialog
									return true; // event consumed
								}
							};
							// Window features must be requested before content is set, otherwise
							// Android throws.
							nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
							nag.setCancelable(true);
							nag.setContentView(R.layout.clean_custom_dialog);

							TextView title = (TextView) nag
									.findViewById(R.id.title);
							TextView infoText = (TextView) nag
									.findViewById(R.id.tv_clean_all);
							title.setText(R.string.one_touch);
							infoText.setText(R.string.are_you_sure);

							Button dialogButtonOk = (Button) nag
									.findViewById(R.id.dialogButtonOK);
							Button dialogButtonCancel = (Button) nag
									.findViewById(R.id.dialogButtonCancel);
							LinearLayout layout = (LinearLayout) nag
									.findViewById(R.id.ll_dialog);

							dialogButtonOk.setText(R.string.ok);
							dialogButtonCancel.setText(R.string.cancel);

							// Giving the content box a click listener makes it consume taps, so
							// taps on the dialog body never fall through to onTouchEvent and close
							// it.
							layout.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// ignore

								}
							});

							dialogButtonOk
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {

											nag.dismiss();

											// The states are copied here on the UI thread, because
											// doInBackground runs on a worker thread and must not
											// read views.
											final boolean cleanCallLog = cbCallLog.isChecked();
											final boolean cleanHistory = cbHistory.isChecked();
											final boolean cleanBookmark = cbBookmark.isChecked();
											final boolean cleanCache = cbCache.isChecked();
											final boolean cleanSMS = cbSMS.isChecked();

											// One utility instance serves every clear in this run.
											final PrivacyCleanerUtility pUtility = new PrivacyCleanerUtility(
													CompleteCleanerOneClickActivity.this);

											// Please wait Dialog
											new AsyncTask<Void, Void, Void>() {

												// AsyncTask makes pd, set in onPreExecute, and
												// failed, set in doInBackground, visible to
												// onPostExecute on the UI thread.
												ProgressDialog pd;
												boolean failed;

												@Override
												protected void onPreExecute() {
													// Indeterminate and not cancelable, so back cannot
													// hide the spinner while clears are running.
													pd = ProgressDialog
															.show(CompleteCleanerOneClickActivity.this,
																	null,
																	getResources()
																			.getString(R.string.please_wait),
																	true, false);
												}

												@Override
												protected Void doInBackground(
														Void... params) {
													// Each checked clear runs even when one before it
													// throws. A failure keeps the screen and its choices
													// (see onPostExecute).
													try {
														// Clears run in a fixed order: call log, history,
														// bookmarks, cache, then SMS; for example with only
														// cache and SMS checked, just clearCache and
														// clearMessage are called.
														if (cleanCallLog) {
															pUtility.clearCallLog();
														}
													} catch (Exception e) {
														failed = true;
													}
													try {
														if (cleanHistory) {
															pUtility.clearBrowserHistory();
														}
													} catch (Exception e) {
														failed = true;
													}
													try {
														if (cleanBookmark) {
															pUtility.clearBookmark();
														}
													} catch (Exception e) {
														failed = true;
													}
													try {
														if (cleanCache) {
															pUtility.clearCache();
														}
													} catch (Exception e) {
														failed = true;
													}
													try {
														if (cleanSMS) {
															pUtility.clearMessage();
														}
													} catch (Exception e) {
														failed = true;
													}
													return null;
												}

												@Override
												protected void onPostExecute(
														Void result) {
													// Any exception from dismiss is swallowed so the
													// result handling below still runs.
													try {
														pd.dismiss();
													} catch (Exception e) {
													}
													// When any clear threw, no message is shown and the
													// current screen stays as it was.
													if (failed) {
														return;
													}

													// Finishing first and then starting a new instance
													// with the forward slide makes the result look like
													// a reset screen rather than a return.
													finish();
													startActivityForResult(
															new Intent(
																	CompleteCleanerOneClickActivity.this,
																	CompleteCleanerOneClickActivity.class),
															600);
													overridePendingTransition(
															R.anim.slide_in_right,
															R.anim.slide_out_left);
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
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are ignored; only the reverse slide animation is played.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called right after super, which finishes the activity, so the reverse slide replaces the
		// default exit animation.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
