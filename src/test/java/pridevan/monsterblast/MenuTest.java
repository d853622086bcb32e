/*
 * Checks the menu's buttons by the intent each click records, the Back confirmation dialog, the ad
 * banners' taps, and that Menu, JewelsActivity and Score cancel their ad timers when destroyed.
 * The click helper returns the next intent the activity's shadow recorded, and assertViews checks
 * a view action and its data string. JUnit builds a new instance for each test, so each test gets
 * its own menu.
 */
package pridevan.monsterblast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pridevan.onlineScore.Score;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private final Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private void assertViews(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		// Play must reset Score and TotalScore to 0 and gameLevelTarget to 1, whatever they were.
		gameView.Score = 700;
		gameView.TotalScore = 9000;
		gameView.gameLevelTarget = 5000;
		assertOpens(JewelsActivity.class, click(menu, R.id.play_button));
		assertEquals(0, gameView.Score);
		assertEquals(0, gameView.TotalScore);
		assertEquals(1, gameView.gameLevelTarget);

		assertOpens(Score.class, click(menu, R.id.score_button));
		assertViews(Defaultdata.defaultUrl, click(menu, R.id.moreapps_button));
		assertOpens(about.class, click(menu, R.id.about_button));
		Intent help = click(menu, R.id.help_button);
		assertOpens(help.class, help);
		// The help screen, built from the intent Help sent, must show the help_text string.
		Activity helpScreen = Robolectric.buildActivity(help.class, help).setup().get();
		assertEquals(menu.getString(R.string.help_text),
				((TextView) helpScreen.findViewById(R.id.help_content)).getText().toString());
	}

	private void pressBackAndAnswer(int button) {
		// Back must be handled, and then the given AlertDialog button is clicked and posted work
		// runs.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void backAsksBeforeLeaving() {
		// The three answers are given in this order on one menu: No keeps it open, the neutral
		// button opens the rate page, and only Yes finishes it.
		pressBackAndAnswer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		pressBackAndAnswer(DialogInterface.BUTTON_NEUTRAL);
		assertViews(Defaultdata.RateUrl, shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());

		pressBackAndAnswer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	/** A cancelled Timer takes no more tasks. */
	public static void assertStopped(Timer timer) {
		// java.util.Timer throws IllegalStateException when a task is scheduled after cancel, so
		// this passes only for a stopped timer; ScoresTest uses it too.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void closedScreensStopTheirAdTimers() {
		ActivityController<Menu> menuScreen = Robolectric.buildActivity(Menu.class).setup();
		ActivityController<JewelsActivity> gameScreen = Robolectric.buildActivity(JewelsActivity.class).setup();
		// Both screens are destroyed before either timer is checked.
		menuScreen.destroy();
		gameScreen.destroy();
		assertStopped(menuScreen.get().myTimer);
		assertStopped(gameScreen.get().myTimer);
	}

	@Test
	public void adTapsOpenTheDefaultPageWhileNoAdIsServed() {
		// While no ad is served, each banner on the menu, game and score screens must open
		// defaultUrl.
		assertViews(Defaultdata.defaultUrl, click(menu, R.id.topAds));
		assertViews(Defaultdata.defaultUrl, click(menu, R.id.bottomAds));
		Activity game = Robolectric.buildActivity(JewelsActivity.class).setup().get();
		assertViews(Defaultdata.defaultUrl, click(game, R.id.imgAdsBottom));
		Activity scores = Robolectric.buildActivity(Score.class).setup().get();
		assertViews(Defaultdata.defaultUrl, click(scores, R.id.bottomAds));
	}
}
