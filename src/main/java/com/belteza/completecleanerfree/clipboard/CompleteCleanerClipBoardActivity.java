/*
 * Shows the current clipboard text and lets the user clear it after confirmation. init reads the
 * clipboard through the text-only ClipboardManager and shows the text, or the empty label when
 * there is none or reading throws. Clearing runs in an AsyncTask behind a progress dialog the user
 * cannot cancel. The task then finishes this screen and starts a new instance, whose init reads
 * the clipboard again. Back, right swipe and the settings button navigate with paired slide
 * animations.
 */
package com.belteza.completecleanerfree.clipboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

public class CompleteCleanerClipBoardActivity extends Activity {
	/**
	 * Set in init and read only there.
	 */
	ClipboardManager clipboard;
	private TextView tvTitle, tvClipData;

	private void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
		tvClipData = (TextView) findViewById(R.id.tv_clip_data);
		tvTitle.setText(R.string.clean_clipboard);
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		try {
			// Any text of at least one character is shown as is. Null or zero-length text gets the
			// empty label instead, so the view never shows a blank.
			if (clipboard.getText() != null && clipboard.getText().length() > 0) {
				tvClipData.setText(clipboard.getText());
			} else if (clipboard.getText() == null || clipboard.getText().length() == 0) {
				tvClipData.setText(getResources().getString(R.string.empty));
			} else {
				tvClipData.setText(getResources().getString(R.string.empty));
			}
		} catch (Exception e) {
			tvClipData.setText(getResources().getString(R.string.empty));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clipboard_cleaner_home);
		init();
		findViewById(R.id.ll_parent).setOnTouchListener(new OnSwipeTouchListener() {
			public void onSwipeRight() {
				onBackPressed();

			}
		});

		// navigate to settings page
		findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(CompleteCleanerClipBoardActivity.this, SettingsActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// confirm the clean action
		findViewById(R.id.btn_delete_clip_board).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Covers the screen translucently; any touch not consumed by a view inside the
				// dialog dismisses it.
				final Dialog nag = new Dialog(CompleteCleanerClipBoardActivity.this,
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
				((TextView) nag.findViewById(R.id.title)).setText(R.string.clean_clipboard);
				final Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
				final Button dialogButtonCancel = (Button) nag.findViewById(R.id.dialogButtonCancel);
				LinearLayout layout = (LinearLayout) nag.findViewById(R.id.ll_dialog);
				dialogButtonOk.setText(R.string.ok);
				dialogButtonCancel.setText(R.string.cancel);
				// Consumes taps on the dialog body so they do not reach the dismissing
				// onTouchEvent.
				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

					}
				});
				dialogButtonOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						nag.dismiss();
						new AsyncTask<Void, Void, Void>() {
							ProgressDialog pd;

							@Override
							protected void onPreExecute() {
								// Indeterminate and not cancelable, so the user cannot dismiss it
								// while clearing runs.
								pd = ProgressDialog.show(CompleteCleanerClipBoardActivity.this, null,
										getResources().getString(R.string.please_wait), true, false);
							}

							@Override
							protected Void doInBackground(Void... arg0) {
								// Runs on a worker thread; onPostExecute follows on the main
								// thread once this returns.
								new PrivacyCleanerUtility(CompleteCleanerClipBoardActivity.this).clearClipboard();
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								// Dismissing can throw if the dialog's window is already gone; the
								// empty catch lets the relaunch below still happen.
								try {
									pd.dismiss();
								} catch (Exception e) {
								}

								// Finishing and then starting this same activity gives a fresh
								// instance whose init shows the cleared clipboard. Request code
								// 600 is never examined, because onActivityResult ignores its
								// arguments.
								finish();
								Intent in = new Intent(CompleteCleanerClipBoardActivity.this,
										CompleteCleanerClipBoardActivity.class);
								startActivityForResult(in, 600);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}

						}.execute((Void[]) null);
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
