package pridevan.monsterblast;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws the explosion: gameView.brustImage over every cell that Explode.store_explode marks.
 */
public class Animation {

	/**
	 * Plays the crash sound and draws the explosion over every cell that the last expl marked.
	 */
	public void Drawanimation(Canvas canvas) {
		// timecounter is 0 until the explosion timer first ticks, so the crash sound starts as the
		// explosion begins.
		if (gameView.timecounter == 0 && JewelsActivity.DiamondsCrash != null
				&& !JewelsActivity.DiamondsCrash.isPlaying()) {
			JewelsActivity.DiamondsCrash.start();
		}
		// A cell-sized copy of brustImage is made on every call, so each marked cell gets the same
		// JewelW by JewelH image.
		Bitmap brust = Bitmap.createScaledBitmap(gameView.brustImage, gameView.JewelW, gameView.JewelH, true);
		for (int Row = 0; Row < gameView.RowCount; Row++) {
			for (int Col = 0; Col < gameView.ColCount; Col++) {
				if (Explode.store_explode[Row][Col] != -1) {
					// Cell (Row, Col) goes at x = JewelW * Col and y = JewelH * Row, plus 12.3% of
					// the screen height for the band above the board.
					canvas.drawBitmap(brust, gameView.JewelW * Col,
							gameView.JewelH * Row + (int) (gameView.ScreenHeight * 0.123), null);
				}
			}
		}
	}
}
