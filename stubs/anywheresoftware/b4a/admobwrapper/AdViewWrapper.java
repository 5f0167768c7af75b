// Stand-in for the AdMob ad library (an ad service, not rebuilt): a plain view where the banner goes;
// no ad service answers here, so a load raises eventname_failedtoreceivead.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	private BA ba;
	private String eventName;

	/**
	 * publisherId is ignored here; the real wrapper passes it to the ad view.
	 */
	public void Initialize(BA ba, String eventName, String publisherId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		View v = new View(ba.context);
		v.setBackgroundColor(Color.DKGRAY);
		setObject(v);
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", "no ad service"));
	}
}
