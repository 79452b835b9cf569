// Stand-in for the ad SDK's request error: a is its code, 0 for none.
package com.baidu.appx.c;

public class a {
	public final int a;
	public final String b;

	public a(int code, String message) {
		a = code;
		b = message;
	}

	@Override
	public String toString() {
		return "error " + a + ": " + b;
	}
}
