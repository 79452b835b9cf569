/*
 * Points appx.server and appx.storage at one temporary folder for the whole class, then drives the
 * ad loader c and the icon resources d against JSON answer files that write puts in the server
 * folder. file() makes each image a file whose content is its own name, so a copied file shows
 * which URL it came from. c and d are single shared instances, so state left by one test can carry
 * into the other.
 */
package com.baidu.appx.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdLoaderTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	static File server;

	@BeforeClass
	public static void setUp() throws Exception {
		server = folder.newFolder("server");
		System.setProperty("appx.server", server.getPath());
		System.setProperty("appx.storage", folder.newFolder("storage").getPath());
	}

	static String file(String name) throws Exception {
		File f = new File(server, name);
		Files.write(f.toPath(), name.getBytes());
		// Returns a file: URI, which the file loader opens through java.net.URL like any other
		// URL.
		return f.toURI().toString();
	}

	static void write(String name, String json) throws Exception {
		Files.write(new File(server, name).toPath(), json.getBytes("UTF-8"));
	}

	static List<b> request(String adID) {
		final List<b> got = new ArrayList<b>();
		// got holds only callbacks made before this method returns. A later, asynchronous call
		// would be missed, and the size checks would then fail.
		c.a().a(adID, 320, 50, b$g.BOTTOM, b$i.BANNER, new c$a() {
			@Override
			public void onGetAdFinish(b item) {
				got.add(item);
			}
		});
		return got;
	}

	@Test
	public void adsFireTheirListenersOnceImagesAreDone() throws Exception {
		write("full.json", "{\"icon\":\"" + file("i.png") + "\",\"image\":\"" + file("m.png")
				+ "\",\"thumbnail\":\"" + file("t.png") + "\"}");
		List<b> full = request("full");
		assertEquals(1, full.size());
		File icon = new File(full.get(0).b().b());
		assertEquals("i.png", new String(Files.readAllBytes(icon.toPath())));
		assertTrue(icon.getName().startsWith("SPECAIL_ADID_full_"));
		assertEquals("t.png", new String(Files.readAllBytes(new File(full.get(0).c().c()).toPath())));
		// A later request joins the finished entry and is told at once; the first is not told again.
		assertTrue(request("full").get(0) == full.get(0));
		assertEquals(1, full.size());
		// Removal deletes the saved files by their name prefix, which the startsWith check above
		// fixes as SPECAIL_ADID_, then the ad ID and an underscore.
		c.a().a("full");
		assertFalse(icon.exists());

		// No thumbnail: that slot is null, is never queued and must not stop the others.
		write("broken.json", "{\"icon\":\"file:/no/such.png\",\"image\":\"" + file("m2.png") + "\"}");
		List<b> broken = request("broken");
		assertEquals(1, broken.size());
		// The icon at file:/no/such.png cannot be read, yet the ad still completes, and its local
		// path reads back as an empty string, not null.
		assertEquals("", broken.get(0).b().b());
		assertNull(broken.get(0).c().c());

		List<b> unknown = request("unknown");
		assertEquals(1, unknown.size());
		// unknown.json does not exist, so the server answers with code 1 and no data, and the
		// listener receives null.
		assertNull(unknown.get(0));
	}

	@Test
	public void iconsRefreshOnlyForAHigherVersion() throws Exception {
		d icons = d.a();
		// Before resource.json exists the check fails, and the getters fall back to the names
		// appx_download and appx_logo.
		icons.b();
		assertEquals("appx_download", icons.d());
		assertEquals("appx_logo", icons.f());

		write("resource.json", "{\"resourceVersion\":\"1.2\",\"downIcon\":\"" + file("down.png")
				+ "\",\"closeIcon\":\"" + file("close.png") + "\",\"cornerIcon\":\"" + file("corner.png")
				+ "\",\"IsGI\":\"true\"}");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr(new PrintStream(log));
		try {
			// System.err is swapped only around this call, to catch the IsGI log line, and is
			// restored in finally so a failing check cannot leave later output captured.
			icons.b();
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("IsGI asked"));
		assertTrue(icons.e().endsWith(File.separator + "ImageCache" + File.separator + "CloseIcon.png"));
		assertEquals("close.png", new String(Files.readAllBytes(new File(icons.e()).toPath())));
		File version = new File(icons.h(), "ResourceVersion");
		assertEquals("1.2", new String(Files.readAllBytes(version.toPath())));

		// The test expects 1.10 not to count as higher than 1.2. The stored version therefore
		// stays 1.2, and the earlier download icon file remains although every URL here is the
		// unreadable x.
		write("resource.json", "{\"resourceVersion\":\"1.10\",\"downIcon\":\"x\",\"closeIcon\":\"x\","
				+ "\"cornerIcon\":\"x\"}");
		icons.b();
		assertEquals("1.2", new String(Files.readAllBytes(version.toPath())));
		assertTrue(new File(icons.d()).exists());
	}
}
