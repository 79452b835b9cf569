// Stand-in for the speech SDK's listener.
package com.baidu.speechsynthesizer;

public interface SpeechSynthesizerListener {
	void onSpeechFinish(SpeechSynthesizer synthesizer);

	void onCancel(SpeechSynthesizer synthesizer);
}
