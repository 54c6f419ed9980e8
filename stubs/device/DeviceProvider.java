/*
 * Every call goes, by the URI's authority alone, to the table of that name, so other paths under
 * one authority reach the same rows; only delete reads a trailing numeric ID.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's own content providers, which Robolectric doesn't have: the call log
 * (content://call_log/calls), SMS (content://sms/, one message at content://sms/ID) and the
 * browser's bookmarks and history (content://browser/bookmarks). Each authority is one SQLite
 * table. It is not in the app's manifest: the start and the tests register it for the three
 * authorities.
 */
public class DeviceProvider extends ContentProvider {
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "device.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The tables have far fewer columns than the device's, so a projection or
				// selection naming any other column fails in SQLite.
				db.execSQL("CREATE TABLE call_log (_id INTEGER PRIMARY KEY, number TEXT, duration INTEGER)");
				db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT)");
				db.execSQL("CREATE TABLE browser (_id INTEGER PRIMARY KEY, title TEXT, url TEXT,"
						+ " visits INTEGER DEFAULT 0, bookmark INTEGER DEFAULT 0)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query(uri.getAuthority(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri,
				helper.getWritableDatabase().insert(uri.getAuthority(), null, values));
	}

	/** A URI ending in a row's ID deletes that row alone. */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String id = uri.getLastPathSegment();
		if (id != null && id.matches("\\d+")) {
			selection = "_id = ?";
			selectionArgs = new String[] { id };
		}
		return helper.getWritableDatabase().delete(uri.getAuthority(), selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(uri.getAuthority(), values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// No URI gets a MIME type, unlike the device's providers.
		return null;
	}
}
