// Stand-in for the ad SDK's banner: a plain grey bar that reports every load as received and
// every tap as a click. No ad server is asked.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Ignores setRefresh's seconds, whereas the SDK's banner reloads its ad on that interval.
 */
public class BannerView extends TextView {

	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		setText("广告");
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onADClicked();
			}
		});
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	// Ends the banner: its listener is dropped, so nothing more is reported.
	public void destroy() {
		listener = null;
	}

	public void loadAD() {
		if (listener != null)
			listener.onADReceiv();
	}
}
