// Stand-in for the ad SDK's content images of an ad item: the image (f) and the thumbnail (d).
package com.baidu.appx.a;

public class b$c {
	String imageUrl;
	String thumbnailUrl;
	String imagePath;
	String thumbnailPath;

	public String f() {
		return imageUrl;
	}

	public String d() {
		return thumbnailUrl;
	}

	public void b(String localPath) {
		imagePath = localPath;
	}

	public void a(String localPath) {
		thumbnailPath = localPath;
	}

	public String e() {
		return imagePath;
	}

	public String c() {
		return thumbnailPath;
	}
}
