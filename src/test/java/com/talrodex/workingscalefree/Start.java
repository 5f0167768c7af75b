/*
 * Prints a text picture of the app after start: the title, each visible view indented by its
 * depth, then the titles of the options menu items. It asserts nothing.
 */
package com.talrodex.workingscalefree;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host: prints the title, the visible views of the page and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Robolectric's log goes to standard output, so the app's log lines appear between the
		// printed lines.
		org.robolectric.shadows.ShadowLog.stream = System.out;
		// start is called without firstStart, so static fields are not reset first.
		main m = Host.start().get();
		System.out.println("Title: [" + m.getTitle() + "]");
		print(m.layout, "");
		Menu menu = shadowOf(m).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
	}

	private static void print(View v, String indent) {
		// An invisible view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Views without an id print no name.
		String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()) + " ";
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		// Each line gives the id name, the class, left,top, then width×height, then the quoted
		// text for text views.
		System.out.println(indent + name + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + text);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
