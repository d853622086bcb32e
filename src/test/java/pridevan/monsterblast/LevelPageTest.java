/*
 * Tests the level page. Only levels up to the highest saved one can be picked, or only level 1
 * when nothing is saved. Place k on page LevelPage.flag is level 15 * flag + k, and the arrows
 * wrap around three pages.
 */
package pridevan.monsterblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPageTest {

	@Test
	public void withNothingSavedOnlyLevelOneOpens() {
		Game game = new Game();
		game.tapLevel(2);
		assertFalse(gameView.isplay);
		game.tapLevel(1);
		assertTrue(gameView.isplay);
		assertEquals(1, gameView.Level);
	}

	@Test
	public void theSavedLevelOpensOnItsPageAndTheNextStaysLocked() {
		// Of 5 and 17, the higher one counts; on page 1, place 2 is level 17 and place 3 is the
		// locked level 18.
		Game.saveLevel(5);
		Game.saveLevel(17);
		Game game = new Game();
		game.tapArrow(true);
		assertEquals(1, LevelPage.flag);
		game.tapLevel(3);
		assertFalse(gameView.isplay);
		game.tapLevel(2);
		assertTrue(gameView.isplay);
		assertEquals(17, gameView.Level);
	}

	@Test
	public void aPressAnywhereInADrawnLevelCellPicksThatLevel() {
		Game.saveLevel(15);
		Game game = new Game();
		// With levels 1 to 15 unlocked, a press alone near the top (5%) or bottom (95%) of each
		// cell must set Level to that place.
		for (int place = 1; place <= 15; place++)
			for (float down : new float[] { 0.05f, 0.95f }) {
				gameView.Level = 0;
				game.touchLevel(MotionEvent.ACTION_DOWN, place, down);
				assertEquals(place, gameView.Level);
			}
	}

	@Test
	public void arrowsWrapAroundThePages() {
		Game game = new Game();
		// Left from page 0 wraps to page 2 and clears isLeftArrowPressed; right from page 2 wraps
		// to page 0.
		game.tapArrow(false);
		assertEquals(2, LevelPage.flag);
		assertFalse(gameView.isLeftArrowPressed);
		game.tapArrow(true);
		assertEquals(0, LevelPage.flag);
	}
}
