/*
 * Stand-in for the particle effect renderer that the card game fires on a match. The renderer is
 * not rebuilt here: the chained setters take their ranges and the effect draws nothing.
 */
package c.a.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public final class d {

	public d(Activity activity, int count, int drawableId, long millis) {
	}

	public d a(float from, float to) {
		return this;
	}

	public d b(float from, float to) {
		return this;
	}

	public d c(float from, float to) {
		return this;
	}

	public d a(int from, int to) {
		return this;
	}

	public d a(long millis, Interpolator interpolator) {
		return this;
	}

	/** Fires the effect at the view; nothing is drawn. */
	public void a(View view, int count) {
	}
}
