// Stand-in for the TapForTap ad library (an ad service, not rebuilt): its start-up does nothing here.
package com.tapfortap.basic4android;

import anywheresoftware.b4a.BA;

public class TapForTap {
	public static void initialize(BA ba, String apiKey) {
	}
}
