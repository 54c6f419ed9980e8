/*
 * Checks the history and bookmark lists against the browser rows of the sample device or of a
 * loaded device file. History lists rows that are unbookmarked or have visits, and the bookmark
 * list shows the titles of bookmark rows. Cleaning history empties that list but keeps the
 * bookmarks. Cleaning bookmarks deletes only bookmark rows, and a missing browser provider leaves
 * both lists empty.
 */
package com.belteza.completecleanerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;

/** The history and bookmark cleaners. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
	final Start device = new Start();

	@Test
	public void historyListsTheVisitedUrlsAndCleanLeavesOnlyTheBookmarks() throws Exception {
		device.started();
		assertTrue(device.tap("arc:2").contains("  row 0: (history) http://weather.example.com/\n"
				+ "  row 1: (history) http://news.example.com/\n  row 2: (history) http://shop.example.com/cart\n"
				+ "  row 3: (history) http://maps.example.com/\n  Clean\n"));
		assertTrue(device.tap("btn_clean_action").endsWith("[dialog]\n  Clean History\n  Do you want to clean it all now?\n  OK\n  Cancel\n"));
		// After OK, the empty history screen replaces the cleaner.
		assertEquals("[EmptyHistoryActivity]\n  (back_button)\n  Clean History\n  (settings)\n  Empty\n",
				device.tap("dialogButtonOK"));
		device.tap("ib_back");
		// Reopening history shows its own list screen with no rows, not the empty screen.
		assertTrue(device.tap("arc:2").endsWith("(settings)\n  Clean\n"));
		device.tap("back");
		// All three bookmarks survive the history clean.
		assertTrue(device.tap("arc:3").contains("  row 0: (history) Weather\n  row 1: (history) Recipes\n"
				+ "  row 2: (history) News\n  Clean\n"));
	}

	@Test
	public void bookmarksListTitlesByVisitsAndCleanDeletesOnlyThem() throws Exception {
		device.started();
		assertTrue(device.tap("arc:3").contains("  row 0: (history) Recipes\n  row 1: (history) News\n"
				+ "  row 2: (history) Weather\n  Clean\n"));
		device.tap("btn_clean_action");
		assertTrue(device.tap("dialogButtonOK").startsWith("[EmptyBookmarkActivity]\n  (back_button)\n  Clean Bookmarks\n"));
		assertEquals(0, device.count(Start.BROWSER, "bookmark = 1"));
		// The sample has five browser rows, three of them bookmarks, so the two unbookmarked rows
		// remain.
		assertEquals(2, device.count(Start.BROWSER, null));
	}

	@Test
	public void historyHoldsUnbookmarkedOrVisitedRowsAndBookmarksMayBeNone() throws Exception {
		// B is bookmarked with no visits, so it appears only among the bookmarks; C is bookmarked
		// with four visits, so it appears in both lists.
		device.load(Arrays.asList("history: http://a.example.com/ | 0", "bookmark: B | http://b.example.com/ | 0",
				"bookmark: C | http://c.example.com/ | 4"));
		device.launch();
		assertTrue(device.tap("arc:2").contains("(settings)\n  row 0: (history) http://a.example.com/\n"
				+ "  row 1: (history) http://c.example.com/\n  Clean\n"));
		device.tap("back");
		assertTrue(device.tap("arc:3").contains("(settings)\n  row 0: (history) B\n  row 1: (history) C\n  Clean\n"));
		device.tap("back");
		device.app.getContentResolver().delete(Uri.parse(Start.BROWSER), "bookmark = 1", null);
		assertTrue(device.tap("arc:3").endsWith("(settings)\n  Clean\n"));
	}

	@Test
	public void withoutABrowserProviderBothListsOpenEmpty() throws Exception {
		device.started();
		// Unregisters the browser authority, so the lists' queries find no provider.
		ShadowContentResolver.registerProviderInternal("browser", null);
		assertTrue(device.tap("arc:2").endsWith("(settings)\n  Clean\n"));
		device.tap("back");
		assertTrue(device.tap("arc:3").endsWith("(settings)\n  Clean\n"));
	}
}
