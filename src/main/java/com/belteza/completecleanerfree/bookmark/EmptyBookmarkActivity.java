/*
 * Reuses the empty cache screen and only swaps in the bookmark cleaner's title before onCreate
 * reads it.
 */
package com.belteza.completecleanerfree.bookmark;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.cache.EmptyCacheActivity;

/**
 * The empty screen under the bookmark cleaner's title.
 */
public class EmptyBookmarkActivity extends EmptyCacheActivity {
	public EmptyBookmarkActivity() {
		title = R.string.clean_bookmark;
	}
}
