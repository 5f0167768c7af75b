// Stand-in for the B4A runtime's StringUtils: the height that a text needs in a label.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView textView, String text) {
		int width = textView.getLayoutParams().width - textView.getPaddingLeft() - textView.getPaddingRight();
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width).build();
		return layout.getHeight() + textView.getPaddingTop() + textView.getPaddingBottom();
	}
}
