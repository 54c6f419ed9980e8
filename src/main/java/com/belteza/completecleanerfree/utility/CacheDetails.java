/*
 * A plain holder filled through setters; only the cache text has a getter, and the other values
 * stay in package-private fields.
 */
package com.belteza.completecleanerfree.utility;

import android.graphics.drawable.Drawable;

/**
 * One row of the cache list: the app's icon, its name (from), the cache text (sub), its package
 * (desc) and its cache size in bytes.
 */
public class CacheDetails {
	Drawable icon;
	String from;
	String sub;
	String desc;
	/**
	 * Size in bytes, stored as passed in; no unit conversion happens here.
	 */
	int cache;

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.from = name;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public String getSub() {
		return sub;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCache(int cache) {
		this.cache = cache;
	}
}
