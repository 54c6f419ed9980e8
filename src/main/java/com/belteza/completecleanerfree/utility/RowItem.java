/*
 * An immutable pair of an image resource id and a title, read by CustomListViewAdapter.
 */
package com.belteza.completecleanerfree.utility;

/**
 * One row of the history or bookmark list: an icon and a title.
 */
public class RowItem {
	final Integer imageId;
	final String title;

	public RowItem(Integer imageId, String title) {
		this.imageId = imageId;
		this.title = title;
	}
}
