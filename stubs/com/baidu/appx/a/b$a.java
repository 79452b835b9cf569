// Stand-in for the ad SDK's icon image of an ad item.
package com.baidu.appx.a;

public class b$a {
	String url;
	String path;

	public String a() {
		return url;
	}

	public void a(String localPath) {
		path = localPath;
	}

	public String b() {
		return path;
	}
}
