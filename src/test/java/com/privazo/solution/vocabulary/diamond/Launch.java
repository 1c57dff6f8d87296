/*
 * Starts MainMenu in Robolectric and prints its title and then every TextView text found by
 * walking the content view, each in brackets, so the screen can be looked at without asserting
 * anything.
 */
package com.privazo.solution.vocabulary.diamond;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privazo.solution.vocabulary.diamond.mobile.activity.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen in Robolectric and prints the texts that it shows:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		// Runs without AppTestBase, so no static state is reset before the menu starts.
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		System.out.println(menu.getTitle());
		print(menu.findViewById(android.R.id.content));
	}

	/**
	 * Walks depth first, printing a view's text before visiting its children.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
