/*
 * Shows the bookmarked pages of the platform browser provider as a list and lets the user clear
 * them after a confirmation dialog. onCreate wires the header swipe, back and settings controls,
 * then starts a background task that queries the provider and turns the titles into row items.
 * Back on the main thread, the task attaches those items to the list through
 * CustomListViewAdapter. The array and rowItems fields carry the result from doInBackground to
 * onPostExecute, so they are only read after that task has run. Clearing runs
 * PrivacyCleanerUtility.clearBookmark off the main thread and, only when it returns without an
 * exception, replaces this screen with EmptyBookmarkActivity.
 */
package com.belteza.completecleanerfree.bookmark;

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

/**
 * <h1>CompleteCleanerBookmarkActivity</h1>
 * This class is using for clean the bookmarks.
 */
public class CompleteCleanerBookmarkActivity extends Activity {
    /**
     * Cursor from managedQuery, so the activity manages its life; it falls back to an empty
     * MatrixCursor with the same columns when the query gives null.
     */
    private Cursor mycur;
    private ListView listView;
    private TextView tvTitle;
    /**
     * Row items built in the background task; left unset when no title was found, and then never
     * handed to an adapter.
     */
    private List<RowItem> rowItems;
    /**
     * Bookmark titles in cursor order; after the background task it holds at least one entry,
     * which is the "Sorry No Bookmark" marker when there were none.
     */
    private List<String> array;
    /**
     * Icon shared by every row; only index 0 is used.
     */
    public static final Integer[] images = {R.drawable.history};

    /**
     * <h2>init</h2>
     * This method is using for initialize the title.
     */
    private void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
        tvTitle.setText(R.string.clean_bookmark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_cleaner_home);
        init();
        // A right swipe on the header acts like the back button, including its slide-out
        // animation.
        findViewById(R.id.ll_header).setOnTouchListener(new OnSwipeTouchListener() {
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
        findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CompleteCleanerBookmarkActivity.this, SettingsActivity.class));
                CompleteCleanerBookmarkActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog pd;

            @Override
            protected void onPreExecute() {
                // Indeterminate and not cancelable, so the user waits until onPostExecute
                // dismisses it.
                pd = ProgressDialog.show(CompleteCleanerBookmarkActivity.this, null,
                        getResources().getString(R.string.please_wait), true, false);
            }

            @Override
            protected Void doInBackground(Void... params) {
                String Title = "title";
                String Visits = "visits";
                String Bookmark = "bookmark";

                String[] strArrStatement = {Title, Visits, Bookmark};
                // Asks for bookmarked rows only (bookmark=1), sorted by visit count ascending,
                // with the title, visits and bookmark columns.
                mycur = managedQuery(Browser.BOOKMARKS_URI, strArrStatement, "bookmark=" + 1,
                        null, "visits");
                // Without a browser provider, as on newer platform versions, there is no cursor
                // and so no bookmark.
                if (mycur == null) {
                    mycur = new MatrixCursor(strArrStatement);
                }
                // count drives the loop below: with 3 rows it runs for i = 3, 2, 1 and reads each
                // title in cursor order, stepping with moveToNext.
                int count = mycur.getCount();
                int index = mycur.getColumnIndex(Title);
                mycur.moveToFirst();
                array = new ArrayList();
                if (mycur.moveToFirst() && count > 0) {
                    for (int i = count; i > 0; i--) {
                        array.add(mycur.getString(index));
                        mycur.moveToNext();
                    }
                }
                // An empty result becomes the single marker entry, which the later checks use to
                // decide that no list is shown.
                if (array.size() == 0) {
                    array.add("Sorry No Bookmark");
                }
                // The first entry decides the whole case: if it is the marker, rowItems stays
                // unset and onPostExecute leaves the list empty.
                if (!array.get(0).equalsIgnoreCase("Sorry No Bookmark")) {
                    rowItems = new ArrayList<RowItem>();
                    for (int i = 0; i < array.size(); i++) {
                        RowItem item = new RowItem(images[0], array.get(i));
                        rowItems.add(item);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Errors from dismissing are ignored so that the list still gets filled.
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                }
                // Runs on the main thread, so the adapter is attached here rather than in
                // doInBackground.
                if (!array.get(0).equalsIgnoreCase("Sorry No Bookmark")) {
                    listView = (ListView) findViewById(R.id.list_information);
                    CustomListViewAdapter adapter = new CustomListViewAdapter
                            (CompleteCleanerBookmarkActivity.this, R.layout.list_item, rowItems);
                    listView.setAdapter(adapter);
                }
            }
        }.execute((Void[]) null);


        findViewById(R.id.btn_clean_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen translucent dialog; a touch that no child view consumes reaches
                // onTouchEvent and closes it.
                final Dialog nag = new Dialog(CompleteCleanerBookmarkActivity.this, android.R.style.Theme_Translucent_NoTitleBar) {
                    @Override
                    public boolean onTouchEvent(MotionEvent event) {
                        dismiss();
                        return true;
                    }
                };
                nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nag.setCancelable(true);
                nag.setContentView(R.layout.clean_custom_dialog);
                TextView title = (TextView) nag.findViewById(R.id.title);
                title.setText(R.string.clean_bookmark);

                Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
                Button dialogButtonCancel = (Button) nag.findViewById(R.id.dialogButtonCancel);
                LinearLayout layout = (LinearLayout) nag.findViewById(R.id.ll_dialog);

                dialogButtonOk.setText(R.string.ok);
                dialogButtonCancel.setText(R.string.cancel);

                // The empty listener makes the dialog body clickable, so touches on it are
                // consumed and never reach the dialog's onTouchEvent, which would close it.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // if button is clicked, close the custom dialog
                dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nag.dismiss();
                        // Clearing runs off the main thread behind its own progress dialog;
                        // cleared records success for onPostExecute.
                        new AsyncTask<Void, Void, Void>() {
                            ProgressDialog pd;
                            boolean cleared;

                            @Override
                            protected void onPreExecute() {

                                pd = ProgressDialog.show(CompleteCleanerBookmarkActivity.this, null,
                                        getResources().getString(R.string.please_wait), true, false);
                            }

                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    // An error while clearing keeps this screen, which still lists
                                    // the bookmarks, instead of the empty-bookmark screen.
                                    new PrivacyCleanerUtility(CompleteCleanerBookmarkActivity.this).clearBookmark();
                                    cleared = true;
                                } catch (Exception ex) {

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
                                // Finishes this screen and opens EmptyBookmarkActivity with
                                // request code 600 and the forward slide animation.
                                finish();
                                startActivityForResult(new Intent(CompleteCleanerBookmarkActivity.this, EmptyBookmarkActivity.class), 600);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }.execute((Void[]) null);

                    }
                });
                dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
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
        // Any returning screen only gets the backward slide; request and result codes are not
        // read.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the backward slide replaces the default closing animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
