/*
 * Reuses the empty cache screen and only swaps in the clipboard cleaner's title before onCreate
 * reads it.
 */
package com.belteza.completecleanerfree.clipboard;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.cache.EmptyCacheActivity;

/**
 * The empty screen under the clipboard cleaner's title.
 */
public class EmptyClipboardActivity extends EmptyCacheActivity {
	public EmptyClipboardActivity() {
		title = R.string.clean_clipboard;
	}
}
