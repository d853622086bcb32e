package pridevan.monsterblast;

/**
 * Finds the runs of three or more alike jewels in a row or a column, marks their cells in
 * store_explode for updateMatrix to blank, and adds their points to gameView.Score.
 */
public class Explode {

	/** True when the last expl found a run, so onDraw animates the explosion. */
	public static boolean isReadyToAnimate = false;
	/** RowCount by ColCount: -1 for a cell in no run, the jewel index for a cell in one. */
	public static int[][] store_explode;
	/** The number of cells in runs found by the last expl; DrawPointText picks its image by it. */
	public static int tempCount = 0;

	/**
	 * Expects matrix to be at least RowCount by ColCount, with -1 for an empty cell.
	 */
	public void expl(int[][] matrix) {
		int RowCount = gameView.RowCount;
		int ColCount = gameView.ColCount;
		int[][] marks = new int[RowCount][ColCount];
		for (int i = 0; i < RowCount; i++)
			for (int j = 0; j < ColCount; j++)
				marks[i][j] = -1;

		// A run ends where the next cell differs; a run of empty cells (-1) is never marked.
		for (int i = 0; i < RowCount; i++) {
			int start = 0;
			// j runs one past the last column so a run reaching the edge is closed as well: a row
			// 0 0 1 1 1 marks columns 2 to 4.
			for (int j = 1; j <= ColCount; j++) {
				if (j == ColCount || matrix[i][j] != matrix[i][start]) {
					if (j - start >= 3 && matrix[i][start] != -1)
						for (int k = start; k < j; k++)
							marks[i][k] = matrix[i][k];
					start = j;
				}
			}
		}
		for (int j = 0; j < ColCount; j++) {
			int start = 0;
			for (int i = 1; i <= RowCount; i++) {
				if (i == RowCount || matrix[i][j] != matrix[start][j]) {
					if (i - start >= 3 && matrix[start][j] != -1)
						for (int k = start; k < i; k++)
							marks[k][j] = matrix[k][j];
					start = i;
				}
			}
		}

		// A cell in both a row run and a column run is counted once: two runs of 3 sharing a cell
		// give 5, which scores 600.
		int count = 0;
		for (int i = 0; i < RowCount; i++)
			for (int j = 0; j < ColCount; j++)
				if (marks[i][j] != -1)
					count++;

		// Replaced even when nothing matched, so an earlier explosion is never drawn again.
		store_explode = marks;
		tempCount = count;
		isReadyToAnimate = count > 0;
		// The points that DrawPointText shows: 3 cells 300, 4 cells 500, then 100 more a cell up
		// to 1000.
		if (isReadyToAnimate)
			gameView.Score = gameView.Score + (count == 3 ? 300 : Math.min(count + 1, 10) * 100);
	}
}
