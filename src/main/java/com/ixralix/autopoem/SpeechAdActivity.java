/*
 * Base activity for the chat screens. It sets up speech synthesis, the usage count, banner and
 * interstitial ads, and the device id. onCreate must run first: it builds the settings,
 * preferences editor and synthesizer that speak, decrementCount and onBackPressed use. Subclasses
 * call attachBannerAd or attachAdView with their layout's ad views and use parseReply to turn a
 * JSON reply into a displayable record. The ad listeners read and write this class's fields
 * directly (adEnabled, interstitialAd, editor, remainingTimes).
 */
package com.ixralix.autopoem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixralix.autopoem.model.Direction;
import com.ixralix.autopoem.model.PoemQuota;
import com.ixralix.autopoem.model.PoemRecord;
import com.ixralix.autopoem.speech.SynthesizerListener;
import com.ixralix.util.DateUtil;
import com.ixralix.util.DeviceInfo;
import com.baidu.mobstat.StatService;
import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.baidu.speechsynthesizer.SpeechSynthesizerListener;
import com.voice.recognition.VoiceDialogHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class SpeechAdActivity extends Activity {

	protected ChatSettings settings;

	protected RelativeLayout adContainer;
	protected AdView adView;

	protected BannerView bannerView;
	protected InterstitialAD interstitialAd;

	/**
	 * adShown true means the next back press leaves right away. adEnabled false keeps
	 * interstitials from showing and hides the banner container. checkExpiry sets both flags.
	 */
	protected Boolean adShown = false;
	protected Boolean adEnabled = true;

	protected int remainingTimes;
	protected SharedPreferences preferences;
	protected SharedPreferences.Editor editor;

	protected SpeechSynthesizer speechSynthesizer;

	String deviceId = "hehenvshen";
	String userId = "hehenvshen";

	protected VoiceDialogHelper apiHelper;

	protected SpeechSynthesizerListener speechListener = new SynthesizerListener();

	/**
	 * On first launch, cishu is seeded to 15 and the firstuse flag is cleared in a single commit.
	 * Later launches just read the stored count, or 0 if it is absent.
	 */
	private void loadPreferences() {
		this.preferences = this.getSharedPreferences("xiaoxin",
				Context.MODE_PRIVATE);
		this.editor = preferences.edit();
		Boolean firstuse = preferences.getBoolean("firstuse", true);
		if (firstuse) {
			editor.putBoolean("firstuse", false);
			editor.putInt("cishu", 15);
			editor.commit();
			remainingTimes = 15;
		} else {
			remainingTimes = preferences.getInt("cishu", 0);
		}
	}

	// Past the fixed date, banner ads are hidden and the back-press interstitial is skipped
	private void checkExpiry() {
		String otherDate = "2017-01-11";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String curDate = sdf.format(new Date());
		// Only a negative comparison result turns ads off. Zero or positive leaves both flags at
		// their defaults.
		int isExpiry = DateUtil.compareDates(otherDate, curDate);
		if (isExpiry < 0) {
			adShown = true;
			adEnabled = false;
		}
	}

	/**
	 * Parses the reply JSON into a PoemQuota with Gson. It always returns an INPUT record stamped
	 * with the current time.
	 */
	final PoemRecord parseReply(String reply) {
		PoemRecord message = new PoemRecord();

		Gson gson = new Gson();
		PoemQuota quota = gson.fromJson(reply, PoemQuota.class);

		// A count above 400000, or a null or blank label, gives the fixed fallback text. For
		// example, a count of 500000 falls back even if the label is valid.
		if (quota.getCount() > 400000 || quota.getLabel() == null
				|| quota.getLabel().trim().equals("")) {
			message.setText("服务器闭关修炼中...");
		} else {
			message.setText(quota.getLabel());
		}

		message.setType(Direction.INPUT);
		message.setDate(new Date());
		return message;
	}

	private void initSpeech() {
		speechSynthesizer = new SpeechSynthesizer(getApplicationContext(),
				"holder", speechListener);
		speechSynthesizer.setApiKey("YOUR_BAIDU_API_KEY",
				"YOUR_BAIDU_SECRET_KEY");
	}

	/**
	 * Sets speed and voice parameters on the shared synthesizer before each utterance. Mode "2",
	 * for example, sets per=1 and pit=4. Any mode outside 0 to 3 leaves per and pit as the last
	 * call set them.
	 */
	protected void speak(String content) {
		speechSynthesizer.setParam("spd", settings.getSpeed());
		// parseInt throws NumberFormatException if the stored mode is not numeric.
		switch (Integer.parseInt(settings.getSpeakMode())) {
		case 0:
			speechSynthesizer.setParam("per", "0");
			speechSynthesizer.setParam("pit", "8");
			break;
		case 1:
			speechSynthesizer.setParam("per", "0");
			speechSynthesizer.setParam("pit", "2");
			break;
		case 2:
			speechSynthesizer.setParam("per", "1");
			speechSynthesizer.setParam("pit", "4");
			break;
		case 3:
			speechSynthesizer.setParam("per", "1");
			speechSynthesizer.setParam("pit", "9");
			break;
		default:
			break;
		}
		speechSynthesizer.speak(content);
	}

	/**
	 * remainingTimes never drops below 0, and the new count is stored as cishu.
	 */
	protected void decrementCount() {
		// Example: a count of 0 drops to -1, is clamped back to 0, and 0 is committed.
		remainingTimes--;
		if (remainingTimes < 0) {
			remainingTimes = 0;
		}
		editor.putInt("cishu", remainingTimes);
		editor.commit();
	}

	// The ad type is fixed at 2; the AdView is only handled for type 1, the banner otherwise
	private void destroyAdView() {
		switch (2) {
		case 1:
			if (adView != null)
				adView.destroy();
			break;
		default:
			if (bannerView != null)
				bannerView.destroy();
			break;
		}
	}

	/**
	 * Created lazily and then reused, so every showInterstitialAd call reloads the same ad object.
	 */
	protected InterstitialAD getInterstitialAd() {
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAD(this, "YOUR_GDT_APP_ID",
					"YOUR_INTERSTITIAL_POS_ID");
		}
		return interstitialAd;
	}

	private void loadDeviceId() {
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The id is also copied into the static DeviceInfo.deviceId for other code to read. The
		// userId sent with chat requests is not changed here.
		deviceId = tm.getDeviceId();
		DeviceInfo.deviceId = deviceId;
	}

	private void resumeAdView() {
		// With the fixed type 2 the default branch runs, so nothing is resumed.
		switch (2) {
		case 1:
			if (adView != null)
				adView.resume();
			break;
		default:
			break;
		}
	}

	/**
	 * This only starts a load. The ad is shown later, in InterstitialAdListener.onADReceive, and
	 * only if adEnabled is still true at that point.
	 */
	protected void showInterstitialAd() {
		getInterstitialAd().setADListener(new InterstitialAdListener(this));
		this.interstitialAd.loadAD();
	}

	/**
	 * Clears the container before adding a new banner, so repeated calls never stack banners. When
	 * ads are disabled, the banner is still created and loaded but sits inside a container set to
	 * GONE.
	 */
	protected void attachBannerAd(View adViewLayout) {
		adContainer = (RelativeLayout) adViewLayout;
		adContainer.removeAllViews();
		if (adEnabled == false) {
			adContainer.setVisibility(View.GONE);
		}
		bannerView = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID",
				"YOUR_BANNER_POS_ID");
		bannerView.setRefresh(30);
		bannerView.setADListener(new BannerAdListener(this));
		bannerView.loadAD();
		adContainer.addView(bannerView);
	}

	protected void attachAdView(View view) {
		adView = (AdView) view;
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		speechSynthesizer.cancel();
		if (adShown == false) {
			showInterstitialAd();
			adShown = true;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiHelper = new VoiceDialogHelper(this);
		settings = ChatSettings.create(this);
		loadPreferences();
		// The synthesizer must exist before the first speak or back press, since both use it
		// without a null check.
		initSpeech();
		checkExpiry();
		loadDeviceId();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyAdView();
	}

	@Override
	protected void onPause() {
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeAdView();
		StatService.onResume(this);
	}
}
