package pridevan.monsterblast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

/**
 * The start: Robolectric is the phone here, and this does what its launcher does. It starts the
 * score-server stand-in, creates Splash, lets its progress run, opens the screen that Splash asks
 * for and prints which screen is up. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void launch() throws Exception {
		ScoreServer.start();
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		System.out.println("Screen up: Splash");
		Intent next;
		// Sleeping lets other threads run, and idling drains work posted to the main looper, until
		// Splash starts a screen. If it never does, this loop never ends.
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Splash asks for " + next.getComponent().getClassName()
				+ (splash.isFinishing() ? " and finishes" : ""));
		// Building with Splash's own intent hands the new screen whatever extras Splash put in it.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen up: " + screen.getClass().getSimpleName());
	}
}
