package pridevan.monsterblast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private final Game game = new Game();

	@Test
	public void levelOneFillsTheBoardAndTheClockCountsDown() throws Exception {
		game.tapLevel(1);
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
		game.tapCell(0, 0);
		game.tapCell(0, 1);
		assertTrue(game.until(game::settled, 5000));
		assertArrayEquals(before, game.view.gameMatrix);
		assertEquals(0, gameView.Score);
	}
}
