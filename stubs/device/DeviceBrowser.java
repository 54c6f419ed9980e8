/*
 * Deletes the non-bookmark rows first, so the later update with no selection zeroes visits on
 * bookmarks only.
 */
package device;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.Browser;
import android.provider.Browser.BookmarkColumns;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's browser clearing its history, an empty method on SDK 35: the
 * stand-in browser provider loses the rows that are not bookmarks, and the bookmarks stay with no
 * visits. robolectric.properties registers it for the start and the tests.
 */
@Implements(Browser.class)
public class DeviceBrowser {

	@Implementation
	protected static void clearHistory(ContentResolver cr) {
		cr.delete(Browser.BOOKMARKS_URI, BookmarkColumns.BOOKMARK + " = 0", null);
		ContentValues values = new ContentValues();
		values.put(BookmarkColumns.VISITS, 0);
		cr.update(Browser.BOOKMARKS_URI, values, null, null);
	}
}
