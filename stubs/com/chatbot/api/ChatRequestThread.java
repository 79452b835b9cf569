// Stand-in for the chat service: it echoes the text it was sent as the reply's label, in the
// JSON form that the app parses.
package com.chatbot.api;

import com.google.gson.JsonObject;

public class ChatRequestThread extends Thread {

	private final String text;
	private final ReplyCallback callback;

	public ChatRequestThread(String apiKey, String text, String userId, ReplyCallback callback) {
		this.text = text;
		this.callback = callback;
	}

	@Override
	public void run() {
		JsonObject reply = new JsonObject();
		reply.addProperty("count", 100000);
		reply.addProperty("label", text);
		callback.onReply(reply.toString());
	}
}
