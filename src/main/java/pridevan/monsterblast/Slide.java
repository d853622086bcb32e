/*
 * Holds a seven-slot null_arr sized by col_count, plus counters; slider and slide_horizontally are
 * empty.
 */
package pridevan.monsterblast;

public class Slide {
	private int col_count = 7, row_count = 8;
	public int[] null_arr = new int[col_count];
	int nullCounter;
	public int null_left, null_right;

	public void slider() {
	}

	public void slide_horizontally() {
	}

}
