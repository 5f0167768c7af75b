/*
 * Tests the page switching driven by the options menu, and the back key on the Main page. That key
 * leads to the exit dialog or to one of two store panels, depending on the next random number.
 * nextRnd fixes that number before the key press, and back presses the key while a runnable closes
 * the modal dialog from inside its wait. The store panels are reached through reflection on main's
 * field names.
 */
package com.talrodex.workingscalefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/** Seeds Rnd so that its next Rnd(min, max) gives value. */
	private static void nextRnd(int min, int max, int value) {
		// This searches seeds from 0 upward until a Random with that seed would first give value.
		// Only values from min to max − 1 can match; for example, min 1 and max 10 give
		// nextInt(9), which covers 1 to 9.
		long seed = 0;
		while (min + new Random(seed).nextInt(max - min) != value)
			seed++;
		Common.RndSeed(seed);
	}

	/** The back key; the runnable runs while the modal exit dialog waits, if it shows. */
	private static void back(main m, Runnable whileDialogShows) {
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The runnable is posted after the key is handled. If the dialog waits in Msgbox.show's
		// loop, that loop dispatches the runnable, which closes the dialog; otherwise the runnable
		// runs during Host.run.
		BA.handler.post(whileDialogShows);
		Host.run(10);
	}

	@Test
	public void menuItemsShowOnePageEach() throws Exception {
		main m = Host.firstStart().get();
		Host.menu(m, "Help");
		assertTrue(m._scrollhelp.getVisible() && m._lblhelptext.getVisible());
		assertFalse(m._pnlsplash.getVisible() || m._pnlmain.getVisible() || m._scrollinfo.getVisible());
		assertTrue(m._lblhelptext.getText().startsWith("How to weigh"));
		assertEquals(m._scrollhelp.getPanel().getHeight(), m._lblhelptext.getHeight());
		assertEquals(m._lblhelptext.getHeight(), m._scrollhelp.getPanel().getObject().getHeight());
		assertTrue(m._lblhelptext.getHeight() > m._lblhelptext.getObject().getLineHeight() * 10);
		Host.menu(m, "Info");
		assertTrue(m._scrollinfo.getVisible() && !m._scrollhelp.getVisible());
		assertTrue(m._lblinfotext.getText().startsWith("About this app"));
		Host.menu(m, "Settings");
		assertTrue(m._pnlsettings.getVisible() && !m._scrollinfo.getVisible());
		Host.menu(m, "Main");
		assertTrue(m._pnlmain.getVisible() && !m._pnlsettings.getVisible());
	}

	@Test
	public void backOnTheMainPageAsksToExitAndYesFinishes() throws Exception {
		main m = Host.firstStart().get();
		Host.menu(m, "Main");
		// This fixes the next Rnd(1, 10) at 5 so that the back key's outcome is the same on every
		// run.
		nextRnd(1, 10, 5);
		back(m, () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		// The message is read after the dialog has closed, from the latest dialog that was shown.
		assertEquals("Exit App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(m.isFinishing());
	}

	@Test
	public void aCancelledExitDialogOrAnotherPageKeepsTheApp() throws Exception {
		main m = Host.firstStart().get();
		Host.menu(m, "Main");
		nextRnd(1, 10, 9);
		back(m, () -> ShadowAlertDialog.getLatestAlertDialog().cancel());
		assertFalse(m.isFinishing());
		Host.menu(m, "Help");
		// The reset makes the null check below prove that back on the Help page showed no dialog
		// at all.
		ShadowAlertDialog.reset();
		back(m, () -> { });
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(m.isFinishing() || m._pnlproversion.getVisible() || m._pnlreview.getVisible());
	}

	/** Back on the Main page while Rnd gives rnd; the panel's first button opens the store page, its second exits. */
	private static void panelOpensTheStoreOrExits(int rnd, String panel, String store) throws Exception {
		main m = Host.firstStart().get();
		Host.menu(m, "Main");
		nextRnd(1, 10, rnd);
		back(m, () -> { });
		// The fields are found by name, so panel must match their suffix: "review" reads
		// _pnlreview, _btnreview1 and _btnreview2.
		assertTrue(((PanelWrapper) main.class.getField("_pnl" + panel).get(m)).getVisible());
		((ButtonWrapper) main.class.getField("_btn" + panel + "1").get(m)).getObject().performClick();
		// 500 ms lets the click's posted work start the activity before the started intent is
		// read.
		Host.run(500);
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + store, intent.getDataString());
		((ButtonWrapper) main.class.getField("_btn" + panel + "2").get(m)).getObject().performClick();
		Host.run(500);
		assertTrue(m.isFinishing());
	}

	@Test
	public void proVersionPanelOpensTheStoreOrExits() throws Exception {
		// Rnd value 1 shows the pro version panel, whose store page is com.talrodex.workingscale.
		panelOpensTheStoreOrExits(1, "proversion", "com.talrodex.workingscale");
	}

	@Test
	public void reviewPanelOpensTheStoreOrExits() throws Exception {
		// Rnd value 2 shows the review panel, which opens the store page of this app's own
		// package.
		panelOpensTheStoreOrExits(2, "review", "com.talrodex.workingscalefree");
	}

	@Test
	public void theTapForTapBannerLogsThatNoAdCame() throws Exception {
		// The seed is set before firstStart because the Rnd draw happens during the start;
		// AdViewWrapper.LoadAd here never gets an ad and posts a failedtoreceivead event.
		nextRnd(1, 3, 1);
		Host.firstStart();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("AdViewEventHandler_FailedToReceiveAd")));
	}
}
