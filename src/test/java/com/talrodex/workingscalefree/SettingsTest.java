/*
 * Tests what outlives an activity: the settings page's values in HBSettings.dat across a new
 * process, and the view state saved on pause. That state is restored in the same process only when
 * it is under an hour old and the activity did not finish. It also tests the wake lock, which is
 * held while the activity runs and released on pause or when the settings page turns it off.
 */
package com.talrodex.workingscalefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/** Pause, stop and destroy, then create again in the same process. */
	private static main recreate(ActivityController<main> c) {
		// No _process_globals call happens here, so static fields keep their values as in a
		// process that stayed alive.
		c.pause().stop().destroy();
		return Host.start().get();
	}

	@Test
	public void settingsPageValuesSurviveANewStart() throws Exception {
		ActivityController<main> c = Host.firstStart();
		main m = c.get();
		Host.menu(m, "Settings");
		assertTrue(m._pnlsettings.getVisible());
		m._edittextmass.getObject().setText("2.5");
		m._edittextnum.getObject().setText("3");
		m._radiobutton4.getObject().performClick();
		assertFalse(m._radiobutton3.getChecked());
		// The activity finishes before it is destroyed, so the values must come from the settings
		// file and not from saved view state.
		m.finish();
		c.pause().stop().destroy();
		m = Host.firstStart().get();
		assertEquals("2.5", m._edittextmass.getText());
		assertEquals("3", m._edittextnum.getText());
		assertTrue(m._radiobutton4.getChecked() && !m._radiobutton3.getChecked());
	}

	@Test
	public void aCountOf0Becomes1AndTextThatIsNoNumberKeepsTheLastValue() throws Exception {
		main m = Host.firstStart().get();
		m._edittextnum.getObject().setText("0");
		// A count of 0 is changed to 1 as soon as it is set, before the test reads it.
		assertEquals("1", m._edittextnum.getText());
		m._edittextmass.getObject().setText("2.5");
		m._edittextmass.getObject().setText("abc");
		// "abc" was rejected, so the file's first two lines stay at the last valid mass, 2.5, and
		// at the count, 1.
		List<String> lines = Files.readAllLines(m.getFilesDir().toPath().resolve("HBSettings.dat"));
		assertEquals(List.of("2.5", "1"), lines.subList(0, 2));
	}

	@Test
	public void keepAwakeHoldsAWakeLockExceptWhilePaused() throws Exception {
		ActivityController<main> c = Host.firstStart();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		c.pause();
		// The lock is released on pause, not only when the activity is destroyed.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		c.resume();
		Host.run(10);
		// The latest lock is fetched again because resuming may acquire a new one.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		c.get()._radiobutton4.getObject().performClick();
		// Checking radiobutton4 releases the lock even while the activity runs.
		assertFalse(lock.isHeld());
	}

	@Test
	public void pauseSavesTheViewStateAndCreateRestoresIt() throws Exception {
		ActivityController<main> c = Host.firstStart();
		main m = c.get();
		Host.menu(m, "Main");
		m._tgbavg.getObject().performClick();
		m._btnstart.getObject().performClick();
		// The recreated activity shows the toggle, the button text and the status text saved when
		// it paused.
		m = recreate(c);
		assertTrue(m._tgbavg.getChecked() && m._pnlmassavg.getVisible());
		assertEquals("Busy", m._btnstart.getText());
		assertEquals("Preparing ...", m._lblstatusval.getText());
	}

	@Test
	public void aStateOlderThan60MinutesOrAfterTheUserClosedIsNotRestored() throws Exception {
		ActivityController<main> c = Host.firstStart();
		c.get()._tgbavg.getObject().performClick();
		c.pause().stop().destroy();
		// 61 minutes is one more than the 60-minute limit, so the saved state is too old to be
		// used.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
		c = Host.start();
		assertFalse(c.get()._tgbavg.getChecked() || c.get()._pnlmassavg.getVisible());
		c.get()._tgbavg.getObject().performClick();
		c.get().finish();
		// After finish, even a quick recreate in the same process starts without the old state.
		assertFalse(recreate(c)._tgbavg.getChecked());
	}
}
