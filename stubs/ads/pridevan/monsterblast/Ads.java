/*
 * STAND-IN for the ad service's client, which is not rebuilt here. It serves no ad: topImage and
 * bottomImage stay null, so every screen shows its bundled ad image and a tap on it opens
 * Defaultdata.defaultUrl. It fetches nothing; the timers have nothing to do.
 */
package pridevan.monsterblast;

import android.graphics.Bitmap;

public class Ads {
	private static final Ads instance = new Ads();

	public static Bitmap topImage;
	public static Bitmap bottomImage;
	public static String topadsClickUrl;
	public static String bottomAdsClickUrl;
	/** The phone's id, set by Menu; UserName uses it for a blank name. */
	public static String IMEI;
	/** The WebView's user agent, set by Menu and Score for the ad requests. */
	public static String AppUserAgent;

	public static Ads getInstance() {
		return instance;
	}

	public void startTimer() {
	}

	public void stopTimer() {
	}
}
