/*
 * Loads apps with chosen cache sizes, opens the cache cleaner from the first arc item and reads
 * the printed screen. The tests pin the list order, the size texts and the total dialog. They also
 * cover the row dialog's three intents and toasts, and the confirm and cancel paths of the clean.
 */
package com.belteza.completecleanerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The cache scan, a row's dialog and the clean. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
	final Start device = new Start();

	/**
	 * Loads only the given app lines, without the sample file, then launches home and taps the
	 * cache item.
	 */
	String scan(String... apps) throws Exception {
		device.load(Arrays.asList(apps));
		device.launch();
		return device.tap("arc:0");
	}

	@Test
	public void scanListsAppsWithCacheBiggestFirstThenTheTotal() throws Exception {
		device.started();
		// Sample sizes: 2621440 bytes is 2.50MB and 512000 bytes is 500KB. The total dialog comes
		// up over the list, and OK closes it.
		assertEquals("[CompleteCacheCleanActivity]\n  (back_button)\n  Clean Cache\n  (settings)\n"
				+ "  row 0: (image) Mail             Cache : 2.50MB\n"
				+ "  row 1: (image) Photos             Cache : 500KB\n  Clean\n"
				+ "[dialog]\n  Total cache size is 2.99MB\n  OK\n", device.tap("arc:0"));
		assertTrue(device.tap("dialogButtonOK").endsWith("  Clean\n"));
	}

	@Test
	public void sizeTextsChangeUnitAbove1000KbAndLeaveOutUnder1Kb() throws Exception {
		// Worked sizes: 1024 bytes shows 1KB and 1023 is left out. 1024000 is exactly 1000KB and
		// stays in KB, while 1025024 is 1001KB and shows 0.98MB.
		String screen = scan("app: a.kb | One KB | 1024", "app: a.none | Under | 1023",
				"app: a.mb | Over | 1025024", "app: a.top | Top | 1024000");
		assertTrue(screen, screen.contains("  row 0: (image) Over             Cache : 0.98MB\n"
				+ "  row 1: (image) Top             Cache : 1000KB\n"
				+ "  row 2: (image) One KB             Cache : 1KB\n  Clean\n"
				+ "[dialog]\n  Total cache size is 1.96MB\n"));
	}

	@Test
	public void deviceWithoutCacheOpensTheEmptyScreen() throws Exception {
		assertTrue(scan("app: a.none | Under | 1000").startsWith("[EmptyCacheActivity]\n  (back_button)\n"
				+ "  Clean Cache\n  (settings)\n  Empty\n"));
	}

	@Test
	public void rowDialogOpensTheAppItsSettingsAndItsUninstall() throws Exception {
		scan("app: com.example.mail | Mail | 4096 | launcher", "app: com.example.photos | Photos | 2048",
				"app: android.os.tool | Tool | 1024 | launcher");
		device.tap("dialogButtonOK");
		// Rows run biggest first, so row 0 is Mail at 4096 bytes.
		assertTrue(device.tap("row:0").endsWith("[dialog]\n  (image)\n  Mail\n  Open\n  Settings\n  Uninstall\n  Cancel\n"));
		assertTrue(device.tap("btn_open_app").startsWith("handed on: Intent { act=android.intent.action.MAIN "
				+ "cat=[android.intent.category.LAUNCHER] flg=0x10000000 pkg=com.example.mail cmp=com.example.mail/.Main }"));
		device.tap("row:0");
		assertTrue(device.tap("btn_clear_cache").startsWith("handed on: Intent { "
				+ "act=android.settings.APPLICATION_DETAILS_SETTINGS cat=[android.intent.category.DEFAULT] "
				+ "dat=package:com.example.mail }"));
		device.tap("row:0");
		String screen = device.tap("btn_uninstall");
		// Uninstall hands on the DELETE intent but leaves the row dialog open until Cancel.
		assertTrue(screen, screen.startsWith("handed on: Intent { act=android.intent.action.DELETE dat=package:com.example.mail }"));
		assertTrue(screen.contains("[dialog]\n  (image)\n  Mail\n"));
		assertTrue(device.tap("btn_cancel").endsWith("  Clean\n"));
		device.tap("row:1");
		assertTrue(device.tap("btn_open_app").endsWith("  Clean\n[toast] This app can not be opened\n"));
		// Tool has a launcher entry but still gets the toast, so a launcher alone does not make a
		// row openable.
		device.tap("row:2");
		assertTrue(device.tap("btn_open_app").endsWith("  Clean\n[toast] This app can not be opened\n"));
	}

	@Test
	public void cleanAsksThenFreesTheCacheAndCancelKeepsTheList() throws Exception {
		scan("app: com.example.mail | Mail | 4096");
		device.tap("dialogButtonOK");
		assertTrue(device.tap("btn_delete_cache").endsWith("[dialog]\n  Clean Cache\n  Do you want to clean it all now?\n  OK\n  Cancel\n"));
		// Cancel keeps the list, where 4096 bytes reads 4KB.
		assertTrue(device.tap("dialogButtonCancel").endsWith("  row 0: (image) Mail             Cache : 4KB\n  Clean\n"));
		device.tap("btn_delete_cache");
		assertTrue(device.tap("dialogButtonOK").startsWith("[EmptyCacheActivity]"));
		device.tap("back");
		// Reopening after the clean still finds no cache, so the freed sizes persist.
		assertTrue(device.tap("arc:0").startsWith("[EmptyCacheActivity]"));
	}
}
