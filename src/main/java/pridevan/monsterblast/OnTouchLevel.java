package pridevan.monsterblast;

/**
 * Maps a touch point to a cell of a 7-column by 10-row grid. It also tracks the left and right
 * arrow buttons that step LevelPage.flag through 0, 1 and 2.
 */
public class OnTouchLevel {
	public int currentX_dn, currentY_dn;
	public int currentX_up, currentY_up;
	public float width, height;

	// function for touch down methods
	public void onTouchDownMethod() {
		System.out.println("touch down");
		currentX_dn = (int) gameView.Downtouched_x;
		currentY_dn = (int) gameView.Downtouched_y;
		width = gameView.ScreenWidth;
		height = (int) (gameView.ScreenHeight - gameView.advHeight);
		// The ad band comes off twice, at top and bottom, as in the grid that LevelPage draws.
		height = height - gameView.advHeight;

		// Row from Y and column from X. For example, on a 700 px tall area each row is 70 px, so y
		// = 150 gives row 2, and cell = row * 7 + column.
		int row_touched = (int) (currentY_dn / (height / 10));
		int col_touched = (int) (currentX_dn / (width / 7));
		gameView.touch_element = ((row_touched * 7) + col_touched);

		// left arrow key click action perform here
		if ((currentX_dn >= 0 && currentX_dn <= (width / 9))
				&& ((currentY_dn) >= ((height / 2.0f) - height / 30) && (currentY_dn) <= ((height / 2) + ((height / 11)) + height / 30))) {

			gameView.isLeftArrowPressed = true;
			// Wraps 0 to 2, so the level pages cycle.
			if (LevelPage.flag > 0) {
				LevelPage.flag--;
			} else
				LevelPage.flag = 2;

		} else
		// right arrow key click action perform here
		if ((currentX_dn >= (width - (width / 9)) && currentX_dn <= width)
				&& ((currentY_dn) >= ((height / 2) - height / 30) && (currentY_dn) <= ((height / 2) + ((height / 11)) + height / 30))) {

			gameView.isRightArrowPressed = true;
			// Wraps 2 to 0.
			if (LevelPage.flag < 2) {
				LevelPage.flag++;
			} else
				LevelPage.flag = 0;
		}
		System.out.println("touch down end");
	}

	// function for touch up methods
	public void onTouchUpMethod() {
		System.out.println("touch up");
		currentX_up = (int) gameView.uptouched_x;
		currentY_up = (int) gameView.uptouched_y;
		width = gameView.ScreenWidth;
		// height stays as the press set it, so the release finds the same arrow band.
		// left arrow key click release action perform here
		if ((currentX_dn >= 0 && currentX_dn <= (width / 9))
				&& ((currentY_dn) >= ((height / 2) - height / 30) && (currentY_dn) <= ((height / 2) + ((height / 11)) + height / 30))) {
			gameView.isLeftArrowPressed = false;
		} else
		// right arrow key click release action perform here
		if ((currentX_dn >= (width - (width / 9)) && currentX_dn <= width)
				&& ((currentY_dn) >= ((height / 2) - height / 30) && (currentY_dn) <= ((height / 2) + ((height / 11)) + height / 30))) {
			gameView.isRightArrowPressed = false;
		}
		System.out.println("touch up end");
	}
}
