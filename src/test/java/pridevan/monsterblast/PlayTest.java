/*
 * Plays level 1 from a fresh Game built for each test. It checks the starting board and clock, a
 * swap that lines up three, a swap that slides back, a second tap too far away to swap, and that
 * taps are ignored while a refill runs.
 */
package pridevan.monsterblast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private final Game game = new Game();

	@Test
	public void levelOneFillsTheBoardAndTheClockCountsDown() throws Exception {
		game.tapLevel(1);
		// assertArrayEquals compares the int[][] rows by value.
		assertArrayEquals(new gameList().level_1, game.view.gameMatrix);
		assertEquals(90, game.view.gameTime);
		assertTrue(game.until(() -> game.view.gameTime == 89, 2500));
	}

	@Test
	public void aSwapThatLinesUpThreeExplodesScoresAndRefills() throws Exception {
		game.tapLevel(1);
		// level_1's row 1 reads 0 3 0 0 ...: swapping its first two jewels lines up three 0s.
		game.tapCell(1, 0);
		game.tapCell(1, 1);
		assertEquals(300, gameView.Score);
		for (int col = 0; col < gameView.ColCount; col++)
			assertEquals(col >= 1 && col <= 3, Explode.store_explode[1][col] != -1);
		assertTrue(game.until(game::settled, 5000));
	}

	@Test
	public void aSwapThatLinesUpNothingSlidesBack() throws Exception {
		game.tapLevel(1);
		int[][] before = new gameList().level_1;
		// Swapping the first two jewels of row 0 lines nothing up, so once all settles the board
		// and score are as they were.
		game.tapCell(0, 0);
		game.tapCell(0, 1);
		assertTrue(game.until(game::settled, 5000));
		assertArrayEquals(before, game.view.gameMatrix);
		assertEquals(0, gameView.Score);
	}

	@Test
	public void aSecondTapFarDownTheSameColumnSwapsNothing() throws Exception {
		game.tapLevel(1);
		// The board's top edge, 12.7% down the screen.
		int top = (int) (gameView.ScreenHeight * 0.127);
		game.tap(2, top + gameView.JewelH * 1.5f);
		// Four rows down and more than 20 px to the side of the first tap.
		game.tap(gameView.JewelW - 2, top + gameView.JewelH * 5.5f);
		assertArrayEquals(new gameList().level_1, game.view.gameMatrix);
	}

	@Test
	public void tapsWaitUntilTheRefillEnds() throws Exception {
		game.tapLevel(1);
		CountDownLatch refilling = new CountDownLatch(1), tapped = new CountDownLatch(1);
		// A Random whose first draw with bound 6 blocks until the taps below are done, for at most
		// five seconds, so the refill is held mid-way.
		game.view.randomGenerator = new Random() {
			@Override
			public int nextInt(int bound) {
				// slider draws new jewels from 6 kinds; the first one waits for the taps below.
				if (bound == 6) {
					refilling.countDown();
					try {
						tapped.await(5, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
				}
				return super.nextInt(bound);
			}
		};
		game.tapCell(1, 0);
		game.tapCell(1, 1);
		// The refill has reached its first draw before the bottom-row taps.
		assertTrue(game.until(() -> refilling.getCount() == 0, 3000));
		// level_1's bottom row starts 4 5, and the refill leaves it as it is.
		game.tapCell(7, 0);
		game.tapCell(7, 1);
		// The row is copied before the refill is released, so it shows what the taps did and not
		// what the refill does later.
		int[] bottom = game.view.gameMatrix[7].clone();
		tapped.countDown();
		assertArrayEquals(new gameList().level_1[7], bottom);
		assertTrue(game.until(game::settled, 5000));
	}
}
