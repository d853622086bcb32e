package pridevan.monsterblast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Splash screen that fills a progress bar in about 5 seconds and then opens Menu.
 */
public class Splash extends Activity {
	private ProgressBar progressBar;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	/**
	 * Static, so it keeps its value across instances. A second Splash in the same process starts
	 * at 100 or more and goes straight to Menu.
	 */
	private static int progress = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		Rect bounds = progressBar.getProgressDrawable().getBounds();
		// Copies the old drawable bounds to the new one so the bar keeps its size.
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress));
		progressBar.getProgressDrawable().setBounds(bounds);

		new Thread(new Runnable() {
			public void run() {
				// 100 steps of 50 ms each, so about 5 s in total.
				while (progressStatus < 100) {
					progressStatus = doSomeWork();

					// Update the progress bar 
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
						}
					});
				}

				// Runs on the UI thread after the last progress update, then finishes so Back does
				// not return to the splash. A splash that the user already left opens nothing.
				handler.post(new Runnable() {
					public void run() {
						if (isFinishing())
							return;
						Intent start = new Intent(Splash.this, Menu.class);
						startActivity(start);
						progressBar.setVisibility(View.INVISIBLE);
						finish();

					}
				});
			}

			private int doSomeWork() {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {

				}
				return ++progress;

			}
		}).start();
	}
}
