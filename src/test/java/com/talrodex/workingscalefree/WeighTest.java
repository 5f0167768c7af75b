/*
 * Simulates the weighing: accelerometer readings for a device tilted about its x axis, with a
 * fixed magnetic field, are sent every 10 ms while the looper runs. The expected mass is derived
 * from the three tilt constants. calibrate takes the app from Start through preparing, the empty
 * reading and the calibration mass to Active, and the weighing tests build on it. They check the
 * scaled mass, stopping, clearing, taring and the ten-cycle average.
 */
package com.talrodex.workingscalefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class WeighTest {
	// tilt of the device (radians) when empty, with the calibration mass, with the unknown mass
	private static final double EMPTY = 0.10, CALIBRATION = 0.15, UNKNOWN = 0.30;
	private main m;
	private ShadowSensorManager sensors;
	private final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

	@Before
	public void setUp() throws Exception {
		m = Host.firstStart().get();
		// The two sensors are added to the manager after start and before Start is pressed, so the
		// app finds them when it registers its listeners.
		sensors = shadowOf((SensorManager) m.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(accel);
		sensors.addSensor(magnetic);
		Host.menu(m, "Main");
	}

	/** Readings of both sensors every 10 ms for that long, the device tilted by tilt about its x axis. */
	private void readings(double tilt, long ms) {
		for (long t = 0; t < ms; t += 10) {
			// The gravity vector splits 9.81 between y and z by the tilt; a tilt of 0.10 gives
			// about y = 0.98 and z = 9.76.
			float[] gravity = {0, (float) (9.81 * Math.sin(tilt)), (float) (9.81 * Math.cos(tilt))};
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, gravity).build(), accel);
			// The magnetic reading never changes, so only the tilt moves the result.
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {0, 20, -40}).build(), magnetic);
			Host.run(10);
		}
	}

	private static void click(ViewWrapper<?> view) {
		view.getObject().performClick();
	}

	/** Start; the empty device while preparing, then the calibration mass once asked for, until calibrated. */
	private void calibrate() {
		click(m._btnstart);
		assertEquals("Preparing ...", m._lblstatusval.getText());
		// No readings are sent for 14 s while the app is preparing.
		Host.run(14000);
		// 2100 ms sends 210 pairs of readings at the empty tilt.
		readings(EMPTY, 2100);
		assertEquals("Put calibration mass on device ...", m._lblinstructionval.getText());
		readings(CALIBRATION, 5600);
		assertEquals("Active ...", m._lblstatusval.getText());
		assertEquals("Stop", m._btnstart.getText());
	}

	@Test
	public void weighsTheUnknownMassAgainstTheCalibrationMass() {
		calibrate();
		readings(UNKNOWN, 3000);
		// calibration mass 1 x 1; the empty unit is ounces, three decimals
		assertEquals(BA.NumberToString(Math.round(1000 * 0.035274 * (UNKNOWN - CALIBRATION) / (CALIBRATION - EMPTY)) / 1000.0), m._lblmass.getText());
	}

	@Test
	public void startAgainStopsAndClearWhileIdleZeroesTheMasses() {
		calibrate();
		readings(UNKNOWN, 3000);
		click(m._btnclear);
		Host.run(600);
		// Clear while active does not leave the mass at 0.
		assertFalse(m._lblmass.getText().equals("0"));
		click(m._btnstart);
		// Stop unregisters both sensor listeners.
		assertFalse(sensors.hasListener(m._accelsensor) || sensors.hasListener(m._magsensor));
		assertEquals("Idle ...", m._lblstatusval.getText());
		assertEquals("Press Start to begin ...", m._lblinstructionval.getText());
		click(m._btnclear);
		Host.run(600);
		assertEquals("0", m._lblmass.getText());
		assertEquals("0", m._lblmassavg.getText());
	}

	@Test
	public void resetWhileActiveTaresToThePreviousAverage() {
		calibrate();
		readings(UNKNOWN, 3000);
		click(m._btnreset);
		readings(UNKNOWN, 1000);
		// After reset, the same tilt as before reads as zero.
		assertEquals("0", m._lblmass.getText());
	}

	@Test
	public void everyTenthCycleShowsTheAverageOfTheLastTen() {
		// The average panel is turned on before Start.
		click(m._tgbavg);
		assertTrue(m._pnlmassavg.getVisible());
		calibrate();
		// The tilt steps through seven values so that the ten masses differ and their average
		// differs from the last mass.
		for (int i = 0; main._cycle < 19 || main._calcstate != 0; i++)
			readings(UNKNOWN + 0.01 * (i % 7), 100);
		double sum = 0;
		// Indexes 10 to 19 hold the last ten masses when cycle 19 ends.
		for (int k = 10; k <= 19; k++)
			sum += main._massvalues[k];
		assertEquals(BA.NumberToString(Math.round(sum / 10 * 1000) / 1000.0), m._lblmassavg.getText());
		assertFalse(m._lblmassavg.getText().equals(m._lblmass.getText()));
	}
}
