/*
 * These helpers drive main under Robolectric the way a phone would. firstStart resets the static
 * state of both code modules as a new process would, and then calls start. start builds the
 * activity and idles the main looper until this instance has finished its first layout. Every
 * helper ends by running the looper, so work posted by an event has already happened when a test
 * asserts.
 */
package com.talrodex.workingscalefree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import com.android.internal.view.menu.MenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Does the host's part: starts main as Android would and runs the main looper until main has laid out. */
public class Host {
	/** A new process: main's first start. */
	public static ActivityController<main> firstStart() throws Exception {
		// Static fields survive between activity instances, so a new process is imitated by
		// setting them back to their first-run values.
		main.isFirst = true;
		main._process_globals();
		// This resets the settings map, so the next settings call reads the file on disk again.
		statemanager._process_globals();
		return start();
	}

	/** Create, start, resume, visible; then activity_create and activity_resume run after the first layout. */
	public static ActivityController<main> start() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		// The mostCurrent check stops a flag left over from an earlier main instance from ending
		// the wait before this one has laid out.
		while (!main.afterFirstLayout || main.mostCurrent != c.get())
			run(10);
		// The extra 10 ms runs events that activity_create and activity_resume posted.
		run(10);
		return c;
	}

	/** Taps the options menu item with that title. */
	public static void menu(main m, String title) {
		Menu menu = shadowOf(m).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
		// The tapped item's event runs through the looper, so the looper is idled for it.
		run(10);
	}

	/** Runs the main looper for that many milliseconds. */
	public static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
