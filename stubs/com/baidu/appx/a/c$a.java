// Stand-in for the ad SDK's listener of the ad loader c.
package com.baidu.appx.a;

public interface c$a {
	void onGetAdFinish(b item);
}
