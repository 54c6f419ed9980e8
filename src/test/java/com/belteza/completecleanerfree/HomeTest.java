/*
 * Covers the home arc, the settings and help screens, and the three ways out of every screen. The
 * leave test walks each path from home and leaves by button, back key or swipe. It then checks the
 * screen below and the reverse slide recorded on the activity that left. The swipe test checks
 * that only a long enough rightward move leaves.
 */
package com.belteza.completecleanerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home screen, Settings and Help, and leaving each screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	final Start device = new Start();

	@Test
	public void launcherShowsTheSevenArcItemsAndSettings() throws Exception {
		// A fresh Start with no device file loaded still renders the home screen.
		String screen = new Start().launch();
		assertTrue(screen, screen.startsWith("[CircularCompleteCleanerHomeActivity]\n  (settings)\n"
				+ "  (cache)\n  (call_log)\n  (history)\n  (bookmark)\n  (sms)\n  (clipboard)\n  (onetouchclean)\n"));
	}

	@Test
	public void settingsHelpRowOpensHelpWithTheFiveHints() throws Exception {
		device.started();
		assertTrue(device.tap("ib_settings").startsWith("[SettingsActivity]"));
		String screen = device.tap("rl_help");
		Context app = device.app;
		String hints = "";
		for (int hint : new int[] { R.string.cache_clean_hint, R.string.history_clean_hint,
				R.string.bookmark_clean_hint, R.string.sms_clean_hint, R.string.call_log_clean_hint }) {
			// The help text is one view holding the five hints, each followed by a blank line.
			hints += app.getString(hint) + "\n\n";
		}
		assertEquals("[HelpActivity]\n  (back_button)\n  Help\n  (help)\n  " + hints + "\n", screen);
	}

	@Test
	public void everyScreenLeavesByBackButtonBackKeyAndSwipeWithTheReverseSlide() throws Exception {
		device.started();
		String[][] paths = { { "arc:0", "dialogButtonOK" }, { "arc:1" }, { "arc:2" }, { "arc:3" }, { "arc:4" },
				{ "arc:5" }, { "arc:6" }, { "ib_settings" }, { "ib_settings", "rl_help" } };
		for (String[] path : paths) {
			boolean help = path.length == 2 && path[0].equals("ib_settings");
			for (String leave : new String[] { "ib_back", "back", "swipe" }) {
				for (String tap : path) {
					device.tap(tap);
				}
				Activity screen = device.top();
				String below = help ? "[SettingsActivity]" : "[CircularCompleteCleanerHomeActivity]";
				String where = screen.getClass().getSimpleName() + " " + leave;
				assertTrue(where, device.tap(leave).startsWith(below));
				ShadowActivity left = shadowOf(screen);
				// The slide is read from the activity that left, not from the one now on top.
				assertEquals(where, R.anim.slide_in_left, left.getPendingTransitionEnterAnimationResourceId());
				assertEquals(where, R.anim.slide_out_right, left.getPendingTransitionExitAnimationResourceId());
				if (help) {
					// Back from Settings returns home, so the next pass starts where the paths
					// expect.
					device.tap("back");
				}
			}
		}
	}

	@Test
	public void clipboardItemOpensTheEmptyScreenWhenNothingIsCopied() throws Exception {
		device.started();
		((ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("text", ""));
		assertTrue(device.tap("arc:5").startsWith("[EmptyClipboardActivity]\n  (back_button)\n  Clean Clipboard\n"));
	}

	@Test
	public void onlyAFarEnoughRightSwipeLeaves() throws Exception {
		device.started();
		device.tap("arc:1");
		ViewGroup root = (ViewGroup) device.top().getWindow().getDecorView();
		// A move of -300 goes left and 60 falls under the 100 px threshold, so only 300 leaves.
		assertTrue(device.swipe(root, -300).startsWith("[CompleteCallLogCleanerActivity]"));
		assertTrue(device.swipe(root, 60).startsWith("[CompleteCallLogCleanerActivity]"));
		assertTrue(device.swipe(root, 300).startsWith("[CircularCompleteCleanerHomeActivity]"));
	}
}
