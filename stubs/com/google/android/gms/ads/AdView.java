// Stand-in for the mobile ads SDK's banner view; it shows nothing. The app fixes its ad type at 2,
// so this path stays off.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
