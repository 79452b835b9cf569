/*
 * print walks the content view depth-first and indents two spaces per level. A GONE view is
 * skipped together with its whole subtree, while INVISIBLE views still print. Only TextView and
 * its subclasses, such as Button and EditText, produce a line; other containers only add
 * indentation.
 */
package com.ixralix.autopoem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host: Robolectric starts MainActivity, the launcher, and this prints what its screen
 * shows, one view a line: labels and buttons with their text, fields with their hint.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("== " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	static void print(View view, String indent) {
		if (view.getVisibility() == View.GONE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String kind = view.getClass().getSimpleName();
			// getHint() is null when no hint is set, and the hint suffix is then left off.
			String hint = text.getHint() == null ? "" : " (hint: " + text.getHint() + ")";
			System.out.println(indent + "[" + kind + "] " + text.getText() + hint);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
