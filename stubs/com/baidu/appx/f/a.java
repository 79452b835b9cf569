// Stand-in for the ad server's client. The server can't be had: its answers are JSON files in a
// folder or under a URL named by the system property appx.server, <adID>.json for an ad and
// resource.json for the icon resources. A file that can't be read answers code 1 and no data.
package com.baidu.appx.f;

import com.baidu.appx.e.b;
import com.baidu.appx.g.i;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class a {

	public static void a(String adID, int width, int height, com.baidu.appx.a.b$g pos,
			com.baidu.appx.a.b$i type, j callback) {
		answer(adID + ".json", new b(adID), callback);
	}

	public static void a(String version, j callback) {
		answer("resource.json", new b(version), callback);
	}

	// What the server's IsGI flag asks of the SDK; the stand-in only logs it.
	public static void f() {
		i.a("IsGI asked");
	}

	static URL url(String name) throws Exception {
		String server = System.getProperty("appx.server", ".");
		if (server.matches("^[a-z]+:.*"))
			return new URL(server.endsWith("/") ? server + name : server + "/" + name);
		return new File(server, name).toURI().toURL();
	}

	private static void answer(String name, b param, j callback) {
		JSONObject data;
		try {
			InputStream in = url(name).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			in.close();
			data = new JSONObject(out.toString("UTF-8"));
		} catch (Exception e) {
			callback.a(param, new com.baidu.appx.c.a(1, String.valueOf(e)), null);
			return;
		}
		callback.a(param, null, data);
	}
}
