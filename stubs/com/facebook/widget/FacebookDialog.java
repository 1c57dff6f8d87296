/*
 * Stand-in for the Facebook share dialog. The Facebook service is not rebuilt here: presenting the
 * dialog only logs it and hands back the pending call that the app tracks.
 */
package com.facebook.widget;

import android.app.Activity;
import android.util.Log;

public class FacebookDialog {

	/** A share dialog call waiting for its result. */
	public static class PendingCall {
	}

	public FacebookDialog(Activity activity) {
	}

	public PendingCall present() {
		Log.i("FacebookDialog", "share dialog presented");
		return new PendingCall();
	}
}
