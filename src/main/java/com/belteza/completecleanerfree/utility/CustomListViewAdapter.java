/*
 * Turns RowItem values into rows of a layout the caller chooses, filling the icon from the item's
 * resource id and the text from its title. That layout must contain views with the ids
 * ivIconListView and title.
 */
package com.belteza.completecleanerfree.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteza.completecleanerfree.R;

import java.util.List;

/**
 * Binds each RowItem's icon and title into the given row layout (ivIconListView and title).
 */
public class CustomListViewAdapter extends ArrayAdapter<RowItem> {
	private final int layout;

	public CustomListViewAdapter(Context context, int layout, List<RowItem> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Reuses the recycled row when the list passes one; inflating with attach set to false
		// leaves attaching the row to the list.
		if (v == null) {
			v = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		RowItem item = getItem(position);
		((ImageView) v.findViewById(R.id.ivIconListView)).setImageResource(item.imageId);
		((TextView) v.findViewById(R.id.title)).setText(item.title);
		return v;
	}
}
