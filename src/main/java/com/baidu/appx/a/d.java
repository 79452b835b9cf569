/*
 * Keeps three icon images (download, close, corner) and a version file in an ImageCache folder
 * under the path from e.b(). b() sends the local version to the server. If the returned version is
 * larger as a float, c() empties the folder and loadIcon fetches each icon through the image
 * loader and copies it into the folder. A static counter counts the copies, and the new version is
 * written only after the third icon is saved. Until then, the emptied folder reads as version "0",
 * so a partial update is retried on the next check. d(), e() and f() return the cached icon path,
 * or a fixed fallback name when none is found.
 */
package com.baidu.appx.a;

import com.baidu.appx.f.j;
import com.baidu.appx.g.e;
import com.baidu.appx.g.i;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class d {
	/**
	 * Counts icons written since the current update began. It is static, so it is shared by all
	 * instances.
	 */
	private static int savedIconCount = 0;
	/**
	 * Starts from the version file, or "0" when the file is missing or unreadable.
	 */
	private String localVersion;
	/**
	 * Set by checkVersion and written to disk by saveIcon once the third icon has been saved.
	 */
	private String remoteVersion;
	private final String versionFileName = "ResourceVersion";
	private final String downloadIconName = "DownloadIcon";
	private final String closeIconName = "CloseIcon";
	private final String cornerIconName = "CornerIcon";
	private final String gifExtension = ".gif";
	private final String jpgExtension = ".jpg";
	private final String pngExtension = ".png";

	d() {
		this.localVersion = readVersion();
		i.a("local resouce version:" + this.localVersion);
	}

	public static d a() {
		return d$a.a;
	}

	/**
	 * Matching is case-sensitive and limited to three suffixes. For example, "x/a.png" gives
	 * ".png", while "a.PNG" gives "".
	 */
	private String extensionOf(String url) {
		String extension = "";
		if (url.endsWith(gifExtension))
			extension = gifExtension;
		else if (url.endsWith(jpgExtension))
			extension = jpgExtension;
		else if (url.endsWith(pngExtension))
			extension = pngExtension;
		return extension;
	}

	/**
	 * Returns null when the folder is missing. Matching is by substring, so "CloseIcon" finds
	 * "CloseIcon.png". If several names match, the last one in File.list order wins.
	 */
	private String findFile(String path, String name) {
		String result = null;
		File f = new File(path);
		if ((!f.exists()) || (!f.isDirectory()))
			return null;
		String[] flist = f.list();
		for (int i = 0; i < flist.length; i++)
			if (flist[i].contains(name))
				result = flist[i];
		return result;
	}

	/**
	 * Copies in 1024-byte chunks, creating parent folders first. Any exception is swallowed before
	 * the counter is raised, so a failed copy never counts toward the three.
	 */
	private void saveIcon(InputStream inputStream, String path) {
		try {
			OutputStream output = null;
			File file = new File(path);

			if (!file.exists()) {
				File dir = new File(file.getParent());
				dir.mkdirs();
				file.createNewFile();
			}

			output = new BufferedOutputStream(new FileOutputStream(file));

			byte[] byteData = new byte[1024];
			int count = 0;
			while ((count = inputStream.read(byteData)) != -1) {
				output.write(byteData, 0, count);
			}
			output.flush();

			output.close();
			inputStream.close();

			// the version is stored once all three icons are written
			savedIconCount += 1;
			if (savedIconCount == 3)
				saveVersion(this.remoteVersion);
		} catch (Exception e) {
		}
	}

	private void checkVersion(HashMap remoteJSON) {
		this.remoteVersion = ((String) remoteJSON.get("Version"));
		// For example, local "1.5" and remote "2" trigger an update. Values that are not numbers
		// throw NumberFormatException, which the try in b() catches.
		if (Float.parseFloat(this.localVersion) < Float
				.parseFloat(this.remoteVersion)) {
			// Deleting the folder also removes the version file, so localVersion drops back to
			// "0".
			c();
			loadIcons(remoteJSON);
		}
	}

	private void saveVersion(String version) {
		// Resetting here lets the next update count its own three icons from zero.
		savedIconCount = 0;
		String path = h() + File.separator + versionFileName;
		FileOutputStream outputStream = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				File dir = new File(file.getParent());
				dir.mkdirs();
				file.createNewFile();
			}
			outputStream = new FileOutputStream(file);
			outputStream.write(version.getBytes());
			outputStream.close();
			// localVersion changes only after the write succeeds.
			this.localVersion = version;
			i.a("local resouce version update to:"
					+ this.localVersion);
		} catch (Exception e) {
		}
	}

	/**
	 * The image loader downloads srcURL and reports its local path. The error argument is not
	 * checked; only a null path or an unopenable file skips the copy. The saved name is iconName
	 * plus the URL's extension.
	 */
	private void loadIcon(String srcURL, final String iconName) {
		com.baidu.appx.g.c.a().a(srcURL, new com.baidu.appx.g.c$a() {
			@Override
			public void a(Error err, String url, String localPath) {
				InputStream inputStream = null;
				if (localPath != null)
					try {
						inputStream = new FileInputStream(new File(localPath));
					} catch (FileNotFoundException e) {
						i.a(e);
						inputStream = null;
					}
				if (inputStream != null) {
					String path = d.this.h()
							+ File.separator + iconName
							+ d.this.extensionOf(url);
					d.this.saveIcon(inputStream, path);
				}
			}
		});
	}

	private void loadIcons(HashMap remoteJSON) {
		// Resets the counter before the three loads start, so copies left over from an earlier run
		// do not count.
		savedIconCount = 0;
		loadIcon((String) remoteJSON.get("downIconUrl"), downloadIconName);
		loadIcon((String) remoteJSON.get("closeIconUrl"), closeIconName);
		loadIcon((String) remoteJSON.get("cornerIconUrl"), cornerIconName);
	}

	private String readVersion() {
		String path = h() + File.separator + versionFileName;
		// Returned whenever the file is absent or reading fails.
		String version = "0";
		try {
			File file = new File(path);
			if (file.exists()) {
				FileInputStream inputStream = new FileInputStream(file);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				byte[] byteData = new byte[1024];
				int count = 0;
				while ((count = inputStream.read(byteData)) != -1) {
					stream.write(byteData, 0, count);
				}
				version = stream.toString();
				stream.close();
				inputStream.close();
			}
		} catch (Exception e) {
		}
		return version;
	}

	/**
	 * Returns null when e.b() has no base path.
	 */
	final String h() {
		String path = e.b();
		if (path == null) {
			return null;
		}
		path = path + File.separator + "ImageCache";
		return path;
	}

	public void b() {
		com.baidu.appx.f.a.a(this.localVersion, new j() {
			@Override
			public void a(com.baidu.appx.e.b param, com.baidu.appx.c.a ex, JSONObject data) {
				// An error object with code 0 is not a failure, and processing continues.
				if ((ex != null) && (ex.a != 0)) {
					i.a(ex);
					return;
				}
				try {
					HashMap hm = new HashMap();
					// A missing key makes getString throw, which skips the version check.
					hm.put("Version", data.getString("resourceVersion"));
					hm.put("downIconUrl", data.getString("downIcon"));
					hm.put("closeIconUrl", data.getString("closeIcon"));
					hm.put("cornerIconUrl", data.getString("cornerIcon"));
					d.this.checkVersion(hm);
					// Runs only when IsGI parses as true. A missing flag reads as "", which parses
					// as false.
					if (Boolean.parseBoolean(data.optString("IsGI", ""))) {
						com.baidu.appx.f.a.f();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Deletes only the direct children of the cache folder, then rereads the version. With the
	 * version file gone, the version becomes "0".
	 */
	public void c() {
		File file = new File(h());
		if ((file.exists()) && (file.isDirectory())) {
			File[] childFiles = file.listFiles();
			for (int i = 0; i < childFiles.length; i++) {
				childFiles[i].delete();
			}
		}
		this.localVersion = readVersion();
		i.a("clean local resource");
	}

	/**
	 * Falls back to "appx_download" when there is no cache folder or no DownloadIcon file. e() and
	 * f() follow the same pattern for the close and corner icons.
	 */
	public String d() {
		String path = "appx_download";
		String dir = h();
		if (dir != null) {
			String tmp = findFile(dir, downloadIconName);
			if (tmp != null) {
				path = dir + File.separator + tmp;
			}
		}
		return path;
	}

	public String e() {
		String path = "appx_close";
		String dir = h();
		if (dir != null) {
			String tmp = findFile(dir, closeIconName);
			if (tmp != null) {
				path = dir + File.separator + tmp;
			}
		}
		return path;
	}

	public String f() {
		String path = "appx_logo";
		String dir = h();
		if (dir != null) {
			String tmp = findFile(dir, cornerIconName);
			if (tmp != null) {
				path = dir + File.separator + tmp;
			}
		}
		return path;
	}
}
