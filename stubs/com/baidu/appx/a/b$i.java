// Stand-in for the ad SDK's ad type, handed on to the ad request.
package com.baidu.appx.a;

public enum b$i {
	BANNER, INTERSTITIAL
}
