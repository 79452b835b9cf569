/*
 * Everything runs in order on one thread. AdLoaderTest relies on c calling the listener before its
 * request returns, so the paths are printed while the files still exist, and only then does
 * c.a().a(adID) delete them. args[0] is set as appx.server before c or d is first used.
 */
package com.baidu.appx.a;

/**
 * Requests one ad from the server folder through the ad loader c and prints its image files,
 * removes it, then runs the icon resource check of d and prints d's icon paths.
 * Arguments: the server folder (or URL) and the ad ID. Files are kept under appx.storage.
 */
public class AdExample {

	public static void main(String[] args) {
		System.setProperty("appx.server", args[0]);
		c.a().a(args[1], 320, 50, b$g.BOTTOM, b$i.BANNER, new c$a() {
			@Override
			public void onGetAdFinish(b item) {
				// A null item means the server had no readable <adID>.json for this ID.
				if (item == null) {
					System.out.println("ad " + args[1] + ": no ad");
					return;
				}
				System.out.println("ad " + args[1] + ":");
				System.out.println("  icon:      " + item.b().b());
				System.out.println("  image:     " + item.c().e());
				System.out.println("  thumbnail: " + item.c().c());
			}
		});
		c.a().a(args[1]);
		d.a().b();
		System.out.println("icons:");
		System.out.println("  download: " + d.a().d());
		System.out.println("  close:    " + d.a().e());
		System.out.println("  corner:   " + d.a().f());
	}
}
