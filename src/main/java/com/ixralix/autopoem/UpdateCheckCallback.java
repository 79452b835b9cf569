/*
 * Runs when the update check finishes. It dismisses MainActivity's progress dialog and shows a
 * short toast, so that dialog must already exist by then.
 */
package com.ixralix.autopoem;

import android.widget.Toast;

import com.baidu.autoupdatesdk.UICheckUpdateCallback;

class UpdateCheckCallback implements UICheckUpdateCallback {

	final MainActivity activity;

	UpdateCheckCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckComplete() {
		activity.progressDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(), "暂无新版，请随时关注最新动态！",
				Toast.LENGTH_SHORT).show();
	}
}
