// Stand-in for the analytics SDK: nothing is recorded.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
