/*
 * Feeds chat records into a ListView using two row layouts. Received (INPUT) records use the
 * "from" layout and all others use the "send" layout. Each new row stores a ViewHolder in its tag,
 * so recycled rows skip the findViewById lookups. Only the text and formatted time are bound on
 * each call.
 */
package com.ixralix.autopoem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixralix.autopoem.model.Direction;
import com.ixralix.autopoem.model.PoemRecord;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself, not a copy, so the activity adds records to it and then
	 * calls notifyDataSetChanged.
	 */
	private List messages;

	public MessageAdapter(Context context, List messages) {
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * INPUT maps to 1 and everything else to 0, so the values stay within the two types declared
	 * by getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		PoemRecord msg = (PoemRecord) messages.get(position);
		if (msg.getType() == Direction.INPUT) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoemRecord currMessage = (PoemRecord) messages.get(position);
		ViewHolder holder = null;
		// The list hands back only a row of the same view type, so a recycled row always already
		// has the layout that matches currMessage.
		if (convertView == null) {
			holder = new ViewHolder(this);
			if (currMessage.getType() == Direction.INPUT) {
				convertView = inflater.inflate(R.layout.main_chat_from_msg,
						parent, false);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.chat_from_createDate);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.chat_from_content);
				convertView.setTag(holder);
			} else {
				convertView = inflater.inflate(R.layout.main_chat_send_msg,
						null);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.chat_send_createDate);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.chat_send_content);
				convertView.setTag(holder);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Content and date are set on every call, new or recycled, so no text from a row's earlier
		// record remains.
		holder.contentView.setText(currMessage.getText());
		holder.dateView.setText(currMessage.getFormattedTime());
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
}
