// Stand-in for the B4A runtime's Common: the keywords that B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Fixed at 1 in this stub, so DipToCurrent(10) gives 10 pixels and AutoScale divides by 800,
	 * unlike B4A, where Density is the device's display scale, so 10dip on a screen of scale 2 is
	 * 20 pixels.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static Random random = new Random();

	public static class Colors {
		public static final int White = Color.WHITE;
		public static final int Yellow = Color.YELLOW;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	/**
	 * Has no NEGATIVE, unlike B4A's DialogResponse, which also names the negative button's value
	 * that Msgbox2 can return.
	 */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Scale = dm.density;
		return lv;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void RndSeed(long seed) {
		random = new Random(seed);
	}

	public static double Round2(double number, int decimalPlaces) {
		double shift = Math.pow(10, decimalPlaces);
		return Math.round(number * shift) / shift;
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title)
				.setPositiveButton("OK", null).create(), DialogResponse.CANCEL);
	}

	/** Modal: returns the DialogResponse of the button pressed; buttons with an empty text are left out. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, (d, which) -> Msgbox.setResult(which));
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, (d, which) -> Msgbox.setResult(which));
		if (negative.length() > 0)
			b.setNegativeButton(negative, (d, which) -> Msgbox.setResult(which));
		return Msgbox.show(b.create(), DialogResponse.CANCEL);
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity((Intent) activity);
	}

	public static void DoEvents() {
		Msgbox.doEvents();
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}
}
