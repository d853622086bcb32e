/*
 * Checks Explode.expl on 8 by 8 boards built over a checker pattern of 0s and 1s, where no two
 * neighbours in a row or column match, so only the cells a test sets can form a run. The explode
 * helper checks that exactly the given cells are marked and that tempCount and isReadyToAnimate
 * agree with the count of marked cells. It returns the points added, to test the scoring by run
 * length.
 */
package pridevan.monsterblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExplodeTest {

	/** A board of 0s and 1s in a checker pattern, which holds no run, with these cells set. */
	private static int[][] board(int[]... cells) {
		int[][] b = new int[8][8];
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				b[r][c] = (r + c) % 2;
		for (int[] cell : cells)
			b[cell[0]][cell[1]] = cell[2];
		return b;
	}

	/** Runs expl and returns the points it added; checks that exactly the given cells are marked. */
	private static int explode(int[][] board, int[]... marked) {
		// Zeroing Score makes the returned value this call's points alone.
		gameView.Score = 0;
		new Explode().expl(board);
		int count = 0;
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				if (Explode.store_explode[r][c] != -1)
					count++;
		for (int[] cell : marked)
			assertTrue(Explode.store_explode[cell[0]][cell[1]] != -1);
		// Every listed cell is marked and the total matches the list's length, so no other cell is
		// marked.
		assertEquals(marked.length, count);
		assertEquals(count, Explode.tempCount);
		assertEquals(count > 0, Explode.isReadyToAnimate);
		return gameView.Score;
	}

	@Test
	public void runsInARowScoreByLength() {
		// Three alike score 300, and four at the row's end score (4 + 1) * 100 = 500.
		assertEquals(300, explode(board(new int[] { 2, 1, 4 }, new int[] { 2, 2, 4 }, new int[] { 2, 3, 4 }),
				new int[] { 2, 1 }, new int[] { 2, 2 }, new int[] { 2, 3 }));
		assertEquals(500, explode(board(new int[] { 0, 4, 5 }, new int[] { 0, 5, 5 }, new int[] { 0, 6, 5 }, new int[] { 0, 7, 5 }),
				new int[] { 0, 4 }, new int[] { 0, 5 }, new int[] { 0, 6 }, new int[] { 0, 7 }));
	}

	@Test
	public void runsInAColumnScoreByLength() {
		assertEquals(300, explode(board(new int[] { 5, 7, 3 }, new int[] { 6, 7, 3 }, new int[] { 7, 7, 3 }),
				new int[] { 5, 7 }, new int[] { 6, 7 }, new int[] { 7, 7 }));
		// Five in a column score min(5 + 1, 10) * 100 = 600.
		assertEquals(600, explode(board(new int[] { 0, 0, 2 }, new int[] { 1, 0, 2 }, new int[] { 2, 0, 2 }, new int[] { 3, 0, 2 }, new int[] { 4, 0, 2 }),
				new int[] { 0, 0 }, new int[] { 1, 0 }, new int[] { 2, 0 }, new int[] { 3, 0 }, new int[] { 4, 0 }));
	}

	@Test
	public void crossingRunsCountTheSharedCellOnce() {
		// A row of three and a column of three share cell (3,3), so five distinct cells count:
		// 600, not 300 + 300.
		assertEquals(600, explode(board(new int[] { 3, 3, 4 }, new int[] { 3, 4, 4 }, new int[] { 3, 5, 4 },
				new int[] { 4, 3, 4 }, new int[] { 5, 3, 4 }),
				new int[] { 3, 3 }, new int[] { 3, 4 }, new int[] { 3, 5 }, new int[] { 4, 3 }, new int[] { 5, 3 }));
	}

	@Test
	public void emptyCellsAndTwoAlikeMakeNoRun() {
		// Three -1s in row 1 and three down column 1 are empty cells, and the two 5s in row 6 are
		// one short of a run, so nothing is marked and no points are added.
		assertEquals(0, explode(board(new int[] { 1, 1, -1 }, new int[] { 1, 2, -1 }, new int[] { 1, 3, -1 },
				new int[] { 2, 1, -1 }, new int[] { 3, 1, -1 }, new int[] { 6, 2, 5 }, new int[] { 6, 3, 5 })));
		assertFalse(Explode.isReadyToAnimate);
	}
}
