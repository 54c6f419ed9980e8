/*
 * Lists browser history from the platform Browser bookmarks provider and lets the user clear it.
 * On create, an AsyncTask reads history URLs on a worker thread into the array and rowItems
 * fields. Back on the main thread, it binds rowItems to the list through CustomListViewAdapter
 * when any were found. The clean button opens a confirmation dialog whose OK action clears history
 * in a second AsyncTask. Only when that finishes without an exception does it close this screen
 * and open EmptyHistoryActivity. Both tasks show a non-cancelable progress dialog while they run.
 */
package com.belteza.completecleanerfree.history;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Browser;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.CustomListViewAdapter;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;
import com.belteza.completecleanerfree.utility.RowItem;

import java.util.ArrayList;
import java.util.List;

public class CompleteCleanerHistoryActivity extends Activity {
	/**
	 * One shared icon; every row built below uses images[0].
	 */
	public static final Integer[] images = { R.drawable.history };
	/**
	 * Written in the loading task's doInBackground and read in its onPostExecute, which AsyncTask
	 * runs on the main thread after doInBackground returns.
	 */
	private List<String> array;
	/**
	 * Created only when array is non-empty, so it stays null otherwise; onPostExecute checks array
	 * before touching it.
	 */
	private List<RowItem> rowItems;
	private TextView tvTitle;
	private ListView listView;
	/**
	 * Used only inside the loading task, which closes it after reading.
	 */
	private Cursor mycur;

	private void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
		tvTitle.setText(R.string.clean_history);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_cleaner_home);
		// initialize the views and set the title text
		init();

		// The right-swipe back gesture is attached to the header view here.
		findViewById(R.id.ll_header).setOnTouchListener(new OnSwipeTouchListener() {
			public void onSwipeRight() {
				onBackPressed();
			}
		});

		// back pressed button
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// navigate to the settings page
		findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(CompleteCleanerHistoryActivity.this, SettingsActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});

		// to get the browser history and display it to user
		new AsyncTask<Void, Void, Void>() {
			ProgressDialog pd;

			@Override
			protected void onPreExecute() {
				pd = ProgressDialog.show(CompleteCleanerHistoryActivity.this, null,
						getResources().getString(R.string.please_wait), true, false);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Index 1 of this projection is url, the only column read below, so the list shows
				// URLs rather than titles.
				String[] proj = new String[] { "title", "url" };
				// Keeps plain history rows and bookmarks visited at least once. A bookmark with
				// zero visits is left out.
				final String chnHistory = Browser.BookmarkColumns.BOOKMARK + " = 0 OR " + Browser.BookmarkColumns.VISITS + " > 0";
				mycur = getContentResolver().query(Browser.BOOKMARKS_URI, proj, chnHistory, null, null);
				// Without a browser provider, as on newer platform versions, there is no cursor and
				// so no history.
				if (mycur == null) {
					mycur = new MatrixCursor(proj);
				}
				// The loop runs exactly count times from the first row; with count 3 it reads rows
				// 0, 1 and 2 and stops. With no rows, moveToFirst returns false and array stays
				// empty.
				int count = mycur.getCount();
				mycur.moveToFirst();
				array = new ArrayList<String>();
				if (mycur.moveToFirst() && count > 0) {
					while (count > 0) {
						array.add(mycur.getString(1));
						count--;
						mycur.moveToNext();
					}
				}
				mycur.close();
				if (array.size() > 0) {
					rowItems = new ArrayList<RowItem>();
					int i = 0;
					// One RowItem per URL, in cursor order, all with the same icon.
					for (i = 0; i < array.size(); i++) {
						RowItem item = new RowItem(images[0], array.get(i));
						rowItems.add(item);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				try {
					// The empty catch tolerates a failed dismiss so the list is still bound.
					pd.dismiss();
				} catch (Exception e) {
				}
				// With no history no adapter is set, so the list shows nothing.
				if (array.size() > 0) {
					listView = (ListView) findViewById(R.id.list_information);
					CustomListViewAdapter adapter = new CustomListViewAdapter(CompleteCleanerHistoryActivity.this,
							R.layout.list_item, rowItems);
					listView.setAdapter(adapter);
				}
			}
		}.execute((Void[]) null);

		// click to dialog box
		findViewById(R.id.btn_clean_action).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Full-screen translucent dialog; touches not consumed by a view inside it reach
				// onTouchEvent and dismiss it.
				final Dialog nag = new Dialog(CompleteCleanerHistoryActivity.this,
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
				((TextView) nag.findViewById(R.id.title)).setText(R.string.clean_history);
				final Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
				final Button dialogButtonCancel = (Button) nag.findViewById(R.id.dialogButtonCancel);
				LinearLayout layout = (LinearLayout) nag.findViewById(R.id.ll_dialog);
				dialogButtonOk.setText(R.string.ok);
				dialogButtonCancel.setText(R.string.cancel);
				// Makes the dialog body consume taps so they are not treated as touches outside.
				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

					}
				});

				// dismiss the nag screen on click of yes and clear browser history in background
				dialogButtonOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						nag.dismiss();
						new AsyncTask<Void, Void, Void>() {
							ProgressDialog pd;
							// Stays false unless clearBrowserHistory returns normally;
							// onPostExecute reads it on the main thread.
							boolean cleared;

							@Override
							protected void onPreExecute() {
								// Not cancelable, so the user stays on this screen until clearing
								// ends.
								pd = ProgressDialog.show(CompleteCleanerHistoryActivity.this, null,
										getResources().getString(R.string.please_wait), true, false);
							}

							@Override
							protected Void doInBackground(Void... arg0) {
								// A failure while clearing still dismisses the progress dialog, but
								// keeps this screen, which still lists the history.
								try {
									new PrivacyCleanerUtility(CompleteCleanerHistoryActivity.this).clearBrowserHistory();
									cleared = true;
								} catch (Exception e) {
								}
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								try {
									pd.dismiss();
								} catch (Exception e) {
								}
								if (!cleared) {
									return;
								}

								// Replaces this screen rather than stacking on it, so back from
								// the empty screen does not return here. Request code 600 is
								// ignored by onActivityResult.
								finish();
								Intent in = new Intent(CompleteCleanerHistoryActivity.this, EmptyHistoryActivity.class);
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
