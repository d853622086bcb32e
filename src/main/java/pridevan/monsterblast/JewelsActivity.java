/*
 * Runs the game screen: full screen with the display kept on, a bottom ad image, and the back-key
 * flow that leaves the game. A Timer ticks every 5 seconds and starts a short thread, which posts
 * doUpdateAds to the UI-thread handler to refresh the ad image and the flag used by
 * BottomAdsClick. The back key cancels gameView.gameTimer and shows a dialog chosen by the score.
 * Leaving goes through exit(), which saves a new highest level, resets static gameView and
 * LevelPage state, cancels gameView's timers and finishes. onPause and onResume stop and start the
 * shared Ads timer.
 */
package pridevan.monsterblast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class JewelsActivity extends Activity {

	/**
	 * Built when the activity is constructed on the UI thread, so runnables posted here run on
	 * that thread, where imgAdsBottom may be changed.
	 */
	private Handler handler = new Handler();
	Dbhandler objDb;
	public boolean isAddClicked = false;
	AudioManager audio;
	public boolean isBackButtonPressed;
	String defaultUrl = Defaultdata.defaultUrl;
	boolean isDTopTarget = false;
	public static MediaPlayer DiamondsCrash;
	boolean isBackKeyPress = false;
	/**
	 * True while Ads.bottomImage is shown, so BottomAdsClick opens Ads.bottomAdsClickUrl instead
	 * of defaultUrl. Set in onCreate and refreshed by doUpdateAds.
	 */
	boolean isDBottomTarget = false;
	ImageView imgAdsBottom;
	Timer myTimer;
	Ads objAds = Ads.getInstance();
	/**
	 * Set when onPause cancels a running game timer. onResume then sets gameView.isPauseCalled.
	 */
	boolean isPuase = false;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		gameView.isLevelPageOpen = true;
		
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		
		setContentView(R.layout.main);
		// Static, so other classes can reach the sound without a reference to this activity.
		DiamondsCrash = MediaPlayer.create(this, R.drawable.strike_01);
		imgAdsBottom = (ImageView) findViewById(R.id.imgAdsBottom);
		// imgAdsBottom is looked up first because the timer's first tick is scheduled with no
		// delay. Its UI work is posted to the handler, so it runs only after onCreate returns.
		runNewTimer();
		objDb = new Dbhandler(this);
		if (Ads.bottomImage != null) {
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		} else {
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isDBottomTarget = false;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean dflag = true;
		// A repeat count of 0 ignores the auto-repeat events from holding the key, so one press
		// opens one dialog. The method returns true to consume back and volume keys.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {

			if(gameView.gameTimer != null){
				System.out.println("game timer pause");
				gameView.gameTimer.cancel();
			}
			isBackKeyPress = dflag;

			final Dialog dialog = new Dialog(this);

			// Below 5000 points the dialog has only two choices. At 5000 or more it has three:
			// submit (exit, then open UserName), leave without submitting, or cancel.
			if (gameView.TotalScore < 5000) {
				dialog.setContentView(R.layout.custom);
				dialog.setTitle("Your score : " + gameView.TotalScore);
				// Not cancelable, so the back key cannot close the dialog and one of its buttons
				// must be chosen.
				dialog.setCancelable(false);

				TextView text = (TextView) dialog
						.findViewById(R.id.textView);
				text.setText("Do you want to go Main Menu ?");
				// set the custom dialog components - text and buttons
				Button btnYes = (Button) dialog.findViewById(R.id.Button01);
				// Alpha 140 of 255 makes the button backgrounds partly see-through.
				btnYes.getBackground().setAlpha(140);
				Button btnNo = (Button) dialog.findViewById(R.id.Button02);
				btnNo.getBackground().setAlpha(140);
				
				btnYes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						gameView.TotalScore = 0;
						exit();
						dialog.cancel();
						dialog.dismiss();
					}
				});

				btnNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closes the dialog and only sets gameView.isPauseCalled. The game timer
						// cancelled above is not restarted in this class.
						gameView.isPauseCalled = true;
						dialog.cancel();
						dialog.dismiss();
					}
				});
			} else {

				dialog.setContentView(R.layout.custom_submit);
				dialog.setTitle("Your score :  " + gameView.TotalScore);
				dialog.setCancelable(false);
				
				TextView text = (TextView) dialog
						.findViewById(R.id.textView);
				text.setText("Do you want to submit score ?");
				Button btnYes = (Button) dialog.findViewById(R.id.Button01);
				Button btnNo = (Button) dialog.findViewById(R.id.Button02);
				Button btnCancel = (Button) dialog.findViewById(R.id.Button03);

				btnYes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						exit();
						dialog.cancel();
						dialog.dismiss();
						// exit() has already called finish(), but finish does not stop this
						// method, so UserName is still started.
						Intent ss = new Intent(JewelsActivity.this,
								UserName.class);
						startActivity(ss);

					}
				});

				btnNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Zeroes gameView.Score, not TotalScore, before leaving.
						gameView.Score = 0;
						exit();
						dialog.cancel();
						dialog.dismiss();
					}
				});

				btnCancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						gameView.isPauseCalled = true;
						dialog.cancel();
						dialog.dismiss();
					}
				});

			}
			dialog.show();

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else
			dflag = super.onKeyDown(keyCode, event);
		return dflag;
	}

	/**
	 * Reads the stored levels and takes the first entry as the saved level, or 0 if the list is
	 * empty. The current level is written only if it is higher: with "4" stored, Level 6 saves 6
	 * and Level 3 saves nothing. A non-numeric entry makes parseInt throw.
	 */
	private void exit() {

		objDb.GetRecordFromDb();
		int len = Dbhandler.local_Level_List.size();
		int itemval = 0;
		if (len > 0) {
			String t = Dbhandler.local_Level_List.get(0);
			itemval = Integer.parseInt(t);
		}
		if (gameView.Level > itemval) {
			objDb.saveLevel(gameView.Level);
		}

		// Resets static state shared with LevelPage and gameView, so the next level page opens on
		// its first page of 15.
		LevelPage.flag = 0;
		gameView.isLevelPageOpen = false;
		gameView.isplay = false;
		gameView.clearLevelPageImages();
		gameView.cleargameImages();

		// Each timer is cancelled and nulled, so the null checks in onKeyDown and onPause skip it
		// later.
		if(gameView.SwipTimer != null){
			gameView.SwipTimer.cancel();
			gameView.SwipTimer = null;
		}
		if(gameView.spritTimer != null){
			gameView.spritTimer.cancel();
			gameView.spritTimer = null;
		}
		if(gameView.gameTimer != null){
			gameView.gameTimer.cancel();
			gameView.gameTimer = null;
		}
		if(gameView.JewelFillTimer != null){
			gameView.JewelFillTimer.cancel();
			gameView.JewelFillTimer = null;
		}
		finish();

	}

	

	/**
	 * Fires at once, then every 5000 ms on the Timer's own thread. onDestroy cancels it, but a
	 * thread that has already started may still post one update.
	 */
	public void runNewTimer() {

		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				
				MainProcessing();
				

			}

		}, 0, 5000L);
	}

	public void topAdsClick(View view) {

		// Opens the chosen URL with an ACTION_VIEW intent.
		if (!isDTopTarget) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl));
			startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Ads.topadsClickUrl));
			startActivity(intent);
		}
	}

	public void BottomAdsClick(View view) {
		if (!isDBottomTarget) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl));
			startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(intent);
		}
	}

	private void MainProcessing() {

		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();

	}

	private Runnable doBackGroundProcessing = new Runnable() {

		public void run() {

			backgroundThreadProcessing();
		}
	};

	private void backgroundThreadProcessing() {

		// Hands the work back to the UI thread; the background thread itself touches no views.
		handler.post(doUpdateAds);
	}

	/**
	 * Same branch as in onCreate, so the image and isDBottomTarget stay in step with
	 * Ads.bottomImage.
	 */
	private Runnable doUpdateAds = new Runnable() {
		public void run() {

			if (Ads.bottomImage != null) {
				isDBottomTarget = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);
			} else {
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}
		}
	};

	@Override
	protected void onPause() {
		// Any exception, including one from super.onPause, is caught and ignored here.
		try {
			super.onPause();
			System.out.println("call pause");
			isBackKeyPress = false;
			// objAds is the instance returned by Ads.getInstance(); its timer is stopped here and
			// restarted in onResume.
			objAds.stopTimer();
			if (gameView.gameTimer != null) {
				gameView.gameTimer.cancel();
				isPuase = true;
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			objAds.startTimer();
			if (isPuase) {
				gameView.isPauseCalled = true;
			}
		} catch (Exception ex) {
			System.out.println("onResume = " + ex);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myTimer.cancel();
	}
}
