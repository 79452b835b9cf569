// Stand-in for the ad SDK's file loader callback: err is null when the file was saved.
package com.baidu.appx.g;

public interface c$a {
	void a(Error err, String url, String localPath);
}
