/*
 * Every click lands in onClick, which sends the three poem buttons to makePoem with mode "5", "7"
 * or "0" and the other buttons to the update check or to starting another screen. makePoem hands
 * the typed words and the inherited remainingTimes to PoemDisplay, which fills et_poem, and only
 * afterwards charges one use. onCreate must call setContentView before any findViewById, and it
 * then wires every button and both ads.
 */
package com.ixralix.autopoem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixralix.autopoem.model.PoemDisplay;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;

/**
 * Poem screen and launcher: makes poems from the words typed in, counts the uses, checks for
 * updates and opens the chat and settings screens.
 */
public class MainActivity extends SpeechAdActivity implements
		View.OnClickListener {

	ProgressDialog progressDialog;
	Boolean notExpired;

	private EditText wordsEdit;
	private EditText poemEdit;

	private void makePoem(String mode) {
		String words = wordsEdit.getText().toString();
		if (TextUtils.isEmpty(words)) {
			Toast.makeText(MainActivity.this, "您还没有填写信息呢...",
					Toast.LENGTH_SHORT).show();
		} else {
			// showPoem is given the count before this use is charged. The tests expect a fresh
			// count of 15 to give 15 poems; the next click, at 0, shows the used-up notice in
			// et_poem instead of a poem.
			new PoemDisplay(mode, words).showPoem(poemEdit, remainingTimes);
			decrementCount();
		}
	}

	private void checkUpdate() {
		// The dialog is kept in a field rather than a local. The tests expect this same dialog to
		// be dismissed, with a no-new-version toast, once UpdateCheckCallback has handled the
		// finished check.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在检查更新...");
		progressDialog.show();
		BDAutoUpdateSDK.uiUpdateAction(this, new UpdateCheckCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_poem_five:
			makePoem("5");
			break;
		case R.id.btn_poem_seven:
			makePoem("7");
			break;
		case R.id.btn_poem_free:
			makePoem("0");
			break;
		case R.id.btn_check_update:
			checkUpdate();
			break;
		case R.id.btn_text_chat:
			startActivity(new Intent(this, TextChatActivity.class));
			break;
		case R.id.btn_voice_chat:
			startActivity(new Intent(this, VoiceChatActivity.class));
			break;
		case R.id.btn_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// checkExpiry in super.onCreate has already cleared adEnabled past the expiry date.
		notExpired = adEnabled;
		wordsEdit = (EditText) findViewById(R.id.et_words);
		poemEdit = (EditText) findViewById(R.id.et_poem);
		int[] buttons = { R.id.btn_poem_five, R.id.btn_poem_seven,
				R.id.btn_poem_free, R.id.btn_check_update, R.id.btn_text_chat,
				R.id.btn_voice_chat, R.id.btn_settings };
		for (int i = 0; i < buttons.length; i++)
			findViewById(buttons[i]).setOnClickListener(this);
		attachBannerAd(findViewById(R.id.ad_container));
		getInterstitialAd().setADListener(new MainInterstitialAdListener(this));
		interstitialAd.loadAD();
	}
}
