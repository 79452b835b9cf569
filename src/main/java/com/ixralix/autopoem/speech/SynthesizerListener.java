/*
 * Both callbacks only write an info line under the tag SynthesizerListener; nothing is stopped,
 * retried or changed when speech ends or is cancelled.
 */
package com.ixralix.autopoem.speech;

import android.util.Log;

import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.baidu.speechsynthesizer.SpeechSynthesizerListener;

/**
 * Logs what the speech engine reports.
 */
public class SynthesizerListener implements SpeechSynthesizerListener {

	@Override
	public void onSpeechFinish(SpeechSynthesizer synthesizer) {
		Log.i("SynthesizerListener", "speech finished");
	}

	@Override
	public void onCancel(SpeechSynthesizer synthesizer) {
		Log.i("SynthesizerListener", "speech cancelled");
	}
}
