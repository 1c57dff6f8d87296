/*
 * Stand-in for the Facebook helper that follows the activity's life cycle and the share dialogs it
 * opens. The Facebook service is not rebuilt here: a tracked call is only logged.
 */
package com.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	public UiLifecycleHelper(Activity activity) {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		Log.i("UiLifecycleHelper", "tracking share call " + pendingCall);
	}
}
