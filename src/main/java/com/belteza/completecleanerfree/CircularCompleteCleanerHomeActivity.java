/*
 * Shows a home dashboard with an arc menu of seven icons and a settings button, where each icon
 * opens one cleaner screen. onCreate inflates the layout and hands ITEM_DRAWABLES to initArcMenu.
 * initArcMenu attaches one click listener per icon, and each listener picks its target screen from
 * that icon's index in the array. Every navigation here is followed by a right-to-left slide
 * transition.
 */
package com.belteza.completecleanerfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.capricorn.ArcMenu;
import com.belteza.completecleanerfree.bookmark.CompleteCleanerBookmarkActivity;
import com.belteza.completecleanerfree.cache.CompleteCacheCleanActivity;
import com.belteza.completecleanerfree.calllog.CompleteCallLogCleanerActivity;
import com.belteza.completecleanerfree.clipboard.CompleteCleanerClipBoardActivity;
import com.belteza.completecleanerfree.clipboard.EmptyClipboardActivity;
import com.belteza.completecleanerfree.history.CompleteCleanerHistoryActivity;
import com.belteza.completecleanerfree.oneclick.CompleteCleanerOneClickActivity;
import com.belteza.completecleanerfree.smsclean.CompleteSMSCleanActivity;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

public class CircularCompleteCleanerHomeActivity extends Activity {
	/**
	 * The order is load-bearing because each drawable's index is the position the menu listener
	 * switches on: 0 cache, 1 call log, 2 history, 3 bookmarks, 4 SMS, 5 clipboard, and 6
	 * one-click cleaning through the final else. Inserting or reordering an entry moves the target
	 * of every icon after it.
	 */
	private static final int[] ITEM_DRAWABLES = { R.drawable.cache,
			R.drawable.call_log, R.drawable.history, R.drawable.bookmark,
			R.drawable.sms, R.drawable.clipboard, R.drawable.onetouchclean };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_circular_complete_cleaner_dashboard);
		ArcMenu arcMenu2 = (ArcMenu) findViewById(R.id.arc_menu_2);

		initArcMenu(arcMenu2, ITEM_DRAWABLES);
		final int itemCount = ITEM_DRAWABLES.length;
		for (int i = 0; i < itemCount; i++) {

			ImageView item = new ImageView(this);
			item.setImageResource(ITEM_DRAWABLES[i]);

		}
		
		// overridePendingTransition is called right after startActivity so the slide applies to
		// this transition to the settings screen.
		findViewById(R.id.ib_settings).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								SettingsActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);

					}

				});

	}

	/**
	 * Creates one ImageView per drawable and adds it to the menu with its own listener. The loop
	 * index is copied into the final local position because the anonymous listener can only
	 * capture final values, which gives each listener a fixed index of its own.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(itemDrawables[i]);

			final int position = i;
			menu.addItem(item, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This is a plain if-else chain on the captured index, so any index above 5
					// falls through to the one-click screen, including icons appended to
					// ITEM_DRAWABLES later.
					if (position == 0) {

						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								CompleteCacheCleanActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);

					} else if (position == 1) {
						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								CompleteCallLogCleanerActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);

					} else if (position == 2) {
						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								CompleteCleanerHistoryActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);

					} else if (position == 3) {
						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								CompleteCleanerBookmarkActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
					}

					else if (position == 4) {
						startActivity(new Intent(
								CircularCompleteCleanerHomeActivity.this,
								CompleteSMSCleanActivity.class));
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);

					}

					else if (position == 5) {
						PrivacyCleanerUtility privacyCleanerUtility = new PrivacyCleanerUtility(
								CircularCompleteCleanerHomeActivity.this);
						// Only a count of exactly 1 opens the clipboard cleaner. Any other value,
						// whether 0 or greater than 1, opens EmptyClipboardActivity, which is
						// started for a result with request code 600.
						if (privacyCleanerUtility.totalClipboard() == 1) {
							startActivity(new Intent(
									CircularCompleteCleanerHomeActivity.this,
									CompleteCleanerClipBoardActivity.class));
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						} else {

							startActivityForResult(
									new Intent(
											CircularCompleteCleanerHomeActivity.this,
											EmptyClipboardActivity.class), 600);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
						}

					}

					else {
						// The one-click screen is started for a result with request code 600, the
						// same code the empty-clipboard screen uses, so a result handler cannot
						// tell the two apart by the code alone.
						startActivityForResult(
								new Intent(
										CircularCompleteCleanerHomeActivity.this,
										CompleteCleanerOneClickActivity.class),
								600);
						overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
					}

				}

			});
		}
	}

}
