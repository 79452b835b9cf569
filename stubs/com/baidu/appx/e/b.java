// Stand-in for the ad SDK's request params: a is what was asked for (the ad ID, or the local
// resource version).
package com.baidu.appx.e;

public class b {
	public final Object a;

	public b(Object asked) {
		a = asked;
	}
}
