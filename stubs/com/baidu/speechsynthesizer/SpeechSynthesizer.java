// Stand-in for the speech engine: there is no speaker, so speak() logs what it would say, with
// the voice params, under the tag SpeechSynthesizer, and reports it finished.
package com.baidu.speechsynthesizer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

	private final SpeechSynthesizerListener listener;
	private final Map<String, String> params = new HashMap<String, String>();

	public SpeechSynthesizer(Context context, String holder, SpeechSynthesizerListener listener) {
		this.listener = listener;
	}

	/**
	 * Both keys are ignored in this stub, whereas the speech SDK uses them to authorize synthesis.
	 */
	public void setApiKey(String apiKey, String secretKey) {
	}

	public void setParam(String name, String value) {
		params.put(name, value);
	}

	public int speak(String text) {
		Log.i("SpeechSynthesizer", "per=" + params.get("per") + " pit=" + params.get("pit")
				+ " spd=" + params.get("spd") + " " + text);
		listener.onSpeechFinish(this);
		return 0;
	}

	public void cancel() {
		listener.onCancel(this);
	}
}
