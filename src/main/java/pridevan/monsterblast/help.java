package pridevan.monsterblast;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen, opened from the menu; it shows how to play.
 */
public class help extends Activity {
	/**
	 * Only shows the help layout, whose text MenuTest checks against R.string.help_text.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
