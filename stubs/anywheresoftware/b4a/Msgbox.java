// Stand-in for the B4A runtime's Msgbox: the dialog on screen, and the modal wait that keeps the
// main looper running until the dialog closes.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static int result;

	public static void dismiss(boolean onPause) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
			visible = null;
		}
	}

	public static void setResult(int which) {
		result = which;
	}

	/** Shows the dialog, modal as on a phone: returns the DialogResponse of the button that closed it. */
	public static int show(AlertDialog dialog, int cancelResult) {
		final boolean[] closed = {false};
		result = cancelResult;
		dialog.setOnDismissListener(d -> closed[0] = true);
		visible = dialog;
		dialog.show();
		while (!closed[0])
			dispatchNext();
		return result;
	}

	/** Runs the messages that are due now, as B4A's DoEvents does. */
	public static void doEvents() {
		MessageQueue queue = Looper.myQueue();
		for (int i = 0; i < 100 && !queue.isIdle(); i++)
			dispatchNext();
	}

	private static Method next;

	private static void dispatchNext() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
