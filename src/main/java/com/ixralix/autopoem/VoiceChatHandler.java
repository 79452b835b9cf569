/*
 * Drives the voice chat flow for VoiceChatActivity using two message codes. Code 1 carries a
 * recognition result Bundle: the first recognised phrase is shown as an outgoing message and sent
 * to the chat service on a new ChatRequestThread. Code 2 carries the reply string, which is
 * parsed, added to the list and spoken when both speech switches are on.
 */
package com.ixralix.autopoem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixralix.autopoem.model.PoemRecord;
import com.chatbot.api.ChatRequestThread;

import java.util.ArrayList;

class VoiceChatHandler extends Handler {

	final VoiceChatActivity activity;

	VoiceChatHandler(VoiceChatActivity voiceChatActivity) {
		super();
		this.activity = voiceChatActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			Bundle results = (Bundle) message.obj;
			// A null bundle is ignored, so no message is shown and no request is sent.
			if (results != null) {
				ArrayList results_recognition = results
						.getStringArrayList("results_recognition");
				// Only the first entry of results_recognition is used. The same string is both
				// displayed and sent, with the activity's userId and the activity as the reply
				// callback.
				activity.sendMessage((String) results_recognition.get(0));
				new ChatRequestThread(
						"YOUR_CHAT_API_KEY",
						(String) results_recognition.get(0),
						activity.userId, activity).start();
			}
			break;
		case 2:
			String reply = (String) message.obj;
			PoemRecord msg = activity.parseReply(reply);
			activity.messages.add(msg);
			activity.adapter.notifyDataSetChanged();
			activity.chatListView.setSelection(activity.messages.size() - 1);

			// Voice replies are also gated on the text-chat speak switch, not only on the
			// speak-mode switch.
			if (activity.settings.getSpeakModeSwitch()
					& activity.settings.getTextChatSpeakSwitch())
				activity.speak(msg.getText());
			break;
		default:
			break;
		}
	}
}
