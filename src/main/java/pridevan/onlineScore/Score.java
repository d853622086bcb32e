/*
 * Hosts the score screens as four tabs, for local, day, month and year scores, each an activity
 * started from its own Intent, with an ad banner below. fetchAdd stores the WebView's user agent
 * in Ads.AppUserAgent, shows Ads.bottomImage or a bundled placeholder, and starts a Timer. The
 * timer ticks every 10 s and starts a thread that posts doUpdateAds to the main-thread handler,
 * which redraws the banner. isDBottomTarget records which image is showing so BottomAdsClick opens
 * the matching link. onDestroy cancels the timer.
 */
package pridevan.onlineScore;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;

import java.util.Timer;
import java.util.TimerTask;

import pridevan.monsterblast.Ads;
import pridevan.monsterblast.Defaultdata;
import pridevan.monsterblast.R;

public class Score extends TabActivity {

	ImageView imgAdsBottom,imgAdsTop;
	boolean isDBottomTarget = false;
	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted to it from
	 * other threads run on the main thread, where views may be changed.
	 */
	private Handler handler = new Handler();

	/** Object Variable **/
	Timer myTimer;
	Intent result;
	TabHost tabHost;
	String defaultUrl=Defaultdata.defaultUrl;
	WebView mwebView;
	/** User Agent variable define **/
	private String UserAgent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.score);

		TabHost.TabSpec spec; 	// Reusable TabSpec for each tab	
		Intent intent;  		// Reusable Intent for each tab	
		Resources res = getResources(); // Resource object to get Drawables
		
		tabHost = getTabHost();
		// Initialize a TabSpec for each tab
		intent = new Intent().setClass(this, Localtop.class);		
		spec = tabHost.newTabSpec("1st")
					.setIndicator(" Local Top",res.getDrawable(R.drawable.ic_tab_artists))
					.setContent(intent);		
		tabHost.addTab(spec);
		
		intent = new Intent().setClass(this, Daytop.class);			
		spec = tabHost.newTabSpec("2nd")
					.setIndicator("Day's Top",res.getDrawable(R.drawable.ic_tab_artists))
					.setContent(intent);		
		tabHost.addTab(spec);
		
		intent = new Intent().setClass(this, Monthtop.class);			
		spec = tabHost.newTabSpec("3rd")
					.setIndicator("Month's Top",res.getDrawable(R.drawable.ic_tab_artists))	    					
					.setContent(intent);		
		tabHost.addTab(spec);
		
		intent = new Intent().setClass(this, Yeartop.class);	
		spec = tabHost.newTabSpec("4th")
					.setIndicator(" Year's Top",res.getDrawable(R.drawable.ic_tab_artists))	    					
					.setContent(intent);		
		tabHost.addTab(spec);
		
		fetchAdd();
	}

	private void fetchAdd(){
		
		mwebView = (WebView) findViewById(R.id.webView1);
		// The WebView is used here only to read its user agent string.
		UserAgent = mwebView.getSettings().getUserAgentString();
		Ads.AppUserAgent=UserAgent;
		imgAdsBottom = (ImageView) findViewById(R.id.bottomAds);
		if(Ads.bottomImage != null){
			// true means the downloaded image is showing and a click opens Ads.bottomAdsClickUrl;
			// false means the placeholder is showing and a click opens defaultUrl.
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);	
			}
			else{
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}
		
		runNewTimer();
		
	}
	public void runNewTimer()
	{		
		myTimer = new Timer();				
		// First run is immediate, then every 10000 ms; onDestroy cancels it.
		myTimer.schedule(new TimerTask() {			
			@Override
			public void run() {
			MainProcessing();	
			}
		}, 0, 10000);
		
		
	}
	
	/**
	 * Opens the chosen URI with an ACTION_VIEW Intent, handled by whichever app claims that link.
	 */
	public void BottomAdsClick(View v) {
		if(!isDBottomTarget){
			Intent viewIntent = 
		                new Intent("android.intent.action.VIEW", 
		                		Uri.parse(defaultUrl));
			startActivity(viewIntent);
		}
		else{
			Intent viewIntent = 
		                new Intent("android.intent.action.VIEW", 
		                		Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(viewIntent);
		}
		
	}

	
	private void MainProcessing(){
		// The path is timer thread, then a new named thread, then a handler post. The extra thread
		// only posts, so the view change still happens on the main thread.
		Thread thread = new Thread(null, doBackGroundProcessing, "Background");		
		thread.start();
	}
	
	private Runnable doBackGroundProcessing = new Runnable() {
		
		@Override
		public void run() {
			backgroundThreadProcessing();
		}
	};
	
	private void backgroundThreadProcessing() {  		
		System.out.println("timermethod ");		
		    handler.post(doUpdateAds); 
	}
	
	private Runnable doUpdateAds = new Runnable() {
		@Override
		public void run() {
			
			// Same choice as in fetchAdd, repeated on each tick, so an image that reaches
			// Ads.bottomImage later replaces the placeholder and the click target follows it.
			if(Ads.bottomImage != null){
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);	
			}
			else{
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}
		}		
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticks so no more banner updates are posted for this destroyed activity.
		myTimer.cancel();
	}
}
