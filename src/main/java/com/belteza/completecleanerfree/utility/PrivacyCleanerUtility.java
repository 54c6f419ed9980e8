/*
 * Counts and clears several kinds of data reachable through a Context: browser history and
 * bookmarks, clipboard text, the call log, SMS messages and application caches. Clearing uses
 * ContentResolver deletes and the clipboard manager, and for caches a reflective call to
 * PackageManager.freeStorageAndNotify. Counting queries the same providers. For caches, totalCache
 * reflectively calls getPackageSizeInfo once per installed package and blocks until each answer
 * arrives. The count methods catch exceptions and report 0, or a fallback count, instead of
 * failing, while clearCache rethrows its failures. totalCache resets and refills its lists and
 * running sum, all held in fields, on every call.
 */
package com.belteza.completecleanerfree.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.Browser;
import android.provider.Browser.BookmarkColumns;
import android.provider.CallLog;
import android.text.ClipboardManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PrivacyCleanerUtility {
	Context mContextUtility;
	private List<ApplicationInfo> packages;
	private PackageManager packageManager;
	private ArrayList appPackageName,appCache;
	/**
	 * Passed to freeStorageAndNotify as the number of bytes to free, the largest long value.
	 */
	static final long CACHE_APP = Long.MAX_VALUE; 
	/**
	 * Running sum written from the stats callback. totalCache sets it to 0 at the start of each
	 * call.
	 */
	long totalCacheSize = 0;
	/**
	 * Created on the first clearCache call and then reused.
	 */
	CachePackageDataObserver mClearCacheObserver;
	
	public PrivacyCleanerUtility(Context context) {

		this.mContextUtility = context; 

	}
	
	
	public final void clearCache() {
		// Clear cache
		if (mClearCacheObserver == null) {
			mClearCacheObserver = new CachePackageDataObserver();
		}
		PackageManager mPM = mContextUtility.getPackageManager();
		// getMethod needs an exact signature match, primitive long included. Otherwise
		// NoSuchMethodException is thrown. A failure is logged and reaches the caller.
		Class[] classes = new Class[] { Long.TYPE,
				IPackageDataObserver.class };
		// Boxed here. Method.invoke unboxes it to match the primitive long parameter.
		Long freeStorageSize = CACHE_APP;
		Method freeStorageAndNotify;
		try {
			freeStorageAndNotify = mPM.getClass().getMethod("freeStorageAndNotify", classes);
			try {
				// Completion is reported only to mClearCacheObserver, whose callback is empty, so
				// the caller learns nothing about what was freed.
				freeStorageAndNotify.invoke(mPM, freeStorageSize, mClearCacheObserver);

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				// An IllegalArgumentException is rethrown unchanged. The other reflection failures
				// are wrapped in IllegalStateException.
				throw e;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
			throw new IllegalStateException(e1);
		}
	}
	

	
	public final void clearBrowserHistory() {
		ContentResolver cr;

		cr = mContextUtility.getContentResolver();

		Browser.clearHistory(cr);
	}
	
	public final void clearBookmark() {
		ContentResolver cr;

		try {
			cr = mContextUtility.getContentResolver();

			Cursor c = cr.query(android.provider.Browser.BOOKMARKS_URI,
					new String[] { android.provider.BaseColumns._ID,
							BookmarkColumns.BOOKMARK, BookmarkColumns.VISITS },
					BookmarkColumns.BOOKMARK + " != 0", null, null);
			c.moveToFirst();
			c.close();
			// Uses the same BOOKMARK != 0 filter as the query above, so rows whose BOOKMARK is 0
			// are kept.
			cr.delete(Browser.BOOKMARKS_URI, BookmarkColumns.BOOKMARK + " != 0", null);

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public final void clearClipboard() {
		ClipboardManager clipboard = (ClipboardManager) mContextUtility
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces the current clip with empty text, which totalClipboard counts as no clip when
		// it equals "".
		clipboard.setText("");
	}
	
	public final void clearCallLog() {
		// A null selection deletes every row in the call log.
		mContextUtility.getContentResolver().delete(
				CallLog.Calls.CONTENT_URI, null, null);
	}
	



	public final void clearMessage() {

		Cursor c = mContextUtility.getApplicationContext().getContentResolver()
				.query(Uri.parse("content://sms/"), null, null, null, null);

		try {

			while (c.moveToNext()) {
				int id = c.getInt(0);
				mContextUtility.getApplicationContext().getContentResolver()
						.delete(Uri.parse("content://sms/" + id), null, null);

			}
		} catch (Exception e) {
			// The first failing delete ends the loop. Messages deleted before it stay deleted.
			Log.e(this.toString(), "Error deleting sms", e);
		} finally {
			// Runs even when a delete throws, so the cursor is released after a partial deletion. A
			// missing provider gives no cursor.
			if (c != null) {
				c.close();
			}
		}

	}
	
	public final int totalBookmark() {
		ContentResolver cr;
		int i;
		int tol = 0;
		try {
			cr = mContextUtility.getContentResolver();

			Cursor c = cr.query(android.provider.Browser.BOOKMARKS_URI,
					new String[] { android.provider.BaseColumns._ID,
							BookmarkColumns.BOOKMARK, BookmarkColumns.VISITS },
					BookmarkColumns.BOOKMARK + " != 0", null, null);
			// A null cursor throws NullPointerException here, which the catch turns into a result
			// of 0. The i > 0 check leaves tol at 0 for an empty result.
			i = c.getCount();
			c.close();

			if (i > 0) {
				tol = i;

			}
		} catch (IllegalStateException | NullPointerException e) {
		}
		return tol;
	}
	
	public final int totalHistory() {
		ContentResolver cr;
		int i;
		int tol = 0;
		try {
			cr = mContextUtility.getContentResolver();

			// Counts rows that are not bookmarks or have at least one visit. A bookmark with
			// VISITS 3 is counted both here and in totalBookmark.
			Cursor c = cr
					.query(Browser.BOOKMARKS_URI,
							new String[] { android.provider.BaseColumns._ID,
									BookmarkColumns.BOOKMARK,
									BookmarkColumns.VISITS },
							BookmarkColumns.BOOKMARK + " = 0 OR "
									+ BookmarkColumns.VISITS + " > 0", null,
							null);
			i = c.getCount();
			c.close();

			if (i > 0) {
				tol = i;

			}
		} catch (NullPointerException e) {
		}
		return tol;
	}

	public int totalClipboard() {
		int clip = 0;
		try {
			ClipboardManager clipboard = (ClipboardManager) mContextUtility
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// Gives at most 1: text that is present and not equal to "" counts once, and anything
			// else counts 0.
			if ((clipboard.getText() != null) && !clipboard.getText().equals("")
					&& !clipboard.getText().equals(null)) {
				clip = clip + 1;
			}
		} catch (Exception e) {
		}
		return clip;
	}
	
	public int totalCalls() {
		int numCall = 0;
		try {
			// Queries all columns first. If that fails, a second query with an explicit projection
			// and date order is tried. If that also fails, the count stays 0.
			Cursor c = mContextUtility.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
			numCall = c.getCount();
			c.close();
		}
		catch (Exception e)
		{
			try {
				String[] strFields = { 
					    android.provider.CallLog.Calls._ID,
					    android.provider.CallLog.Calls.CACHED_NAME,
					    android.provider.CallLog.Calls.DATE,
					    android.provider.CallLog.Calls.DURATION,
					    android.provider.CallLog.Calls.NUMBER,
					    android.provider.CallLog.Calls.TYPE };
					String strOrder = android.provider.CallLog.Calls.DATE + " DESC";
					Cursor c = mContextUtility.getContentResolver().query(CallLog.Calls.CONTENT_URI, strFields, null, null, strOrder);
					numCall = c.getCount();
					c.close();
			}
			catch (Exception e1)
			{
				
			}
			
		}
		return numCall;
	}
	
	public int totalSMS() {
		int numSMS = 0;
		Uri allMessages;
		try { 
			allMessages = Uri.parse("content://sms/");
			Cursor c = mContextUtility.getContentResolver().query(allMessages, null, null,null, null);
			
			// Count 160-character segments per message
			while (c.moveToNext()) {
				String messageBody = c.getString(c.getColumnIndex("body"));
			    long messageLength = messageBody == null ? 0 : messageBody.length();
			    // Worked example: a 161-character body gives 1.006, rounded up to 2 segments. An
			    // empty or missing body, as in a draft, gives 0.
			    double numberOfMessages = messageLength / 160.0;
			    double numberOfMessagesRoundedUp = Math.ceil(numberOfMessages);
			    // The compound += converts the int sum to double and back, so each message adds a
			    // whole number of segments.
			    numSMS += numberOfMessagesRoundedUp;
			}
			c.close();
		} catch (Exception e) {
			// Any exception discards the partial total and returns 0.
			numSMS = 0;
		}
		return numSMS;
		
	}
	
	public long totalCache() {
		// Sum the cache sizes of all installed applications
		totalCacheSize = 0;
		appPackageName = new ArrayList();
		appCache = new ArrayList();

		packageManager = mContextUtility.getPackageManager();
		packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo packageInfo : packages) {
			try {
				// A package whose context can't be created is skipped in both lists, so
				// appPackageName and appCache stay index-aligned.
				Context mContext = mContextUtility.createPackageContext(
						packageInfo.packageName, Context.CONTEXT_IGNORE_SECURITY);

				appPackageName.add(packageInfo.packageName);
				appCache.add(mContext.getCacheDir());
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// appCache only supplies the loop bound. The package names are read from appPackageName at
		// the same index.
		for (int i = 0; i < appCache.size(); i++) {

			try {

				PackageManager pm = mContextUtility.getPackageManager();
				// The method is looked up again for every package. Where it doesn't exist, the
				// exception is printed once per package and nothing is added to the sum.
				Method getPackageSizeInfo = pm.getClass().getMethod(
						"getPackageSizeInfo", String.class,
						IPackageStatsObserver.class);
				// Results arrive through onGetStatsCompleted, which adds that package's cacheSize
				// to the totalCacheSize field. Each answer is awaited before the next query.
				final CountDownLatch answered = new CountDownLatch(1);
				getPackageSizeInfo.invoke(pm, appPackageName.get(i),
						new IPackageStatsObserver.Stub() {
							public void onGetStatsCompleted(
									PackageStats pStats, boolean succeeded)
									throws RemoteException {
								try {
									// If pStats is null, this throws. The catch prints the error,
									// and finally still releases the latch so the waiting thread
									// can go on.
									totalCacheSize += pStats.cacheSize;
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									answered.countDown();
								}
							}
						});
				// Waits with no timeout, so totalCache returns only after each package has
				// answered. If invoke threw, this wait is skipped for that package.
				answered.await();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		return totalCacheSize;

	}
	
	public boolean hasTelephony()
	{
	    return mContextUtility.getPackageManager().hasSystemFeature(
	                                  PackageManager.FEATURE_TELEPHONY);
	}

	/**
	 * Fills the observer parameter of freeStorageAndNotify. onRemoveCompleted is empty, so every
	 * result is discarded.
	 */
	public class CachePackageDataObserver extends IPackageDataObserver.Stub {
		public void onRemoveCompleted(final String packageName,
				final boolean succeeded) {
		}
	}
}
