/*
 * Shows the main menu, whose five buttons open the game, score, more-apps, about and help screens,
 * with two banner ad slots. onCreate stores the device ID and WebView user agent on Ads and starts
 * the Ads timer only when online. Its own Timer then has doUpdateAds posted to the UI handler on
 * each tick; that shows the Ads bitmaps or bundled images and sets the isD flags that steer slot
 * clicks. Back opens an exit dialog, and onDestroy cancels the menu timer.
 */
package pridevan.monsterblast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import pridevan.onlineScore.Score;

public class Menu extends Activity implements View.OnClickListener {
	/**
	 * Created with the activity on the main thread, so runnables posted to it from the timer's
	 * threads run where the ad ImageViews may be changed.
	 */
	private Handler handler = new Handler();
	private String UserAgent;
	ImageView imgAdsTop, imgAdsBottom;
	/**
	 * Fallback link opened by the more-apps button and by an ad slot that shows no downloaded
	 * image.
	 */
	String defaultUrl = Defaultdata.defaultUrl;
	/**
	 * Each flag is true only while its slot shows a bitmap from Ads; the click handlers read it to
	 * choose between the ad's click URL and defaultUrl.
	 */
	boolean isDTopTarget = false;
	boolean isDBottomTarget = false;
	Ads objAds = Ads.getInstance();
	Timer myTimer;
	WebView mwebView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		View playbutton = findViewById(R.id.play_button);
		playbutton.setOnClickListener(this);

		View ScoreButton = findViewById(R.id.score_button);
		ScoreButton.setOnClickListener(this);

		View moreButton = findViewById(R.id.moreapps_button);
		moreButton.setOnClickListener(this);

		View aboutButton = findViewById(R.id.about_button);
		aboutButton.setOnClickListener(this);

		View helpButton = findViewById(R.id.help_button);
		helpButton.setOnClickListener(this);

		// getting IMEI number
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Stored on Ads; UserName.submitProcess uses it as the player name when the name field is
		// left empty.
		Ads.IMEI = telephonyManager.getDeviceId();
		mwebView = (WebView) findViewById(R.id.webView1);
		UserAgent = mwebView.getSettings().getUserAgentString();
		Ads.AppUserAgent = UserAgent;

		// starting Ads from server

		imgAdsTop = (ImageView) findViewById(R.id.topAds);
		imgAdsBottom = (ImageView) findViewById(R.id.bottomAds);

		// Only the Ads timer depends on the connection; the refresh timer below always starts, so
		// offline the slots keep the bundled images unless Ads already holds bitmaps.
		if (checkInternetConnection()) {
			objAds.startTimer();
		}
		runNewTimer();
		// Same choice as doUpdateAds, made here so the slots are filled before the first posted
		// update runs.
		if (Ads.topImage != null) {
			isDTopTarget = true;
			imgAdsTop.setImageBitmap(Ads.topImage);

		} else {
			imgAdsTop.setImageResource(R.drawable.addimagetop);
			isDTopTarget = false;
		}

		if (Ads.bottomImage != null) {
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		} else {
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isDBottomTarget = false;
		}
	}

	// ending Ads from server

	// using back button to quit the game
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event, not key repeats, opens the dialog, and returning true keeps
		// the key from closing the activity directly, so leaving goes through Yes and exit.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Do you want to Exit? ");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						// do something when the button is clicked
						public void onClick(DialogInterface arg0, int arg1) {

							exit();
						}
					});
			// Opens Defaultdata.RateUrl with ACTION_VIEW in whichever app handles that link.
			alertbox.setNeutralButton("Rate App",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							String url = Defaultdata.RateUrl;
							Intent l = new Intent(Intent.ACTION_VIEW, Uri
									.parse(url));
							System.out.println(Defaultdata.RateUrl);
							startActivity(l);
						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						// do something when the button is clicked
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			alertbox.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ending back button method

	// on click listner method
	public void onClick(View v) {
		switch (v.getId()) {
		// gameView keeps score and level in static fields, so they are reset here, to score 0 and
		// level target 1, before each new game.
		case R.id.play_button:

			// starting play screen
			gameView.Score = 0;
			gameView.TotalScore = 0;
			gameView.gameLevelTarget = 1;
			Intent ip = new Intent(Menu.this, JewelsActivity.class);
			startActivity(ip);
			break;

		case R.id.score_button:
			Intent k = new Intent(Menu.this, Score.class);
			startActivity(k);
			break;

		case R.id.moreapps_button:
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse(defaultUrl));
			startActivity(viewIntent);
			break;

		case R.id.about_button:
			Intent j = new Intent(Menu.this, about.class);
			startActivity(j);
			break;

		case R.id.help_button:
			Intent i = new Intent(Menu.this, help.class);
			startActivity(i);
			break;
		}

	}

	// Checking internet connection
	private boolean checkInternetConnection() {
		// get Connectivity Manager object to check connection
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			System.out.println(" Internet connection is available ");
			return true;
		} else {
			System.out.println("No Internet connection is available ");
		}
		return false;
	}

	/**
	 * Delay 0 and period 10000 make the first tick run at once and later ones every 10 seconds, on
	 * the Timer's own background thread.
	 */
	public void runNewTimer() {
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				MainProcessing();
			}

		}, 0, 10000);

	}

	// OnClick top advertisement Method
	public void topAdsClick(View view) {
		// When false the slot shows the bundled image, so the click goes to defaultUrl instead of
		// Ads.topadsClickUrl.
		if (!isDTopTarget) {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse(defaultUrl));

			startActivity(viewIntent);
		} else {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse(Ads.topadsClickUrl));
			startActivity(viewIntent);
		}
	}

	// OnClick bottom advertisement Method
	public void BottomAdsClick(View view) {
		if (!isDBottomTarget) {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse(defaultUrl));
			startActivity(viewIntent);
		} else {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri
					.parse(Ads.bottomAdsClickUrl));
			startActivity(viewIntent);
		}
	}

	// Thread process for Advertises
	private void MainProcessing() {
		// Each tick starts a new thread, which only posts doUpdateAds to the handler.
		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();
	}

	private Runnable doBackGroundProcessing = new Runnable() {
		public void run() {
			backgroundThreadProcessing();
		}
	};

	private void backgroundThreadProcessing() {
		System.out.println("timermethod ");
		handler.post(doUpdateAds);
	}

	// Displaying Advertises
	private Runnable doUpdateAds = new Runnable() {
		public void run() {
			// Rereads the static bitmaps on every tick and sets each flag in the same step as its
			// image, so a click matches what the slot shows.
			if (Ads.topImage != null) {
				imgAdsTop.setImageBitmap(Ads.topImage);
				isDTopTarget = true;
			} else {
				imgAdsTop.setImageResource(R.drawable.addimagetop);
				isDTopTarget = false;
			}
			if (Ads.bottomImage != null) {
				isDBottomTarget = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);
			} else {
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}
		}
	};

	// Stop Timer Method 
	private void exit() {
		// Stops the ad fetch timer. The menu's own myTimer stops in onDestroy.
		objAds.stopTimer();
		gameView.gameTimer = null;
		Menu.this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel stops later ticks, but a doUpdateAds already posted to the handler can still run
		// once.
		myTimer.cancel();
	}
}
