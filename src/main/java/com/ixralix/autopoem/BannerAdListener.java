/*
 * Reacts to banner ad events from the ad SDK on behalf of a SpeechAdActivity. A click resets the
 * stored count to 30 and reloads it into the activity, while receive and no-ad events are only
 * logged.
 */
package com.ixralix.autopoem;

import android.util.Log;

import com.qq.e.ads.banner.AbstractBannerADListener;

class BannerAdListener extends
		AbstractBannerADListener {

	final SpeechAdActivity activity;

	BannerAdListener(SpeechAdActivity adActivity) {
		super();
		this.activity = adActivity;
	}

	@Override
	public void onADClicked() {
		// Writes through the activity's shared editor and commits before re-reading, so
		// remainingTimes matches the committed value (30).
		activity.editor.putInt("cishu", 30);
		activity.editor.commit();
		activity.remainingTimes = activity.preferences.getInt("cishu", 0);
		super.onADClicked();
	}

	@Override
	public void onADReceiv() {
		Log.i("AD_DEMO", "ONBannerReceive");
	}

	@Override
	public void onNoAD(int errorCode) {
		Log.i("AD_DEMO", "BannerNoAD，eCode=" + errorCode);
	}

}
