// Stand-in for the ad SDK's ad item: the ad's three image URLs, read from the server's JSON
// (icon, image, thumbnail; a missing one as null), and the local files they were saved to.
package com.baidu.appx.a;

import org.json.JSONObject;

public class b {
	private final b$a icon = new b$a();
	private final b$c content = new b$c();

	public static b a(JSONObject data) {
		b item = new b();
		item.icon.url = data.isNull("icon") ? null : data.optString("icon");
		item.content.imageUrl = data.isNull("image") ? null : data.optString("image");
		item.content.thumbnailUrl = data.isNull("thumbnail") ? null : data.optString("thumbnail");
		return item;
	}

	public b$a b() {
		return icon;
	}

	public b$c c() {
		return content;
	}
}
