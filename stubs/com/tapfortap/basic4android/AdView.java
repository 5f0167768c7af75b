// Stand-in for the TapForTap ad view (an ad service, not rebuilt): a plain view where the banner goes;
// no ad service answers here, so a load raises FailedToReceiveAd to the event handler.
package com.tapfortap.basic4android;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AdView {
	private View view;
	private BA ba;
	private String handler = "";

	public void initialize(BA ba) {
		this.ba = ba;
		view = new View(ba.context);
		view.setBackgroundColor(Color.GRAY);
	}

	public void setEventHandler(BA ba, String handler) {
		this.handler = handler.toLowerCase(BA.cul);
	}

	public View getObject() {
		return view;
	}

	public void loadAds() {
		BA.handler.post(() -> ba.raiseEvent(view, handler + "_failedtoreceivead", "no ad service"));
	}
}
