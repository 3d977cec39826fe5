// Stand-in for ironSource MobileCore: shows nothing, logs each call.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public static void showOfferWall(Activity pActivity, Object pCallback) {
		Log.i("MobileCore", "showOfferWall(Activity, callback)");
	}
}
