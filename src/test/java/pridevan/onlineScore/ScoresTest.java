/*
 * Tests the score screens against a local ScoreServer that is started before each test. UserName
 * submits a total; tab "1st" lists the local table best first, and tabs "2nd" to "4th" list the
 * server's best for their period with a country column. The tab helper builds the Score screen,
 * takes the intent that the tab's spec holds, builds that activity, and reads its table's cells in
 * order. The row helper joins the cells with "|" so that a whole table can be compared as one
 * string.
 */
package pridevan.onlineScore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import pridevan.monsterblast.Ads;
import pridevan.monsterblast.Defaultdata;
import pridevan.monsterblast.MenuTest;
import pridevan.monsterblast.R;
import pridevan.monsterblast.UserName;
import pridevan.monsterblast.gameView;
import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Before
	public void startServer() throws Exception {
		ScoreServer.start();
	}

	/** Enters a name on the name screen after a game of this total and submits it. */
	private static void submit(String name, int total) throws Exception {
		// The name screen shows TotalScore in tv02.
		gameView.TotalScore = total;
		UserName screen = Robolectric.buildActivity(UserName.class).setup().get();
		assertEquals(Integer.toString(total), ((TextView) screen.findViewById(R.id.tv02)).getText().toString());
		((EditText) screen.findViewById(R.id.enterName)).setText(name);
		screen.findViewById(R.id.submitButton).performClick();
		assertTrue(screen.isFinishing());
		// Polls the local tab up to 100 times, 50 ms apart, until it holds the total, then goes on
		// either way; the caller's asserts catch a miss.
		for (int i = 0; i < 100 && !row(tab("1st")).contains(Integer.toString(total)); i++)
			Thread.sleep(50);
	}

	/** Opens the Score screen's tab with this tag, as its TabHost would. */
	private static List<String> tab(String tag) throws Exception {
		Score score = Robolectric.buildActivity(Score.class).setup().get();
		// Reads the content intent of the tab spec with this tag through its Robolectric shadow.
		Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(score.getTabHost()).getSpecByTag(tag)))
				.getContentAsIntent();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		TableLayout table = (TableLayout) activity.findViewById(R.id.score_table);
		// Waits up to 50 passes for the table's first row, running the looper each time.
		for (int i = 0; i < 50 && table.getChildCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		List<String> cells = new ArrayList<>();
		for (int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++)
				cells.add(((TextView) row.getChildAt(c)).getText().toString());
		}
		return cells;
	}

	private static String row(List<String> cells) {
		return String.join("|", cells);
	}

	@Test
	public void aSubmittedNameShowsInTheLocalAndDayTabs() throws Exception {
		submit("Ann Marie Smith", 7300);
		// Expects the name with its spaces as underscores, cut to 10 characters: Ann_Marie_Smith
		// becomes Ann_Marie_.
		assertEquals("NAME|SCORE|Ann_Marie_|7300", row(tab("1st")));
		// The day tab adds a country cell, NA here.
		assertTrue(row(tab("2nd")).contains("Ann_Marie_|7300|NA"));
	}

	@Test
	public void aBlankNameWithNoPhoneIdGoesInAsNA() throws Exception {
		// With no phone id and a name of only spaces, the name must show as NA.
		Ads.IMEI = null;
		submit("  ", 6100);
		assertEquals("NAME|SCORE|NA|6100", row(tab("1st")));
	}

	@Test
	public void theLocalTabListsTheBestScoresFirst() throws Exception {
		pridevan.onlineScore.Dbhandler table = new pridevan.onlineScore.Dbhandler(RuntimeEnvironment.getApplication());
		for (int score : new int[] { 5200, 8800, 6400 }) {
			UserName.userName = "p" + score;
			UserName.score_ = score;
			// Rows go straight into the local table through the static UserName fields, in the
			// order 5200, 8800, 6400, and the tab must list them descending.
			table.insert_Details();
		}
		assertEquals("NAME|SCORE|p8800|8800|p6400|6400|p5200|5200", row(tab("1st")));
	}

	@Test
	public void theOnlineTabsListTheServersBestScoresOfTheirPeriod() throws Exception {
		ScoreSubmission server = new ScoreSubmission();
		int pid = Integer.parseInt(Defaultdata.pid_game);
		server.submitScore("lo", pid, 99001);
		server.submitScore("hi", pid, 99002);
		// The score for game pid + 1 must appear in none of the tabs.
		server.submitScore("otherGame", pid + 1, 99003);
		for (String tag : Arrays.asList("2nd", "3rd", "4th")) {
			List<String> cells = tab(tag);
			// The first nine cells are the three headings and then hi's and lo's rows, with hi
			// first.
			assertEquals("NAME|SCORE|COUNTRY|hi|99002|NA|lo|99001|NA", row(cells.subList(0, 9)));
			// At most the heading row plus score_row rows of three cells each: 3 * (1 + 10) = 33.
			assertTrue(cells.size() <= 3 * (1 + Integer.parseInt(Defaultdata.score_row)));
		}
	}

	@Test
	public void closingTheScoreScreenStopsItsAdTimer() {
		ActivityController<Score> screen = Robolectric.buildActivity(Score.class).setup();
		screen.destroy();
		MenuTest.assertStopped(screen.get().myTimer);
	}

	@Test
	public void withTheServerDownATabShowsOneNARow() throws Exception {
		ScoreServer.stop();
		try {
			// With the server stopped, an online tab must show the headings and a single row of NA
			// cells.
			assertEquals("NAME|SCORE|COUNTRY|NA|NA|NA", row(tab("2nd")));
		} finally {
			// The server is started again even if the assertion fails.
			ScoreServer.start();
		}
	}
}
