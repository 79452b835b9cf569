// Stand-in for the microphone and the recognition service: the dialog's field takes what the
// user says, and its positive button hands that text on as the one recognition result.
package com.voice.recognition;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

public class VoiceDialogHelper {

	private final Activity activity;

	public VoiceDialogHelper(Activity activity) {
		this.activity = activity;
	}

	public void startRecognition(final DialogRecognitionListener listener) {
		final EditText speech = new EditText(activity);
		speech.setHint("请说话");
		new AlertDialog.Builder(activity).setTitle("语音识别").setView(speech)
				.setPositiveButton("说完了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ArrayList<String> results = new ArrayList<String>();
						results.add(speech.getText().toString());
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("results_recognition", results);
						listener.onResults(bundle);
					}
				}).setNegativeButton("取消", null).show();
	}
}
