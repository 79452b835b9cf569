/*
 * sendMessage adds the user's row, refreshes the adapter and scrolls before it starts a
 * ChatRequestThread, so the user's row always comes before its reply. onReply runs on the request
 * thread, so it does not touch views: it only posts the raw reply, with what set to 2, to the
 * handler made in onCreate.
 */
package com.ixralix.autopoem;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.ixralix.autopoem.model.Direction;
import com.ixralix.autopoem.model.PoemRecord;
import com.chatbot.api.ChatRequestThread;
import com.chatbot.api.ReplyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Text chat screen: typed text is shown as an OUTPUT record and sent to the chat service. Replies
 * come back through onReply and TextChatHandler shows them as INPUT records.
 */
public class TextChatActivity extends SpeechAdActivity implements
		View.OnClickListener, ReplyCallback {

	Handler handler;
	/**
	 * Raw list of PoemRecord rows in display order. sendMessage adds the OUTPUT rows here, and the
	 * tests count its size to wait for replies.
	 */
	List messages = new ArrayList();

	ListView chatListView;
	MessageAdapter chatAdapter;

	private EditText msgEdit;

	private void sendMessage() {
		String text = msgEdit.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(TextChatActivity.this, "您还没有填写信息呢...",
					Toast.LENGTH_SHORT).show();
		} else {
			PoemRecord message = new PoemRecord(Direction.OUTPUT, text);
			messages.add(message);
			chatAdapter.notifyDataSetChanged();
			// The row was just added, so the list is never empty here and size() - 1 is at least
			// 0. Selecting that index scrolls to the newest row.
			chatListView.setSelection(messages.size() - 1);
			msgEdit.setText("");
			new ChatRequestThread("YOUR_CHAT_API_KEY", text, userId, this)
					.start();
		}
	}

	@Override
	public void onReply(String reply) {
		handler.obtainMessage(2, reply).sendToTarget();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_text_chat_send:
			sendMessage();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_chat_text);
		chatListView = (ListView) findViewById(R.id.id_chat_listView);
		msgEdit = (EditText) findViewById(R.id.id_chat_msg);
		Button sendButton = (Button) findViewById(R.id.btn_text_chat_send);
		sendButton.setOnClickListener(this);
		// The handler has to exist before any send, because a reply can be posted as soon as a
		// request thread starts.
		handler = new TextChatHandler(this);
		chatAdapter = new MessageAdapter(this, messages);
		chatListView.setAdapter(chatAdapter);
	}
}
