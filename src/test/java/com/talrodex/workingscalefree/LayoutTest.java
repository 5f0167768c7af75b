/*
 * Checks the size and place of views after the first start against the layout's rules, computed
 * from the real width and height of the root layout.
 */
package com.talrodex.workingscalefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	@Test
	public void startLoadsBindsAndLaysOutTheLayoutMain() throws Exception {
		main m = Host.firstStart().get();
		int width = m.layout.getWidth(), height = m.layout.getHeight();
		View start = m._btnstart.getObject();
		// The entry name shows that the wrapper holds the view inflated with that id from the
		// layout.
		assertEquals("btnstart", start.getResources().getResourceEntryName(start.getId()));
		assertTrue(m._pnlsplash.getVisible());
		// LS_general's AutoScale, then LS_320x480_1's rules
		double scale = 1 + 0.3 * ((width + height) / 800.0 - 1);
		// Example: on a 480×800 screen the scale is 1 + 0.3 × (1280 / 800 − 1) = 1.18, so the
		// button is (int)(95 × 1.18) = 112 pixels wide.
		assertEquals((int) (95 * scale), m._btnstart.getWidth());
		assertEquals((int) (0.2 * height), m._btnstart.getTop());
		assertEquals(width, m._pnlmain.getWidth());
		assertEquals((int) (0.969 * width - m._lblstatusval.getLeft()), m._lblinstructionval.getWidth());
		// The delta of 1 allows for rounding that differs between the two sums.
		assertEquals(m._btnstart.getTop() + m._btnstart.getHeight() + (int) (0.02 * height), m._lblstatus.getTop(), 1);
		Menu menu = shadowOf(m).getOptionsMenu();
		assertEquals(4, menu.size());
		// The fourth item, at index 3, is Settings.
		assertEquals("Settings", menu.getItem(3).getTitle().toString());
	}
}
