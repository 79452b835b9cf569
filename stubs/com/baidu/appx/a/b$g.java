// Stand-in for the ad SDK's ad position, handed on to the ad request.
package com.baidu.appx.a;

public enum b$g {
	TOP, BOTTOM
}
