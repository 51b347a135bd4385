/*
 * Feeds a list with rows inflated from info_row, each showing items[i] beside the drawable
 * iconIds[i]. The count comes from items alone, so iconIds needs at least as many entries or
 * getView throws ArrayIndexOutOfBoundsException.
 */
package com.apps.mobiletrackerlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List of styled info rows; items and iconIds are paired by position.
 */
public class InfoListAdapter extends BaseAdapter {

	private final Context context;
	private final CharSequence[] items;
	private final int[] iconIds;

	public InfoListAdapter(Context context, CharSequence[] items, int[] iconIds) {
		this.context = context;
		this.items = items;
		this.iconIds = iconIds;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View reuseView, ViewGroup parent) {
		View rowView = reuseView;
		// A recycled row is reused as it is; both its text and its icon are set below, so nothing
		// from its earlier position stays.
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(R.layout.info_row, parent, false);
		}
		((TextView) rowView.findViewById(R.id.info_text)).setText(items[i]);
		((ImageView) rowView.findViewById(R.id.info_icon)).setImageResource(iconIds[i]);
		return rowView;
	}
}
