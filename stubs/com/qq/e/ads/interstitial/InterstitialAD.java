// Stand-in for the ad SDK's interstitial: every load is received, and show() puts up a plain
// placeholder dialog. No ad server is asked.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAD {

	private final Activity activity;
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (listener != null)
			listener.onADReceive();
	}

	public void show() {
		new AlertDialog.Builder(activity).setMessage("广告")
				.setPositiveButton("关闭", null).show();
	}
}
