// Stand-in for the B4A runtime's ActivityWrapper: the activity's content panel, its layouts, views,
// menu, title and finish.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	/** Adds the layout's views, binds each to the activity's field _name, then runs its designer script. */
	public void LoadLayout(String file, BA ba) throws Exception {
		String layout = file.toLowerCase(BA.cul);
		ViewGroup vg = getObject();
		int first = vg.getChildCount();
		// Inflates an Android layout resource of the lower-cased name, unlike B4A, which reads the
		// designer's .bal file.
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName()), vg, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < vg.getChildCount(); i++)
			bind(ba, vg.getChildAt(i), views);
		LayoutBuilder.runScripts(ba.activity.getClass(), layout, views, vg.getWidth(), vg.getHeight());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(BA ba, View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			// Throws for a view that has no field _name, unlike B4A, which also loads views that
			// are not declared.
			ViewWrapper w = (ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity);
			w.setObject(v);
			w.innerInitialize(ba, name);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, ((ViewGroup) v).getChildAt(i), views);
		}
	}

	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
