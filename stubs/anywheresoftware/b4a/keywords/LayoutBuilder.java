// Stand-in for the B4A runtime's LayoutBuilder: runs a layout's designer script and does its
// AutoScale.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	/** The layout's one variant, which the designer script names. */
	private static final String VARIANT = "320x480_1";
	private static double scaleRate;
	private static int width;
	private static int height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Runs LS_general, then the variant, of designerscripts.LS_layout beside the activity. */
	public static void runScripts(Class<?> activity, String layout, LinkedHashMap<String, ViewWrapperAndAnchor> views, int w, int h) throws Exception {
		width = w;
		height = h;
		Class<?> script = Class.forName(activity.getPackage().getName() + ".designerscripts.LS_" + layout);
		// Always runs the one fixed variant, unlike B4A, which picks the layout variant nearest
		// the device's screen size and scale.
		for (String part : new String[] {"LS_general", "LS_" + VARIANT})
			script.getMethod(part, LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, w, h, Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** AutoScale: sizes, positions and text sizes times 1 + rate x ((100%x + 100%y) / (320dip + 480dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 480) * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
			if (v.vw.getObject() instanceof TextView) {
				TextView tv = (TextView) v.vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}
}
