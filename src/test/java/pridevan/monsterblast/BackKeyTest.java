/*
 * Drives the game screen's Back and volume keys on a level opened from the level page through the
 * shared Game helper. Back shows a dialog whose buttons depend on gameView.TotalScore. Below 5000,
 * Button01 saves the level reached and leaves, and Button02 resumes the clock. From 5000, Button03
 * resumes, Button01 opens the UserName screen and leaves, and Button02 leaves without opening
 * anything. Saved levels are read back through Dbhandler.
 */
package pridevan.monsterblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioManager;
import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	private Game game;

	/**
	 * Waits up to a second for gameView.gameTimer to exist, so the level's clock has started
	 * before any key is pressed.
	 */
	private void play(int level) throws Exception {
		game = new Game();
		game.tapLevel(level);
		assertTrue(game.until(() -> gameView.gameTimer != null, 1000));
	}

	private boolean press(int keyCode) {
		return game.activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/**
	 * Presses Back, waits for the dialog that holds this button, clicks the button and returns the
	 * dialog.
	 */
	private Dialog back(int buttonId) throws Exception {
		press(KeyEvent.KEYCODE_BACK);
		Dialog dialog = game.dialogWith(buttonId);
		dialog.findViewById(buttonId).performClick();
		return dialog;
	}

	/** The clock stands while the dialog is up and runs again once it is gone. */
	private void assertClockResumesAfter(int buttonId) throws Exception {
		press(KeyEvent.KEYCODE_BACK);
		int time = game.view.gameTime;
		// Plays frames for 1300 ms with no stop condition, which is longer than one clock tick, so
		// an unchanged gameTime shows the clock stood still.
		game.until(() -> false, 1300);
		assertEquals(time, game.view.gameTime);
		game.dialogWith(buttonId).findViewById(buttonId).performClick();
		// Once the dialog is answered, one tick down must follow within 2500 ms.
		assertTrue(game.until(() -> game.view.gameTime < time, 2500));
	}

	@Test
	public void belowFiveThousandYesSavesTheLevelReachedAndLeaves() throws Exception {
		play(1);
		back(R.id.Button01);
		assertEquals(Arrays.asList("1"), Game.savedLevels());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void yesKeepsAHigherSavedLevel() throws Exception {
		// With 5 already saved, leaving level 3 must leave the list as just "5", so no lower row
		// is added.
		Game.saveLevel(5);
		play(3);
		back(R.id.Button01);
		assertEquals(Arrays.asList("5"), Game.savedLevels());
	}

	@Test
	public void belowFiveThousandNoResumesTheClock() throws Exception {
		play(1);
		assertClockResumesAfter(R.id.Button02);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void fromFiveThousandCancelResumesAndSubmitOpensNameEntry() throws Exception {
		play(1);
		// Exactly 5000 already takes the submit branch.
		gameView.TotalScore = 5000;
		assertClockResumesAfter(R.id.Button03);
		back(R.id.Button01);
		assertEquals(UserName.class.getName(), shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void fromFiveThousandNoLeavesWithoutSubmitting() throws Exception {
		play(1);
		gameView.TotalScore = 5000;
		back(R.id.Button02);
		assertTrue(game.activity.isFinishing());
		// A null next intent means no screen was started.
		assertEquals(null, shadowOf(game.activity).getNextStartedActivity());
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() throws Exception {
		play(1);
		AudioManager audio = (AudioManager) game.activity.getSystemService(android.content.Context.AUDIO_SERVICE);
		// Starts from 5: one press up gives 6 and two presses down give 4, and each press must
		// report that it was handled.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
