// Stand-in for the ad SDK's file loader: copies a URL (file: URLs included) into the storage
// folder of e.b(), as the prefix, a hash of the URL and the URL's last name.
package com.baidu.appx.g;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class c {
	private static final c instance = new c();

	public static c a() {
		return instance;
	}

	public void a(String url, c$a callback) {
		a(url, "", callback);
	}

	public void a(String url, String prefix, c$a callback) {
		File file;
		try {
			file = new File(e.b(), prefix + Integer.toHexString(url.hashCode()) + "_"
					+ url.substring(url.lastIndexOf('/') + 1));
			file.getParentFile().mkdirs();
			InputStream in = new URL(url).openStream();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		} catch (Exception ex) {
			i.a(ex);
			callback.a(new Error(ex), url, null);
			return;
		}
		callback.a(null, url, file.getPath());
	}

	// Deletes the files that a(url, prefix, callback) saved under this prefix.
	public void a(String prefix) {
		File[] files = new File(e.b()).listFiles();
		if (files == null)
			return;
		for (File file : files)
			if (file.getName().startsWith(prefix))
				file.delete();
	}
}
