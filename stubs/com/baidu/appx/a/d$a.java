// Stand-in for the ad SDK's holder of the icon resources' single instance.
package com.baidu.appx.a;

class d$a {
	static final d a = new d();
}
