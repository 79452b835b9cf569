/*
 * Receives the recognition dialog's results and forwards the Bundle unchanged to the activity's
 * handler as a what-1 message. VoiceChatHandler then extracts the text and sends it.
 */
package com.ixralix.autopoem;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

class VoiceRecognitionListener implements DialogRecognitionListener {

	final VoiceChatActivity activity;

	VoiceRecognitionListener(VoiceChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResults(Bundle msg) {
		// The activity's handler must already exist, which onCreate ensures before any button
		// click can start recognition.
		activity.handler.obtainMessage(1, msg).sendToTarget();
	}
}
