package pridevan.monsterblast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: opens the game as the menu's Play does and plays it as the phone would, drawing a
 * frame after each touch and while the game's timers run.
 */
class Game {
	final JewelsActivity activity;
	final gameView view;
	private final Canvas canvas;

	/**
	 * Cancels the timers left by an earlier test first, so their tasks stop running against the
	 * new board.
	 */
	Game() {
		// The game keeps its state in statics, which outlive one test's activities.
		for (Timer t : new Timer[] { gameView.gameTimer, gameView.SwipTimer, gameView.spritTimer, gameView.JewelFillTimer })
			if (t != null)
				t.cancel();
		gameView.gameTimer = gameView.SwipTimer = gameView.spritTimer = gameView.JewelFillTimer = null;
		gameView.isplay = false;
		gameView.isPauseCalled = false;
		gameView.validLevelButtonPressed = false;
		gameView.touch_element = -1;
		gameView.timecounter = 0;
		Explode.isReadyToAnimate = false;
		// Page 0 of the level page, which shows levels 1 to 15.
		LevelPage.flag = 0;

		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(R.id.play_button).performClick();
		// Starts the game with the very intent that Menu's Play sent, as on a phone.
		activity = Robolectric.buildActivity(JewelsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		view = (gameView) activity.findViewById(R.id.babesView1);
		// The canvas has the view's own size so each frame draws the whole board.
		canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		frame();
	}

	/** What is posted runs, then the board draws. */
	void frame() {
		// Runs every task posted to the main looper that is due within the next 20 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		view.draw(canvas);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		frame();
	}

	/** LevelPage draws its 7 by 10 grid in the height that the ad bands leave. */
	static float levelRowHeight() {
		// The 10 rows share the screen height left after one ad band at the top and one at the
		// bottom.
		return (gameView.ScreenHeight - 2 * gameView.advHeight) / 10f;
	}

	/** Touches the drawn cell of the level at this place (1 to 15), this far down the cell. */
	void touchLevel(int action, int place, float down) {
		// Level cells sit in columns 1, 3, 5 of 7 and rows 1, 3, 5, 7, 9 of 10: place 5 gives x =
		// 3.5 widths and y = 3 + down rows.
		touch(action, (2 * ((place - 1) % 3) + 1.5f) * gameView.ScreenWidth / 7f,
				(2 * ((place - 1) / 3) + 1 + down) * levelRowHeight());
	}

	/** Taps the level at this place (1 to 15) of the level page that shows. */
	void tapLevel(int place) {
		touchLevel(MotionEvent.ACTION_DOWN, place, 0.5f);
		touchLevel(MotionEvent.ACTION_UP, place, 0.5f);
	}

	void tapArrow(boolean right) {
		// The arrows sit at the screen's left and right edges, just below the top of row 5.
		tap(right ? gameView.ScreenWidth - 5 : 5, levelRowHeight() * 5 + 5);
	}

	void tapCell(int row, int col) {
		// Aims at the middle of the cell, with row 0 starting 12.7% of the screen height down.
		tap(col * gameView.JewelW + gameView.JewelW / 2,
				(int) (gameView.ScreenHeight * 0.127) + row * gameView.JewelH + gameView.JewelH / 2);
	}

	/** Plays frames until the condition holds; false if it does not within the time. */
	boolean until(BooleanSupplier done, long millis) throws InterruptedException {
		// Counted in wall-clock time and with real sleeps, because the game's java.util.Timer
		// tasks run on their own threads.
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(20);
			frame();
		}
		return true;
	}

	/** No swap, explosion or fill runs and no cell is empty. */
	boolean settled() {
		if (gameView.SwipTimer != null || gameView.spritTimer != null || gameView.JewelFillTimer != null
				|| Explode.isReadyToAnimate)
			return false;
		for (int[] row : view.gameMatrix)
			for (int cell : row)
				if (cell == -1)
					return false;
		return true;
	}

	/** The dialog that shows, once it holds a view with this id. */
	Dialog dialogWith(int id) throws InterruptedException {
		// Waits up to 4 s; returns the latest dialog even when the wait ran out, so it may be null
		// or lack the view.
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(id) != null, 4000);
		return ShadowDialog.getLatestDialog();
	}

	static ArrayList<String> savedLevels() {
		// Returns the shared static list itself, whose contents the next load replaces.
		new Dbhandler(RuntimeEnvironment.getApplication()).GetRecordFromDb();
		return Dbhandler.local_Level_List;
	}

	static void saveLevel(int level) {
		new Dbhandler(RuntimeEnvironment.getApplication()).saveLevel(level);
	}
}
