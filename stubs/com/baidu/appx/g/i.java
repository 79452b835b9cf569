// Stand-in for the ad SDK's log: lines go to standard error.
package com.baidu.appx.g;

public class i {
	public static void a(String message) {
		System.err.println("appx: " + message);
	}

	public static void a(Object value) {
		a(String.valueOf(value));
	}
}
