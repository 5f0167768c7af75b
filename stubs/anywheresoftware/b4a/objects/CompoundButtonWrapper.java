// Stand-in for the B4A runtime's CompoundButtonWrapper: buttons with a checked state that raise
// eventname_checkedchange; radio buttons with one parent form one group.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnCheckedChangeListener((button, checked) -> {
			if (checked && button instanceof RadioButton) {
				ViewGroup parent = (ViewGroup) button.getParent();
				for (int i = 0; i < parent.getChildCount(); i++) {
					View v = parent.getChildAt(i);
					if (v != button && v instanceof RadioButton)
						((RadioButton) v).setChecked(false);
				}
			}
			ba.raiseEvent(getObject(), eventName + "_checkedchange", checked);
		});
	}

	/**
	 * Neither subclass creates a view, so Initialize throws, unlike B4A, which makes a new radio
	 * or toggle button.
	 */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
	}
}
