/*
 * Both overrides work on Robolectric's static map of package sizes, read by reflection in
 * packageStats(), so sizes the tests put there are the ones cleared and reported.
 */
package device;

import android.app.ApplicationPackageManager;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for the device's package manager freeing the apps' caches, which Robolectric's package
 * manager answers with an empty method, and answering size queries on a thread of their own, as
 * the device's binder threads do, where Robolectric answers on the main looper.
 * robolectric.properties registers it for the start and the tests.
 */
@Implements(ApplicationPackageManager.class)
public class DevicePackageManager extends ShadowApplicationPackageManager {

	/** Frees every installed package's cache, then tells the observer that it is done. */
	@Override
	@Implementation
	protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
		// freeStorageSize is ignored: every cache is zeroed, whatever amount was asked for.
		for (PackageStats stats : packageStats().values()) {
			stats.cacheSize = 0;
		}
		if (observer != null) {
			try {
				observer.onRemoveCompleted(null, true);
			} catch (RemoteException e) {
				throw e.rethrowFromSystemServer();
			}
		}
	}

	/** Tells the observer the package's size, from another thread, after the call has returned. */
	@Override
	@Implementation
	protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
		PackageStats stats = packageStats().get(packageName);
		// The observer runs after this method has returned, so callers must wait for it; a package
		// with no entry gets null stats and false.
		new Thread(() -> {
			try {
				((IPackageStatsObserver) observer).onGetStatsCompleted(stats, stats != null);
			} catch (RemoteException e) {
				throw e.rethrowFromSystemServer();
			}
		}).start();
	}

	/** The size of each package, which Robolectric keeps in a field that is not public. */
	@SuppressWarnings("unchecked")
	public static Map<String, PackageStats> packageStats() {
		try {
			// If Robolectric drops or renames this static field, every call fails with
			// IllegalStateException.
			Field map = ShadowPackageManager.class.getDeclaredField("packageStatsMap");
			map.setAccessible(true);
			return (Map<String, PackageStats>) map.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
