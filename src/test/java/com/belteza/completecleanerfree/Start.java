/*
 * Runs the app inside Robolectric as on a device: load fills the content providers, package
 * manager and clipboard from a device file, and launch opens the launcher activity. tap then acts
 * on the top window. screens mirrors the back stack, and settle keeps it in step by opening this
 * app's started activities, printing other intents as handed on and dropping finishing ones.
 * screen turns the top activity, any open dialog and a new toast into the indented text the tests
 * compare. run prints that text after each tap from the command line.
 */
package com.belteza.completecleanerfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import device.DevicePackageManager;
import device.DeviceProvider;

/**
 * The start: plays the device and Android's part so that the app runs in Robolectric. It loads
 * the device's state from stubs/device.txt (or -Ddevice=FILE), starts the launcher activity that
 * the manifest names, performs each of -Dtaps="..." on the top window and prints the screen
 * after each. Run it with: mvn -q test -Dtest=Start -Dtaps="arc:0 dialogButtonOK row:0 btn_cancel back"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The default device file, read relative to the working directory.
	 */
	static final String SAMPLE = "stubs/device.txt";
	/**
	 * The provider URIs the tests count rows in; the one provider registered in load serves all
	 * three.
	 */
	static final String CALLS = "content://call_log/calls", SMS = "content://sms/", BROWSER = "content://browser/bookmarks";
	final Application app = RuntimeEnvironment.getApplication();
	/** This app's open activities, the foreground one first, as Android's back stack. */
	final Deque<Activity> screens = new ArrayDeque<>();
	/**
	 * How many toasts screen has already seen.
	 */
	private int toasts;

	@Test
	public void run() throws Exception {
		load(Files.readAllLines(Paths.get(System.getProperty("device", SAMPLE))));
		System.out.print(launch());
		// Taps are split on whitespace; an unset or blank property gives one empty entry, which is
		// skipped.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (!tap.isEmpty()) {
				System.out.print("> " + tap + "\n" + tap(tap));
			}
		}
	}

	/** The sample device with the home screen open. */
	public Start started() throws Exception {
		load(Files.readAllLines(Paths.get(SAMPLE)));
		launch();
		return this;
	}

	/** Registers the stand-in providers and puts a device file's state on the device. */
	public void load(List<String> lines) {
		// Runs background tasks at once on the calling thread, so their results exist before the
		// screen is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The app leaves cursors open; the host's leak reports would bury the screens.
		CloseGuard.setEnabled(false);
		ProviderInfo info = new ProviderInfo();
		info.authority = "call_log;sms;browser";
		// One provider answers all three authorities, listed with semicolons as ProviderInfo
		// allows.
		Robolectric.buildContentProvider(DeviceProvider.class).create(info);
		// Gives the app's own package an icon and a zero cache entry.
		stats(app.getPackageName(), 0);
		for (String line : lines) {
			int colon = line.indexOf(':');
			// Lines look like kind: field | field | ...; lines starting with # or lacking a colon
			// are ignored.
			if (line.startsWith("#") || colon < 0) {
				continue;
			}
			String kind = line.substring(0, colon);
			// Splitting on | trims the spaces around each field; an empty remainder still gives
			// one empty field, which the clipboard line uses.
			String[] f = line.substring(colon + 1).trim().split("\\s*\\|\\s*");
			ContentValues row = new ContentValues();
			if (kind.equals("sms")) {
				row.put("address", f[0]);
				row.put("body", f[1]);
				insert(SMS, row);
			} else if (kind.equals("call")) {
				row.put("number", f[0]);
				row.put("duration", Integer.parseInt(f[1]));
				insert(CALLS, row);
			} else if (kind.equals("bookmark") || kind.equals("history")) {
				// A history line has url and visits, and its url doubles as its title; a bookmark
				// line has title, url and visits.
				boolean bookmark = kind.equals("bookmark");
				row.put("title", f[0]);
				row.put("url", f[bookmark ? 1 : 0]);
				row.put("visits", Integer.parseInt(f[bookmark ? 2 : 1]));
				row.put("bookmark", bookmark ? 1 : 0);
				insert(BROWSER, row);
			} else if (kind.equals("clipboard")) {
				((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
						.setPrimaryClip(ClipData.newPlainText("text", f[0]));
			} else if (kind.equals("app")) {
				// Any fourth field, whatever its text, marks the app as having a launcher.
				install(f[0], f[1], Long.parseLong(f[2]), f.length > 3);
			}
		}
	}

	public void insert(String uri, ContentValues row) {
		app.getContentResolver().insert(Uri.parse(uri), row);
	}

	/** The rows of the stand-in device that match the selection. */
	public int count(String uri, String selection) {
		// The cursor closes when the count returns.
		try (Cursor rows = app.getContentResolver().query(Uri.parse(uri), null, selection, null, null)) {
			return rows.getCount();
		}
	}

	/** An installed app with an existing data folder, its cache size and maybe a launcher. */
	void install(String packageName, String label, long cacheBytes, boolean launcher) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		// getDir creates a real folder, so the app finds an existing data directory.
		info.applicationInfo.dataDir = app.getDir(packageName, 0).getPath();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.installPackage(info);
		stats(packageName, cacheBytes);
		if (launcher) {
			// The launcher activity is named after the package plus .Main, which is what the
			// handed-on open intent shows.
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			pm.addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(main, filter);
		}
	}

	/** The icon and size that Robolectric's package manager reports for a package. */
	void stats(String packageName, long cacheBytes) {
		shadowOf(app.getPackageManager()).setApplicationIcon(packageName,
				new ColorDrawable(0xFF000000 | packageName.hashCode()));
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cacheBytes;
		// Registers the stats under the package name in DevicePackageManager's table.
		DevicePackageManager.packageStats().put(packageName, stats);
	}

	/** Starts the activity that the manifest names as launcher and returns the screen. */
	public String launch() throws Exception {
		// The intent comes from the manifest's launcher entry, so renaming the home activity needs
		// no change here.
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return settle();
	}

	void open(Intent intent) throws ClassNotFoundException {
		// The component's class must be on the test classpath; setup takes the activity through
		// create, start and resume before it goes on top.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(type, intent).setup().get());
	}

	/** The open dialog, else null. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Scans from the newest shown dialog backwards and returns the first one still showing,
		// since dismissed dialogs stay in the shown list.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	public Activity top() {
		return screens.peek();
	}

	/**
	 * Performs one user action on the top window: a view id name, arc:N, row:N, back or swipe.
	 * Returns what the screen then shows.
	 */
	public String tap(String action) throws Exception {
		Dialog dialog = dialog();
		// An open dialog takes the action instead of the activity under it.
		View root = (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
		// Only the arc and row actions use n; all others get 0.
		int n = action.contains(":") ? Integer.parseInt(action.substring(action.indexOf(':') + 1)) : 0;
		if (action.equals("back")) {
			if (dialog != null) {
				dialog.onBackPressed();
			} else {
				top().onBackPressed();
			}
		} else if (action.equals("swipe")) {
			return swipe(root, 300);
		} else if (action.startsWith("arc:")) {
			((ViewGroup) root.findViewById(R.id.arc_menu_2)).getChildAt(n).performClick();
		} else if (action.startsWith("row:")) {
			AdapterView<?> list = find(root, AdapterView.class);
			// Clicks a freshly built view for row n, so only a click listener set on that row view
			// responds; the list's item-click listener is not called.
			list.getAdapter().getView(n, null, list).performClick();
		} else {
			// Any other action is a view id name looked up in this app's resources, and an id not
			// found on the top window throws.
			View view = root.findViewById(app.getResources().getIdentifier(action, "id", app.getPackageName()));
			if (view == null) {
				throw new IllegalArgumentException("no view " + action + " on the top window");
			}
			view.performClick();
		}
		return settle();
	}

	/** A horizontal swipe by dx pixels on the view in the tree that listens for touches. */
	public String swipe(View root, float dx) throws Exception {
		View view = find(root, null);
		View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		long now = SystemClock.uptimeMillis();
		// Down at (100, 400) and up 100 ms later at (100 + dx, 400): the vertical drift is zero,
		// so dx alone decides against the listener's threshold.
		listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
		listener.onTouch(view, MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100 + dx, 400, 0));
		return settle();
	}

	/** The first view of the type in the tree, or with a touch listener when the type is null. */
	static <T> T find(View view, Class<T> type) {
		// Searches depth-first with each parent before its children, so the first match wins; for
		// touches, that is the outermost listening view.
		if (type == null ? shadowOf(view).getOnTouchListener() != null : type.isInstance(view)) {
			@SuppressWarnings("unchecked")
			T found = (T) view;
			return found;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the app's pending work, opens the activities of this app that were started, hands the
	 * other intents on, drops the finished screens and returns the screen.
	 */
	String settle() throws Exception {
		StringBuilder out = new StringBuilder();
		// Runs everything queued on the main looper, so the follow-up work of clicks is done
		// before the started intents are read.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			ComponentName component = next.getComponent();
			// Only explicit intents into this app are opened; intents without a component are
			// printed instead.
			if (component != null && component.getPackageName().equals(app.getPackageName())) {
				open(next);
			} else {
				out.append("handed on: Intent { ").append(next.toShortString(false, true, true, false)).append(" }\n");
			}
			// Idles again after each intent, so activities the new screen starts are drained in
			// the same loop.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Drops every finishing activity wherever it sits, so the first one left is the one now in
		// front.
		screens.removeIf(Activity::isFinishing);
		return out.append(screen()).toString();
	}

	/** The foreground activity's class and visible texts, an open dialog's texts, a new toast. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		out.append('[').append(top() == null ? "app closed" : top().getClass().getSimpleName()).append("]\n");
		if (top() != null) {
			lines(texts(top().getWindow().getDecorView(), new ArrayList<>()), out);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			lines(texts(dialog.getWindow().getDecorView(), new ArrayList<>()), out.append("[dialog]\n"));
		}
		// A toast is reported only when the shown count has grown since the last screen.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}

	static void lines(List<String> texts, StringBuilder out) {
		for (String text : texts) {
			out.append("  ").append(text).append('\n');
		}
	}

	/** The visible texts in order: images by name, checkbox states, and each list row on a line. */
	static List<String> texts(View view, List<String> texts) {
		// Hidden or gone views and everything under them are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// CompoundButton extends TextView, so it must be tested first for its checked state to
		// print.
		if (view instanceof CompoundButton) {
			CompoundButton box = (CompoundButton) view;
			texts.add((box.isChecked() ? "[x] " : "[ ] ") + box.getText());
		} else if (view instanceof TextView) {
			if (((TextView) view).getText().length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
		} else if (view instanceof ImageView) {
			if (((ImageView) view).getDrawable() != null) {
				int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
				// Drawables not made from a resource, such as the package icons, have no id and
				// print as (image).
				texts.add("(" + (id <= 0 ? "image" : view.getResources().getResourceEntryName(id)) + ")");
			}
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, (ViewGroup) view);
				texts.add("row " + i + ": " + String.join(" ", texts(row, new ArrayList<>())).trim());
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
		return texts;
	}
}
