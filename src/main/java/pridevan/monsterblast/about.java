package pridevan.monsterblast;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the menu.
 */
public class about extends Activity {
	/**
	 * Only shows the about layout; the screen keeps no state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
