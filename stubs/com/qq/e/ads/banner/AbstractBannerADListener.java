// Stand-in for the ad SDK's banner listener.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {

	public abstract void onADReceiv();

	public abstract void onNoAD(int errorCode);

	public void onADClicked() {
	}
}
