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

/**
 * Keeps three icons and a version file under ImageCache. When the remote version is higher, it
 * clears the folder and fetches new icons.
 */
public class d {
	/**
	 * Counts icons written since the current update began. It is static, so it is shared by all
	 * instances.
	 */
	private static int c_2 = 0;
	private String a_3;
	private String b;
	private final String d_2 = "ResourceVersion";
	private final String e_2 = "DownloadIcon";
	private final String f = "CloseIcon";
	private final String g = "CornerIcon";
	private final String h = ".gif";
	private final String i_2 = ".jpg";
	private final String j = ".png";

	d() {
		this.a_3 = g();
		i.a("local resouce version:" + this.a_3);
	}

	public static d a() {
		return d$a.a;
	}

	private String a(String url) {
		String extension = "";
		// Only .gif, .jpg and .png keep their extension. Other URLs give a bare icon name.
		if (url.endsWith(".gif"))
			extension = ".gif";
		else if (url.endsWith(".jpg"))
			extension = ".jpg";
		else if (url.endsWith(".png"))
			extension = ".png";
		return extension;
	}

	private String a(String path, String name) {
		String result = null;
		File f = new File(path);
		if ((!f.exists()) || (!f.isDirectory()))
			return null;
		String[] flist = f.list();
		// The last name in listing order that contains the text wins. Returns null when the folder
		// is missing.
		for (int i = 0; i < flist.length; i++)
			if (flist[i].contains(name))
				result = flist[i];
		return result;
	}

	private void a(InputStream inputStream, String path) {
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
			c_2 += 1;
			if (c_2 == 3)
				b(this.b);
		} catch (Exception e) {
		}
	}

	private void a(HashMap remoteJSON) {
		this.b = ((String) remoteJSON.get("Version"));
		// Compared as numbers, so "1.10" counts as 1.1, below "1.2". A non-numeric value throws,
		// and the catch in b()'s callback absorbs it.
		if (Float.parseFloat(this.a_3) < Float
				.parseFloat(this.b)) {
			// The folder is cleared first so old and new icons never mix. c() rereads the version,
			// which is "0" once the file is gone.
			c();
			b(remoteJSON);
		}
	}

	private void b(String version) {
		// Reset so the next update counts its three icons from zero.
		c_2 = 0;
		String path = h() + File.separator + "ResourceVersion";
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
			// The in-memory version changes only after the file write succeeds.
			this.a_3 = version;
			i.a("local resouce version update to:"
					+ this.a_3);
		} catch (Exception e) {
		}
	}

	private void b(String srcURL, final String iconName) {
		com.baidu.appx.g.c.a().a(srcURL, new com.baidu.appx.g.c$a() {
			@Override
			public void a(Error err, String url, String local_path) {
				InputStream inputStream = null;
				// A null path or a missing file skips saving without any error reaching the
				// caller.
				if (local_path != null)
					try {
						inputStream = new FileInputStream(new File(local_path));
					} catch (FileNotFoundException e) {
						i.a(e);
						inputStream = null;
					}
				if (inputStream != null) {
					// Saved as the icon name plus the URL's extension, for example CloseIcon.png,
					// which d(), e() and f() look up by name.
					String path = d.this.h()
							+ File.separator + iconName
							+ d.this.a(url);
					d.this.a(inputStream, path);
				}
			}
		});
	}

	private void b(HashMap remoteJSON) {
		c_2 = 0;
		b((String) remoteJSON.get("downIconUrl"), "DownloadIcon");
		b((String) remoteJSON.get("closeIconUrl"), "CloseIcon");
		b((String) remoteJSON.get("cornerIconUrl"), "CornerIcon");
	}

	/**
	 * Returns "0" when the file is missing or unreadable, so any remote version above 0 triggers a
	 * refresh.
	 */
	private String g() {
		String path = h() + File.separator + "ResourceVersion";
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

	final String h() {
		String path = e.b();
		if (path == null) {
			return null;
		}
		path = path + File.separator + "ImageCache";
		return path;
	}

	public void b() {
		com.baidu.appx.f.a_2.a(this.a_3, new j() {
			@Override
			public void a(com.baidu.appx.e.b param, com.baidu.appx.c.a_2 ex, JSONObject data) {
				// A non-zero error code ends the check without touching local files.
				if ((ex != null) && (ex.a != 0)) {
					i.a(ex);
					return;
				}
				try {
					HashMap hm = new HashMap();
					hm.put("Version", data.getString("resourceVersion"));
					hm.put("downIconUrl", data.getString("downIcon"));
					hm.put("closeIconUrl", data.getString("closeIcon"));
					hm.put("cornerIconUrl", data.getString("cornerIcon"));
					d.this.a(hm);
					Boolean isGI = Boolean.valueOf(Boolean.parseBoolean(data
							.optString("IsGI", "")));
					if (isGI.booleanValue()) {
						com.baidu.appx.f.a_2.f();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void c() {
		File file = new File(h());
		if ((file.exists()) && (file.isDirectory())) {
			File[] childFiles = file.listFiles();
			for (int i = 0; i < childFiles.length; i++) {
				// Only direct children are deleted. Non-empty subfolders stay because File.delete
				// refuses them.
				childFiles[i].delete();
			}
		}
		this.a_3 = g();
		i.a("clean local resource");
	}

	/**
	 * Falls back to a bare resource name when no cached icon matches. e() and f() follow the same
	 * rule.
	 */
	public String d() {
		String path = "appx_download";
		String dir = h();
		if (dir != null) {
			String tmp = a(dir, "DownloadIcon");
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
			String tmp = a(dir, "CloseIcon");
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
			String tmp = a(dir, "CornerIcon");
			if (tmp != null) {
				path = dir + File.separator + tmp;
			}
		}
		return path;
	}
}
