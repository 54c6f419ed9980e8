/*
 * Items stay shown at all times; nothing expands, folds or animates.
 */
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the outside arc menu library, which no registry serves: a plain row that shows
 * each added item and calls that item's listener when it is tapped. It draws no arc.
 */
public class ArcMenu extends LinearLayout {

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addItem(View item, OnClickListener listener) {
		item.setOnClickListener(listener);
		addView(item);
	}
}
