/*
 * Wraps Log.e with a fixed tag; logError writes only the exception's toString, without a stack
 * trace.
 */
package com.privazo.solution.vocabulary.diamond.util;

import android.util.Log;

public final class TagLogger {

	private String tag = null;

	public TagLogger(String tag) {
		this.tag = tag;
	}

	public final void logError(Exception ex) {
		Log.e(tag, ex.toString());
	}
}
