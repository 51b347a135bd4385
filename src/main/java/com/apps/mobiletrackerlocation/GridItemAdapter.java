/*
 * Supplies grid cells from two parallel arrays, so position i shows labels[i] as its text and
 * iconIds[i] as its image in a grid_item layout.
 */
package com.apps.mobiletrackerlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridItemAdapter extends BaseAdapter {
	@Override
	public int getCount() {
		// The label array alone sets the item count, so iconIds must be at least as long as
		// labels.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int i, View reuseView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;
		// A recycled cell is reused as is; both its text and its image are set again below, so no
		// earlier position's content stays visible.
		if (reuseView == null) {

			// get layout from grid_item.xml
			gridView = inflater.inflate(R.layout.grid_item, null);
		} else {
			gridView = reuseView;
		}

		// set value into textview
		TextView textView = (TextView) gridView
				.findViewById(R.id.grid_text);


		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.logo);

		textView.setText(labels[i]);

		imageView.setImageResource(iconIds[i]);



		return gridView;

	}

	private final String[] labels;
	private final int[] iconIds;

	public GridItemAdapter(Context context, String[] labels, int[] iconIds) {
		this.context = context;
		this.iconIds=iconIds;
		this.labels = labels;
	}
	private Context context;

}
