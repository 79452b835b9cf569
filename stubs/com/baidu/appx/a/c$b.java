// Stand-in for the ad SDK's holder of the ad loader's single instance.
package com.baidu.appx.a;

class c$b {
	static final c a = new c();
}
