// Stand-in for the B4A runtime's ProgressBarWrapper: a horizontal progress bar, 0 to 100.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

/**
 * Initialize throws here, unlike B4A, which makes a bar.
 */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}
}
