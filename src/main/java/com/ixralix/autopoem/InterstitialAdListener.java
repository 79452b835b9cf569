/*
 * Shows an interstitial ad for a SpeechAdActivity once it has loaded, but only while the
 * activity's adEnabled flag is still true. Load failures are just logged with their error code.
 */
package com.ixralix.autopoem;

import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

class InterstitialAdListener extends
		AbstractInterstitialADListener {
	final SpeechAdActivity activity;

	InterstitialAdListener(SpeechAdActivity adActivity) {
		super();
		this.activity = adActivity;
	}

	@Override
	public void onADReceive() {
		// adEnabled is set false by SpeechAdActivity.checkExpiry, so after that point a loaded ad
		// is never shown.
		if (activity.adEnabled == true) {
			activity.interstitialAd.show();
		}
	}

	@Override
	public void onNoAD(int errorCode) {
		Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + errorCode);
	}

}
