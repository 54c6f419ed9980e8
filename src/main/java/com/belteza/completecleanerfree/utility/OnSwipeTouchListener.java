/*
 * Detects a rightward swipe from the press and release positions alone and calls onSwipeRight,
 * which subclasses override; the base method does nothing.
 */
package com.belteza.completecleanerfree.utility;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a screen's root view: a fling to the right, mostly horizontal, calls
 * onSwipeRight(). Any other gesture does nothing.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	private static final int SWIPE_THRESHOLD = 100;
	private float downX, downY;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float diffX = event.getX() - downX;
			// Example: down at x 100 and up at x 400 with 50 px of vertical drift gives diffX 300,
			// which is above 100 and above 50, so it fires. A 60 px or leftward move never fires.
			if (diffX > SWIPE_THRESHOLD && diffX > Math.abs(event.getY() - downY)) {
				onSwipeRight();
			}
		}
		// Returning true claims the press, so the view keeps getting this gesture through
		// ACTION_UP.
		return true;
	}

	public void onSwipeRight() {
	}
}
