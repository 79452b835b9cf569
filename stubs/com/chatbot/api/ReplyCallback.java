// Stand-in for the chat service's callback.
package com.chatbot.api;

public interface ReplyCallback {
	void onReply(String reply);
}
