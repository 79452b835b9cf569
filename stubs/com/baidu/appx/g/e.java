// Stand-in for the ad SDK's storage: the folder named by the system property appx.storage, by
// default appx under the temporary folder.
package com.baidu.appx.g;

import java.io.File;

public class e {
	public static String b() {
		return System.getProperty("appx.storage",
				System.getProperty("java.io.tmpdir") + File.separator + "appx");
	}
}
