/*
 * Scans installed apps for their cache size, lists those that have a cache along with a total, and
 * lets the user clear all caches after a confirmation dialog. onCreate locks the screen to its
 * current orientation and runs init to load the installed applications. It then starts a
 * background task that reads each package's cache directory and asks the PackageManager, through
 * the reflected getPackageSizeInfo, for its PackageStats. The stats arrive in observer callbacks
 * on other threads, which add to the details list and totalCacheSize under a lock until the task's
 * fixed wait ends and scanDone is set. onPostExecute then shows the list and total, or moves to
 * EmptyCacheActivity when nothing was counted.
 */
package com.belteza.completecleanerfree.cache;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belteza.completecleanerfree.R;
import com.belteza.completecleanerfree.SettingsActivity;
import com.belteza.completecleanerfree.utility.CacheDetails;
import com.belteza.completecleanerfree.utility.CustomAdapter;
import com.belteza.completecleanerfree.utility.OnSwipeTouchListener;
import com.belteza.completecleanerfree.utility.PrivacyCleanerUtility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>CompleteCacheCleanActivity</h1>
 * This class is using for clean the cache.
 */
public class CompleteCacheCleanActivity extends Activity {
    private PackageManager packageManager;
    private List<ApplicationInfo> packages;
    /**
     * Progress dialog shared by the scan task and the clean task; each sets it in onPreExecute and
     * dismisses it in onPostExecute.
     */
    private ProgressDialog pd;
    private TextView tvTitle;
    /**
     * Sum of PackageStats.cacheSize, in bytes, over the apps added to details; written from
     * observer callbacks under the details lock.
     */
    private long totalCacheSize;
    /**
     * Set once the scan's wait is over; callbacks that arrive afterwards leave details and
     * totalCacheSize untouched.
     */
    private boolean scanDone;
    private ArrayList<CacheDetails> details;
    private ListView cacheAppList;
    /**
     * Cache directories, index-aligned with appPackageName: entry i of both comes from the same
     * package, and only packages whose context could be created appear in either list.
     */
    private ArrayList appCache;
    private ArrayList appPackageName;
    PrivacyCleanerUtility.CachePackageDataObserver mClearCacheObserver;
    static final long CACHE_APP = Long.MAX_VALUE;

