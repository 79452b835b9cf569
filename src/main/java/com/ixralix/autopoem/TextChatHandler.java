/*
 * Handles chat replies for TextChatActivity on the handler's thread. A what-2 message carries the
 * raw reply string. It is parsed, added to the message list, and shown by refreshing the adapter
 * and scrolling to the newest item. It is read aloud only when both the speak-mode switch and the
 * text-chat speak switch are on.
 */
package com.ixralix.autopoem;

import android.os.Handler;
import android.os.Message;

import com.ixralix.autopoem.model.PoemRecord;

class TextChatHandler extends Handler {

	final TextChatActivity activity;

	TextChatHandler(TextChatActivity textChatActivity) {
		super();
		this.activity = textChatActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 2:
			String reply = (String) message.obj;
			PoemRecord msg = activity.parseReply(reply);
			activity.messages.add(msg);
			activity.chatAdapter.notifyDataSetChanged();
			// Scrolling to size-1 keeps the newly added reply in view.
			activity.chatListView.setSelection(activity.messages.size() - 1);

			if (activity.settings.getSpeakModeSwitch()
					& activity.settings.getTextChatSpeakSwitch())
				activity.speak(msg.getText());
			break;
		default:
			break;
		}
	}
}
