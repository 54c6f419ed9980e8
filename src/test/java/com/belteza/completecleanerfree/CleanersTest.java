/*
 * Drives the call log, SMS, clipboard and one touch cleaners on the sample device and counts what
 * is left in each provider afterwards. The see buttons only hand intents to the system while the
 * cleaner stays in front, and each clean asks first and then deletes. The last tests call
 * PrivacyCleanerUtility directly to pin its totals, including how multi-part SMS are counted and
 * how it behaves with providers unregistered.
 */
package com.belteza.completecleanerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;

import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;

/** The call log, SMS, clipboard and one touch cleaners, and the utility's counts. */
@RunWith(RobolectricTestRunner.class)
public class CleanersTest {
	final Start device = new Start();

	@Test
	public void callLogIsHandedToTheSystemAndCleanDeletesEveryCall() throws Exception {
		device.started().tap("arc:1");
		assertTrue(device.tap("lv_see_call_log").startsWith(
				"handed on: Intent { act=android.intent.action.VIEW typ=vnd.android.cursor.dir/calls }\n[CompleteCallLogCleanerActivity]"));
		assertTrue(device.tap("lv_clean_call_log").endsWith("[dialog]\n  Clean Call Log\n  Do you want to clean it all now?\n  OK\n  Cancel\n"));
		assertTrue(device.tap("dialogButtonOK").endsWith("  Clean Call Log\n[toast] Call log cleared\n"));
		assertEquals(0, device.count(Start.CALLS, null));
	}

	@Test
	public void smsIsHandedToTheSystemAndCleanDeletesEveryMessage() throws Exception {
		device.started().tap("arc:4");
		assertTrue(device.tap("lv_see_sms").startsWith(
				"handed on: Intent { act=android.intent.action.MAIN typ=vnd.android-dir/mms-sms flg=0x34000000 }\n"));
		device.tap("lv_clean_sms");
		assertTrue(device.tap("dialogButtonOK").endsWith("  Clean SMS\n[toast] SMS cleaned\n"));
		assertEquals(0, device.count(Start.SMS, null));
	}

	@Test
	public void clipboardShowsTheTextAndCleanEmptiesItAndReopens() throws Exception {
		assertTrue(device.started().tap("arc:5").contains("  Clean Clipboard\n  (settings)\n  Meeting room 4B, 3pm\n  Clean\n"));
		device.tap("btn_delete_clip_board");
		assertTrue(device.tap("dialogButtonOK").endsWith("[CompleteCleanerClipBoardActivity]\n  (back_button)\n"
				+ "  Clean Clipboard\n  (settings)\n  Empty\n  Clean\n"));
		assertEquals("", ((ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
		// Only home and the clipboard cleaner remain, so reopening left one cleaner on the stack
		// instead of stacking a second.
		assertEquals(2, device.screens.size());
	}

	@Test
	public void oneTouchAsksForAChoiceThenCleansTheCheckedAndReopens() throws Exception {
		device.started().tap("arc:6");
		// With nothing checked, the button only shows a toast and opens no dialog.
		assertTrue(device.tap("btn_delete_selected").endsWith("  Clean\n[toast] Please select at least one item to clean\n"));
		device.tap("rl_sms");
		assertTrue(device.tap("rl_bookmark").contains("  [ ] Clean Cache\n  [x] Clean SMS\n  [x] Clean Bookmarks\n"
				+ "  [ ] Clean History\n  [ ] Clean Call Log\n"));
		assertTrue(device.tap("btn_delete_selected").endsWith("[dialog]\n  One Touch Clean\n"
				+ "  Are you sure you want to clean the selected items?\n  OK\n  Cancel\n"));
		// After the clean, both choices read unchecked again.
		assertTrue(device.tap("dialogButtonOK").contains("  [ ] Clean SMS\n  [ ] Clean Bookmarks\n"));
		assertEquals(0, device.count(Start.SMS, null));
		assertEquals(0, device.count(Start.BROWSER, "bookmark = 1"));
		// Calls and unbookmarked browser rows are untouched: two of each remain.
		assertEquals(2, device.count(Start.CALLS, null));
		assertEquals(2, device.count(Start.BROWSER, null));
	}

	@Test
	public void oneTouchRowTapsToggleAndOnlyTheCallLogChoiceClearsCalls() throws Exception {
		device.started().tap("arc:6");
		device.tap("rl_cache");
		// Two taps on cache cancel out, which leaves only the call log checked.
		device.tap("rl_cache");
		device.tap("rl_call_log");
		device.tap("btn_delete_selected");
		device.tap("dialogButtonOK");
		assertEquals(0, device.count(Start.CALLS, null));
		// The sample holds three SMS rows, while totalSMS reports four because it counts
		// 160-character parts.
		assertEquals(3, device.count(Start.SMS, null));
		assertEquals(5, device.count(Start.BROWSER, null));
	}

	@Test
	public void oneTouchGoesOnPastAFailedClearAndKeepsTheChoices() throws Exception {
		device.started().tap("arc:6");
		// With the browser provider gone the bookmark clear fails, but the SMS clear still runs
		// and both choices stay checked.
		ShadowContentResolver.registerProviderInternal("browser", null);
		device.tap("rl_bookmark");
		device.tap("rl_sms");
		device.tap("btn_delete_selected");
		assertTrue(device.tap("dialogButtonOK").contains("  [x] Clean SMS\n  [x] Clean Bookmarks\n"));
		assertEquals(0, device.count(Start.SMS, null));
	}

	@Test
	public void utilityCountsAnswerFromTheDevice() throws Exception {
		device.started();
		PrivacyCleanerUtility utility = new PrivacyCleanerUtility(device.app);
		assertEquals(2, utility.totalCalls());
		assertEquals(4, utility.totalSMS());
		assertEquals(3, utility.totalBookmark());
		assertEquals(4, utility.totalHistory());
		assertEquals(1, utility.totalClipboard());
		// A second call must give the same sum, so the total does not build up between calls.
		assertEquals(2621440 + 512000 + 800, utility.totalCache());
		assertEquals(2621440 + 512000 + 800, utility.totalCache());
		assertEquals(false, utility.hasTelephony());
		shadowOf(device.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		// hasTelephony reads the feature on each call, since its result changes once the package
		// manager changes.
		assertEquals(true, utility.hasTelephony());
	}

	@Test
	public void smsCountsEach160CharacterPartAndANullBodyAddsNone() throws Exception {
		// Worked SMS parts: 160 characters is one part and 161 is two, for three in total. An
		// empty clipboard text counts zero.
		device.load(Arrays.asList("sms: 1 | " + "x".repeat(160), "sms: 2 | " + "x".repeat(161), "clipboard: "));
		PrivacyCleanerUtility utility = new PrivacyCleanerUtility(device.app);
		assertEquals(3, utility.totalSMS());
		assertEquals(0, utility.totalClipboard());
		ContentValues empty = new ContentValues();
		empty.putNull("body");
		device.insert(Start.SMS, empty);
		// A row whose body is null adds no part.
		assertEquals(3, utility.totalSMS());
	}

	@Test
	public void withoutProvidersTheBookmarksCountNoneAndClearingMessagesGoesOn() throws Exception {
		device.started();
		// With both authorities removed, the bookmark count falls to zero and clearMessage returns
		// without throwing.
		ShadowContentResolver.registerProviderInternal("sms", null);
		ShadowContentResolver.registerProviderInternal("browser", null);
		PrivacyCleanerUtility utility = new PrivacyCleanerUtility(device.app);
		assertEquals(0, utility.totalBookmark());
		utility.clearMessage();
	}
}