    /**
     * <h2>init</h2>
     * This method is using for initialize the UI of the device.
     */
    private void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title_cleaner);
        tvTitle.setText(R.string.clean_cache);
        appPackageName = new ArrayList();
        appCache = new ArrayList();
        packageManager = getPackageManager();
        // The background task reads this list and adds to the lists created just above, so init
        // must run before that task starts.
        packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        cacheAppList = (ListView) findViewById(R.id.list_cache_apps);
        details = new ArrayList();

    }

    static {
        // Requests a garbage collection once, when the class is first initialized.
        System.gc();
    }


    /**
     * Derives orientation from the default display size rather than the configuration: 1080 by
     * 1920 gives portrait, 1920 by 1080 gives landscape, and equal sides give ORIENTATION_SQUARE.
     */
    public int getScreenOrientation() {
        Display display = getWindowManager().getDefaultDisplay();
        int orientation;

        if (display.getWidth() == display.getHeight()) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else {
            if (display.getWidth() < display.getHeight()) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_cleaner_home);

        // Locks the activity to the orientation it starts in; a square display leaves the request
        // unchanged.
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        init();
        findViewById(R.id.ll_parent).setOnTouchListener(new OnSwipeTouchListener() {
            public void onSwipeRight() {
                onBackPressed();
            }
        });
        findViewById(R.id.ib_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CompleteCacheCleanActivity.this, SettingsActivity.class));
                CompleteCacheCleanActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Scan task: onPreExecute shows the blocking progress dialog, doInBackground gathers and
        // queries the packages, and onPostExecute builds the screen from whatever answers arrived.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                pd = ProgressDialog.show(CompleteCacheCleanActivity.this, null,
                        getResources().getString(R.string.please_wait), true, false);
            }

            @Override
            protected Void doInBackground(Void... params) {
                Context mContext;
                // Packages whose context cannot be created are skipped entirely, so they never get
                // a size query.
                for (ApplicationInfo packageInfo : packages) {
                    try {
                        mContext = CompleteCacheCleanActivity.this.createPackageContext(packageInfo.packageName, Context.CONTEXT_IGNORE_SECURITY);
                        appPackageName.add(packageInfo.packageName);
                        appCache.add(mContext.getCacheDir());
                    } catch (PackageManager.NameNotFoundException e) {
                        continue;
                    }
                }
                for (int i = 0; i < appCache.size(); i++) {
                    try {

                        PackageManager pm = getPackageManager();
                        // getPackageSizeInfo(String, IPackageStatsObserver) is looked up by
                        // reflection; if the lookup or call throws, the exception is swallowed and
                        // that package simply gets no entry.
                        Method getPackageSizeInfo = pm.getClass().getMethod(
                                "getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        // Results come back through the observer rather than as a return value, so
                        // this loop only sends the requests.
                        getPackageSizeInfo.invoke(pm, appPackageName.get(i),
                                new IPackageStatsObserver.Stub() {
                                    @Override
                                    public void onGetStatsCompleted(final PackageStats pStats,
                                                                    boolean succeeded) throws RemoteException {
                                        try {
                                            // The label falls back to "???" only if
                                            // getApplicationInfo returns null; a package that
                                            // cannot be found throws instead, and that callback
                                            // adds nothing.
                                            ApplicationInfo applicationInfo = pm.getApplicationInfo(pStats.packageName, 0);
                                            String title = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "???");
                                            CacheDetails detail = new CacheDetails();
                                            detail.setIcon(getPackageManager().getApplicationIcon(pStats.packageName));
                                            detail.setName(title);
                                            // Size text: bytes are integer-divided by 1024; above
                                            // 1000 KB it prints megabytes to two places, otherwise
                                            // whole kilobytes, and under 1024 bytes it prints "No
                                            // Cache". For 1,500,000 bytes that is 1464 KB, over
                                            // 1000, so 1464 / 1024.0 gives "1.43MB"; 512,000 bytes
                                            // gives "500KB".
                                            detail.setSub(" Cache : " +
                                                    (pStats.cacheSize / 1024 > 0 ?
                                                            (pStats.cacheSize / 1024 > 1000 ?
                                                                    (String.format("%.2f", pStats.cacheSize / 1024 / 1024.0f) + "MB") :
                                                                    (pStats.cacheSize / 1024) + "KB") :
                                                            "No Cache"));
                                            detail.setDesc(pStats.packageName);
                                            detail.setCache((int) pStats.cacheSize);
                                            // only apps that actually have a cache are listed and counted,
                                            // and only until the wait below is over. The answers come on
                                            // binder threads, so they take turns.
                                            synchronized (details) {
                                                // The text doubles as the filter, so an app with 1
                                                // to 1023 bytes of cache reads "No Cache" and is
                                                // neither listed nor added to the total.
                                                if (!scanDone && !detail.getSub().equalsIgnoreCase(" Cache : No Cache")) {
                                                    details.add(detail);
                                                    totalCacheSize = totalCacheSize + pStats.cacheSize;
                                                }
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                });

                    } catch (SecurityException | NoSuchMethodException | IllegalArgumentException
                            | IllegalAccessException | InvocationTargetException e) {

                    }
                }
                try {
                    // Fixed five-second window for the observer answers; any that have not arrived
                    // by then are dropped once scanDone is set below.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Setting the flag under the same lock as the callbacks means no answer can add to
                // details once it is true, so onPostExecute reads a list that no longer changes.
                synchronized (details) {
                    scanDone = true;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Every added entry has at least 1024 bytes, so a positive total means at least
                // one listed app, and zero means nothing was added.
                if (totalCacheSize > 0) {
                    CustomAdapter adapter = new CustomAdapter(details, CompleteCacheCleanActivity.this);
                    cacheAppList.setAdapter(adapter);
                    cacheAppList.setFastScrollEnabled(true);
                    adapter.notifyDataSetChanged();
                    final Dialog nag = new Dialog(CompleteCacheCleanActivity.this, android.R.style
                            .Theme_Translucent_NoTitleBar);
                    nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    nag.setCancelable(true);
                    nag.setContentView(R.layout.total_cache_alert);
                    TextView text = (TextView) nag.findViewById(R.id.text);
                    // The total is formatted the same way as each row: for example, 3,145,728
                    // bytes is 3072 KB, over 1000, so it shows "3.00MB".
                    text.setText("Total cache size is " +
                            (totalCacheSize / 1024 > 0 ?
                                    (totalCacheSize / 1024 > 1000 ?
                                            (String.format("%.2f", totalCacheSize / 1024 / 1024.0f) + "MB") :
                                            (totalCacheSize / 1024) + "KB") :
                                    "0 KB"));
                    Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
                    // if button is clicked, close the custom dialog
                    dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nag.dismiss();
                            // Re-applies the orientation lock for the current display shape after
                            // the dialog closes.
                            int orientation = getScreenOrientation();
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                CompleteCacheCleanActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                CompleteCacheCleanActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }

                        }
                    });
                    nag.show();
                } else {
                    // No cache found: this screen closes and EmptyCacheActivity opens with request
                    // code 600.
                    finish();
                    startActivityForResult(new Intent(CompleteCacheCleanActivity.this, EmptyCacheActivity.class), 600);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // The progress dialog is dismissed after either branch; errors from dismissing are
                // ignored.
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        }.execute((Void[]) null);

        findViewById(R.id.btn_delete_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog: a touch that no child view consumes reaches onTouchEvent
                // and closes it, while the empty click listener on the body layout below consumes
                // touches there so they do not.
                final Dialog nag = new Dialog(CompleteCacheCleanActivity.this, android.R.style.Theme_Translucent_NoTitleBar) {
                    @Override
                    public boolean onTouchEvent(MotionEvent event) {
                        dismiss();
                        return true;
                    }
                };
                nag.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nag.setCancelable(true);
                nag.setContentView(R.layout.clean_custom_dialog);

                TextView title = (TextView) nag.findViewById(R.id.title);
                title.setText(R.string.clean_cache);

                Button dialogButtonOk = (Button) nag.findViewById(R.id.dialogButtonOK);
                Button dialogButtonCancel = (Button) nag.findViewById(R.id.dialogButtonCancel);
                LinearLayout layout = (LinearLayout) nag.findViewById(R.id.ll_dialog);

                dialogButtonOk.setText(R.string.ok);
                dialogButtonCancel.setText(R.string.cancel);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // if button is clicked, close the custom dialog
                dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nag.dismiss();

                        // Clearing runs PrivacyCleanerUtility.clearCache off the main thread;
                        // cleared stays false if it throws.
                        new AsyncTask<Void, Void, Void>() {
                            boolean cleared;

                            @Override
                            protected void onPreExecute() {

                                // Reuses the shared pd field, replacing the scan's dialog
                                // reference.
                                pd = ProgressDialog.show(CompleteCacheCleanActivity.this, null,
                                        getResources().getString(R.string.please_wait), true, false);
                            }

                            @Override
                            protected Void doInBackground(Void... params) {
                                // As on the bookmark screen, a failed clean keeps this list
                                // instead of the empty-cache screen.
                                try {
                                    new PrivacyCleanerUtility(CompleteCacheCleanActivity.this).clearCache();
                                    cleared = true;
                                } catch (Exception e) {

                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                try {

                                    pd.dismiss();
                                } catch (Exception e) {

                                }
                                // On failure the list and total stay as they were; on success the
                                // screen is replaced by EmptyCacheActivity.
                                if (!cleared) {
                                    return;
                                }
                                finish();
                                startActivityForResult(new Intent(CompleteCacheCleanActivity.this, EmptyCacheActivity.class), 600);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }.execute((Void[]) null);

                    }
                });

                dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nag.dismiss();
                    }
                });
                nag.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the backward slide is applied; request and result codes are not read.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The backward slide is applied after super so it replaces the default closing animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
