/*
 * Stand-in for the analytics tracker that the app reports its screens and actions to. The
 * analytics service is not rebuilt here: this tracker only logs what it is given.
 */
package com.google.a.a.a;

import android.util.Log;

public final class n {
	private static final String TAG = "Analytics";
	private static final n tracker = new n();

	/** The one tracker of the app. */
	public static n b() {
		return tracker;
	}

	/** Logs an event: its category, action, label and value. */
	public void a(String category, String action, String label, Long value) {
		Log.i(TAG, category + " / " + action + " / " + label + " / " + value);
	}

	/** Logs a screen view. */
	public void c(String view) {
		Log.i(TAG, view);
	}
}
