/*
 * Starts Splash and advances real time and the main looper's clock in 50 ms steps until the splash
 * starts another activity, giving up after ten seconds. It then checks that the next screen is
 * Menu, that the progress bar stands at 100 and that the splash is finishing.
 */
package pridevan.monsterblast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashFillsItsBarThenOpensMenuAndFinishes() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ProgressBar bar = (ProgressBar) splash.findViewById(R.id.progressBar);
		Intent next = null;
		long end = System.currentTimeMillis() + 10000;
		// Each pass both sleeps and idles the looper, so progress driven by real time or by posted
		// work can advance.
		while (next == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			next = shadowOf(splash).getNextStartedActivity();
		}
		// If nothing started within ten seconds, next is still null and this line throws.
		assertEquals(Menu.class.getName(), next.getComponent().getClassName());
		assertEquals(100, bar.getProgress());
		assertTrue(splash.isFinishing());
	}
}
