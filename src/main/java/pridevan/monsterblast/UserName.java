/*
 * Collects a player name and submits the finished game's total score. onCreate copies
 * gameView.TotalScore into score_ and shows it. submit_name starts a thread running submitProcess,
 * then zeroes TotalScore and finishes without waiting. submitProcess builds the name, calls the
 * local Dbhandler insert, then ScoreSubmission.submitScore with the game id and score_.
 */
package pridevan.monsterblast;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import pridevan.onlineScore.ScoreSubmission;

public class UserName extends Activity {
	public static String userName;
	Button submit;
	EditText name, country;
	int pid;
	pridevan.onlineScore.Dbhandler dbhandlerObj;
	ScoreSubmission scoresubObj;
	public static int score_ = 0;
	TextView txtView;

	public static boolean closeFruit = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_enter_name);
		closeFruit = false;
		scoresubObj = new ScoreSubmission();
		dbhandlerObj = new pridevan.onlineScore.Dbhandler(this);

		name = (EditText) findViewById(R.id.enterName);

		submit = (Button) findViewById(R.id.submitButton);
		txtView = (TextView) findViewById(R.id.tv02);
		// Captured here because submit_name zeroes TotalScore before the background thread reads
		// the score.
		score_ = gameView.TotalScore;
		txtView.setText(Integer.toString(score_));

	}

	// submit user name
	public void submit_name(View v) {
		threadSubmit();
		gameView.TotalScore = 0;
		UserName.this.finish();
	}

	// submitting high score
	public void threadSubmit() {

		try {

			Thread th = new Thread(new Runnable() {
				public void run() {
					synchronized (this) {
						submitProcess();
					}
				}
			});

			th.start();

		} catch (Exception e) {
			System.out.println("Tinvokeapp: Exception Found = " + e);
		}

	}

	public void submitProcess() {
		pid = Integer.parseInt(Defaultdata.pid_game);

		userName = name.getText().toString().trim();
		if (userName.length() == 0) {
			if (Ads.IMEI != null && Ads.IMEI.length() > 0)
				userName = Ads.IMEI;
			else
				userName = "NA";
		}

		// The name is cut before spaces become underscores, so "Monster Blaster X" becomes
		// "Monster Bl" and then "Monster_Bl"; an empty field falls back to the IMEI or "NA", and a
		// long IMEI is cut too.
		if (userName.length() > 10)
			userName = userName.substring(0, 10);

		userName = userName.replace(" ", "_");
		dbhandlerObj.insert_Details();
		scoresubObj.submitScore(userName, pid, score_);
	}
}
