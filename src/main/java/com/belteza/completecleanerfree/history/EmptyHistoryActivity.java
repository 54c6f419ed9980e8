/*
 * Reuses the empty cache screen and only swaps in the history cleaner's title before onCreate
 * reads it.
 */
package com.belteza.completecleanerfree.history;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.cache.EmptyCacheActivity;

/**
 * The empty screen under the history cleaner's title.
 */
public class EmptyHistoryActivity extends EmptyCacheActivity {
	public EmptyHistoryActivity() {
		title = R.string.clean_history;
	}
}
