/*
 * Does the same job as the interstitial listener for MainActivity. A loaded ad is shown only while
 * MainActivity's notExpired flag is true, and load failures are logged.
 */
package com.ixralix.autopoem;

import android.util.Log;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

class MainInterstitialAdListener extends
		AbstractInterstitialADListener {

	final MainActivity activity;

	MainInterstitialAdListener(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}

	@Override
	public void onADReceive() {
		if (activity.notExpired == true) {
			activity.interstitialAd.show();
		}
	}

	@Override
	public void onNoAD(int errorCode) {
		Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + errorCode);
	}

}
