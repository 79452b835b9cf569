/*
 * Voice chat screen. Tapping the send button starts speech recognition, and
 * VoiceRecognitionListener posts the result to the handler as what 1. The handler shows the
 * recognised text through sendMessage and starts a chat request with this activity as its
 * callback. The reply comes back through onReply as what 2, where it is parsed, listed and
 * possibly spoken. The messages list is shared with the adapter and the handler, so every change
 * is followed by notifyDataSetChanged.
 */
package com.ixralix.autopoem;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.ixralix.autopoem.model.Direction;
import com.ixralix.autopoem.model.PoemRecord;
import com.chatbot.api.ReplyCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoiceChatActivity extends SpeechAdActivity implements
		View.OnClickListener, ReplyCallback {

	Handler handler;
	List messages = new ArrayList();

	ListView chatListView;
	MessageAdapter adapter;

	private Button sendButton;

	private void initSendButton() {
		sendButton = (Button) findViewById(R.id.btn_voice_chat_send);
		sendButton.setOnClickListener(this);
	}

	/**
	 * Empty or null text only shows a toast, and nothing is added to the list.
	 */
	final void sendMessage(String text) {
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(VoiceChatActivity.this, "您还没有填写信息呢...",
					Toast.LENGTH_SHORT).show();
		} else {
			// The outgoing record is added and the list scrolled before the keyboard is hidden, so
			// the new item is visible.
			PoemRecord message = new PoemRecord(Direction.OUTPUT, text);
			message.setDate(new Date());
			messages.add(message);
			adapter.notifyDataSetChanged();
			chatListView.setSelection(messages.size() - 1);
			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// hideSoftInputFromWindow only hides, so a keyboard already hidden stays hidden.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * chatListView is assigned here, so this must run before onCreate creates the adapter and
	 * attaches it.
	 */
	private void initChatList() {
		chatListView = (ListView) findViewById(R.id.id_chat_listView);
		PoemRecord greeting = new PoemRecord(Direction.INPUT,
				"你好，我是女神，您可以在设置界面切换我说话的声音哦");
		messages.add(greeting);
	}

	private void initHandler() {
		handler = new VoiceChatHandler(this);
	}

	@Override
	public void onReply(String reply) {
		// Replies are routed through the handler as what 2, so the list and adapter are updated on
		// the handler's thread and not on the caller's.
		handler.obtainMessage(2, reply).sendToTarget();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_voice_chat_send:
			apiHelper.startRecognition(new VoiceRecognitionListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate runs first, so the settings, synthesizer and apiHelper exist before
		// any click or reply. The handler is created before the adapter is attached.
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_chat_voice);
		initChatList();
		initSendButton();
		initHandler();
		adapter = new MessageAdapter(this, messages);
		chatListView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
