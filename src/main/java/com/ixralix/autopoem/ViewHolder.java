/*
 * Caches the two text views of one chat row, which MessageAdapter keeps in the row's tag so
 * recycled rows can be bound without new lookups.
 */
package com.ixralix.autopoem;

import android.widget.TextView;

class ViewHolder {

	final MessageAdapter adapter;

	public TextView dateView;
	public TextView contentView;

	ViewHolder(MessageAdapter messageAdapter) {
		adapter = messageAdapter;
	}
}
