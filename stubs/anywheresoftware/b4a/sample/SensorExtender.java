// Stand-in for the SensorExtender library: one sensor of the device through Android's SensorManager,
// whose readings raise eventname_sensorchanged, and the tilt maths over SensorManager.
package anywheresoftware.b4a.sample;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class SensorExtender implements SensorEventListener {
	public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
	public static final int TYPE_MAGNETIC_FIELD = Sensor.TYPE_MAGNETIC_FIELD;
	private int type;
	private int delay;
	private BA ba;
	private String eventName;

	public void Initialize2(int type, int delay) {
		this.type = type;
		this.delay = delay;
	}

	private static SensorManager manager() {
		return (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Returns False where the device has no such sensor. */
	public boolean StartListening(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_sensorchanged";
		Sensor sensor = manager().getDefaultSensor(type);
		manager().unregisterListener(this);
		return sensor != null && manager().registerListener(this, sensor, delay);
	}

	public void StopListening(BA ba) {
		manager().unregisterListener(this);
	}

	public int GetType() {
		return type;
	}

	public void onSensorChanged(SensorEvent event) {
		ba.raiseEvent(this, eventName, event.values.clone());
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** previous + alpha x (values - previous), element by element. */
	public float[] LowPassFilter(float[] values, float[] previous, float alpha) {
		float[] out = new float[values.length];
		for (int i = 0; i < values.length; i++)
			out[i] = previous[i] + alpha * (values[i] - previous[i]);
		return out;
	}

	public boolean GetRotationMatrix(float[] R, float[] I, float[] magnetic, float[] gravity) {
		return SensorManager.getRotationMatrix(R, I, gravity, magnetic);
	}

	public float[] GetOrientation(float[] R) {
		return SensorManager.getOrientation(R, new float[3]);
	}
}
