/*
 * Binds a list of CacheDetails entries to list_item_cache rows, showing each entry's icon, from
 * text and sub text, and opens a full-screen translucent dialog when a row is tapped. The dialog's
 * actions use the entry's desc value as a package name: launch the app, open its settings page,
 * start an uninstall, or cancel. The adapter keeps the caller's own list and Context and sorts
 * that list in place while binding rows, so the caller sees the new order too.
 */
package com.belteza.completecleanerfree.utility;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belteza.completecleanerfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CustomAdapter extends BaseAdapter {

	/**
	 * The caller's list itself, not a copy, so the sort in getView also reorders it for whoever
	 * passed it in.
	 */
	private ArrayList<CacheDetails> _data;
	/**
	 * One Context inflates rows, hosts the dialog, shows toasts and starts every activity launched
	 * below.
	 */
	Context _c;

	static {
		// Runs once, when the class is first loaded, and only requests a collection, which the
		// runtime may ignore.
		System.gc();
	}
	  
	 public CustomAdapter(ArrayList<CacheDetails> data, Context c){
		 _data = data;
	     _c = c;
	 }
	
	@Override
	public int getCount() {
		return _data.size();
	}

	@Override
	public Object getItem(int position) {
		return _data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id names whatever entry sits at that index after the
		// latest sort.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
	     // Only a null convertView is inflated. A recycled row is reused as is. Inflating with a
	     // null parent means the root's XML layout params are not applied.
	     if (v == null) {
	         LayoutInflater vi = 
	         (LayoutInflater)_c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	         v = vi.inflate(R.layout.list_item_cache, null);
	     }
	     ImageView image = (ImageView) v.findViewById(R.id.icon);
	     TextView fromView = (TextView) v.findViewById(R.id.From);
	     TextView subView = (TextView) v.findViewById(R.id.subject);

       
	     // Largest cache first
		 // The shared list is re-sorted in place before each row is bound, so position always
		 // refers to the sorted order.
		 Collections.sort(_data, new Comparator<CacheDetails>(){
	           public int compare(CacheDetails o1, CacheDetails o2) {
	                return Integer.valueOf(o2.cache).compareTo(Integer.valueOf(o1.cache));
	           }}); 
		 
	         // Read after the sort and captured as final, so the click handlers act on the entry
	         // this row showed when it was bound.
	         final CacheDetails detail = _data.get(position);
	          
	         image.setImageDrawable(detail.icon);
	         fromView.setText(detail.from);
	         subView.setText("           " + detail.sub);
	         // A new listener replaces any listener left on a recycled row, so a tap always uses
	         // this row's current entry.
	         v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new dialog is built on every tap. Dialog.onTouchEvent runs only for
					// touches that no view inside handles, and such a touch dismisses it.
					final Dialog customChnDialog = new Dialog(_c , android.R.style.Theme_Translucent_NoTitleBar)
					{
						@Override
						public boolean onTouchEvent(MotionEvent event)
						{

							dismiss();

							return true;
						}
					};
			    	customChnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    	// Lets the back key close the dialog as well.
			    	customChnDialog.setCancelable(true);
					customChnDialog.setContentView(R.layout.cache_alert);
					TextView title = (TextView) customChnDialog.findViewById(R.id.title);
					LinearLayout layout = (LinearLayout) customChnDialog.findViewById(R.id.ll_layout);
					title.setText(detail.from);
					ImageView image = (ImageView) customChnDialog.findViewById(R.id.image);
					image.setImageDrawable(detail.icon);
					// Consume clicks on the content so they don't reach the dismissing background
					layout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
						}
					});
					customChnDialog.findViewById(R.id.btn_open_app).setOnClickListener
					(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							customChnDialog.dismiss();
							try {
								 
								 // desc is treated as a package name. For names starting with
								 // android.os, only the toast is shown and no launch is attempted.
								 if(detail.desc.startsWith("android.os"))
								 {
									 Toast.makeText(_c, _c.getResources().getText(R.string.can_not_open_app).toString(), Toast.LENGTH_SHORT).show();
								 }
								 else
								 {
									// Any exception from looking up or starting the launch intent
									// reaches the catch below, which shows the same toast.
									Intent myIntent = _c.getPackageManager().getLaunchIntentForPackage(detail.desc);
									_c.startActivity(myIntent);
								 }
								}
								catch (Exception e) {
									Toast.makeText(_c, _c.getResources().getText(R.string.can_not_open_app).toString(), Toast.LENGTH_SHORT).show();
								}
						}
					});
					
					customChnDialog.findViewById(R.id.btn_clear_cache).setOnClickListener
					(new View.OnClickListener() {
						
						@SuppressLint("InlinedApi")
						@Override
						public void onClick(View v) {
							customChnDialog.dismiss();
							// On Gingerbread and later, the details page for this one package
							// opens. Older versions only get the general application settings
							// list, with no package chosen.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
								Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
								i.addCategory(Intent.CATEGORY_DEFAULT);
	                            i.setData(Uri.parse("package:" + detail.desc));
	                            _c.startActivity(i);
	                        }
							else
							{
								Intent myIntent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
				                _c.startActivity(myIntent);
							}
						}
					});
					
					customChnDialog.findViewById(R.id.btn_uninstall).setOnClickListener
					(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Unlike the other three actions, this one leaves the dialog open. If
							// the uninstall screen cannot start, the exception message is shown in
							// a toast.
							Uri uri = Uri.fromParts("package", detail.desc , null);
	                        Intent it = new Intent(Intent.ACTION_DELETE, uri);
	                        try {
	                            _c.startActivity(it);
	                        } catch (Exception e) {
	                        	Toast.makeText(_c, e.getMessage(), Toast.LENGTH_LONG).show();
	                        }

						}
					});
					
					customChnDialog.findViewById(R.id.btn_cancel).setOnClickListener
					(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							customChnDialog.dismiss();
							
						}
					});

					customChnDialog.show();
					
				}
			});

	     return v;
	}

	
}
