/*
 * Plays a level through the Game helper and forces its end, either by setting gameView.Score past
 * gameLevelTarget or by setting gameTime to 1. It then answers the complete, fail or final dialog
 * that appears. It checks the level, target and time that follow, the saved levels, and whether
 * the activity finishes.
 */
package pridevan.monsterblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	private Game game;

	private Dialog passTheTarget() throws Exception {
		game.tapLevel(1);
		// Passing needs one point more than the target.
		gameView.Score = gameView.gameLevelTarget + 1;
		return game.dialogWith(R.id.level_completed);
	}

	private Dialog runOutOfTime() throws Exception {
		// With one second left, the next tick runs the clock out.
		game.view.gameTime = 1;
		return game.dialogWith(R.id.level_fail);
	}

	@Test
	public void passingTheTargetCompletesTheLevelAndNextPlaysLevelTwo() throws Exception {
		game = new Game();
		passTheTarget().findViewById(R.id.button_nextLevel).performClick();
		assertEquals(2, gameView.Level);
		// Level 2 is expected with a 10000 target and 130 seconds, against level 1's 5000 and 90.
		assertEquals(10000, gameView.gameLevelTarget);
		assertEquals(130, game.view.gameTime);
		// The board must take level_2's layout within three seconds.
		assertTrue(game.until(() -> Arrays.deepEquals(new gameList().level_2, game.view.gameMatrix), 3000));
	}

	@Test
	public void theCompleteDialogsMenuUnlocksTheNextLevelAndLeaves() throws Exception {
		game = new Game();
		passTheTarget().findViewById(R.id.button_Menu).performClick();
		// Menu from the complete dialog saves the next level, 2.
		assertEquals(Arrays.asList("2"), Game.savedLevels());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void aTargetPassedAsTimeRunsOutCompletesTheLevelOnceTheSwapEnds() throws Exception {
		game = new Game();
		game.tapLevel(1);
		// level_1's first swap scores 300, and the clock runs out while it plays.
		gameView.Score = gameView.gameLevelTarget - 100;
		game.tapCell(1, 0);
		game.tapCell(1, 1);
		game.view.gameTime = 1;
		// Runs one clock tick at once while the swap is still playing, so time runs out before the
		// swap's 300 points lift the score from target - 100 to target + 200.
		game.view.new myGamecount().run();
		game.dialogWith(R.id.level_completed).findViewById(R.id.button_nextLevel).performClick();
		assertEquals(2, gameView.Level);
	}

	@Test
	public void runningOutOfTimeFailsAndTryAgainReplays() throws Exception {
		game = new Game();
		game.tapLevel(1);
		Dialog fail = runOutOfTime();
		fail.findViewById(R.id.button_nextLevel).performClick();
		assertFalse(fail.isShowing());
		assertEquals(1, gameView.Level);
		// Try again restores level 1's 90 seconds, and the clock must tick again.
		assertEquals(90, game.view.gameTime);
		assertTrue(game.until(() -> game.view.gameTime == 89, 2500));
	}

	@Test
	public void theFailDialogsMenuSavesTheLevelAndLeaves() throws Exception {
		game = new Game();
		game.tapLevel(1);
		// Reaching the target is not passing it.
		gameView.Score = gameView.gameLevelTarget;
		runOutOfTime().findViewById(R.id.button_Menu).performClick();
		assertEquals(Arrays.asList("1"), Game.savedLevels());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void levelFortyFiveCompletesTheGameAndNewGameStartsOver() throws Exception {
		// Saving 45 unlocks it; the left arrow wraps to the last page, whose 15th place is level
		// 45.
		Game.saveLevel(45);
		game = new Game();
		game.tapArrow(false);
		game.tapLevel(15);
		assertEquals(45, gameView.Level);
		gameView.Score = gameView.gameLevelTarget + 1;
		game.dialogWith(R.id.Congratemsg).findViewById(R.id.button_nextLevel).performClick();
		// New game empties the saved levels and restarts at level 1 with a 5000 target.
		assertTrue(Game.savedLevels().isEmpty());
		assertEquals(1, gameView.Level);
		assertEquals(5000, gameView.gameLevelTarget);
	}
}
