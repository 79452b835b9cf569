// Stand-in for the ad SDK's request callback.
package com.baidu.appx.f;

import org.json.JSONObject;

public interface j {
	void a(com.baidu.appx.e.b param, com.baidu.appx.c.a ex, JSONObject data);
}
