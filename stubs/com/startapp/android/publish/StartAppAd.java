// Stand-in for the StartApp ad SDK: shows nothing, logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context pContext) {
		Log.i(TAG, "StartAppAd(Context)");
	}

	public void showAd() {
		Log.i(TAG, "showAd()");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed()");
	}
}
